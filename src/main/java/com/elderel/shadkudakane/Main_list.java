/*
 * Lists ten track titles and, when a row is tapped, starts Main with the row index as the
 * "position" extra; Main turns that index into the resource name "a"+index. Splash and Noti_Queue
 * are static and created once, with identity "1". Pressing back calls splash.Display() and then
 * clears it, so the next onCreate builds a new one. The inner Adaptor inflates each row with a
 * custom typeface and a fade-in animation.
 */
package com.elderel.shadkudakane;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrovan.list.AppList;
import com.pelrovan.noti_queue.Noti_Queue;
import com.pelrovan.splash.Splash;
import com.pelrovan.video_list.VideoList;

import java.io.BufferedReader;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Main_list extends Activity{
	InputStream in;
	String line="1";
	List<String> lines1 = new ArrayList<String>();
	Typeface type_face;
    static View lastview = null;
	private MediaPlayer mediaPlayer;
	ListView listView;
    BufferedReader reader;
    String[] names;
    static AppList applist;
    static Splash splash;
    static Noti_Queue noti_queue;
    static VideoList videoList;
    Adaptor adaptor;
      @Override
      protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_list);
        // Null checks keep a single shared instance across activity re-creations.
        if(splash == null){
            splash =   new Splash(this);
            splash.set_identity("1");
        }
        if(noti_queue==null){
            noti_queue = new Noti_Queue(this);
            noti_queue.set_identity("1");
        }
        listView = (ListView) findViewById(R.id.list);
  		// Order matters: a title's index is the track number Main loads.
  		names = new String[] { "آهنگ اول",  "آهنگ دوم", "آهنگ سوم", 
  		"آهنگ چهارم", "آهنگ پنجم", "آهنگ ششم", "آهنگ هفتم", "آهنگ هشتم", "آهنگ نهم", 
  		"آهنگ دهم"};
 		adaptor = new Adaptor(getApplicationContext(), names);
 		listView.setAdapter(adaptor);

 		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                 @Override
                 public void onItemClick(AdapterView<?> parent, View view,
                         int position, long id) {
                             // The position is zero-based; for example, the third row sends 2, so
                             // Main plays raw "a2".
                             Intent j = new Intent(Main_list.this, Main.class);
                         j.putExtra("position", position);
                         startActivity(j);
                 }
         });
       }
      public class Adaptor extends ArrayAdapter<String>
 	{
 		private final Context context;
 		private final String[] names;
 

 		public Adaptor(Context context, String[] names) {
 			// No backing list is passed to super, so the row count comes only from the getCount
 			// override below.
 			super(context, R.layout.track);
 			this.context = context;
 			this.names = names;
            // Stores the typeface in the outer activity's field, where getView reads it for every
            // row.
            type_face = Typeface.createFromAsset(context.getAssets(),"font/B Morvarid_YasDL.com.ttf");
 		}

 		@Override
 		public int getCount() {
 			return names.length;
 		}
 		@Override
 		public  View getView(int position, View convertView, 
 		ViewGroup parent) {
 			LayoutInflater inflater = (LayoutInflater) context
 			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

 			View rowView = inflater.inflate(R.layout.track, parent, false);
 			TextView namefield = (TextView) rowView.findViewById(R.id.track_name);

 			namefield.setText(names[position]);
            namefield.setTypeface(type_face);
            Animation anim = new AlphaAnimation(0,1);
            rowView.setAnimation(anim);
            // Staggers fade-in durations in a cycle of four: positions 0, 1, 2 and 3 take 0, 500,
            // 1000 and 1500 ms, and position 4 starts again at 0.
            anim.setDuration( (position % 4) * 500);

 			return rowView;
 		}
 	}
    @Override
    public void onBackPressed(){
        splash.Display();
        // Cleared after display so the next onCreate creates a fresh Splash.
        splash = null;
        super.onBackPressed();
    }


   }
