/*
 * Checks Main_list on its own. Its adapter must hold ten rows titled through track_name views, a
 * tap on a row must start Main with the row index as the int extra position, and back must show
 * the Splash toast with identity 1 and then finish.
 */
package com.elderel.shadkudakane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Main_listTest {

    @Test
    public void listShowsTenTracksAndRowOpensMainWithItsPosition() {
        Main_list activity = Robolectric.buildActivity(Main_list.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.list);
        assertEquals(10, list.getAdapter().getCount());
        // getView with a null convertView inflates a fresh row, so the title is read without
        // laying out the list.
        TextView row = (TextView) list.getAdapter().getView(9, null, list).findViewById(R.id.track_name);
        assertEquals("آهنگ دهم", row.getText().toString());

        shadowOf(list).performItemClick(7);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Main.class.getName(), started.getComponent().getClassName());
        assertEquals(7, started.getIntExtra("position", -1));
    }

    @Test
    public void backShowsSplashAndFinishes() {
        Main_list activity = Robolectric.buildActivity(Main_list.class).setup().get();
        activity.onBackPressed();
        assertEquals("Splash stand-in: 1", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
