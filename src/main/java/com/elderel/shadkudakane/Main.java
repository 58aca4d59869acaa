/*
 * Plays one raw audio track picked by the "position" extra and shows a single-page pager whose
 * fragment displays the drawable with the same "a"+position name. onCreate looks up the track by
 * name, builds the MediaPlayer, and sets up preferences, the play/pause toggle, the seek listener
 * and the pager adapter. play() starts playback and posts UpdateSongTime, which refreshes the time
 * labels and seek bar every 100 ms and reposts itself. onPause removes that loop and stores the
 * position, onResume restarts it only if audio is still playing, and onDestroy releases the
 * player. The static fields are shared with the nested fragment and with later instances.
 */
package com.elderel.shadkudakane;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelrovan.list.AppList;
import com.pelrovan.video_list.VideoList;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class Main extends FragmentActivity {
    public static int oneTimeOnly = 0;
	static ArrayList<Object> array_title	=	new ArrayList<Object>() ;
	/**
	 * Holds the "a"+track name of the current track; it is static so the static DemoObjectFragment
	 * can resolve its drawable without an activity reference.
	 */
	static String image;
    /**
     * Application context kept static for the same reason: the nested fragment reads resources and
     * the package name through it.
     */
    static Context context;
    /**
     * Becomes true once the tick loop has handled the player sitting idle at position zero, so
     * that handling is not repeated on every tick; play() and onCreate reset it.
     */
    static boolean idleHandled = false;
    /**
     * Created on the first onCreate only and then reused by every later Main instance, since the
     * null check skips re-creation.
     */
    public static AppList applist;
    static VideoList videoList;
	/**
	 * Whole seconds elapsed, written by each tick while audio is playing.
	 */
	int current = 0;
    private SeekBar seekbar;
    private double startTime = 0;
    /**
     * Track duration in milliseconds, read from the player in onCreate and again in every play().
     */
    private static double finalTime = 0.0;
    static int currentTrack;
    ViewPager mViewPager;
    private Handler myHandler = new Handler();
    /**
     * Static so the play, pause and seek callbacks share one player; onDestroy releases it and
     * sets it to null.
     */
    private static MediaPlayer mediaPlayer;
    /**
     * Set true by onPause; onCreate calls main() only while it is still false.
     */
    private static boolean paused = false;
    SharedPreferences.Editor editor ;
    SharedPreferences sharedPref;
    SharedPreferences.Editor editor_alarm_URL ;
    SharedPreferences sharedPref_alarm_URL;
    private static String info_img_name = " ";
    DemoCollectionPagerAdapter mDemoCollectionPagerAdapter;
@SuppressLint("NewApi")
@Override
    public void onCreate(Bundle savedInstanceState) { 
        context = this.getApplicationContext();
        super.onCreate(savedInstanceState);		
        Intent i = getIntent();
        // Precondition: the starting intent carries extras with a "position" int. For example,
        // position 2 makes both the audio and the image name "a2".
        currentTrack = i.getExtras().getInt("position");
		String audio = "a" + currentTrack;
		image = "a" + currentTrack;
        setContentView(R.layout.main1);
        if(applist == null){
                applist =   new AppList(this);
                applist.set_identity("1");
            }
        if(videoList == null){
            videoList =   new VideoList(this);
            videoList.set_identity("1");
        }
        face = Typeface.createFromAsset(getAssets(),"font/BZar.ttf");
        startTimeField = (TextView)findViewById(R.id.textView1);
        endTimeField = (TextView)findViewById(R.id.textView2);
        seekbar = (SeekBar)findViewById(R.id.seekBar1);
		playButton = (ImageButton)findViewById(R.id.imageButton1);
		Resources res = getResources(); 
        // getIdentifier looks the audio up by name; a raw resource named "a"+position must exist
        // for MediaPlayer.create to return a usable player.
        int resourceId = res.getIdentifier(audio, "raw", 
                                             getPackageName());
        mediaPlayer = MediaPlayer.create(this,resourceId);
        playButton.setImageResource(R.drawable.play);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        seekbar.setClickable(true); 
        
        startTimeField.setTypeface(face);
        endTimeField.setTypeface(face);

        // Both values are in milliseconds; the seek bar's max and progress use the same unit, so a
        // seek position maps directly onto the bar.
        finalTime = mediaPlayer.getDuration();
        startTime = mediaPlayer.getCurrentPosition();
        idleHandled = false;

        sharedPref = getPreferences(MODE_PRIVATE);
        sharedPref_alarm_URL = getSharedPreferences("alarm_URL",MODE_PRIVATE);
        editor = sharedPref.edit();
        editor_alarm_URL = sharedPref_alarm_URL.edit();
        Long resume_time = sharedPref.getLong("resume",-1);
        sharedPref.getBoolean("Alarm_first",true);
        // The default of -1 marks a missing "resume" key, which is seeded with 0 on first launch;
        // onPause overwrites it later.
        if(resume_time == -1){
            editor.putLong("resume", 0);
            editor.commit();
        }
        // 41 is the default when "counter" is absent, so this branch runs only on first launch. It
        // stores day, month and year each minus one, then writes 40, so later launches skip it.
        downCounter = sharedPref.getInt("counter", 41);
        if(downCounter == 41){
            Time today = new Time(Time.getCurrentTimezone());
            today.setToNow();
            editor.putInt("last_day", today.monthDay-1);
            editor.putInt("last_month", today.month-1);
            editor.putInt("last_year", today.year-1);
            editor.putInt("counter", 40);
            editor.commit();
        }
        // Re-read so downCounter picks up the 40 just committed on first launch.
        downCounter = sharedPref.getInt("counter", 41);
        // Playback always starts from zero here; the stored "resume" value is not used to seek.
        startTime = 0;
        mediaPlayer.seekTo((int) startTime); 
        seekbar.setMax((int)finalTime);
        seekbar.setProgress((int)startTime);
        if(!paused){            
            main();
        }
        seekbar.setMax((int) finalTime);
        // Formats milliseconds as minutes and leftover seconds without zero padding. For example,
        // 125000 ms gives 2 minutes and 125 − 120 = 5 seconds, shown as "2 : 5".
        endTimeField.setText(String.format("%d : %d", 
            TimeUnit.MILLISECONDS.toMinutes((long) finalTime),
            TimeUnit.MILLISECONDS.toSeconds((long) finalTime) - 
            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime)))          
                );

        startTimeField.setText(String.format("%d : %d", 
                TimeUnit.MILLISECONDS.toMinutes((long) startTime), 
                TimeUnit.MILLISECONDS.toSeconds((long) startTime) - 
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) startTime)))
                );


        // The button toggles on the player's live state rather than a stored flag, so it stays
        // correct after the track ends or is stopped elsewhere.
        playButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if(mediaPlayer.isPlaying() == false){
                    play(findViewById(R.id.imageButton1));
                }else{
                    pause(findViewById(R.id.imageButton1));
                }
            }
        });
        
        mDemoCollectionPagerAdapter =
                new DemoCollectionPagerAdapter(
                        getSupportFragmentManager());
        // getActionBar() assumes the activity theme provides an action bar.
        getActionBar().setDisplayHomeAsUpEnabled(false);
        mViewPager = (ViewPager) findViewById(R.id.pager);
        mViewPager.setAdapter(mDemoCollectionPagerAdapter);

        // onProgressChanged seeks only for user drags. The tick loop's own setProgress calls
        // arrive with fromUser false and are ignored, so the bar and the player do not feed back
        // into each other.
        SeekBar.OnSeekBarChangeListener seekl =  new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar arg0) {

                // After a drag ends, the labels are redrawn at once when playback is stopped,
                // using the position the drag just seeked to.
                startTime = mediaPlayer.getCurrentPosition();

                if(mediaPlayer.isPlaying() == false){
                    seekbar.setMax((int) finalTime);

                        endTimeField.setText(String.format("%d : %d", 
                        TimeUnit.MILLISECONDS.toMinutes((long) finalTime),
                        TimeUnit.MILLISECONDS.toSeconds((long) finalTime) - 
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime)))           
                                );
                    startTimeField.setText(String.format("%d : %d", 
                            TimeUnit.MILLISECONDS.toMinutes((long) startTime), 
                            TimeUnit.MILLISECONDS.toSeconds((long) startTime) - 
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) startTime)))
                            );
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar arg0) {
            
            }
            @Override
            public void onProgressChanged(SeekBar arg0, int progress, boolean fromUser) {
                if (mediaPlayer == null || !fromUser) {
                return;}
                mediaPlayer.seekTo(progress); 
            }
        };
        seekbar.setOnSeekBarChangeListener(seekl);
        
        
    }
    
	
    public static void main(){}
    
   /**
    * Reads the duration and position fresh before starting, then schedules the first tick 100 ms
    * later; from there the runnable keeps reposting itself.
    */
   public void play(View view)
   {

       
        finalTime = mediaPlayer.getDuration();
        startTime = mediaPlayer.getCurrentPosition();
       mediaPlayer.start();
       seekbar.setMax((int)finalTime);
       seekbar.setProgress((int)startTime);
       myHandler.postDelayed(UpdateSongTime,100);
       playButton.setImageResource(R.drawable.pause);
       idleHandled = false;
   }

   /**
    * Only pauses the player and swaps the icon; the tick loop keeps running until onPause removes
    * it.
    */
   public void pause(View view)
   {
       mediaPlayer.pause();
       playButton.setImageResource(R.drawable.play);
      
   }

   /**
    * Rewinds to zero. It sets justStopped so the next idle-at-zero tick takes the stop branch, and
    * sets idleHandled so the completion branch does not run as well.
    */
   public void stop(View view)
   {
       if(mediaPlayer.isPlaying())
       {
           mediaPlayer.pause();
       }
       mediaPlayer.seekTo(0);
       playButton.setImageResource(R.drawable.play);
       seekbar.setProgress(0);
       startTime = 0;
       justStopped = true;
       idleHandled = true;
   }
   
   /**
    * Consumed by the first tick that sees the player idle at zero after stop().
    */
   private boolean justStopped=false; 
   /**
    * Runs every 100 ms until onPause removes it. The idleHandled flag keeps the idle-at-zero
    * handling from repeating on every tick.
    */
   private Runnable UpdateSongTime = new Runnable() { 
       public void run() { 
            // Drives both the elapsed label and the bar from the player position, in milliseconds.
            startTime = mediaPlayer.getCurrentPosition();

            startTimeField.setText(String.format("%d : %d", 
                    TimeUnit.MILLISECONDS.toMinutes((long) startTime), 
                    TimeUnit.MILLISECONDS.toSeconds((long) startTime) - 
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) startTime)))
            );
            seekbar.setProgress((int)startTime);
            // Reposted before the idle check, so the loop also keeps running while paused or
            // finished.
            myHandler.postDelayed(this, 100);
            // Position zero while not playing means either stop() just ran or the track ended and
            // rewound. Either way, the icon is reset and the pager returns to page 0.
            if(startTime == 0 && !mediaPlayer.isPlaying())
            {
                if(justStopped)
                {
                    justStopped = false;
                    playButton.setImageResource(R.drawable.play);
                    mViewPager.setCurrentItem(0);
                }else if(!idleHandled)
                {
                    playButton.setImageResource(R.drawable.play);
                    //mean that the song has completed
                    mViewPager.setCurrentItem(0);
                    idleHandled = true;
                }
            }
            if(mediaPlayer.isPlaying()){
                current = (int) TimeUnit.MILLISECONDS.toSeconds((long) startTime);
			}
		    
      } 
   }; 
   
   @Override
   protected void onPause(){
       // When the position is under one second (toSeconds gives 0 for anything below 1000 ms),
       // play then pause leaves the icon on play; the tick that play() posts is removed on the
       // next line.
       if(TimeUnit.MILLISECONDS.toSeconds(mediaPlayer.getCurrentPosition()) == 0){
            play(findViewById(R.id.imageButton1));
    		pause(findViewById(R.id.imageButton1));
       }

       myHandler.removeCallbacks(UpdateSongTime);
       paused = true;
       // Saves the last tick's position in milliseconds, not a fresh reading from the player.
       editor.putLong("resume",(long) startTime);
       editor.commit();

       super.onPause();
   }
   
   @Override
   protected void onDestroy(){
       // The player is stopped and released, then nulled; any callback that touches mediaPlayer
       // afterwards would hit the null.
       mediaPlayer.stop();
       mediaPlayer.release();
       mediaPlayer = null;
       super.onDestroy();
   }
   @Override
   protected void onResume(){
    	   // Only a track that is still playing restarts the tick loop that onPause removed; a
    	   // paused player stays silent until the button is pressed.
    	   if(!mediaPlayer.isPlaying()){
           }
           else
           {
             play(findViewById(R.id.imageButton1));
             startTime = mediaPlayer.getCurrentPosition();
           }
    	   super.onResume();
   }
   
	 Typeface face;  
	 public TextView startTimeField,endTimeField;
     private ImageButton playButton;
     public int lock;
	 int downCounter;


	  /**
	   * A pager adapter that holds a single DemoObjectFragment.
	   */
	  public static class DemoCollectionPagerAdapter extends FragmentStatePagerAdapter {
	      public DemoCollectionPagerAdapter(FragmentManager fm) {
	          super(fm);
	      }

	      @Override
	      public Fragment getItem(int i) {
	          Fragment fragment = new DemoObjectFragment();
	          Bundle args = new Bundle();
	          args.putInt(DemoObjectFragment.ARG_OBJECT, i + 1); // Our object is just an integer :-P
	          fragment.setArguments(args);
	          return fragment;
	      }

	      @Override
	      public int getCount() {
	          return 1;
	      }

	      @Override
	      public CharSequence getPageTitle(int position) {
	          return " ";
	      }
	  }

	  /**
	   * A fragment that shows the drawable named after the current track.
	   */
	  public static class DemoObjectFragment extends Fragment {
	      /**
	       * Bundle key for the 1-based page number that getItem stores.
	       */
	      public static final String ARG_OBJECT = "object";

	      @Override
	      public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                               Bundle savedInstanceState) {
	          View rootView = inflater.inflate(
	                  R.layout.swip_object, container, false);
	      	  // Locks the hosting activity to portrait each time the fragment's view is built.
	      	  getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	          Bundle args = getArguments();
	          int position = args.getInt(ARG_OBJECT) - 1;
			  Resources res1 = context.getResources();
			  // Resolves the drawable from the static image name, so it shows the image of the
			  // most recently created Main track.
			  int drawableId = res1.getIdentifier(image, "drawable",
																  context.getPackageName());
			  ImageView iv1 = (ImageView) rootView.findViewById(R.id.image1);
	          iv1.setImageResource(drawableId);
	          return rootView;
	      }
	  }


    /**
     * Opens a details URI built from this package's name; if no installed app handles that scheme,
     * startActivity throws ActivityNotFoundException.
     */
    public void rate(View view){

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("bazaar://details?id=" + getPackageName()));
        startActivity(intent);

    }

    /**
     * Opens whatever URI is stored in the developer_id string resource.
     */
    public void other(View view){

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(getResources().getString(R.string.developer_id)));
        startActivity(intent);
    }

    /**
     * Delegates to the shared AppList created in onCreate.
     */
    public void apps(View view){
        applist.Display();
    }

    public void info(View view){
        Intent info = new Intent(this,Infopublic.class);
        startActivity(info);

    }

    /**
     * Delegates to the shared VideoList created in onCreate.
     */
    public void video(View view){
        videoList.Display();

    }
}
