/*
 * Shows one news, prayer or resource item passed in through intent extras: its HTML body in a
 * WebView, its title, and its image, which is either fetched by the image loader or decoded from a
 * local file for saved items. The "Identify" extra decides which controls appear and what each
 * button does. The buttons can mark or unmark a favourite through a form POST to a web service,
 * download the image and store the item in one of three local databases, or delete a saved item
 * locally. Background runnables share Base_URL, value_pair and inout_stream with onClick: onClick
 * sets Base_URL before starting a thread, and the POST step fills inout_stream for the read step
 * that follows. Results reach the screen through runOnUiThread dialogs, and a Handler message
 * dismisses the progress dialog.
 */
package com.RENVATIX.renvatix;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StrictMode;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.ByteArrayBuffer;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class ReadMore extends Activity implements OnClickListener {
	ImageView Image;
	WebView webview, webview_for_image;
	ImageView favourite, share, download, image_back, delete_button;
	/**
	 * Holds the reply body of the most recent favourite request; it is written by the POST step
	 * and read and closed by the parsing step of the same runnable.
	 */
	InputStream inout_stream;
	TextView title_post, delete_message;
	Database_handler_News sqlite_obj_news;
	RelativeLayout delete_layout;
	/**
	 * IDD is the item id; it is sent as post_id and used as the key for local database deletes.
	 * Base_URL is assigned in onClick just before a favourite thread starts. identification comes
	 * from the "Identify" extra and selects every branch below.
	 */
	String description, title, image, Local_download_image, IDD,
			Base_URL, identification, date_posted;
	ProgressDialog pDialog;
	private AdView myAdView;
	ProgressBar pp;
	/**
	 * Form fields for the favourite requests; both runnables reuse this one list and clear it
	 * before adding their fields.
	 */
	ArrayList<NameValuePair> value_pair = new ArrayList<NameValuePair>();
	Dialog dialog,dialog2;
	Button dialog_closebutton,dialog_closebutton2;
	TextView dialog_message,dialog_message2,view_commetns;
	/**
	 * Both handlers are built by field initializers while the activity is being constructed on the
	 * UI thread, so they post to the main looper and can dismiss pDialog when a worker thread
	 * sends them a message.
	 */
	handler_formessaging handler_obj = new handler_formessaging();
	handlerno_imagedownloading handler_downloging = new handlerno_imagedownloading();
	Databasehandler sqlite_obj;
	DatabaseHandler_Resources sqlite_resources_obj;
	char[] CHARSET_AZ_09 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
			.toCharArray();
	Bitmap testing;
	public ImageLoader imageLoader;
	String set_the_keyfor_check_delete_or_addfavourite;
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_read_more);

		// permitAll lifts every StrictMode thread check, so disk or network work done on this
		// thread raises no penalty.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		sqlite_obj = new Databasehandler(this);
		sqlite_obj_news = new Database_handler_News(this);
		sqlite_resources_obj = new DatabaseHandler_Resources(this);
		pDialog = new ProgressDialog(this);
		pDialog.setMessage("Getting Data From Server");
		pDialog.setIndeterminate(false);
		pDialog.setCancelable(false);
		pDialog.setCanceledOnTouchOutside(false);
		pDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// dialog2 reports deletions; its close button goes back to MainActivity and finishes this
		// activity, because the item shown here no longer exists.
		dialog2 = new Dialog(this);
		dialog2.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog2.setContentView(R.layout.wrong_user);
		dialog_message2 = (TextView) dialog2.findViewById(R.id.textView1);
		dialog_closebutton2 = (Button) dialog2.findViewById(R.id.button1);
		dialog_closebutton2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Vibrator vibr = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				vibr.vibrate(100);
				dialog2.dismiss();
				Intent i = new Intent(getApplicationContext(),
						MainActivity.class);
				startActivity(i);
				finish();
			}
		});
		// dialog reports favourite saves and downloads; closing it only dismisses it and keeps
		// this screen open.
		dialog = new Dialog(this);
		dialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.wrong_user);
		dialog_message = (TextView) dialog.findViewById(R.id.textView1);
		dialog_closebutton = (Button) dialog.findViewById(R.id.button1);
		dialog_closebutton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Vibrator vibr = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				vibr.vibrate(100);
				dialog.dismiss();
			}
		});

		delete_message = (TextView) findViewById(R.id.textView1);
		image_back = (ImageView) findViewById(R.id.imageView_back);
		image_back.setOnClickListener(this);
		share = (ImageView) findViewById(R.id.imageView2);
		share.setOnClickListener(this);
		favourite = (ImageView) findViewById(R.id.imageView4);
		favourite.setOnClickListener(this);
		download = (ImageView) findViewById(R.id.imageView3);
		download.setOnClickListener(this);
		Image = (ImageView) findViewById(R.id.imageView6);
		// The shared image loader must already have been configured elsewhere; the displayImage
		// calls below sit inside try blocks that catch any failure.
		imageLoader = ImageLoader.getInstance();
		delete_layout = (RelativeLayout) findViewById(R.id.delete_layout);
		delete_button = (ImageView) findViewById(R.id.imageView_delete);
		delete_button.setOnClickListener(this);
		// getExtras() returns null when the intent carries no extras, and this line would then
		// throw outside any try block.
		Bundle bb = getIntent().getExtras();
		description = bb.getString("desc");
		title = bb.getString("title");
		image = bb.getString("image");
		IDD = bb.getString("ID");
		date_posted = bb.getString("date");

		identification = bb.getString("Identify");
		view_commetns = (TextView)findViewById(R.id.TextView_view_comments);
		view_commetns.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Vibrator vibr = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				vibr.vibrate(100);
				Intent i  = new Intent(getApplicationContext(),Comment_Page.class);
				i.putExtra("ID", IDD);
				startActivity(i);
			}
		});
		
		Log.e("Description",
				"Comes----IDD-------" + IDD + "------------" + identification + "\n Image Path---" + image);
		webview = (WebView) findViewById(R.id.webView1);
		title_post = (TextView) findViewById(R.id.textView_news_Title);
		pp = (ProgressBar) findViewById(R.id.progressBar1);
		try {
			webview.getSettings().setJavaScriptEnabled(true);
			// The description is rendered as HTML with an empty base URL; JavaScript is enabled
			// before loading so that any scripts in the body run.
			webview.loadDataWithBaseURL("", description, "text/html", "UTF-8",
					"");

			// The ad setup shares the outer try with the branch setup below, so an exception here
			// skips the title and image setup as well.
			myAdView = new AdView(this, AdSize.BANNER,
					"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
			LinearLayout rootView = (LinearLayout) findViewById(R.id.admob_linerlayout);
			rootView.addView(myAdView);
			AdRequest re = new AdRequest();
			myAdView.loadAd(re);
			// There are three groups. Favourite items show a filled star and the delete bar. Saved
			// items show the delete bar but hide download and favourite. All other items show the
			// comments link, but only for News and Resources, not Prayer.
			if (identification.equalsIgnoreCase("favourite_News")
					|| identification.equalsIgnoreCase("favourite_Prayers")
					|| identification.equalsIgnoreCase("favourite_Resources")) {

				favourite
						.setBackgroundResource(R.drawable.favourite_selected);
				delete_layout.setVisibility(View.VISIBLE);
				delete_message.setText("Click here to delete Favourite");
				try {
					// Wrapping the title in a body tag and parsing it with Html.fromHtml makes
					// entities and simple tags in the title render instead of showing as raw text.
					title_post.setText(Html.fromHtml("<body>" + title
							+ "</body>"));
					DisplayImageOptions options = new DisplayImageOptions.Builder()
							.showImageOnLoading(R.drawable.mainlogo)
							.cacheInMemory(true).cacheOnDisc(true).build();
					imageLoader.displayImage(image, Image,
							options);
				} catch (Exception e1) {
				}
			} else if (identification.equalsIgnoreCase("Saved_Prayers")
					|| identification.equalsIgnoreCase("Saved_News")
					|| identification.equalsIgnoreCase("Saved_Resources")) {
				delete_layout.setVisibility(View.VISIBLE);
				delete_message.setText("Click here to delete Saved Item");
				download.setVisibility(View.INVISIBLE);
				favourite.setVisibility(View.INVISIBLE);
				// saved items keep their image as a local file
				try {
					
					title_post.setText(Html.fromHtml("<body>" + title
							+ "</body>"));
					DisplayImageOptions options = new DisplayImageOptions.Builder()
							.showImageOnLoading(R.drawable.mainlogo)
							.cacheInMemory(true).cacheOnDisc(true).build();
				// For saved items the "image" extra holds the file path that Download returned
				// when the item was stored, not a URL.
				File ff = new File(image);
				Log.e("Path", "Image Path is Here--"+ff.getAbsolutePath()+"total Space--"+ff.getTotalSpace());
				 Bitmap bitmap = BitmapFactory.decodeFile(ff.getAbsolutePath());
				 Image.setImageBitmap(bitmap);
				} catch (Exception e1) {
				}
			} else {
				if(identification.equalsIgnoreCase("News")||identification.equalsIgnoreCase("Resources")){
					view_commetns.setVisibility(View.VISIBLE);
				}
				try {
			
					title_post.setText(Html.fromHtml("<body>" + title
							+ "</body>"));
					DisplayImageOptions options = new DisplayImageOptions.Builder()
							.showImageOnLoading(R.drawable.mainlogo)
							.cacheInMemory(true).cacheOnDisc(true).build();
					imageLoader.displayImage(image, Image,
							options);
				} catch (Exception e) {
					Log.e("Errorr", "error on the Read moRe page--"+e.getMessage());
				}
			}
		} catch (Exception e) {
			Log.e("Errorr", "error on the Read moRe page--"+e.getMessage());
		}
			}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		// Only the plain identifiers Prayer, News and Resources send a request; for any other
		// identifier this case only vibrates. Prayer posts to its own service, while News and
		// Resources share one service and add a type query parameter.
		case R.id.imageView4:
			Vibrator vibr1 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			vibr1.vibrate(100);
			if (identification.equalsIgnoreCase("Prayer")) {
				
				Base_URL = "http://prayerhost.example/webservices/services.php";
				pDialog.setMessage("Saving Favourite Item");
				pDialog.show();
				Thread th2 = new Thread(new set_AS_Favourite());
				th2.start();
			} else if (identification.equalsIgnoreCase("News")) {
				
				Base_URL = "http://mainhost.example/webservices/services.php?type=news";
				pDialog.setMessage("Saving Favourite Item");
				pDialog.show();
				Thread th2 = new Thread(new set_AS_Favourite());
				th2.start();
			} else if (identification.equalsIgnoreCase("Resources")) {
				
				Base_URL = "http://mainhost.example/webservices/services.php?type=resources";
				pDialog.setMessage("Saving Favourite Item");
				pDialog.show();
				Thread th2 = new Thread(new set_AS_Favourite());
				th2.start();
			}

			break;

		case R.id.imageView_back:
			Vibrator vibr2 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			vibr2.vibrate(100);
			Intent g = new Intent(getApplicationContext(), MainActivity.class);
			startActivity(g);
			finish();
			break;
		case R.id.imageView2:
			Vibrator vibr3 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			vibr3.vibrate(100);
			shareTextUrl();
			break;

		// Favourite identifiers delete on the server in a background thread. Saved identifiers
		// delete their row synchronously from the matching local database and then show dialog2,
		// whose button leaves this screen.
		case R.id.imageView_delete:
			Vibrator vibr4 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			vibr4.vibrate(100);

			if (identification.equalsIgnoreCase("favourite_Prayers")) {
				
				Base_URL = "http://prayerhost.example/webservices/services.php";
				pDialog.setMessage("Deleting Favourite Item");
				pDialog.show();
				Thread th3 = new Thread(new DelteFavourite());
				th3.start();
			} else if (identification.equalsIgnoreCase("favourite_News")) {
				
				Base_URL = "http://mainhost.example/webservices/services.php";
				pDialog.setMessage("Deleting Favourite Item");
				pDialog.show();
				Thread th3 = new Thread(new DelteFavourite());
				th3.start();
			} else if (identification.equalsIgnoreCase("favourite_Resources")) {
				
				Base_URL = "http://mainhost.example/webservices/services.php";
				pDialog.setMessage("Deleting Favourite Item");
				pDialog.show();
				Thread th3 = new Thread(new DelteFavourite());
				th3.start();
			} else if (identification.equalsIgnoreCase("Saved_News")) {
				Toast.makeText(getBaseContext(), "Work is in Progress",
						Toast.LENGTH_SHORT).show();
				sqlite_obj_news.deleteEntry(IDD);
				dialog_message2.setText(" Deleted Successfully ");
				dialog2.show();
			} else if (identification.equalsIgnoreCase("Saved_Prayers")) {
				Toast.makeText(getBaseContext(), "Work is in Progress",
						Toast.LENGTH_SHORT).show();
				sqlite_obj.deleteEntry(IDD);
				dialog_message2.setText(" Deleted Successfully ");
				dialog2.show();
			} else if (identification.equalsIgnoreCase("Saved_Resources")) {
				Toast.makeText(getBaseContext(), "Work is in Progress",
						Toast.LENGTH_SHORT).show();
				sqlite_resources_obj.deleteEntry(IDD);
				dialog_message2.setText(" Deleted Successfully ");
				dialog2.show();
			}
			break;

		// A plain identifier and its favourite counterpart map to the same download runnable;
		// saved items never reach this case because their download button is hidden.
		case R.id.imageView3:
			Vibrator vibr5 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			vibr5.vibrate(100);

			if (identification.equalsIgnoreCase("News")
					|| identification.equalsIgnoreCase("favourite_News")) {
				pDialog.setMessage("Downloading....");
				pDialog.show();
				Thread	th4 = new Thread(new downloading_data_news());
				th4.start();
			} else if (identification.equalsIgnoreCase("Prayer")
					|| identification.equalsIgnoreCase("favourite_Prayers")) {
				pDialog.setMessage("Downloading....");
				pDialog.show();
				Thread th4 = new Thread(new downloading_data_prayers());
				th4.start();
			} else if (identification.equalsIgnoreCase("Resources")
					|| identification.equalsIgnoreCase("favourite_Resources")) {
				pDialog.setMessage("Downloading....");
				pDialog.show();
				Thread th4 = new Thread(new downloading_data_Resources());
				th4.start();
			}
			break;
		}
	}

	/**
	 * Builds a plain-text ACTION_SEND intent with a fixed promotional message and an empty
	 * subject, and lets the user pick the target app through a chooser.
	 */
	private void shareTextUrl() {
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("text/plain");
		share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		share.putExtra(Intent.EXTRA_SUBJECT, "");
		share.putExtra(Intent.EXTRA_TEXT,
				"Download RenvaTix-to see current News and Prayers\n https://play.google.com/store/apps/details?id=com.RENVATIX.renvatix");
		startActivity(Intent.createChooser(share, "Share link!"));
	}

	/**
	 * Ignores the message contents: any message simply dismisses the progress dialog on the main
	 * thread.
	 */
	class handler_formessaging extends Handler {
		public void handleMessage(Message mesg) {
			Log.e("data", " Come in Handler-----");
			pDialog.dismiss();
		}
	}

	/**
	 * Returns the device id from TelephonyManager; the favourite requests send it as "imei" so the
	 * server can tie favourites to this device. Reading it requires the phone-state permission.
	 */
	public String get_IMeI() {
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		String Imei_no = telephonyManager.getDeviceId();
		return Imei_no;
	}

	/**
	 * Posts key=set_fav, imei and post_id to Base_URL, reads the whole reply, and shows the
	 * outcome in dialog. Each click runs it on a new thread, and onClick has already shown
	 * pDialog.
	 */
	class set_AS_Favourite implements Runnable {
		@Override
		public void run() {

			// Looper.prepare may be called only once per thread; this holds because every click
			// starts a fresh Thread.
			Looper.prepare();
			// Clearing first stops fields from an earlier request from being sent again, since the
			// list is a shared field.
			value_pair.clear();
			try {
				value_pair.add(new BasicNameValuePair("key", "set_fav"));
				value_pair.add(new BasicNameValuePair("imei", get_IMeI()));
				value_pair.add(new BasicNameValuePair("post_id", IDD));
				HttpClient httpclient = new DefaultHttpClient();
				HttpPost httpost = new HttpPost(
						Base_URL);
				httpost.setEntity(new UrlEncodedFormEntity(value_pair));
				HttpResponse response = httpclient.execute(httpost);
				HttpEntity entity = response.getEntity();
				inout_stream = entity.getContent();
				Log.d("send", "Data Sending for Current News---" + value_pair
						+ "---");
			} catch (Exception e) {
				Log.d("data", " eRROR " + e.getMessage());
			}
			// shown for a failure status, a reply too short to be JSON, or none that can be read
			final Runnable problem_in_server = new Runnable() {
				public void run() {
					dialog_message
							.setText(" Not able to saved as Favourite \nDue to Problem in Server ");
					dialog.show();
					handler_obj.sendEmptyMessage(0);
				}
			};
			try {
				// Every line read gets a "\n" appended, so even a one-line reply grows by one
				// character before the length test.
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(inout_stream, "utf-8"), 8);
				StringBuilder sb = new StringBuilder();
				String line = null;
				while ((line = reader.readLine()) != null) {
					sb.append(line + "\n");
				}
				inout_stream.close();
				String complete_data = sb.toString();
				Log.d("receive", "DAta Comming in Current News---"
						+ complete_data + "-----");
				// Replies of 8 characters or fewer are treated as failures without being parsed.
				// For example, the reply "{}" becomes "{}\n", which has length 3 and goes to the
				// else branch.
				if (complete_data.length() > 8) {
					JSONObject jsonobject = new JSONObject(complete_data);
					String status = jsonobject.getString("status");
					Log.d("data", "First object---" + status + "-----");
					// The test uses contains, so any status that includes SUCCESS counts.
					// ALREADY_EXITS is matched exactly as the server spells it, and both outcomes
					// fill in the favourite star.
					if (status.contains("SUCCESS")) {
						runOnUiThread(new Runnable() {
							public void run() {
								favourite
										.setBackgroundResource(R.drawable.favourite_selected);
								dialog_message.setText(" Saved as Favourite ");
								dialog.show();
								handler_obj.sendEmptyMessage(0);
							}
						});
					} else if (status.contains("ALREADY_EXITS")) {
						runOnUiThread(new Runnable() {
							public void run() {

								favourite
										.setBackgroundResource(R.drawable.favourite_selected);
								dialog_message
										.setText(" Already saved as Favourite ");
								dialog.show();
								handler_obj.sendEmptyMessage(0);
							}
						});
					} else {
						runOnUiThread(problem_in_server);
					}
				} else {
					Log.d("Data", "Else ---Data Comming---" + complete_data);
					runOnUiThread(problem_in_server);
				}
			} catch (Exception e) {
				// no reply (the request failed) or one that is not the expected JSON
				runOnUiThread(problem_in_server);
			}
		}
	}

	/**
	 * Posts key=del_fav with the same fields as set_AS_Favourite and reports the result in
	 * dialog2, so closing the dialog returns to MainActivity.
	 */
	class DelteFavourite implements Runnable {
		@Override
		public void run() {

			Looper.prepare();
			value_pair.clear();
			try {
				value_pair.add(new BasicNameValuePair("key", "del_fav"));
				value_pair.add(new BasicNameValuePair("imei", get_IMeI()));
				value_pair.add(new BasicNameValuePair("post_id", IDD));
				HttpClient httpclient = new DefaultHttpClient();
				HttpPost httpost = new HttpPost(
						Base_URL);
				httpost.setEntity(new UrlEncodedFormEntity(value_pair));
				HttpResponse response = httpclient.execute(httpost);
				HttpEntity entity = response.getEntity();
				inout_stream = entity.getContent();
				Log.d("send", "Data Sending for Current News---" + value_pair
						+ "---");
			} catch (Exception e) {
				Log.d("data", " eRROR " + e.getMessage());
			}
			// shown for a failure status, a reply too short to be JSON, or none that can be read
			final Runnable problem_in_server = new Runnable() {
				public void run() {
					dialog_message2
							.setText(" Not able to delete the Favourite \nDue to Problem in Server ");
					dialog2.show();
					handler_obj.sendEmptyMessage(0);
				}
			};
			try {
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(inout_stream, "utf-8"), 8);
				StringBuilder sb = new StringBuilder();
				String line = null;
				while ((line = reader.readLine()) != null) {
					sb.append(line + "\n");
				}
				inout_stream.close();
				String complete_data = sb.toString();
				Log.d("receive", "DAta Comming in Current News---"
						+ complete_data + "-----");
				if (complete_data.length() > 8) {
					JSONObject jsonobject = new JSONObject(complete_data);
					String status = jsonobject.getString("status");
					Log.d("data", "First object---" + status + "-----");
					// Only a status that contains FAILURE counts as an error. Any other parsed
					// status, such as "OK", is reported as "Favourite Deleted".
					if (status.contains("FAILURE")) {
						runOnUiThread(problem_in_server);
					} else {
						runOnUiThread(new Runnable() {
							public void run() {
								dialog_message2.setText(" Favourite Deleted ");
								dialog2.show();
								handler_obj.sendEmptyMessage(0);
							}
						});
					}
				} else {
					Log.d("Data", "Else ---Data Comming---" + complete_data);
					runOnUiThread(problem_in_server);
				}
			} catch (Exception e) {
				// no reply (the request failed) or one that is not the expected JSON
				runOnUiThread(problem_in_server);
			}
		}
	}

	/**
	 * Reads the whole response body at the URL one byte at a time into a growable buffer that
	 * starts at 500 bytes. Any exception is logged and gives null.
	 */
	private byte[] getLogoImage(String url) {
		try {
			URL imageUrl = new URL(url);
			URLConnection ucon = imageUrl.openConnection();
			InputStream is = ucon.getInputStream();
			BufferedInputStream bis = new BufferedInputStream(is);
			ByteArrayBuffer baf = new ByteArrayBuffer(500);
			int current = 0;
			while ((current = bis.read()) != -1) {
				baf.append((byte) current);
			}

			return baf.toByteArray();
		} catch (Exception e) {
			Log.d("ImageManager", "Error: " + e.toString());
		}
		return null;
	}

	private void sqlite() {
	}

	/**
	 * Downloads the item's image; on success it stores the item together with the local path in
	 * the news database. Both outcomes open dialog and then send a handler message that dismisses
	 * pDialog.
	 */
	class downloading_data_news implements Runnable {
		@Override
		public void run() {
			String images_saved_localy = Download(image);
			Log.e("Saved", "-----Location---News Image--"
					+ images_saved_localy);

			// Download returns either a file path or the marker "not_download", so the marker is
			// the only failure signal checked here.
			if (!images_saved_localy.equalsIgnoreCase("not_download")) {
				sqlite_obj_news.insertArticle(IDD, title, description,
						date_posted, images_saved_localy);
				runOnUiThread(new Runnable() {
					public void run() {
						dialog_message.setText(" Saved Successfully ");
						dialog.show();
					}
				});
				// This is sent straight from the worker thread rather than from inside the UI
				// runnable; the handler still runs on the main looper.
				handler_obj.sendEmptyMessage(0);
			} else {
				Looper.prepare();
				runOnUiThread(new Runnable() {
					public void run() {
						dialog_message.setText("Sorry Not able to Download ");
						dialog.show();
					}
				});
				handler_downloging.sendEmptyMessage(0);
			}

		}

	}

	/**
	 * Does the same as downloading_data_news, but inserts the item with insertPrayer into the
	 * prayer database.
	 */
	class downloading_data_prayers implements Runnable {

		@Override
		public void run() {
			String images_saved_localy = Download(image);
			if (!images_saved_localy.equalsIgnoreCase("not_download")) {
				Log.e("Saved", "-----Location---News Image--"
						+ images_saved_localy);
				sqlite_obj.insertPrayer(IDD, title, description, date_posted,
						images_saved_localy);
				runOnUiThread(new Runnable() {
					public void run() {
						dialog_message.setText(" Saved Successfully ");
						dialog.show();
					}
				});
				handler_obj.sendEmptyMessage(0);
			} else {
				Looper.prepare();
				runOnUiThread(new Runnable() {
					public void run() {

						dialog_message.setText(" Sorry Not able to Download ");
						dialog.show();
					}
				});
				handler_downloging.sendEmptyMessage(0);
			}

		}
	}

	/**
	 * Does the same as handler_formessaging; the download runnables send it on their failure path
	 * so that pDialog is dismissed.
	 */
	class handlerno_imagedownloading extends Handler {
		public void handleMessage(Message mesg) {

			Log.e("data", " Come in Handler-----");
			pDialog.dismiss();
		}
	}

	/**
	 * Does the same as downloading_data_news, but inserts the item with insertResources into the
	 * resources database.
	 */
	class downloading_data_Resources implements Runnable {

		@Override
		public void run() {
			String images_saved_localy = Download(image);
			if (!images_saved_localy.equalsIgnoreCase("not_download")) {
				Log.e("Saved", "-----Location---News Image--"
						+ images_saved_localy);
				sqlite_resources_obj.insertResources(IDD, title, description,
						date_posted, images_saved_localy);
				runOnUiThread(new Runnable() {
					public void run() {
						dialog_message.setText(" Saved Successfully ");
						dialog.show();
					}
				});
				handler_obj.sendEmptyMessage(0);
			} else {
				Looper.prepare();
				runOnUiThread(new Runnable() {
					public void run() {

						dialog_message.setText(" Sorry Not able to Download ");
						dialog.show();
					}
				});
				handler_downloging.sendEmptyMessage(0);
			}

		}
	}

	// Saves the image under a random name; returns its path or "not_download"
	public String Download(String Url) {
		String filepath = null;
		try {
			URL url = new URL(Url);
			HttpURLConnection urlConnection = (HttpURLConnection) url
					.openConnection();
			urlConnection.setRequestMethod("GET");
			urlConnection.connect();
			// The RenvaTix folder under external storage is created if it is missing; mkdirs does
			// nothing when the folder already exists.
			File SDCardRoot = new File(Environment.getExternalStorageDirectory()
					+ "/RenvaTix");
			SDCardRoot.mkdirs();
			// The name is six random lowercase letters or digits with a ".png" suffix, whatever
			// the actual image type. It is also stored in Local_download_image.
			String dowload_filename = getAlphaNumbericRandom(6) + ".png";
			Local_download_image = dowload_filename;
			Log.i("Local filename:", "" + Local_download_image);
			File file = new File(SDCardRoot, Local_download_image);
			if (file.createNewFile()) {
				file.createNewFile();
			}
			FileOutputStream fileOutput = new FileOutputStream(file);
			InputStream inputStream = urlConnection.getInputStream();
			int totalSize = urlConnection.getContentLength();
			Log.e("Image Size", "Image size during Downloading---" + totalSize);
			int downloadedSize = 0;
			byte[] buffer = new byte[1024];
			int bufferLength = 0;
			// The loop stops when read returns -1 at the end of the stream. For example, a
			// 2500-byte image arrives in chunks of 1024, 1024 and 452 bytes, leaving
			// downloadedSize at 2500.
			while ((bufferLength = inputStream.read(buffer)) > 0) {
				fileOutput.write(buffer, 0, bufferLength);
				downloadedSize += bufferLength;
				Log.i("Progress:", "downloadedSize:" + downloadedSize
						+ "totalSize:" + totalSize);

			}
			fileOutput.close();
			// A reply without a content length (chunked) gives -1: all that came is the image.
			if (downloadedSize == totalSize || totalSize == -1)
				filepath = file.getPath();
			else
				filepath = "not_download";
		}

		catch (MalformedURLException e) {
			filepath = "not_download";
			e.printStackTrace();
			Log.i("error i", "--- " + e.getMessage());
		}

		catch (IOException e) {
			filepath = "not_download";
			Log.i("error i", " " + e.getMessage());
		}
		Log.i("filepath:", "***** " + filepath);
		return filepath;
	}

	/**
	 * Builds a string of length characters, each drawn from lowercase letters and digits; a length
	 * of 0 or less returns "".
	 */
	public static String getAlphaNumbericRandom(int length) {
		String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
		String code = "";

		for (int numberOfCodes = 0; numberOfCodes < length; numberOfCodes++) {
			// Math.random() is below 1.0, so the index falls in 0 to 35 and never reaches 36. For
			// example, 0.5 × 36 = 18 selects 's'.
			char c = chars.charAt((int) (Math.random() * chars.length()));
			code = code + c;
		}
		System.out.println("Code is :" + code);
		return code;
	}
}
