package com.BraleTo.Lagu_Gambus_Bugis_Terbaik;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.Just.Fun.Studio.Mp3.Lagu.Gambus.Bugis.Terbaik.Audio.Offline.Ringtone.R;

/**
 * Static screen that shows the about layout with no title bar.
 */
public class About_Activity extends Activity {
		
	 @Override
		public void onCreate(Bundle savedInstanceState) {
			
		    // requestWindowFeature must run before setContentView, otherwise the framework throws.
		    requestWindowFeature(Window.FEATURE_NO_TITLE); //will hide the title
		    super.onCreate(savedInstanceState);
		    setContentView(R.layout.about_activity);
		}
}
