/*
 * Shows the comments of one post, whose ID arrives as the "ID" intent extra, and lets the user
 * post a new comment. Each network exchange runs on its own new worker thread. get_the_comments
 * posts key=get_comments and fills the shared author, date and content lists from the JSON reply.
 * send_the_comments posts key=do_comment with the form fields. Workers report back through
 * runOnUiThread or by messaging one of two Handlers, which dismiss the progress dialog and then
 * either bind the lists to a mix_lazy_adapter or clear the form. Both workers reuse the value_pair
 * list and the inout_stream field.
 */
package com.RENVATIX.renvatix;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StrictMode;
import android.os.Vibrator;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Comment_Page extends Activity{

	/**
	 * Form fields of the POST a worker is about to send; each worker clears it and refills it
	 * before building its request.
	 */
	ArrayList<NameValuePair> value_pair=new ArrayList<NameValuePair>();
	
	ArrayList<String> Comment_image=new ArrayList<String>();
	ArrayList<String> Comment_ID=new ArrayList<String>();
	/**
	 * Author, date and content lists are appended in step by get_the_comments, so index i in each
	 * belongs to the same comment; route hands these same objects to the adapter, not copies.
	 */
	ArrayList<String> Comment_decription=new ArrayList<String>();
	ArrayList<String> Comment_author=new ArrayList<String>();
	ArrayList<String> Comment_date=new ArrayList<String>();
	
	
	
	ListView comment_list;
	mix_lazy_adapter adapter;
	
	String ID;
	
	/**
	 * Body of the latest HTTP reply. The request step assigns it and the parsing step of the same
	 * worker reads and closes it. If the request throws first, it keeps its previous value or
	 * stays null.
	 */
	InputStream inout_stream;
	
	/**
	 * Created along with the activity on the main thread, so it is bound to the main Looper and
	 * handleMessage runs where views may be touched.
	 */
	handler_formessaging handler_obj=new handler_formessaging();

	/**
	 * Not cancelable, so it stays up until a handler or an error runnable dismisses it.
	 */
	ProgressDialog pDialog;
	
	/**
	 * dialog is the one message popup reused for every notice; its text is set just before each
	 * show.
	 */
	Dialog dialog,dialog2;
	TextView dialog_message,dialog_message2;
	Button dialog_closebutton,dialog_closebutton2; 
	
	Button submitComment;
	EditText fullname,emailaddress,comment;
	
	
	String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";
	
	
    private AdView myAdView;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment__page);
		
		// Permits every operation on this thread under StrictMode, so disk or network calls here
		// are not flagged.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy); 
        
        pDialog=new ProgressDialog(this);
        pDialog.setMessage("Getting Data From Server");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        
       
        // Transparent window background with no title, so only the wrong_user layout is visible.
        dialog = new Dialog(this);
		dialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.wrong_user);
		dialog_message=(TextView)dialog.findViewById(R.id.textView1);
		
		dialog_closebutton=(Button)dialog.findViewById(R.id.button1);
		dialog_closebutton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Vibrator v1 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				v1.vibrate(100);
				dialog.dismiss();
			}
		});
        // The launching intent must carry an extras bundle; without one, getExtras() returns null
        // and this line throws outside the try below.
        ID=getIntent().getExtras().getString("ID");
        
        
        
        
        comment_list=(ListView)findViewById(R.id.listView1);
        
        // The activity layout's button1, which is a different view from the dialog's button1
        // looked up in the dialog's own tree.
        submitComment=(Button)findViewById(R.id.button1);
         
        fullname=(EditText)findViewById(R.id.EditText_name);
        emailaddress=(EditText)findViewById(R.id.EditText_emailid);
        comment=(EditText)findViewById(R.id.editText1);
        
        // The ad setup, the first fetch and the submit listener all sit in this try. An exception
        // from the ad code therefore stops the fetch from starting and leaves the button without a
        // listener.
        try
        {

		
        // Create an ad.
		myAdView = new AdView(this, AdSize.BANNER, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		// Add the AdView to the view hierarchy.
		LinearLayout layout = (LinearLayout) findViewById(R.id.admob_linerlayout);
		layout.addView(myAdView);

		// Initiate a generic request to load it with an ad.
		AdRequest adRequest = new AdRequest();

		myAdView.loadAd(adRequest);
	
		// Reuses the progress dialog with a fetch-specific message.
		pDialog.setMessage("Getting Comments From Server");
		pDialog.show();
		
		// The fetch runs off the UI thread; its results come back through handler_obj or
		// runOnUiThread.
		Thread t=new Thread(new get_the_comments());
		t.start();
		
		
		submitComment.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				Vibrator v1 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				v1.vibrate(100);
				
				// Checks run in order: comment, name, empty email, then email pattern. Only the
				// first failing check is shown and nothing is sent; with both comment and name
				// empty, only "Please fill Comment" appears.
				if(comment.getText().toString().length()<=0)
				{
					dialog_message.setText("Please fill Comment");
					dialog.show();
				}
				else if(fullname.getText().toString().length()<=0)
				{
					dialog_message.setText("Please fill your name");
					dialog.show();
				}
				else if(emailaddress.getText().toString().length()<=0)
				{
					dialog_message.setText("Please fill a email address ");
					dialog.show();
				}
				else if(emailaddress.getText().toString().length()>0)
				{
				// Only reached with a non-empty email, because the branch before it took the empty
				// case.
				if(!(emailaddress.getText().toString().matches(emailPattern)))
				{
					dialog_message.setText("Please fill a valid email address ");
					dialog.show();
				}
				else
				{
					// Stays up until sending_comment_handler or the error runnable in
					// send_the_comments dismisses it.
					pDialog.show();
					Thread t=new Thread(new send_the_comments());
					t.start();
				}
				}
				
			}
		});
		
		
        }
        catch(Exception er)
        {
        	
        	
        }
	}
	
	public void check_validations(){
		
		
		
		
	}
	
	/**
	 * Builds a fresh adapter over the given lists on every call and replaces the list's adapter;
	 * it touches views, so it must run on the UI thread, as handleMessage does.
	 */
	void route(ArrayList<String> author, ArrayList<String> date ,ArrayList<String> desc)
	{
		adapter = new mix_lazy_adapter(this, author,date,desc);
		comment_list.setAdapter(adapter);
		Log.d("rout", "working now");
	}
	
	

	
	class get_the_comments implements Runnable{

		@Override
		public void run() {
			// Gives this worker thread its own Looper; prepare may be called only once per thread,
			// and each fetch runs on a new Thread.
			Looper.prepare();
			// Cleared before refilling, so a repeat fetch does not append to old rows.
			value_pair.clear();
			Comment_ID.clear();
			Comment_image.clear();
			Comment_decription.clear();
			Comment_author.clear();
			Comment_date.clear();
			try{
				
				
				
				
			 value_pair.add(new BasicNameValuePair("key", "get_comments"));	  
			 value_pair.add(new BasicNameValuePair("post_id", ID));
				
			 
			 
			 HttpClient httpclient = new DefaultHttpClient();
			 
			 HttpPost httpost = new HttpPost("http://comments-service.example/webservices/services.php");
						 // value_pair is URL-encoded as the form body of the POST.
						 httpost.setEntity(new UrlEncodedFormEntity(value_pair));
			 HttpResponse response = httpclient.execute(httpost);
			 HttpEntity entiti = response.getEntity();
			
			 inout_stream= entiti.getContent();
			 Log.d("send", "Data Sending for Current News---"+value_pair+"---");
			 
			
			}catch (Exception e) {
				
				Log.d("data"," eRROR "+e.getMessage());
				
			}
			
			// shown for a reply too short to be JSON, or none that can be read as the expected JSON
			final Runnable problem_in_server = new Runnable() {
				
				@Override
				public void run() {
				
					dialog_message.setText(" Problem in Server ");
					dialog.show();
					// The handler dismisses the progress dialog and routes whatever the lists
					// hold, so any rows parsed before a failure are still listed.
					handler_obj.sendEmptyMessage(0);
					
				}
			};
			
			
			try {
				
				// Reads the reply as UTF-8, line by line, appending '\n' to each line. A null
				// inout_stream makes this throw, and control lands in the catch below.
				BufferedReader reader = new BufferedReader(new InputStreamReader(
						inout_stream, "utf-8"), 8);
				StringBuilder sb = new StringBuilder();
				String line = null;
				while ((line = reader.readLine()) != null) {
					sb.append(line + "\n");
				}
				inout_stream.close();
				String complete_data = sb.toString();
				Log.d("receive", "DAta Comming in Current News---"+complete_data+"-----"); 
				
				// Because a newline is appended, a reply of "{}" becomes "{}\n", which is 3
				// characters, and goes to problem_in_server. Longer text is parsed as a JSON
				// object; a missing "status" key throws into the catch.
				if(complete_data.length()>8)
				{	
				JSONObject jObj=new JSONObject(complete_data);
				String status=jObj.getString("status");
				
				Log.d("data", "First object---"+status+"-----");
				
				// Uses contains rather than equals, so any status with FAILURE anywhere in it
				// takes the no-comment branch.
				if(!status.contains("FAILURE"))
				{
					
				
				// Throws into the catch if "data" is missing or is not an array.
				JSONArray jArr=jObj.getJSONArray("data");
				
				if(jArr.length()>0){
				for(int i=0;i<jArr.length();i++)
				{
					
					
					JSONObject zero_obj=jArr.getJSONObject(i);
					
					String comment_author=zero_obj.getString("comment_author");
					// Stored uppercased; getView later renders it as HTML.
					Comment_author.add(comment_author.toUpperCase());
					
					String comment_date=zero_obj.getString("comment_date");
					Comment_date.add(comment_date);
					
					String comment_description=zero_obj.getString("comment_content");
					Comment_decription.add(comment_description);
					
				}
				
				
				
				Log.d("data", "Array Data Comming"+Comment_decription.size()+"----\nImage Local Path----"+Comment_image.size());
								
				// Reached only with a non-empty data array; the handler then binds the filled
				// lists.
				handler_obj.sendEmptyMessage(0);
				
				
				
			}
				else
				{
					// Empty data array: the notice is shown and the handler still runs, so the
					// list is rebound to empty lists.
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
						
							dialog_message.setText(" No Comment is posted ");
							dialog.show();
							handler_obj.sendEmptyMessage(0);
							
						}
					});
				}
			}
				else
				{
					// A status containing FAILURE is reported exactly like an empty array.
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
						
							dialog_message.setText(" No Comment is posted ");
							dialog.show();
							handler_obj.sendEmptyMessage(0);
							
						}
					});
				}
			}
			else
			{
				
				Log.d("Data", "Else ---Data Comming---" +complete_data);
				// A reply of 8 characters or fewer, counting the appended newlines.
				runOnUiThread(problem_in_server);
				
				
				
			}
			
				
			
				
				
			} catch (Exception e) {
				// no reply (the request failed) or one that is not the expected JSON
				runOnUiThread(problem_in_server);
			}
						
			
		}
	}
	
	
	/**
	 * The message content is ignored; every message dismisses the progress dialog and rebinds the
	 * current lists.
	 */
	class handler_formessaging extends Handler{

		@Override
		public void handleMessage(Message mesg) {
			
			Log.e("data", " In handler");
			
			pDialog.dismiss();
			
			route(Comment_author,Comment_date,Comment_decription );
		}
		
	}
	
	
	@SuppressWarnings("unused")
	
	class mix_lazy_adapter  extends BaseAdapter
    {
		
		int divide_with;
		 private Activity activity;
	     private LayoutInflater inflater=null;
	     public ImageLoader imageLoader; 
	     ArrayList<String> imge=new ArrayList<String>();
         ArrayList<String> t_title=new ArrayList<String>();
         ArrayList<String> d_desc=new ArrayList<String>();
         ArrayList<String> posteddate=new ArrayList<String>();
         ArrayList<String> Author=new ArrayList<String>();
         ArrayList<String> text_me = new ArrayList<String>();
	     String Identification;
	     String check_extra_string=null;
	   
	    private String[] data;
	       
	    public mix_lazy_adapter(Activity a,ArrayList<String> author,ArrayList<String> date,ArrayList<String> dec) {
	        activity = a;
	        
	        
	        // Keeps the caller's list references, so later changes to the activity's lists are
	        // what it reads.
	        d_desc=dec;
	        posteddate=date;
	        Author=author;
	       
			inflater=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        imageLoader=ImageLoader.getInstance();
	    
	    }

		@Override
		public int getCount() {
			// The date and content lists must be at least this long, or getView throws for the
			// extra positions.
			return Author.size();
		}

		@Override
		public Object getItem(int position) {
			return Author.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			View vi=convertView;
	        
	        // Inflates a new row on every call without reusing convertView.
	        vi = inflater.inflate(R.layout.comments_help_listview, null);
			
	        // Comment image
	        
	        ImageView comment_image=(ImageView)vi.findViewById(R.id.imageView_comment_image);
	        
	        
	  	    
	        TextView coment_auth=(TextView)vi.findViewById(R.id.textView_comment_author);
	        TextView comment_data=(TextView)vi.findViewById(R.id.TextView_comment_description);
	        
	        TextView comment_date_posted=(TextView)vi.findViewById(R.id.TextView_comment_date);
	        
	        // Each text is wrapped in <body> and parsed by Html.fromHtml, so tags and entities in
	        // the server's text are rendered; for example, "&amp;" shows as "&".
	        String mod_author="<body>"+Author.get(position)+"</body>";
	        
	        coment_auth.setText(Html.fromHtml(mod_author));
	        
	        mod_author="<body>"+posteddate.get(position)+"</body>";
	        
	        comment_date_posted.setText(Html.fromHtml(mod_author));
	        
	        mod_author="<body>"+d_desc.get(position)+"</body>";
	        
	        
	        comment_data.setText(Html.fromHtml(mod_author));
	        	        
	        
	       return vi;
		}

		
	    }
	
   /**
    * Sends the filled form as a new comment and reports the result in the message dialog.
    */
   class send_the_comments implements Runnable{

			@Override
			public void run() {
				
				Looper.prepare();

				value_pair.clear();
				
				try{
					
					
					
					// Five form fields; the EditText values are read here on the worker thread.
					value_pair.add(new BasicNameValuePair("key", "do_comment"));
					value_pair.add(new BasicNameValuePair("post_id", ID));
					value_pair.add(new BasicNameValuePair("username", fullname.getText().toString()));
					value_pair.add(new BasicNameValuePair("email", emailaddress.getText().toString()));
					value_pair.add(new BasicNameValuePair("comment_content", comment.getText().toString()));
					
					 
				 HttpClient httpclient = new DefaultHttpClient();
				 
				 HttpPost httpost = new HttpPost("http://comments-service.example/webservices/services.php");
							 httpost.setEntity(new UrlEncodedFormEntity(value_pair));
				 HttpResponse response = httpclient.execute(httpost);
				 HttpEntity entiti = response.getEntity();
				
				 inout_stream= entiti.getContent();
				 Log.d("send", "Data Sending for Current News---"+value_pair+"---");
				 
					
				}catch (Exception e) {
					
					Log.d("data"," eRROR "+e.getMessage());
					
				}
				
				
				try {
					
					BufferedReader reader = new BufferedReader(new InputStreamReader(
							inout_stream, "utf-8"), 8);
					StringBuilder sb = new StringBuilder();
					String line = null;
					while ((line = reader.readLine()) != null) {
						sb.append(line + "\n");
					}
					inout_stream.close();
					String complete_data = sb.toString();
					Log.d("receive", "DAta Comming in Current News---"+complete_data+"-----"); 
					
					// Same length rule as the fetch: 8 characters or fewer, counting appended
					// newlines, counts as a server problem.
					if(complete_data.length()>8)
					{	
					JSONObject jObj=new JSONObject(complete_data);
					String status=jObj.getString("status");
					
					Log.d("data", "First object---in Comment sending"+status+"-----");
					
					// A non-FAILURE status shows the moderation notice, and a FAILURE status shows
					// the try-later notice. Both then message sending_comment_handler, which
					// clears the form.
					if(!status.contains("FAILURE"))
					{
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
						
							dialog_message.setText(" Your Comment is awaiting moderation \n Thank you ");
							dialog.show();
							// Sent from the UI thread; the handler runs after this runnable
							// returns.
							sending_comment_handler.sendEmptyMessage(0);
							
						}
					});
				
				}
				else
				{
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
						
							dialog_message.setText(" Comment is not able post\n Try Later ");
							dialog.show();
							sending_comment_handler.sendEmptyMessage(0);
							
						}
					});
				}
				}
				else
				{
					Log.d("Data", "Else ---Data Comming---" +complete_data);
					// A too-short reply also clears the form through the handler, unlike the
					// exception path below.
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
						
							dialog_message.setText(" Problem in Server ");
							dialog.show();
							sending_comment_handler.sendEmptyMessage(0);
							
						}
					});
				}
					}
				
				catch (Exception e) {
					// no reply (the request failed) or one that is not the expected JSON; the form
					// keeps what was typed
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
						
							dialog_message.setText(" Problem in Server ");
							dialog.show();
							pDialog.dismiss();
							
						}
					});
				}
				
			}
	
	
   }
   
   

   /**
    * Created with the activity on the main thread, so handleMessage runs on the UI thread.
    */
   handler_for_sending_comment sending_comment_handler=new handler_for_sending_comment();
   class handler_for_sending_comment extends Handler{

	@Override
	public void handleMessage(Message mesg) {
		
		Log.e("data", " In handler");
		// Runs after any reply that was parsed, whether it reported success or failure, so the
		// typed text is lost in both cases.
		pDialog.dismiss();
		
		fullname.setText("");
		emailaddress.setText("");
		comment.setText("");

	}
	   
   }

}
