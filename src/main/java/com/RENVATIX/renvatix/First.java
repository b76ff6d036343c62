package com.RENVATIX.renvatix;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;

@SuppressLint("NewApi")
public class First extends Activity {
	Dialog dialog;
	TextView dialog_message;
	Button dialog_closebutton;
	boolean value_test = false;
	 SharedPreferences sharedpreferences;
	 SharedPreferences.Editor editor;

	 Typeface type_face;
     TextView welcome;
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first);
		dialog = new Dialog(First.this);
		// The transparent window background and missing title bar leave only the wrong_user layout
		// visible.
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.wrong_user);
		dialog_message = (TextView) dialog.findViewById(R.id.textView1);
		dialog_closebutton = (Button) dialog.findViewById(R.id.button1);
		
		dialog_closebutton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Vibrating needs the VIBRATE permission in the manifest.
				Vibrator v2 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				v2.vibrate(100);
				dialog.dismiss();
			}
		});
		
		 sharedpreferences = getSharedPreferences("Check_Folder",Context.MODE_PRIVATE);
		
		// mkdir creates only the last level of the path. The log line runs whether or not it
		// succeeded. Writing here needs storage permission.
		File direct = new File(Environment.getExternalStorageDirectory()
				+ "/RenvaTix");
		if (!direct.exists()) {
			if (direct.mkdir()) {
				// directory is created;
			}
			Log.e("File Created", direct.getAbsolutePath());
		}
		// Both branches do the same thing: they wait 1000 ms and then open MainActivity. So the
		// connectivity result does not change where the app goes.
		if (!isInternetOn()) {
			int SPLASH_TIME_OUT = 1000;
			new Handler().postDelayed(new Runnable() {

				/*
				 * Showing splash screen with a timer. This will be useful when
				 * you want to show case your app logo / company
				 */

				@Override
				public void run() {
					// This method will be executed once the timer is over
					// Start your app main activity
					Intent i = new Intent(getApplicationContext(),MainActivity.class);

					// finish() after startActivity removes the splash from the back stack, so Back
					// does not return to it.
					startActivity(i);

					// close this activity
					finish();
				}
			}, SPLASH_TIME_OUT);
		} else {
			
			
			   
		  		int SPLASH_TIME_OUT = 1000;
				new Handler().postDelayed(new Runnable() {
					 
		            /*
		             * Showing splash screen with a timer. This will be useful when you
		             * want to show case your app logo / company
		             */
		 
		            @Override
		            public void run() {
		            	
		                // This method will be executed once the timer is over
		                // Start your app main activity
		                Intent i = new Intent(getApplicationContext(), MainActivity.class);
		                startActivity(i);
		                
		                // close this activity
		                finish();
		            }
		        }, SPLASH_TIME_OUT);
		}
	}

	/**
	 * Returns true when the mobile or Wi-Fi network is CONNECTED or CONNECTING. A connection still
	 * being set up counts as online.
	 */
	public final boolean isInternetOn() {
		boolean haveConnectedWifi = false;
		boolean haveConnectedMobile = false;
		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// A device without one of the two radios, such as a Wi-Fi-only tablet, has no info for it.
		NetworkInfo mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE),
				wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if ((mobile != null && (mobile.getState() == NetworkInfo.State.CONNECTED
				|| mobile.getState() == NetworkInfo.State.CONNECTING))
				|| (wifi != null && (wifi.getState() == NetworkInfo.State.CONNECTING
				|| wifi.getState() == NetworkInfo.State.CONNECTED))) {

			haveConnectedWifi = true;

		} else if (mobile != null && mobile.getState() != NetworkInfo.State.DISCONNECTED
				&& wifi != null && wifi.getState() == NetworkInfo.State.DISCONNECTED) {

		}

		return haveConnectedWifi || haveConnectedMobile;
	}
}
