/*
 * Shows a title-less info screen by inflating the info layout and putting the info drawable into
 * its image view; Main opens it from its info button.
 */
package com.elderel.shadkudakane;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

public class Infopublic extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  requestWindowFeature(Window.FEATURE_NO_TITLE);
	  getIntent();
	  setContentView(R.layout.info);
      ImageView about = (ImageView)findViewById(R.id.about);
      about.setImageResource(R.drawable.info);
    }
}
