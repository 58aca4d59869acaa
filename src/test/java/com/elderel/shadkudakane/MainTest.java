/*
 * Drives Main under Robolectric the way a user would. describeSongs registers a length for each
 * raw track, and open reaches Main through a tap on the song list so that Main gets the same
 * intent. The tests then click buttons and advance the main looper's clock so that playback and
 * its timed text updates run. Results are read back from views, drawables, preferences, started
 * intents and the latest toast, while the player behind Main is Robolectric's ShadowMediaPlayer.
 */
package com.elderel.shadkudakane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * Set by open, which every test calls first; the lifecycle test drives controller to pause
     * Main.
     */
    private ActivityController<Main> controller;
    private Main main;

    /** The host's part: tells the media player how long each shipped 8 kHz, 8-bit mono WAV plays. */
    @Before
    public void describeSongs() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Tracks are the raw resources a0 to a9, found by reflection on R.raw, so a missing one
        // fails here with NoSuchFieldException.
        for (int n = 0; n < 10; n++) {
            int id = R.raw.class.getField("a" + n).getInt(null);
            InputStream wav = context.getResources().openRawResource(id);
            // The value skip returns is taken as the file length; removing the 44-byte canonical
            // WAV header leaves one byte per 8-bit mono sample.
            long samples = wav.skip(Long.MAX_VALUE) - 44;
            wav.close();
            // At 8 kHz eight samples pass per millisecond, so 40000 samples give a 5000 ms
            // duration, and the zero preparation delay lets prepare finish at once. Info is looked
            // up by data source, so this URI has to match the one the player is given.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.elderel.shadkudakane/" + id),
                    new ShadowMediaPlayer.MediaInfo((int) (samples / 8), 0));
        }
    }

    /** Opens track n the way the song list does: a tap on row n of Main_list. */
    private void open(int n) {
        Main_list list = Robolectric.buildActivity(Main_list.class).setup().get();
        shadowOf((ListView) list.findViewById(R.id.list)).performItemClick(n);
        // Robolectric only records the intent that the tap started, so Main is built from it by
        // hand, which carries the row's extras over.
        controller = Robolectric.buildActivity(Main.class, shadowOf(list).getNextStartedActivity()).setup();
        main = controller.get();
        // Runs the work that Main posted during setup before any assertion reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Gives the resource id that the drawable was created from, so images compare as R.drawable
     * ids.
     */
    private int imageOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private void click(int id) {
        main.findViewById(id).performClick();
    }

    /**
     * Advances the paused main looper's clock and runs every task that falls due, repeating
     * updates included.
     */
    private void runFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void openingTrackShowsItsLengthAndImageAndSeedsPreferences() {
        open(3);
        // Track 3's registered length must format as 0 : 4, while the elapsed time starts at 0 :
        // 0.
        assertEquals("0 : 4", text(R.id.textView2));
        assertEquals("0 : 0", text(R.id.textView1));
        assertEquals(R.drawable.a3, imageOf((ImageView) main.findViewById(R.id.pager).findViewById(R.id.image1)));
        // Merely opening the track must already have written resume as 0 and counter as 40 to
        // Main's private preferences.
        assertEquals(0, main.getPreferences(Activity.MODE_PRIVATE).getLong("resume", -1));
        assertEquals(40, main.getPreferences(Activity.MODE_PRIVATE).getInt("counter", 0));
    }

    @Test
    public void playAdvancesTimeAndSecondTapPauses() {
        open(9);
        ImageButton play = (ImageButton) main.findViewById(R.id.imageButton1);
        play.performClick();
        assertEquals(R.drawable.pause, imageOf(play));
        // The extra 50 ms beyond two seconds leaves margin for updates that fall due at the 2000
        // ms mark; seek bar progress counts in milliseconds.
        runFor(2050);
        assertEquals("0 : 2", text(R.id.textView1));
        assertTrue(((SeekBar) main.findViewById(R.id.seekBar1)).getProgress() >= 2000);

        play.performClick();
        assertEquals(R.drawable.play, imageOf(play));
        // While the player is paused, two more seconds must leave the elapsed time unchanged.
        runFor(2000);
        assertEquals("0 : 2", text(R.id.textView1));
    }

    @Test
    public void stopRewindsAndShowsPlay() {
        open(9);
        click(R.id.imageButton1);
        runFor(3050);
        // imageButton3 stops playback, and the following 200 ms let the posted view updates run
        // before progress, time and icon are read.
        click(R.id.imageButton3);
        runFor(200);
        assertEquals(0, ((SeekBar) main.findViewById(R.id.seekBar1)).getProgress());
        assertEquals("0 : 0", text(R.id.textView1));
        assertEquals(R.drawable.play, imageOf((ImageButton) main.findViewById(R.id.imageButton1)));
    }

    @Test
    public void draggingSeekBarSeeksThePlayer() {
        open(9);
        SeekBar seekBar = (SeekBar) main.findViewById(R.id.seekBar1);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
        // Calls the registered listener directly, in the order a real drag would, with fromUser
        // set to true and a 7000 ms position.
        listener.onStartTrackingTouch(seekBar);
        listener.onProgressChanged(seekBar, 7000, true);
        runFor(50);
        listener.onStopTrackingTouch(seekBar);
        assertEquals("0 : 7", text(R.id.textView1));
    }

    @Test
    public void leavingStoresPositionUnderResume() {
        open(9);
        click(R.id.imageButton1);
        runFor(5050);
        // pause drives onPause, which must store the position; the 200 ms window allows for the
        // 5050 ms run plus update timing.
        controller.pause();
        long resume = main.getPreferences(Activity.MODE_PRIVATE).getLong("resume", -1);
        assertTrue("resume " + resume, resume >= 5000 && resume < 5200);
    }

    @Test
    public void rateAndOtherOpenTheStore() {
        open(0);
        click(R.id.rate);
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Both buttons only start ACTION_VIEW intents, which are read off the shadow without any
        // app being resolved for them.
        assertEquals(Uri.parse("bazaar://details?id=com.elderel.shadkudakane"), rate.getData());
        click(R.id.rate2);
        assertEquals(Uri.parse(main.getString(R.string.developer_id)), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void infoShowsTheInfoImage() {
        open(0);
        click(R.id.info);
        Intent info = shadowOf(main).getNextStartedActivity();
        // The info button's intent is turned into an activity by hand, as in open.
        Infopublic screen = Robolectric.buildActivity(Infopublic.class, info).setup().get();
        assertEquals(R.drawable.info, imageOf((ImageView) screen.findViewById(R.id.about)));
    }

    @Test
    public void appsAndVideoReachTheirStandIns() {
        open(0);
        click(R.id.apps);
        // StandIn.Display builds this text from the class name and the identity, so Main must have
        // set identity 1 on both before calling Display.
        assertEquals("AppList stand-in: 1", ShadowToast.getTextOfLatestToast());
        click(R.id.video);
        assertEquals("VideoList stand-in: 1", ShadowToast.getTextOfLatestToast());
    }
}
