/*
 * Shows one scrolling list of posts fetched from two JSON web services (latest news, news and
 * resources by numeric key, prayers by category, device-keyed favourites and free-text search)
 * plus saved pages read from three local SQLite handlers. A network action clears the shared
 * parallel lists, sets one mode flag, shows the progress dialog and starts a Thread running one of
 * four fetch Runnables. Each Runnable POSTs its URL, parses the reply's status and data array into
 * those lists and messages a Handler created on the main thread. The Handlers close the dialog and
 * put a fresh adapter, built on copies of the lists, into list_post. The Load More footer reads
 * the mode flags to request the next page, which the same path appends to the lists, so earlier
 * pages stay shown; empty, FAILURE or unparseable replies show the message dialog and hide the
 * footer.
 */
package com.RENVATIX.renvatix;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StrictMode;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.navdrawer.SimpleSideDrawer;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONObject;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
@SuppressLint({"NewApi", "ShowToast"})
public class MainActivity extends Activity {
    // The banner view. It is created and added to admob_linerlayout only when onCreate finds a
    // connection, so it stays null when the app starts offline.
    private AdView myAdView;
    ListView list_post;
    String favourite_category;
    EditText search;
    SimpleSideDrawer slide_me;
    TextView textview_home;
    RelativeLayout articles,prayers , favourite;
    String selcted_prayer_id;
    String Base_URL_For_News;
    String BASR_URL_For_Prayer = "";
    String BASE_URL_FOR_NEWS = "";
    // Holds the body stream of the latest HTTP reply. Each fetch Runnable assigns it in its
    // request step and then reads and closes it in its parse step within the same run(), so those
    // two steps must stay in that order.
    InputStream inout_stream;
    // Cleared at the start of every fetch and written into log lines. All request parameters
    // travel in the URL's query string instead, and no HttpPost here is given a body.
    ArrayList<NameValuePair> value_pair = new ArrayList<NameValuePair>();
    // Parallel lists: index i in each list describes the same post. New selections clear them
    // before page 1; Load More does not, so each page is appended after the last. News_Commetns is
    // filled only by the news and category fetches, Main_Page_Categories only by the latest-news
    // fetch and Search_Identity only by the search fetch; other modes leave those three empty or
    // unchanged.
    ArrayList<String> News_Title = new ArrayList<String>(), News_ID = new ArrayList<String>(), News_decription = new ArrayList<String>(), News_dateposted = new ArrayList<String>(), News_Images = new ArrayList<String>(), News_Commetns = new ArrayList<String>(), Main_Page_Categories = new ArrayList<String>(),
            Search_Identity = new ArrayList<String>();
    TextView textView_comments;
    ProgressDialog pDialog;
    TextView dialog_message;
    Dialog dialog;
    Button dialog_closebutton;
    // Drawer menus: spiner holds the news regions, spinner_prayer the prayer categories,
    // spinner_favourite the favourites, saved_pages the locally saved items and Spinner_resources
    // the resource kinds. create_spinner gives each its entries and listener.
    Spinner spiner,spinner_prayer, spinner_favourite, saved_pages,Spinner_resources;
    Search_Lazy_Adapter search_page_adapter;

    Main_Page_Adapter main_page_adapter;
    New_Menu_Lazy_Adapter news_menu_lazy_adapter;
    Prayer_lazy_Adapter prayer_lazy_adapter;
    SEARCH_lazy_adapter search_adapter;
    Savedpages_lazy_adapter saved_pages_listadapter;
    // The Handler fields are built by field initializers when the activity object is created on
    // the main thread, so the no-argument Handler constructor binds them to the main Looper. Their
    // handleMessage methods therefore run on the main thread and may touch views even when a
    // worker thread sends the message.
    handler_for_Searching handler_for_search = new handler_for_Searching();
    handler_for_Main_List main_list_handler = new handler_for_Main_List();
    handler_for_Refresh_case refresh_handler = new handler_for_Refresh_case();
    handler_for_News_category news_category_handler = new handler_for_News_category();
    handler_for_Newscategory_loadmore new_category_remove_loadmore = new handler_for_Newscategory_loadmore();
    Button btnLoadMore;
    InputMethodManager imm;
    String Base_URL_For_SEARCH, Base_URL_for_Prayer;
    // Page number of the active listing. Every new selection resets it to 1, and Load More
    // increments it before it builds the next URL, so the second tap after a fresh list asks for
    // page 3.
    int current_page = 1;
    // True while the list shows search results. Load More checks it second, right after
    // Current_Main_page_data.
    boolean searc_check = false;
    remove_loader handler_loader = new remove_loader();
    handler_for_Loadmore_case search_remove_loadmore = new handler_for_Loadmore_case();
    // Mode flags naming which listing the screen shows. Load More tests them in a fixed order
    // (main, search, the news keys, resources, prayers, favourites) and acts only on the first one
    // that is true. Selection handlers therefore set their own flag and clear most of the others
    // before fetching.
    Boolean Vactican_News_clicked = false, Current_Main_page_data = false, News_Asian_pacific = false, News_Europe =
            false, News_USA = false, News_America = false, News_East_Affrica = false, News_Ausstralia = false, Resources_QA = false,
            Resources_Article = false, Prayer_Angels = false, Prayer_Jesus = false, Prayer_Saint = false,
            Prayer_Joseph = false, Favourite_Prayer = false,Favourite_Reources = false,Favourite_News = false;
    handler_for_Prayer_category prayer_category_handler = new handler_for_Prayer_category();
    // Label handed to Prayer_lazy_Adapter. The prayers-and-favourites fetch copies its VER_Ify
    // value here ("Prayer", "favourite_News", "favourite_Prayers" or "favourite_Resources") just
    // before messaging its handler.
    String VERIFICATION;
    int visibility_check;
    handler_for_Prayercategory_loadmore prayer_remove_loadmore = new handler_for_Prayercategory_loadmore();
    // Label for New_Menu_Lazy_Adapter. The spinner that starts a category fetch sets it to "News"
    // or "Resources", and the search outcomes set it to "search". The category handlers read it
    // when they build the adapter.
    String verification;
    String BASE_URL_Favorite= "";
    // The resource keys, in the order the resources spinner cases use them: position 0 uses 100
    // and position 1 uses 236.
    static String resources_categoris[] = {"100","236"};
	// The news keys, in the order of the region spinner cases: position 0 uses 2, position 1 uses
	// 4, and so on up to position 6, which uses 55.
	static String new_category[] = {"2", "4", "6", "5", "3","7","55"};
    // Local stores for saved prayers, resources and news. The saved-pages spinner calls one of
    // their load methods and then reads that class's static lists.
    Databasehandler sqlite_obj;
    DatabaseHandler_Resources sqlite_resources_obj;
    Database_handler_News sqlite_obj_news;

    // Builds the screen in a fixed order: the drawer and views, the progress and message dialogs,
    // the Load More footer, the first fetch of the latest news when online, and finally the click
    // and search listeners. The drawer spinners get their adapters only later, in create_spinner,
    // when the menu button is tapped.
    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Lifts every StrictMode check for the main thread, so disk or network access made there
        // is neither reported nor blocked.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        sqlite_obj = new Databasehandler(this);
        sqlite_obj_news = new Database_handler_News(this);
        sqlite_resources_obj = new DatabaseHandler_Resources(this);
        // The drawer wraps the activity's content. slidermenu is the layout shown behind it when
        // the left drawer opens.
        slide_me = new SimpleSideDrawer(this);
        slide_me.setLeftBehindContentView(R.layout.slidermenu);

        articles = (RelativeLayout) findViewById(R.id.relativeLayout_articles);
        textview_home = (TextView) findViewById(R.id.text_home);
        list_post = (ListView) findViewById(R.id.listView1);
        search = (EditText) findViewById(R.id.editText_search);
        textView_comments = (TextView) findViewById(R.id.TextView_comments);
        spiner = (Spinner) findViewById(R.id.spinner1);
        spinner_prayer = (Spinner) findViewById(R.id.spinner_prayer);
        spinner_favourite = (Spinner) findViewById(R.id.spinner_favourite);
        saved_pages = (Spinner) findViewById(R.id.Spinner_saved_pages);
        Spinner_resources = (Spinner) findViewById(R.id.Spinner_Resources);
        // One progress dialog serves every fetch. It cannot be cancelled by back or by an outside
        // touch, so each fetch outcome has to dismiss it, either directly or through the handler
        // it messages.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Getting Data From Server");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // A single message dialog is reused for every notice. Callers set dialog_message's text
        // and then call show().
        dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.wrong_user);
        dialog_message = (TextView) dialog.findViewById(R.id.textView1);
        dialog_closebutton = (Button) dialog.findViewById(R.id.button1);
        // The close button gives a 100 ms vibration, the same feedback as every other tap on this
        // screen, and then dismisses the notice.
        dialog_closebutton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Vibrator v1 = (Vibrator) MainActivity.this.getSystemService(Context.VIBRATOR_SERVICE);
                v1.vibrate(100);
                dialog.dismiss();
            }
        });

        // The Load More button is built in code and attached as the list's footer. addFooterView
        // is called before any setAdapter, which older Android releases require for a ListView
        // footer.
        btnLoadMore = new Button(this);
        btnLoadMore.setText("Load More");
        btnLoadMore.setBackgroundColor(Color.parseColor("#34799a"));
        btnLoadMore.setTextColor(Color.parseColor("#ffffff"));
        list_post.addFooterView(btnLoadMore);

        btnLoadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Vibrator v1 = (Vibrator) MainActivity.this.getSystemService(Context.VIBRATOR_SERVICE);
                v1.vibrate(100);
                // An AsyncTask instance can be executed only once, so each tap builds a new
                // loadMoreListView.
                new loadMoreListView().execute();
            }
        });

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Offline at launch, only the notice is shown, pointing the user to saved pages. No banner
        // is created and no fetch starts, so the list stays empty until a drawer action fills it.
        if (!isInternetOn()) {
            dialog_message.setText("No Internet Connection Available \n Kindly Check Saved Pages");
            dialog.show();
        } else {
            try {
                // Builds a banner-sized ad view for the given ad unit, adds it to
                // admob_linerlayout and loads one request into it.
                myAdView = new AdView(this, AdSize.BANNER, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                LinearLayout rootView = (LinearLayout) findViewById(R.id.admob_linerlayout);
                rootView.addView(myAdView);
                AdRequest re = new AdRequest();
                myAdView.loadAd(re);
                pDialog.setMessage("Getting Data From Server");
                pDialog.show();
                // First load: empty the parallel lists and fetch page 1 of the latest listing on a
                // worker thread. getthe_Current_News sets Current_Main_page_data once the reply
                // has been read, so Load More fetches nothing before then.
                selcted_prayer_id = "latest";
                News_ID.clear();
                News_Title.clear();
                News_decription.clear();
                News_Images.clear();
                News_dateposted.clear();
                News_Commetns.clear();
                Main_Page_Categories.clear();
                Base_URL_For_News = "http://news-feed.example/webservices/services.php?key=latest&page=1";
                Thread th = new Thread(new getthe_Current_News(Base_URL_For_News));
                th.start();
            } catch (Exception e) {
            }
        }

        // Menu button: opens or closes the left drawer, hides the keyboard, clears the search box
        // and rebuilds every drawer spinner through create_spinner. The rebuild puts each spinner
        // back on its hint entry, so any item can be picked again.
        this.findViewById(R.id.menu_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Vibrator v1 = (Vibrator) MainActivity.this.getSystemService(Context.VIBRATOR_SERVICE);
                v1.vibrate(100);
                slide_me.toggleLeftDrawer();
                imm.hideSoftInputFromWindow(search.getWindowToken(),
                        0);
                // Selections start with the list pinned to the top. Load More switches this to
                // bottom stacking so the appended page comes into view.
                list_post.setStackFromBottom(false);
                search.setText("");
                create_spinner();
            }
        });

        // Refresh: unlike the home entry it leaves the drawer alone. It resets to page 1, shows
        // the footer again and reloads the latest listing, keeping the current mode flags until
        // getthe_Current_News sets the main flag.
        this.findViewById(R.id.ImageView_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                imm.hideSoftInputFromWindow(search.getWindowToken(), 0);
                Vibrator v1 = (Vibrator) MainActivity.this.getSystemService(Context.VIBRATOR_SERVICE);
                v1.vibrate(100);
                // The page is reset before the connection check, so even an offline tap starts the
                // next Load More from page 2.
                current_page = 1;
                search.setText("");
                btnLoadMore.setVisibility(View.VISIBLE);
                list_post.setStackFromBottom(false);
                if (!isInternetOn()) {
                    Toast.makeText(MainActivity.this.getApplicationContext(), "No Internet Connection available", 30).show();
                } else {
                    pDialog.setMessage("Refreshing the data...");
                    pDialog.show();
                    // Refresh also sets selcted_prayer_id back to "latest"; the home entry below
                    // does not.
                    selcted_prayer_id = "latest";
                    News_ID.clear();
                    News_Title.clear();
                    News_decription.clear();
                    News_Images.clear();
                    News_dateposted.clear();
                    News_Commetns.clear();
                    Main_Page_Categories.clear();
                    Base_URL_For_News = "http://news-feed.example/webservices/services.php?key=latest&page=1";
                    Thread th = new Thread(new getthe_Current_News(Base_URL_For_News));
                    th.start();
                }

            }
        });

        // Home entry in the drawer: the same reload as refresh, except that it also closes the
        // drawer and does not clear the search box.
        textview_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                imm.hideSoftInputFromWindow(search.getWindowToken(), 0);
                Vibrator v1 = (Vibrator) MainActivity.this.getSystemService(Context.VIBRATOR_SERVICE);
                v1.vibrate(100);
                current_page = 1;
                list_post.setStackFromBottom(false);
                btnLoadMore.setVisibility(View.VISIBLE);
                slide_me.toggleDrawer();
                if (!isInternetOn()) {
                    Toast.makeText(MainActivity.this.getApplicationContext(), "No Internet Connection available", 30).show();
                } else {
                    pDialog.setMessage("Getting Data From Server");
                    pDialog.show();
                    News_ID.clear();
                    News_Title.clear();
                    News_decription.clear();
                    News_Images.clear();
                    News_dateposted.clear();
                    News_Commetns.clear();
                    Main_Page_Categories.clear();
                    Base_URL_For_News = "http://news-feed.example/webservices/services.php?key=latest&page=1";
                    Thread th = new Thread(new getthe_Current_News(Base_URL_For_News));
                    th.start();
                }

            }
        });
        // Only the keyboard's search action is handled; every other editor action falls through to
        // return false.
        search.setOnEditorActionListener(new OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    imm.hideSoftInputFromWindow(search.getWindowToken(), 0);
                    current_page = 1;
                    list_post.setStackFromBottom(false);
                    // Offline, the query is dropped and the box is cleared, so nothing of the
                    // previous listing changes.
                    if (!isInternetOn()) {
                        Toast.makeText(MainActivity.this.getApplicationContext(), "No Search due to Internet connection", 30).show();
                        search.setText("");
                    } else if (search.getText().toString().length() > 0) {
                        btnLoadMore.setVisibility(View.VISIBLE);
                        Current_Main_page_data = false;
                        searc_check = true;
                        Vactican_News_clicked = false;
                        News_USA = false;
                        News_America = false;
                        News_Asian_pacific = false;
                        News_Ausstralia = false;
                        News_East_Affrica = false;
                        News_Europe = false;
                        Resources_Article = false;
                        Resources_QA = false;
                        Prayer_Angels = false;
                        Prayer_Jesus = false;
                        Prayer_Saint = false;
                        Prayer_Joseph = false;
                        // The dialog echoes the query in upper case; only the display is changed,
                        // and the URL below uses the text as typed.
                        pDialog.setMessage("Searching For :"
                                + search.getText().toString().toUpperCase() + "...");
                        pDialog.show();
                        News_ID.clear();
                        News_Title.clear();
                        News_decription.clear();
                        News_Images.clear();
                        News_dateposted.clear();
                        News_Commetns.clear();
                        Search_Identity.clear();
                        Main_Page_Categories.clear();
                        // The query goes through Uri.encode, so typing "st joseph" sends
                        // text=st%20joseph.
                        Base_URL_For_SEARCH = "http://prayer-feed.example/webservices/search.php?page_no=1&text=" + Uri.encode(search.getText().toString());
                        Thread th = new Thread(new get_Searched_Data(Base_URL_For_SEARCH));
                        th.start();
                    } else {
                        Toast.makeText(MainActivity.this.getApplicationContext(), " No search for Blank data ", 30).show();
                    }
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs after the search starts.
                return false;
            }
        });
    }

    // Gives each of the five drawer spinners its entries, drop-down layout and selection listener.
    // Each spinner is then set to the index getCount() of its HintAdapter, which matches no switch
    // case, so a selection event for it only vibrates. Because a Spinner reports no new selection
    // when the same item is picked again, rebuilding here on every menu tap lets the user choose
    // the same category twice in a row.
    public void create_spinner() {
        ArrayList<String> l1 = new ArrayList<String>();
        l1.add(" Vatican ");
        l1.add(" Asia-Pacific ");
        l1.add(" Europe ");
        l1.add(" USA ");
        l1.add(" America ");
        l1.add(" Middle East-Africa ");
        l1.add(" Australia ");
        l1.add(" News ");

        // the last entry is the hint shown while nothing is chosen
        HintAdapter dataAdapter1 = new HintAdapter(this,
                R.layout.simple_spinner_item, l1);
        dataAdapter1
                .setDropDownViewResource(R.layout.drop_downxml);
        spiner.setAdapter(dataAdapter1);
        // Index 7 of l1 is " News ", which falls to the default case below.
        spiner.setSelection(dataAdapter1.getCount());
        spiner.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                Vibrator v1 = (Vibrator) MainActivity.this.getSystemService(Context.VIBRATOR_SERVICE);
                v1.vibrate(100);

                // Positions follow l1's order. Each case closes the drawer, checks the connection,
                // clears the lists and flags, sets its own flag and key, and fetches page 1 of
                // that key through getthe_Article_News_according_to_category with verification
                // "News".
                switch (arg2) {
                    case 0:
                        slide_me.toggleDrawer();
                        if (!isInternetOn()) {
                            Toast.makeText(MainActivity.this.getApplicationContext(),
                                    "No Internet Connection available", 30).show();
                        } else {
                            Current_Main_page_data = false;
                            searc_check = false;
                            Vactican_News_clicked = true;
                            News_USA = false;
                            News_America = false;
                            News_Asian_pacific = false;
                            News_Ausstralia = false;
                            News_East_Affrica = false;
                            News_Europe = false;
                            Resources_Article = false;
                            Resources_QA = false;
                            Prayer_Angels = false;
                            Prayer_Jesus = false;
                            Prayer_Saint = false;
                            Prayer_Joseph = false;
                            News_ID.clear();
                            News_Title.clear();
                            News_decription.clear();
                            News_Images.clear();
                            News_dateposted.clear();
                            News_Commetns.clear();
                            Main_Page_Categories.clear();
                            // The footer is shown again because an earlier end-of-data or error
                            // path may have hidden it with GONE.
                            btnLoadMore.setVisibility(View.VISIBLE);
                            current_page = 1;
                            pDialog.setMessage("Getting Data From Server");
                            pDialog.show();
                            // selcted_prayer_id is set to the same key as the URL's key parameter.
                            selcted_prayer_id = "2";
                            verification = "News";
                            Base_URL_For_News = "http://news-feed.example/webservices/services.php?key=2&page=1";
                            // The category Runnable leaves the flags alone, so
                            // Vactican_News_clicked, set above before the thread starts, is what
                            // makes Load More later request key 2 again.
                            Thread th = new Thread(new getthe_Article_News_according_to_category(Base_URL_For_News));
                            th.start();
                        }
                        break;
                    case 1:

                        slide_me.toggleDrawer();
                        if (!isInternetOn()) {
                            Toast.makeText(MainActivity.this.getApplicationContext(),
                                    "No Internet Connection available", 30).show();
                        } else {
                            Current_Main_page_data = false;
                            searc_check = false;
                            Vactican_News_clicked = false;
                            News_USA = false;
                            News_America = false;
                            News_Asian_pacific = true;
                            News_Ausstralia = false;
                            News_East_Affrica = false;
                            News_Europe = false;
                            Resources_Article = false;
                            Resources_QA = false;
                            Prayer_Angels = false;
                            Prayer_Jesus = false;
                            Prayer_Saint = false;
                            Prayer_Joseph = false;
                            News_ID.clear();
                            News_Title.clear();
                            News_decription.clear();
                            News_Images.clear();
                            News_dateposted.clear();
                            News_Commetns.clear();
                            Main_Page_Categories.clear();
                            current_page = 1;
                            btnLoadMore.setVisibility(View.VISIBLE);
                            pDialog.setMessage("Getting Data From Server");
                            pDialog.show();
                            // Position 1 uses key 4; Load More's News_Asian_pacific branch repeats
                            // that key with the next page.
                            selcted_prayer_id = "4";
                            verification = "News";
                            Base_URL_For_News = "http://news-feed.example/webservices/services.php?key=4&page=1";
                            Thread th = new Thread(new getthe_Article_News_according_to_category(Base_URL_For_News));
                            th.start();
                        }
                        break;
                    case 2:
                        slide_me.toggleDrawer();
                        if (!isInternetOn()) {
                            Toast.makeText(MainActivity.this.getApplicationContext(),
                                    "No Internet Connection available", 30).show();
                        } else {
                            Current_Main_page_data = false;
                            searc_check = false;
                            Vactican_News_clicked = false;
                            News_USA = false;
                            News_America = false;
                            News_Asian_pacific = false;
                            News_Ausstralia = false;
                            News_East_Affrica = false;
                            News_Europe = true;
                            Resources_Article = false;
                            Resources_QA = false;
                            Prayer_Angels = false;
                            Prayer_Jesus = false;
                            Prayer_Saint = false;
                            Prayer_Joseph = false;
                            News_ID.clear();
                            News_Title.clear();
                            News_decription.clear();
                            News_Images.clear();
                            News_dateposted.clear();
                            News_Commetns.clear();
                            Main_Page_Categories.clear();
                            current_page = 1;
                            btnLoadMore.setVisibility(View.VISIBLE);
                            pDialog.setMessage("Getting Data From Server");
                            pDialog.show();
                            // Position 2 uses key 6, which Load More repeats through the
                            // News_Europe branch.
                            selcted_prayer_id = "6";
                            verification = "News";
                            Base_URL_For_News = "http://news-feed.example/webservices/services.php?key=6&page=1";
                            Thread th = new Thread(new getthe_Article_News_according_to_category(Base_URL_For_News));
                            th.start();
                        }
                        break;
                    case 3:

                        slide_me.toggleDrawer();
                        if (!isInternetOn()) {
                            Toast.makeText(MainActivity.this.getApplicationContext(),
                                    "No Internet Connection available", 30).show();
                        } else {
                            Current_Main_page_data = false;
                            searc_check = false;
                            Vactican_News_clicked = false;
                            News_USA = true;
                            News_America = false;
                            News_Asian_pacific = false;
                            News_Ausstralia = false;
                            News_East_Affrica = false;
                            News_Europe = false;
                            Resources_Article = false;
                            Resources_QA = false;
                            Prayer_Angels = false;
                            Prayer_Jesus = false;
                            Prayer_Saint = false;
                            Prayer_Joseph = false;
                            News_ID.clear();
                            News_Title.clear();
                            News_decription.clear();
                            News_Images.clear();
                            News_dateposted.clear();
                            News_Commetns.clear();
                            Main_Page_Categories.clear();
                            current_page = 1;
                            btnLoadMore.setVisibility(View.VISIBLE);
                            pDialog.setMessage("Getting Data From Server");
                            pDialog.show();
                            // Position 3 uses key 5, which Load More repeats through the News_USA
                            // branch.
                            selcted_prayer_id = "5";
                            verification = "News";
                            Base_URL_For_News = "http://news-feed.example/webservices/services.php?key=5&page=1";
                            Thread th = new Thread(new getthe_Article_News_according_to_category(Base_URL_For_News));
                            th.start();
                        }
                        break;
                    case 4:

                        slide_me.toggleDrawer();
                        if (!isInternetOn()) {
                            Toast.makeText(MainActivity.this.getApplicationContext(),
                                    "No Internet Connection available", 30).show();
                        } else {
                            Current_Main_page_data = false;
                            searc_check = false;
                            Vactican_News_clicked = false;
                            News_USA = false;
                            News_America = true;
                            News_Asian_pacific = false;
                            News_Ausstralia = false;
                            News_East_Affrica = false;
                            News_Europe = false;
                            Resources_Article = false;
                            Resources_QA = false;
                            Prayer_Angels = false;
                            Prayer_Jesus = false;
                            Prayer_Saint = false;
                            Prayer_Joseph = false;
                            News_ID.clear();
                            News_Title.clear();
                            News_decription.clear();
                            News_Images.clear();
                            News_dateposted.clear();
                            News_Commetns.clear();
                            Main_Page_Categories.clear();
                            current_page = 1;
                            btnLoadMore.setVisibility(View.VISIBLE);
                            pDialog.setMessage("Getting Data From Server");
                            pDialog.show();
                            // Position 4 uses key 3, which Load More repeats through the
                            // News_America branch.
                            selcted_prayer_id = "3";
                            verification = "News";
                            Base_URL_For_News = "http://news-feed.example/webservices/services.php?key=3&page=1";
                            Thread th = new Thread(new getthe_Article_News_according_to_category(Base_URL_For_News));
                            th.start();
                        }
                        break;
                    case 5:

                        slide_me.toggleDrawer();
                        if (!isInternetOn()) {
                            Toast.makeText(MainActivity.this.getApplicationContext(),
                                    "No Internet Connection available", 30).show();
                        } else {
                            Current_Main_page_data = false;
                            searc_check = false;
                            Vactican_News_clicked = false;
                            News_USA = false;
                            News_America = false;
                            News_Asian_pacific = false;
                            News_Ausstralia = false;
                            News_East_Affrica = true;
                            News_Europe = false;
                            Resources_Article = false;
                            Resources_QA = false;
                            Prayer_Angels = false;
                            Prayer_Jesus = false;
                            Prayer_Saint = false;
                            Prayer_Joseph = false;
                            News_ID.clear();
                            News_Title.clear();
                            News_decription.clear();
                            News_Images.clear();
                            News_dateposted.clear();
                            News_Commetns.clear();
                            Main_Page_Categories.clear();
                            current_page = 1;
                            btnLoadMore.setVisibility(View.VISIBLE);
                            pDialog.setMessage("Getting Data From Server");
                            pDialog.show();
                            // Position 5 uses key 7, which Load More repeats through the
                            // News_East_Affrica branch.
                            selcted_prayer_id = "7";
                            verification = "News";
                            Base_URL_For_News = "http://news-feed.example/webservices/services.php?key=7&page=1";
                            Thread th = new Thread(new getthe_Article_News_according_to_category(Base_URL_For_News));
                            th.start();
                        }
                        break;
                    case 6:

                        slide_me.toggleDrawer();
                        if (!isInternetOn()) {
                            Toast.makeText(MainActivity.this.getApplicationContext(),
                                    "No Internet Connection available", 30).show();
                        } else {
                            Current_Main_page_data = false;
                            searc_check = false;
                            Vactican_News_clicked = false;
                            News_USA = false;
                            News_America = false;
                            News_Asian_pacific = false;
                            News_Ausstralia = true;
                            News_East_Affrica = false;
                            News_Europe = false;
                            Resources_Article = false;
                            Resources_QA = false;
                            Prayer_Angels = false;
                            Prayer_Jesus = false;
                            Prayer_Saint = false;
                            Prayer_Joseph = false;
                            News_ID.clear();
                            News_Title.clear();
                            News_decription.clear();
                            News_Images.clear();
                            News_dateposted.clear();
                            News_Commetns.clear();
                            Main_Page_Categories.clear();
                            current_page = 1;
                            btnLoadMore.setVisibility(View.VISIBLE);
                            pDialog.setMessage("Getting Data From Server");
                            pDialog.show();
                            // Position 6 uses key 55, which Load More repeats through the
                            // News_Ausstralia branch.
                            selcted_prayer_id = "55";
                            verification = "News";
                            Base_URL_For_News = "http://news-feed.example/webservices/services.php?key=55&page=1";
                            Thread th = new Thread(new getthe_Article_News_according_to_category(Base_URL_For_News));
                            th.start();
                        }
                        break;



                    // Position 7, the hint entry, and any other index end here and fetch nothing.
                    default:
                        break;
                }
            }


            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Sub prayer category selction


        ArrayList<String> l2 = new ArrayList<String>();
        // Prayer categories; the trailing " Prayers " entry is the hint.
        l2.add(" Prayers to Angels ");
        l2.add(" Prayers to Jesus ");
        l2.add(" Prayers to Saints ");
        l2.add(" Prayers to St Joseph ");
        l2.add(" Prayers ");

        HintAdapter dataAdapter2 = new HintAdapter(this,
                R.layout.simple_spinner_item, l2);
        dataAdapter2
                .setDropDownViewResource(R.layout.drop_downxml);
        spinner_prayer.setAdapter(dataAdapter2);
        spinner_prayer.setSelection(dataAdapter2.getCount());
        spinner_prayer.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                Vibrator v1 = (Vibrator) MainActivity.this.getSystemService(Context.VIBRATOR_SERVICE);
                v1.vibrate(100);

                // Each prayer case fetches page 1 of one cat_id through getthe_Current_Prayers
                // with the label "Prayer", which ends up in VERIFICATION for Prayer_lazy_Adapter.
                // None of these cases sets verification.
                switch (arg2) {
                    case 0:
                        slide_me.toggleDrawer();
                        if (!isInternetOn()) {
                            Toast.makeText(MainActivity.this.getApplicationContext(),
                                    "No Internet Connection available", 30).show();
                        } else {
                            Current_Main_page_data = false;
                            searc_check = false;
                            Vactican_News_clicked = false;
                            News_USA = false;
                            News_America = false;
                            News_Asian_pacific = false;
                            News_Ausstralia = false;
                            News_East_Affrica = false;
                            News_Europe = false;
                            Resources_Article = false;
                            Resources_QA = false;
                            Prayer_Angels = true;
                            Prayer_Jesus = false;
                            Prayer_Saint = false;
                            Prayer_Joseph = false;
                            News_ID.clear();
                            News_Title.clear();
                            News_decription.clear();
                            News_Images.clear();
                            News_dateposted.clear();
                            News_Commetns.clear();
                            Main_Page_Categories.clear();
                            current_page = 1;
                            btnLoadMore.setVisibility(View.VISIBLE);
                            pDialog.setMessage("Getting Data From Server");
                            pDialog.show();
                            // Position 0 uses cat_id 11, and Prayer_Angels makes Load More request
                            // the same cat_id.
                            selcted_prayer_id = "11";
                            Base_URL_for_Prayer = "http://prayer-feed.example/webservices/services.php?key=prayer&cat_id=11&page=1";
                            Thread th = new Thread(new getthe_Current_Prayers(Base_URL_for_Prayer, "Prayer"));
                            th.start();
                        }
                        break;
                    case 1:
                        slide_me.toggleDrawer();
                        if (!isInternetOn()) {
                            Toast.makeText(MainActivity.this.getApplicationContext(),
                                    "No Internet Connection available", 30).show();
                        } else {
                            Current_Main_page_data = false;
                            searc_check = false;
                            Vactican_News_clicked = false;
                            News_USA = false;
                            News_America = false;
                            News_Asian_pacific = false;
                            News_Ausstralia = false;
                            News_East_Affrica = false;
                            News_Europe = false;
                            Resources_Article = false;
                            Resources_QA = false;
                            Prayer_Angels = false;
                            Prayer_Jesus = true;
                            Prayer_Saint = false;
                            Prayer_Joseph = false;
                            News_ID.clear();
                            News_Title.clear();
                            News_decription.clear();
                            News_Images.clear();
                            News_dateposted.clear();
                            News_Commetns.clear();
                            Main_Page_Categories.clear();
                            current_page = 1;
                            btnLoadMore.setVisibility(View.VISIBLE);
                            pDialog.setMessage("Getting Data From Server");
                            pDialog.show();
                            // Position 1 uses cat_id 3, paged by the Prayer_Jesus branch of Load
                            // More.
                            selcted_prayer_id = "3";
                            Base_URL_for_Prayer = "http://prayer-feed.example/webservices/services.php?key=prayer&cat_id=3&page=1";
                            Thread th = new Thread(new getthe_Current_Prayers(Base_URL_for_Prayer, "Prayer"));
                            th.start();
                        }
                        break;
                    case 2:
                        slide_me.toggleDrawer();
                        if (!isInternetOn()) {
                            Toast.makeText(MainActivity.this.getApplicationContext(),
                                    "No Internet Connection available", 30).show();
                        } else {
                            Current_Main_page_data = false;
                            searc_check = false;
                            Vactican_News_clicked = false;
                            News_USA = false;
                            News_America = false;
                            News_Asian_pacific = false;
                            News_Ausstralia = false;
                            News_East_Affrica = false;
                            News_Europe = false;
                            Resources_Article = false;
                            Resources_QA = false;
                            Prayer_Angels = false;
                            Prayer_Jesus = false;
                            Prayer_Saint = true;
                            Prayer_Joseph = false;
                            News_ID.clear();
                            News_Title.clear();
                            News_decription.clear();
                            News_Images.clear();
                            News_dateposted.clear();
                            News_Commetns.clear();
                            Main_Page_Categories.clear();
                            current_page = 1;
                            btnLoadMore.setVisibility(View.VISIBLE);
                            pDialog.setMessage("Getting Data From Server");
                            pDialog.show();
                            // Position 2 uses cat_id 6, paged by the Prayer_Saint branch of Load
                            // More.
                            selcted_prayer_id = "6";
                            Base_URL_for_Prayer = "http://prayer-feed.example/webservices/services.php?key=prayer&cat_id=6&page=1";
                            Thread th = new Thread(new getthe_Current_Prayers(Base_URL_for_Prayer, "Prayer"));
                            th.start();
                        }
                        break;
                    case 3:
                        slide_me.toggleDrawer();
                        if (!isInternetOn()) {
                            Toast.makeText(MainActivity.this.getApplicationContext(),
                                    "No Internet Connection available", 30).show();
                        } else {
                            Current_Main_page_data = false;
                            searc_check = false;
                            Vactican_News_clicked = false;
                            News_USA = false;
                            News_America = false;
                            News_Asian_pacific = false;
                            News_Ausstralia = false;
                            News_East_Affrica = false;
                            News_Europe = false;
                            Resources_Article = false;
                            Resources_QA = false;
                            Prayer_Angels = false;
                            Prayer_Jesus = false;
                            Prayer_Saint = false;
                            Prayer_Joseph = true;
                            News_ID.clear();
                            News_Title.clear();
                            News_decription.clear();
                            News_Images.clear();
                            News_dateposted.clear();
                            News_Commetns.clear();
                            Main_Page_Categories.clear();
                            current_page = 1;
                            btnLoadMore.setVisibility(View.VISIBLE);
                            pDialog.setMessage("Getting Data From Server");
                            pDialog.show();
                            // Position 3 uses cat_id 5, paged by the Prayer_Joseph branch of Load
                            // More.
                            selcted_prayer_id = "5";
                            Base_URL_for_Prayer = "http://prayer-feed.example/webservices/services.php?key=prayer&cat_id=5&page=1";
                            Thread th = new Thread(new getthe_Current_Prayers(Base_URL_for_Prayer, "Prayer"));
                            th.start();
                        }

                    // The hint entry at position 4 lands here and fetches nothing.
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Selection Favoutities holder
        ArrayList<String> l3 = new ArrayList<String>();
        // Favourites: every case sends the device ID from get_IMeI as the imei parameter, so the
        // request names this device.
        l3.add(" Favourite News ");
        l3.add(" Favourite Prayers ");
        l3.add(" Favourite Resouces ");
        l3.add(" Favourite ");

        HintAdapter dataAdapter3 = new HintAdapter(this,
                R.layout.simple_spinner_item, l3);
        dataAdapter3
                .setDropDownViewResource(R.layout.drop_downxml);
        spinner_favourite.setAdapter(dataAdapter3);
        spinner_favourite.setSelection(dataAdapter3.getCount());
        spinner_favourite.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                Vibrator v1 = (Vibrator) MainActivity.this.getSystemService(Context.VIBRATOR_SERVICE);
                v1.vibrate(100);

                // These cases reuse getthe_Current_Prayers with a favourite label, so favourites
                // are drawn through Prayer_lazy_Adapter. Each sets one of the three Favourite
                // flags, which Load More checks only after every other flag.
                switch (arg2) {
                    case 0:
                        slide_me.toggleDrawer();
                        if (!isInternetOn()) {
                            Toast.makeText(MainActivity.this.getApplicationContext(),
                                    "No Internet Connection available", 30).show();
                        } else {
                            Current_Main_page_data = false;
                            searc_check = false;
                            Vactican_News_clicked = false;
                            News_USA = false;
                            News_America = false;
                            News_Asian_pacific = false;
                            News_Ausstralia = false;
                            News_East_Affrica = false;
                            News_Europe = false;
                            Resources_Article = false;
                            Resources_QA = false;
                            Prayer_Angels = false;
                            Prayer_Jesus = false;
                            Prayer_Saint = false;
                            Prayer_Joseph = false;
                            News_ID.clear();
                            News_Title.clear();
                            News_decription.clear();
                            News_Images.clear();
                            News_dateposted.clear();
                            News_Commetns.clear();
                            Main_Page_Categories.clear();
                            Favourite_News = true;
                            Favourite_Prayer = false;
                            Favourite_Reources = false;
                            current_page = 1;
                            btnLoadMore.setVisibility(View.VISIBLE);
                            pDialog.setMessage("Getting Data From Server");
                            pDialog.show();
                            favourite_category = "favourite_News";
                            // News favourites come from the news host with type=news.
                            BASE_URL_Favorite = "http://news-feed.example/webservices/services.php?type=news&key=get_fav&page=1&imei="+ get_IMeI();

                            // The label "favourite_News" becomes VERIFICATION once the reply is
                            // read.
                            Thread th = new Thread(new getthe_Current_Prayers(BASE_URL_Favorite,"favourite_News"));
                            th.start();
                        }
                        break;
                    case 1:
                        slide_me.toggleDrawer();
                        if (!isInternetOn()) {
                            Toast.makeText(MainActivity.this.getApplicationContext(),
                                    "No Internet Connection available", 30).show();
                        } else {
                            Current_Main_page_data = false;
                            searc_check = false;
                            Vactican_News_clicked = false;
                            News_USA = false;
                            News_America = false;
                            News_Asian_pacific = false;
                            News_Ausstralia = false;
                            News_East_Affrica = false;
                            News_Europe = false;
                            Resources_Article = false;
                            Resources_QA = false;
                            Prayer_Angels = false;
                            Prayer_Jesus = false;
                            Prayer_Saint = false;
                            Prayer_Joseph = false;
                            News_ID.clear();
                            News_Title.clear();
                            News_decription.clear();
                            News_Images.clear();
                            News_dateposted.clear();
                            News_Commetns.clear();
                            Main_Page_Categories.clear();
                            Favourite_News = false;
                            Favourite_Prayer = true;
                            Favourite_Reources = false;
                            current_page = 1;
                            btnLoadMore.setVisibility(View.VISIBLE);
                            Log.e("in favrou----prayer--","prayere----------");
                            pDialog.setMessage("Getting Data From Server");
                            pDialog.show();
                            favourite_category = "favourite_Prayers";

                            // Prayer favourites come from the prayer host and carry no type
                            // parameter.
                            BASE_URL_Favorite = "http://prayer-feed.example/webservices/services.php?key=get_fav&page=1&imei="+ get_IMeI();

                            Thread th = new Thread(new getthe_Current_Prayers(BASE_URL_Favorite,"favourite_Prayers"));
                            th.start();
                        }
                        break;
                    case 2:
                        slide_me.toggleDrawer();
                        if (!isInternetOn()) {
                            Toast.makeText(MainActivity.this.getApplicationContext(),
                                    "No Internet Connection available", 30).show();
                        } else {
                            Current_Main_page_data = false;
                            searc_check = false;
                            Vactican_News_clicked = false;
                            News_USA = false;
                            News_America = false;
                            News_Asian_pacific = false;
                            News_Ausstralia = false;
                            News_East_Affrica = false;
                            News_Europe = false;
                            Resources_Article = false;
                            Resources_QA = false;
                            Prayer_Angels = false;
                            Prayer_Jesus = false;
                            Prayer_Saint = false;
                            Prayer_Joseph = false;
                            News_ID.clear();
                            News_Title.clear();
                            News_decription.clear();
                            News_Images.clear();
                            News_dateposted.clear();
                            News_Commetns.clear();
                            Main_Page_Categories.clear();
                            Favourite_News = false;
                            Favourite_Prayer = false;
                            Favourite_Reources = true;
                            current_page = 1;
                            btnLoadMore.setVisibility(View.VISIBLE);
                            pDialog.setMessage("Getting Data From Server");
                            pDialog.show();
                            favourite_category = "favourite_Resources";
                            // Resource favourites come from the news host with type=resources.
                            BASE_URL_Favorite = "http://news-feed.example/webservices/services.php?type=resources&key=get_fav&page=1&imei="+ get_IMeI();

                            Thread th = new Thread(new getthe_Current_Prayers(BASE_URL_Favorite,"favourite_Resources"));
                            th.start();
                        }
                        break;
                    // The hint entry " Favourite " at position 3 lands here and fetches nothing.
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        // Save pages selection Handler

        ArrayList<String> l4 = new ArrayList<String>();
        // Saved pages come from local databases, so these cases skip the connection check and the
        // progress dialog and show the items at once.
        l4.add(" Saved News ");
        l4.add(" Saved Prayers ");
        l4.add(" Saved Resources ");
        l4.add(" Saved Pages ");

        HintAdapter dataAdapter4 = new HintAdapter(this,
                R.layout.simple_spinner_item, l4);
        dataAdapter4
                .setDropDownViewResource(R.layout.drop_downxml);
        saved_pages.setAdapter(dataAdapter4);
        saved_pages.setSelection(dataAdapter4.getCount());
        saved_pages.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                Vibrator v1 = (Vibrator) MainActivity.this.getSystemService(Context.VIBRATOR_SERVICE);
                v1.vibrate(100);
                // Each case calls the matching load method and then reads that handler class's
                // static lists. An empty ID list shows the " No Item is Saved " notice and leaves
                // the current list in place. Otherwise the lists go to Savedpages_route with
                // divider 5, so each preview shows a fifth of its description.
                switch (arg2) {
                    case 0:
                        slide_me.toggleDrawer();
                        favourite_category = "Saved_News";
                        sqlite_obj_news.loadArticles();
                        // INVISIBLE hides the footer but keeps its space, while the other two
                        // saved cases use GONE, which removes it; either way Load More cannot be
                        // tapped here.
                        btnLoadMore.setVisibility(View.INVISIBLE);
                        if (Database_handler_News.News_id.size() > 0) {
                            Savedpages_route(Database_handler_News.News_id, Database_handler_News.News_image, Database_handler_News.News_title, Database_handler_News.News_desc, Database_handler_News.News_Date_posted, 5, favourite_category);
                        } else {
                            dialog_message.setText(" No Item is Saved ");
                            dialog.show();
                        }
                        break;
                    case 1:
                        slide_me.toggleDrawer();
                        favourite_category = "Saved_Prayers";
                        sqlite_obj.loadPrayers();
                        btnLoadMore.setVisibility(View.GONE);
                        if (Databasehandler.prayer_id.size() > 0) {
                            Savedpages_route(Databasehandler.prayer_id, Databasehandler.prayer_image, Databasehandler.prayer_title, Databasehandler.prayer_desc, Databasehandler.prayer_Date_posted, 5, favourite_category);
                        } else {
                            dialog_message.setText(" No Item is Saved ");
                            dialog.show();
                        }
                        break;
                    case 2:
                        slide_me.toggleDrawer();
                        favourite_category = "Saved_Resources";
                        sqlite_resources_obj.loadResources();
                        btnLoadMore.setVisibility(View.GONE);
                        if (DatabaseHandler_Resources.Resources_id.size() > 0) {
                            Savedpages_route(DatabaseHandler_Resources.Resources_id, DatabaseHandler_Resources.Resources_image, DatabaseHandler_Resources.Resources_title, DatabaseHandler_Resources.Resources_desc, DatabaseHandler_Resources.Resources_Date_posted, 5, favourite_category);
                        } else {
                            dialog_message.setText(" No Item is Saved ");
                            dialog.show();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        // Resources
        ArrayList<String> l5 = new ArrayList<String>();
        // Resource kinds; the third entry is the hint.
        l5.add(" Articles ");
        l5.add(" Q&A ");
        l5.add(" Resources ");


        HintAdapter dataAdapter5 = new HintAdapter(this, R.layout.simple_spinner_item, l5);
        dataAdapter5.setDropDownViewResource(R.layout.drop_downxml);
        Spinner_resources.setAdapter(dataAdapter5);
        Spinner_resources.setSelection(dataAdapter5.getCount());
        Spinner_resources.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                Vibrator v1 = (Vibrator) MainActivity.this.getSystemService(Context.VIBRATOR_SERVICE);
                v1.vibrate(100);
                // Both cases fetch through the category Runnable with verification "Resources",
                // using keys 100 and 236, the same values held in resources_categoris.
                switch (arg2) {
                    case 0:
                        slide_me.toggleDrawer();

                        if (!isInternetOn()) {
                            Toast.makeText(MainActivity.this.getApplicationContext(),
                                    "No Internet Connection available", 30).show();
                        } else {

                            Current_Main_page_data = false;
                            searc_check = false;
                            Vactican_News_clicked = false;
                            News_USA = false;
                            News_America = false;
                            News_Asian_pacific = false;
                            News_Ausstralia = false;
                            News_East_Affrica = false;
                            News_Europe = false;
                            Resources_Article = true;
                            Resources_QA = false;
                            News_ID.clear();
                            News_Title.clear();
                            News_decription.clear();
                            News_Images.clear();
                            News_dateposted.clear();
                            News_Commetns.clear();
                            Main_Page_Categories.clear();
                            current_page = 1;
                            btnLoadMore.setVisibility(View.VISIBLE);
                            pDialog.setMessage("Getting Data From Server");
                            pDialog.show();
                            // Key 100 for position 0, paged later by the Resources_Article branch
                            // of Load More.
                            selcted_prayer_id = "100";
                            verification = "Resources";
                            Base_URL_For_News = "http://news-feed.example/webservices/services.php?key=100&page=1";
                            Thread th = new Thread(new getthe_Article_News_according_to_category(Base_URL_For_News));
                            th.start();
                        }

                        break;
                    case 1:
                        slide_me.toggleDrawer();
                        if (!isInternetOn()) {
                            Toast.makeText(MainActivity.this.getApplicationContext(),
                                    "No Internet Connection available", 30).show();
                        } else {
                            Current_Main_page_data = false;
                            searc_check = false;
                            Vactican_News_clicked = false;
                            News_USA = false;
                            News_America = false;
                            News_Asian_pacific = false;
                            News_Ausstralia = false;
                            News_East_Affrica = false;
                            News_Europe = false;
                            Resources_Article = false;
                            Resources_QA = true;
                            News_ID.clear();
                            News_Title.clear();
                            News_decription.clear();
                            News_Images.clear();
                            News_dateposted.clear();
                            News_Commetns.clear();
                            Main_Page_Categories.clear();
                            current_page = 1;
                            btnLoadMore.setVisibility(View.VISIBLE);
                            pDialog.setMessage("Getting Data From Server");
                            pDialog.show();
                            // Key 236 for position 1, paged later by the Resources_QA branch of
                            // Load More.
                            selcted_prayer_id = "236";
                            verification = "Resources";
                            Base_URL_For_News = "http://news-feed.example/webservices/services.php?key=236&page=1";
                            Thread th = new Thread(new getthe_Article_News_according_to_category(Base_URL_For_News));
                            th.start();
                        }

                        break;
                    // The hint entry " Resources " at position 2 lands here and fetches nothing.
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    // Replaces the default back action with a confirmation. super.onBackPressed is not called, so
    // the activity closes only through "Yes", which calls finish(); "No" just logs, and the dialog
    // closes itself.
    @Override
    public void onBackPressed() {
        AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
        alertbox.setIcon(R.drawable.logo);
        alertbox.setTitle("DailyReader");
        alertbox.setMessage("Do you want to Exit?");
        alertbox.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        Log.e("Back press", "Yes Clicked");
                        finish();
                    }
                });
        alertbox.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        Log.e("Back press", "No Clicked");
                    }
                });

        alertbox.show();

    }
    
    // Returns TelephonyManager's device ID for the favourites URLs. Callers concatenate it
    // straight into the query, so a null result appears there as the text null.
    public String get_IMeI() {  
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String Imei_no = telephonyManager.getDeviceId();
        return Imei_no;
    }
  
   // Puts the saved-pages adapter on the list. Unlike the other routes it passes the lists without
   // copying them, so the rows read the database handlers' static lists directly; identify becomes
   // the Identify extra of every row.
   void Savedpages_route(ArrayList<String> ID, ArrayList<String> img, ArrayList<String> title, ArrayList<String> dec, ArrayList<String> dateposted, int divider, String identify) {
        saved_pages_listadapter = new Savedpages_lazy_adapter(this, ID, img, title, dec, dateposted, divider, identify);
        list_post.setAdapter(saved_pages_listadapter);
        Log.d("rout", "working now in the SAved Pages----------");
    }
    
    
    

    /* for loading more */
    private class loadMoreListView extends AsyncTask<Void, Void, Void> {
        private String URL;

        @Override
        protected void onPreExecute() {
            // The dialog is shown before any branch runs, so it opens even when no mode flag is
            // set.
            pDialog.setMessage("Loading....");
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    // Branches test the flags in a fixed order and only the first true one runs.
                    // If no flag is set, for example when the first load timed out, nothing is
                    // fetched and the dialog simply closes.
                    if (Current_Main_page_data) {

                        // The page is incremented before the URL is built: from page 1 this asks
                        // for page=2. A page that fails is not retried by the next tap, which asks
                        // for the page after it.
                        current_page++;
                        Toast.makeText(MainActivity.this.getApplicationContext(), "Loading....", 30).show();
                        Base_URL_For_News = "http://news-feed.example/webservices/services.php?key=latest&page=" + current_page;
                        Thread th = new Thread(new getthe_Current_News(Base_URL_For_News));
                        th.start();
                        // Stacking from the bottom keeps the end of the list in view when the
                        // rebuilt adapter, holding the appended page, arrives.
                        list_post.setStackFromBottom(true);
                    } else if (searc_check) {
                        current_page++;
                        Toast.makeText(MainActivity.this.getApplicationContext(), "Loading....", 30).show();
                        int size = News_ID.size();
                        Log.d("data", "IN the starting Load More---" + size);
                        
                        
                         // The search box is emptied by the search failure and no-result paths, so
                         // an empty box here means there is nothing more to page through, and the
                         // footer is hidden instead.
                         if(search.getText().toString().length() > 0){
                         Base_URL_For_SEARCH = "http://prayer-feed.example/webservices/search.php?page_no=" +
                         current_page + "&text=" + Uri.encode(search.getText().toString());
                         Thread th = new Thread(new
                         get_Searched_Data(Base_URL_For_SEARCH));
                         th.start(); list_post.setStackFromBottom(true); }
                         else{
                             Toast.makeText(MainActivity.this.getApplicationContext(), "No Data To Show", 30).show();
                             handler_loader.sendEmptyMessage(0);
                         }
                         
                         
                    } else if (Vactican_News_clicked) {
                        // Region branches use the same key as the selection that set the flag,
                        // with the incremented page. The Runnable appends to the lists, and
                        // New_Menu_Lazy_Adapter is rebuilt with verification unchanged.
                        current_page++;
                        Toast.makeText(MainActivity.this.getApplicationContext(), "Loading....", 30).show();
                        Base_URL_For_News = "http://news-feed.example/webservices/services.php?key=2&page=" + current_page;
                        Thread th = new Thread(new getthe_Article_News_according_to_category(Base_URL_For_News));
                        th.start();
                        list_post.setStackFromBottom(true);

                    } else if (News_Asian_pacific) {
                        current_page++;
                        Toast.makeText(MainActivity.this.getApplicationContext(), "Loading....", 30).show();
                        Base_URL_For_News = "http://news-feed.example/webservices/services.php?key=4&page=" + current_page;
                        Thread th = new Thread(new getthe_Article_News_according_to_category(Base_URL_For_News));
                        th.start();
                        list_post.setStackFromBottom(true);
                    } else if (News_Europe) {
                        current_page++;
                        Toast.makeText(MainActivity.this.getApplicationContext(), "Loading....", 30).show();
                        Base_URL_For_News = "http://news-feed.example/webservices/services.php?key=6&page=" + current_page;
                        Thread th = new Thread(new getthe_Article_News_according_to_category(Base_URL_For_News));
                        th.start();
                        list_post.setStackFromBottom(true);
                    } else if (News_USA) {
                        current_page++;
                        Toast.makeText(MainActivity.this.getApplicationContext(), "Loading....", 30).show();
                        Base_URL_For_News = "http://news-feed.example/webservices/services.php?key=5&page=" + current_page;
                        Thread th = new Thread(new getthe_Article_News_according_to_category(Base_URL_For_News));
                        th.start();
                        list_post.setStackFromBottom(true);
                    } else if (News_America) {
                        current_page++;
                        Toast.makeText(MainActivity.this.getApplicationContext(), "Loading....", 30).show();
                        Base_URL_For_News = "http://news-feed.example/webservices/services.php?key=3&page=" + current_page;
                        Thread th = new Thread(new getthe_Article_News_according_to_category(Base_URL_For_News));
                        th.start();
                        list_post.setStackFromBottom(true);
                    } else if (News_East_Affrica) {
                        current_page++;
                        Toast.makeText(MainActivity.this.getApplicationContext(), "Loading....", 30).show();
                        Base_URL_For_News = "http://news-feed.example/webservices/services.php?key=7&page=" + current_page;
                        Thread th = new Thread(new getthe_Article_News_according_to_category(Base_URL_For_News));
                        th.start();
                        list_post.setStackFromBottom(true);
                    } else if (News_Ausstralia) {
                        current_page++;
                        Toast.makeText(MainActivity.this.getApplicationContext(), "Loading....", 30).show();
                        Base_URL_For_News = "http://news-feed.example/webservices/services.php?key=55&page=" + current_page;
                        Thread th = new Thread(new getthe_Article_News_according_to_category(Base_URL_For_News));
                        th.start();
                        list_post.setStackFromBottom(true);
                        
                    } else if (Resources_Article) {
                        // Resource branches reuse the category Runnable with keys 100 and 236.
                        current_page++;
                        Toast.makeText(MainActivity.this.getApplicationContext(), "Loading....", 30).show();
                        Base_URL_For_News = "http://news-feed.example/webservices/services.php?key=100&page=" + current_page;
                        Thread th = new Thread(new getthe_Article_News_according_to_category(Base_URL_For_News));
                        th.start();
                        list_post.setStackFromBottom(true);
                    } else if (Resources_QA) {
                        current_page++;
                        Toast.makeText(MainActivity.this.getApplicationContext(), "Loading....", 30).show();
                        Base_URL_For_News = "http://news-feed.example/webservices/services.php?key=236&page=" + current_page;
                        Thread th = new Thread(new getthe_Article_News_according_to_category(Base_URL_For_News));
                        th.start();
                        list_post.setStackFromBottom(true);
                    } else if (Prayer_Angels) {
                        // Prayer branches reuse getthe_Current_Prayers with the label "Prayer" and
                        // the cat_id of the chosen category.
                        current_page++;
                        Toast.makeText(MainActivity.this.getApplicationContext(), "Loading....", 30).show();
                        Base_URL_for_Prayer = "http://prayer-feed.example/webservices/services.php?key=prayer&cat_id=11&page=" + current_page;
                        Thread th = new Thread(new getthe_Current_Prayers(Base_URL_for_Prayer, "Prayer"));
                        th.start();
                        list_post.setStackFromBottom(true);
                    } else if (Prayer_Jesus) {
                        current_page++;
                        Toast.makeText(MainActivity.this.getApplicationContext(), "Loading....", 30).show();
                        Base_URL_for_Prayer = "http://prayer-feed.example/webservices/services.php?key=prayer&cat_id=3&page=" + current_page;
                        Thread th = new Thread(new getthe_Current_Prayers(Base_URL_for_Prayer, "Prayer"));
                        th.start();
                        list_post.setStackFromBottom(true);
                    } else if (Prayer_Saint) {
                        current_page++;
                        Toast.makeText(MainActivity.this.getApplicationContext(), "Loading....", 30).show();
                        Base_URL_for_Prayer = "http://prayer-feed.example/webservices/services.php?key=prayer&cat_id=6&page=" + current_page;
                        Thread th = new Thread(new getthe_Current_Prayers(Base_URL_for_Prayer, "Prayer"));
                        th.start();
                        list_post.setStackFromBottom(true);
                    } else if (Prayer_Joseph) {
                        current_page++;
                        Toast.makeText(MainActivity.this.getApplicationContext(), "Loading....", 30).show();
                        Base_URL_for_Prayer = "http://prayer-feed.example/webservices/services.php?key=prayer&cat_id=5&page=" + current_page;
                        Thread th = new Thread(new getthe_Current_Prayers(Base_URL_for_Prayer, "Prayer"));
                        th.start();
                        list_post.setStackFromBottom(true);
                    } else if (Favourite_News) {
                        current_page++;
                        Toast.makeText(MainActivity.this.getApplicationContext(), "Loading....", 30).show();
                        BASE_URL_Favorite = "http://news-feed.example/webservices/services.php?type=news&key=get_fav&page="+current_page+"&imei="+ get_IMeI();
                         Thread th = new Thread(new getthe_Current_Prayers(BASE_URL_Favorite,"favourite_News"));
                        th.start();
                        list_post.setStackFromBottom(true);
                    } else if (Favourite_Prayer) {
                        current_page++;
                        Toast.makeText(MainActivity.this.getApplicationContext(), "Loading....", 30).show();
                        BASE_URL_Favorite = "http://prayer-feed.example/webservices/services.php?key=get_fav&page="+current_page+"&imei="+ get_IMeI();
                        Thread th = new Thread(new getthe_Current_Prayers(BASE_URL_Favorite,"favourite_Prayers"));
                        th.start();
                        list_post.setStackFromBottom(true);
                    } else if (Favourite_Reources) {
                        current_page++;
                        Toast.makeText(MainActivity.this.getApplicationContext(), "Loading....", 30).show();
                        BASE_URL_Favorite = "http://news-feed.example/webservices/services.php?type=resources&key=get_fav&page="+current_page+"&imei="+ get_IMeI();
                        Thread th = new Thread(new getthe_Current_Prayers(BASE_URL_Favorite,"favourite_Resources"));
                        th.start();
                        list_post.setStackFromBottom(true);
                    }
                }
            });
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Closes the dialog opened in onPreExecute. This runs once the fetch thread has been
            // started, not when the fetch finishes.
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }

        }
    }

    // Search fetch, run on a worker thread. It POSTs the search URL and reads the reply; for a
    // non-FAILURE status with a non-empty data array it appends post_ID, title, desc, date, url
    // and post_type of each item to the shared lists and then messages handler_for_search. Empty
    // results, FAILURE, short replies and unparseable replies all empty the search box and go
    // through search_remove_loadmore, which redraws the current lists and hides the footer.
    class get_Searched_Data implements Runnable {
        String News_URL;

        public get_Searched_Data(String url) {
            News_URL = url;
        }

        @Override
        public void run() {
            // Gives this worker thread its own Looper. The loop itself is not run here; results
            // reach the UI only through runOnUiThread and the main-thread handlers.
            Looper.prepare();
            value_pair.clear();
            try {
                HttpParams httpParameters = new BasicHttpParams();
                // Both the connect timeout and the read timeout are 2000 ms, so a server that
                // takes longer than two seconds to answer ends up in the catch below.
                HttpConnectionParams.setConnectionTimeout(httpParameters, 2000);
                HttpConnectionParams.setSoTimeout(httpParameters, 2000);
                DefaultHttpClient httpclient = new DefaultHttpClient(httpParameters);
                // The request is a POST with every parameter already in the URL's query string.
                HttpPost httpost = new HttpPost(News_URL);
                HttpResponse response = httpclient.execute(httpost);
                HttpEntity entity = response.getEntity();
                inout_stream = entity.getContent();
                Log.d("send", "Data Sending for Search----------editbox data---" +
                        search.getText().toString());
            } catch (Exception e) {
                Log.d("data", " eRROR " + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pDialog.dismiss();
                        search.setText("");

                        Toast.makeText(MainActivity.this.getApplicationContext(), " Sorry Connection Time Out \n   Try Again", 80).show();
                    }
                });
                return;
            }

            // shown for a reply too short to be JSON, or one that is not the expected JSON
            final Runnable problem_in_server = new Runnable() {

                @Override
                public void run() {
                    search.setText("");
                    Current_Main_page_data = false;
                    searc_check = true;
                    Vactican_News_clicked = false;
                    News_USA = false;
                    News_America = false;
                    News_Asian_pacific = false;
                    News_Ausstralia = false;
                    News_East_Affrica = false;
                    News_Europe = false;
                    Resources_Article = false;
                    Resources_QA = false;
                    verification = "search";
                    dialog_message.setText(" Problem in Server ");
                    dialog.show();

                    search_remove_loadmore.sendEmptyMessage(0);
                }
            };

            try {
                // Reads the body as UTF-8, line by line. The 8 is the reader's buffer size in
                // characters, not a limit on line length.
                BufferedReader reader = new BufferedReader(new InputStreamReader(inout_stream, "utf-8"), 8);
                StringBuilder sb = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    // Each line gets a "\n" added back, so the built text is the reply plus a
                    // trailing newline.
                    sb.append(line + "\n");
                }

                inout_stream.close();


                String complete_data = sb.toString();
                Log.d("receive", "DAta Comming in Searching---" + complete_data + "-----");
                String image_local_path = null;
                // Replies of 8 characters or fewer, counting the added newlines, are treated as a
                // server problem without being parsed: an empty body gives 0 and a one-line "[]"
                // gives 3.
                if (complete_data.length() > 8) {
                    JSONObject jObj = new JSONObject(complete_data);
                    String status = jObj.getString("status");
                    Log.d("data", "First object---" + status + "-----");

                    // Any status containing FAILURE anywhere in the string counts as a no-result
                    // reply.
                    if (!status.contains("FAILURE")) {
                        // A missing or non-array data member throws, and the catch below handles
                        // it as a server problem.
                        JSONArray jArr = jObj.getJSONArray("data");
                        if (jArr.length() > 0) {
                            for (int i = 0; i < jArr.length(); i++) {
                                // Each key is read with getString, which throws when the key is
                                // missing. The catch then reports a server problem, while the
                                // items appended before it stay in the lists, and the lists filled
                                // before the failing key end up one entry longer than the rest.
                                JSONObject obj = jArr.getJSONObject(i);

                                String new_ID = obj.getString("post_ID");
                                News_ID.add(new_ID);

                                String news_title = obj.getString("title");
                                News_Title.add(news_title);

                                String news_desc = obj.getString("desc");
                                News_decription.add(news_desc);

                                String news_date_posted = obj.getString("date");
                                News_dateposted.add(news_date_posted);
                                String news_image = obj.getString("url");
                                News_Images.add(news_image);

                                String identity = obj.getString("post_type");
                                Search_Identity.add(identity);


                            }

                            Log.d("data",
                                    "Array Data Comming in Search Case "
                                            + News_Title.size()
                                            + "----\nImage Local Path----" + image_local_path);
                            verification = "search";
                            // The message is sent only after the loop, so the handler sees every
                            // item of this page already appended.
                            handler_for_search.sendEmptyMessage(0);
                        } else {

                            // A successful status with an empty data array clears the search box,
                            // so a later Load More in search mode hides the footer instead of
                            // requesting more.
                            Log.d("Data", "Else ---Search COndition--" + complete_data);
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    search.setText("");
                                    verification = "search";
                                    dialog_message.setText(" Now no Search Data Avaialble ");
                                    dialog.show();
                                    search_remove_loadmore.sendEmptyMessage(0);

                                }
                            });

                        }

                    } else {
                        // FAILURE status: the same clearing and footer removal as the empty case,
                        // with a slightly different notice.
                        Log.d("Failure", "Failure case commmig--");
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                search.setText("");
                                dialog_message.setText(" Now no Search data Available ");
                                dialog.show();
                                verification = "search";
                                search_remove_loadmore.sendEmptyMessage(0);
                            }
                        });
                    }
                } else {
                    Log.d("Data", "Else ---Data Comming---" + complete_data);

                    runOnUiThread(problem_in_server);

                }
            } catch (Exception e) {
                // a reply that is not the expected JSON
                runOnUiThread(problem_in_server);
            }
        }
    }

    // Latest-news fetch, run on a worker thread for the first load, refresh, home and Load More.
    // It also reads comments and categoryId, and on success it sets the main flag and clears the
    // others itself, from the worker thread, before messaging main_list_handler. Every outcome
    // after a reply has been received also sets the main flag and, when not successful, goes
    // through refresh_handler, which redraws the current lists and hides the footer.
    class getthe_Current_News implements Runnable {
        String News_URL;

        public getthe_Current_News(String url) {
            News_URL = url;
        }

        @Override
        public void run() {
            Looper.prepare();
            value_pair.clear();
            try {
                HttpParams httpParameters = new BasicHttpParams();
                HttpConnectionParams.setConnectionTimeout(httpParameters, 2000);
                HttpConnectionParams.setSoTimeout(httpParameters, 2000);
                DefaultHttpClient httpclient = new DefaultHttpClient(httpParameters);
                HttpPost httpost = new HttpPost(News_URL);
                HttpResponse response = httpclient.execute(httpost);
                HttpEntity entity = response.getEntity();
                inout_stream = entity.getContent();
                Log.d("send", "Data Sending for Current News---" + value_pair + "---");
            } catch (Exception e) {
                Log.d("data", " eRROR in right now json " + e.getMessage());
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        pDialog.dismiss();
                        Toast.makeText(MainActivity.this.getApplicationContext(),
                                "Sorry Connection Time Out\n Try Again", 30).show();
                    }
                });
                return;
            }

            // shown for a reply too short to be JSON, or one that is not the expected JSON
            final Runnable problem_in_server = new Runnable() {

                @Override
                public void run() {
                    dialog_message.setText(" Problem in Server ");
                    dialog.show();
                    Current_Main_page_data = true;
                    searc_check = false;
                    Vactican_News_clicked = false;
                    News_USA = false;
                    News_America = false;
                    News_Asian_pacific = false;
                    News_Ausstralia = false;
                    News_East_Affrica = false;
                    News_Europe = false;
                    Resources_Article = false;
                    Resources_QA = false;
                    refresh_handler.sendEmptyMessage(0);
                }
            };

            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(inout_stream, "utf-8"), 8);
                StringBuilder sb = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line + "\n");
                }

                inout_stream.close();


                String complete_data = sb.toString();
                Log.d("receive", "DAta Comming in Current Main Page---" + complete_data + "-----");

                if (complete_data.length() > 8) {
                    JSONObject jObj = new JSONObject(complete_data);
                    String status = jObj.getString("status");
                    Log.d("data", "First object---" + status + "-----");

                    if (!status.contains("FAILURE")) {
                        JSONArray jArr = jObj.getJSONArray("data");
                        if (jArr.length() > 0) {
                            for (int i = 0; i < jArr.length(); i++) {
                                JSONObject obj = jArr.getJSONObject(i);

                                String new_ID = obj.getString("post_ID");
                                News_ID.add(new_ID);


                                String news_title = obj.getString("title");
                                News_Title.add(news_title);


                                String news_desc = obj.getString("desc");
                                News_decription.add(news_desc);

                                String news_date_posted = obj.getString("date");
                                News_dateposted.add(news_date_posted);

                                String news_image = obj.getString("url");
                                News_Images.add(news_image);


                                // Comments and categoryId are read only by this fetch; they feed
                                // the main page adapter's extra columns.
                                String comments = obj.getString("comments");
                                News_Commetns.add(comments);

                                String category = obj.getString("categoryId");
                                Main_Page_Categories.add(category);


                            }

                            Log.d("data",
                                    "Array Data Comming" + News_Title.size()
                                            + "\n\nComments" + News_Commetns);
                            // The flags are set here on the worker thread, before the message is
                            // sent, so by the time main_list_handler runs, Load More already sees
                            // latest-news mode.
                            Current_Main_page_data = true;
                            searc_check = false;
                            Vactican_News_clicked = false;
                            News_USA = false;
                            News_America = false;
                            News_Asian_pacific = false;
                            News_Ausstralia = false;
                            News_East_Affrica = false;
                            News_Europe = false;
                            Resources_Article = false;
                            Resources_QA = false;
                            Prayer_Angels = false;
                            Prayer_Jesus = false;
                            Prayer_Saint = false;
                            Prayer_Joseph = false;

                            main_list_handler.sendEmptyMessage(0);
                        } else {

                            // An empty data array shows " No News is posted "; the FAILURE branch
                            // below uses the same notice and the same state changes.
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    dialog_message.setText(" No News is posted ");
                                    dialog.show();
                                    Current_Main_page_data = true;
                                    searc_check = false;
                                    Vactican_News_clicked = false;
                                    News_USA = false;
                                    News_America = false;
                                    News_Asian_pacific = false;
                                    News_Ausstralia = false;
                                    News_East_Affrica = false;
                                    News_Europe = false;
                                    Resources_Article = false;
                                    Resources_QA = false;
                                    refresh_handler.sendEmptyMessage(0);
                                }
                            });
                        }
                    } else {
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                dialog_message.setText(" No News is posted ");
                                dialog.show();
                                Current_Main_page_data = true;
                                searc_check = false;
                                Vactican_News_clicked = false;
                                News_USA = false;
                                News_America = false;
                                News_Asian_pacific = false;
                                News_Ausstralia = false;
                                News_East_Affrica = false;
                                News_Europe = false;
                                Resources_Article = false;
                                Resources_QA = false;
                                refresh_handler.sendEmptyMessage(0);
                            }
                        });
                    }
                } else {
                    Log.d("Data", "Else ---Data Comming---" + complete_data);

                    runOnUiThread(problem_in_server);

                }
            } catch (Exception e) {
                // a reply that is not the expected JSON
                runOnUiThread(problem_in_server);
            }
        }
    }

    // Fetch for the region news keys and the resource keys. It parses the same fields as the
    // latest-news fetch except categoryId, and it touches neither the mode flags nor verification,
    // so the caller must set both before starting the thread. Success messages
    // news_category_handler; empty, FAILURE, short or unreadable replies go through
    // new_category_remove_loadmore, which redraws the current lists and hides the footer.
    class getthe_Article_News_according_to_category implements Runnable {
        String News_URL;

        public getthe_Article_News_according_to_category(String url) {
            News_URL = url;
        }

        @Override
        public void run() {
            Looper.prepare();
            value_pair.clear();
            try {
                HttpParams httpParameters = new BasicHttpParams();
                HttpConnectionParams.setConnectionTimeout(httpParameters, 2000);
                HttpConnectionParams.setSoTimeout(httpParameters, 2000);
                DefaultHttpClient httpclient = new DefaultHttpClient(httpParameters);
                HttpPost httpost = new HttpPost(News_URL);
                HttpResponse response = httpclient.execute(httpost);
                HttpEntity entity = response.getEntity();
                inout_stream = entity.getContent();
                Log.d("send", "Data Sending for Current News---" + value_pair + "---");
            } catch (Exception e) {
                Log.d("data", " eRROR  in News Part New Conection" + e.getMessage());
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        pDialog.dismiss();
                        Toast.makeText(MainActivity.this.getApplicationContext(),
                                "Sorry Connection Time Out\n Try Again", 30).show();
                    }
                });
                // On a connection failure the footer stays visible and the flags stay set, so the
                // next Load More asks for the following page.
                return;
            }

            // shown for a reply too short to be JSON, or one that is not the expected JSON
            final Runnable problem_in_server = new Runnable() {

                @Override
                public void run() {
                    dialog_message.setText(" Problem in Server ");
                    dialog.show();

                    new_category_remove_loadmore.sendEmptyMessage(0);
                }
            };

            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(inout_stream, "utf-8"), 8);
                StringBuilder sb = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line + "\n");
                }

                inout_stream.close();


                String complete_data = sb.toString();
                Log.d("receive", "DAta Comming in Current News---" + complete_data + "-----");
                if (complete_data.length() > 8) {
                    JSONObject jObj = new JSONObject(complete_data);
                    String status = jObj.getString("status");
                    Log.d("data", "First object---" + status + "-----");

                    if (!status.contains("FAILURE")) {
                        JSONArray jArr = jObj.getJSONArray("data");
                        if (jArr.length() > 0) {
                            for (int i = 0; i < jArr.length(); i++) {
                                JSONObject obj = jArr.getJSONObject(i);

                                String new_ID = obj.getString("post_ID");
                                News_ID.add(new_ID);


                                String news_title = obj.getString("title");
                                News_Title.add(news_title);


                                String news_desc = obj.getString("desc");
                                News_decription.add(news_desc);

                                String news_date_posted = obj.getString("date");
                                News_dateposted.add(news_date_posted);

                                String news_image = obj.getString("url");
                                News_Images.add(news_image);


                                String comments = obj.getString("comments");
                                News_Commetns.add(comments);

                            }
                            Log.d("data", "Array Data Comming"
                                    + News_Title.size() + "NEws ---\n" + News_Commetns);
                            // The handler reads verification when it runs, so it uses whatever
                            // label was set last on the main thread.
                            news_category_handler.sendEmptyMessage(0);
                        } else {

                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    // An empty data array is reported as " No More Data Available
                                    // ", which fits the Load More case, where earlier pages
                                    // already fill the list.
                                    dialog_message.setText(" No More Data Available ");
                                    dialog.show();
                                    new_category_remove_loadmore.sendEmptyMessage(0);
                                }
                            });
                        }
                    } else {
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                // A FAILURE status gets " No Data Available ", while the list
                                // keeps its rows.
                                dialog_message.setText(" No Data Available ");
                                dialog.show();
                                new_category_remove_loadmore.sendEmptyMessage(0);
                            }
                        });
                    }
                } else {
                    Log.d("Data", "Else ---Data Comming---" + complete_data);

                    runOnUiThread(problem_in_server);

                }
            } catch (Exception e) {
                // a reply that is not the expected JSON
                runOnUiThread(problem_in_server);
            }
        }
    }

    // Fetch for prayer categories and favourites. The second constructor argument is the label for
    // Prayer_lazy_Adapter; every outcome after a reply copies it into VERIFICATION before
    // messaging the handler, so the redraw uses the label of the fetch that produced the lists.
    // Items carry only ID, title, description, date and image URL, with no comments or category.
    class getthe_Current_Prayers implements Runnable {
        /**
         * _PrayerURL is the full request URL; VER_Ify holds "Prayer" for category listings or one
         * of the three favourite labels.
         */
        String _PrayerURL, VER_Ify;

        public getthe_Current_Prayers(String URl, String verify) {
            _PrayerURL = URl;
            VER_Ify = verify;
        }

        @Override
        public void run() {
            Looper.prepare();
            value_pair.clear();

            try {
                HttpParams httpParameters = new BasicHttpParams();
                HttpConnectionParams.setConnectionTimeout(httpParameters, 2000);
                HttpConnectionParams.setSoTimeout(httpParameters, 2000);
                DefaultHttpClient httpclient = new DefaultHttpClient(httpParameters);
                HttpPost httpost = new HttpPost(_PrayerURL);
                HttpResponse response = httpclient.execute(httpost);
                HttpEntity entity = response.getEntity();
                inout_stream = entity.getContent();
            } catch (Exception e) {
                Log.d("data", " eRROR " + e.getMessage());
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        pDialog.dismiss();
                        Toast.makeText(MainActivity.this.getApplicationContext(),
                                "Sorry Connection Time Out\n Try Again", 30).show();
                    }
                });
                return;
            }

            // shown for a reply too short to be JSON, or one that is not the expected JSON
            final Runnable problem_in_server = new Runnable() {

                @Override
                public void run() {
                    dialog_message.setText(" Problem in Server ");
                    dialog.show();
                    VERIFICATION = VER_Ify;
                    prayer_remove_loadmore.sendEmptyMessage(0);
                }
            };

            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(inout_stream, "utf-8"), 8);
                StringBuilder sb = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line + "\n");
                }

                inout_stream.close();
                String complete_data = sb.toString();
                Log.d("receive", "DAta Comming in Prayer Case-------" + complete_data + "-----");
                if (complete_data.length() > 8) {
                    JSONObject jObj = new JSONObject(complete_data);
                    String status = jObj.getString("status");
                    Log.d("data", "First object---" + status + "-----");

                    if (!status.contains("FAILURE")) {
                        JSONArray jArr = jObj.getJSONArray("data");
                        if (jArr.length() > 0) {
                            for (int i = 0; i < jArr.length(); i++) {
                                JSONObject obj = jArr.getJSONObject(i);

                                String prayer_ID = obj.getString("post_ID");
                                News_ID.add(prayer_ID);


                                String news_title = obj.getString("title");
                                News_Title.add(news_title);


                                String news_desc = obj.getString("desc");
                                News_decription.add(news_desc);

                                String news_date_posted = obj.getString("date");
                                News_dateposted.add(news_date_posted);

                                String news_image = obj.getString("url");
                                News_Images.add(news_image);
                            }
                            Log.d("data", "Array Data Comming in Prayer---" + News_Title.size() + "----\n");
                            // Set on the worker thread right before the message, so handleMessage
                            // on the main thread reads this fetch's label.
                            VERIFICATION = VER_Ify;
                            prayer_category_handler.sendEmptyMessage(0);
                        } else {

                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    dialog_message.setText(" No More Data Available ");
                                    dialog.show();
                                    // Set on the UI thread before the message is sent, so
                                    // prayer_remove_loadmore draws with this label.
                                    VERIFICATION = VER_Ify;
                                    prayer_remove_loadmore.sendEmptyMessage(0);
                                }
                            });
                        }
                    } else {
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                dialog_message.setText(" No Data Available ");
                                dialog.show();
                                VERIFICATION = VER_Ify;
                                prayer_remove_loadmore.sendEmptyMessage(0);
                            }
                        });
                    }
                } else {
                    Log.d("Data", "Else ---Data Comming---" + complete_data);

                    runOnUiThread(problem_in_server);

                }
            } catch (Exception e) {
                // a reply that is not the expected JSON
                runOnUiThread(problem_in_server);
            }
        }
    }

    // Receives the message sent after a successful latest-news page: it closes the dialog and
    // rebuilds the main adapter from the lists with divider 9, categories and comments.
    class handler_for_Main_List extends Handler {
        @Override
        public void handleMessage(Message mesg) {
            Log.e("data", " In handler");
            pDialog.dismiss();
            Main_page_calling_method(News_ID, News_Images, News_Title,
                    News_decription, News_dateposted, 9, Main_Page_Categories,
                    News_Commetns);
        }
    }

    // Receives the message sent after a successful category page; verification is passed as the
    // adapter's identify value.
    class handler_for_News_category extends Handler {
        @Override
        public void handleMessage(Message mesg) {
            Log.e("data", " In handler");
            pDialog.dismiss();
            News_Category(News_ID, News_Images, News_Title, News_decription,
                    News_dateposted, 9, verification, News_Commetns);

        }
    }

    // Each list is copied into a new ArrayList before the adapter gets it. The next fetch clears
    // or appends to the shared lists on another thread, and the copies keep the rows already on
    // screen unchanged until a new adapter is set.
    void Main_page_calling_method(ArrayList<String> ID, ArrayList<String> img,
                                  ArrayList<String> title, ArrayList<String> dec, ArrayList<String> dateposted,
                                  int divider, ArrayList<String> main_page_list,
                                  ArrayList<String> Comments) {
        main_page_adapter = new Main_Page_Adapter(this, new ArrayList<String>(ID), new ArrayList<String>(img), new ArrayList<String>(title), new ArrayList<String>(dec),
                new ArrayList<String>(dateposted), divider, new ArrayList<String>(main_page_list), new ArrayList<String>(Comments));
        list_post.setAdapter(main_page_adapter);
        main_page_adapter.notifyDataSetChanged();

        Log.d("rout", "working now in the main page method---");
    }

    // Same copying as Main_page_calling_method, for region and resource listings; identify carries
    // verification.
    void News_Category(ArrayList<String> ID, ArrayList<String> img, ArrayList<String> title, ArrayList<String> dec, ArrayList<String> dateposted, int divider, String identify, ArrayList<String> comment) {
        news_menu_lazy_adapter = new New_Menu_Lazy_Adapter(this, new ArrayList<String>(ID), new ArrayList<String>(img), new ArrayList<String>(title), new ArrayList<String>(dec), new ArrayList<String>(dateposted), divider, identify, new ArrayList<String>(comment));
        list_post.setAdapter(news_menu_lazy_adapter);
        Log.d("rout", "working now");
    }

    // End-of-data or error path for category listings. It redraws the lists as they stand, so on
    // Load More the pages already loaded remain, and then tells handler_loader to hide the footer.
    class handler_for_Newscategory_loadmore extends Handler {
        @Override
        public void handleMessage(Message mesg) {
            Log.e("data", " In handler Sub category Loadmore----");
            pDialog.dismiss();
            News_Category(News_ID, News_Images, News_Title, News_decription, News_dateposted, 9, verification, News_Commetns);
            handler_loader.sendEmptyMessage(0);
        }
    }

    // End-of-data or error path for prayer and favourite listings: it redraws with VERIFICATION
    // and then hides the footer through handler_loader.
    class handler_for_Prayercategory_loadmore extends Handler {
        @Override
        public void handleMessage(Message mesg) {
            Log.e("data", " In handler Sub category Loadmore----");
            pDialog.dismiss();
            Prayer_Category(News_ID, News_Images, News_Title, News_decription, News_dateposted, 9, VERIFICATION);
            handler_loader.sendEmptyMessage(0);
        }
    }

    // Copies the lists as the other routes do; Verification_cat is the label of the fetch that
    // filled them.
    void Prayer_Category(ArrayList<String> ID, ArrayList<String> img, ArrayList<String> title, ArrayList<String> dec, ArrayList<String> dateposted, int divider, String Verification_cat) {
        prayer_lazy_adapter = new Prayer_lazy_Adapter(this, new ArrayList<String>(ID), new ArrayList<String>(img), new ArrayList<String>(title), new ArrayList<String>(dec), new ArrayList<String>(dateposted), divider, Verification_cat);
        list_post.setAdapter(prayer_lazy_adapter);
        prayer_lazy_adapter.notifyDataSetChanged();
        Log.d("rout", "working now in prayer Adapter Calling");
    }

    // Success path for prayers and favourites: it closes the dialog and redraws with the label the
    // fetch stored in VERIFICATION.
    class handler_for_Prayer_category extends Handler {
        @Override
        public void handleMessage(Message mesg) {
            Log.e("data", " In handler in Prayerrrrrrr");
            pDialog.dismiss();
            Prayer_Category(News_ID, News_Images, News_Title, News_decription, News_dateposted, 9, VERIFICATION);

        }
    }

    // End-of-data or error path for the latest listing: it redraws the lists with their categories
    // and comments and then hides the footer.
    class handler_for_Refresh_case extends Handler {
        @Override
        public void handleMessage(Message mesg) {
            Log.e("data", " In handler Loadmore----");
            pDialog.dismiss();
            Main_page_calling_method(News_ID, News_Images, News_Title,
                    News_decription, News_dateposted, 9, Main_Page_Categories,
                    News_Commetns);
            handler_loader.sendEmptyMessage(0);
        }
    }

    // Success path for search: it closes the dialog and redraws the results with one post type per
    // row.
    class handler_for_Searching extends Handler {
        @Override
        public void handleMessage(Message mesg) {
            Log.e("data", " In handler Search----");
            pDialog.dismiss();
            _Search_route(News_ID, News_Images, News_Title, News_decription, News_dateposted, 9, Search_Identity);
        }
    }

    // Copies the lists, including the post types in identify, so each row opens with its own
    // Identify value.
    public void _Search_route(ArrayList<String> ID, ArrayList<String> img, ArrayList<String> title, ArrayList<String> dec, ArrayList<String> dateposted, int divider, ArrayList<String> identify) {
        search_page_adapter = new Search_Lazy_Adapter(this, new ArrayList<String>(ID), new ArrayList<String>(img), new ArrayList<String>(title), new ArrayList<String>(dec), new ArrayList<String>(dateposted), divider, new ArrayList<String>(identify));
        list_post.setAdapter(search_page_adapter);
        search_page_adapter.notifyDataSetChanged();
        Log.d("rout", "working now");
    }

    // Hides the Load More footer with GONE. Every network selection, refresh, home tap and search
    // makes it VISIBLE again; the saved-pages cases do not.
    class remove_loader extends Handler {
        @Override
        public void handleMessage(Message mesg) {
            Log.e("data", " In Remove handler Loadmore- new ^^^^^^^^^^^^^^---");
            btnLoadMore.setVisibility(View.GONE);
        }
    }

    // End-of-data or error path for search: it redraws the results already loaded and then hides
    // the footer.
    class handler_for_Loadmore_case extends Handler {
        @Override
        public void handleMessage(Message mesg) {
            Log.e("data", " In handler Loadmore----");
            pDialog.dismiss();
            _Search_route(News_ID, News_Images, News_Title, News_decription, News_dateposted, 9, Search_Identity);
            handler_loader.sendEmptyMessage(0);
        }
    }

    // Reports true when the mobile or the Wi-Fi network is connected or still connecting, and
    // false otherwise. A connection that is only being set up counts, so a fetch can still time
    // out after this returns true.
    public final boolean isInternetOn() {
        boolean connected = false;
        Context context = getBaseContext();

        ConnectivityManager connec = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // A device without one of the two radios, such as a Wi-Fi-only tablet, has no info for it.
        NetworkInfo mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE),
                wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // For example, on a Wi-Fi-only tablet mobile is null and Wi-Fi is CONNECTED, so the second
        // half of the condition yields true; with Wi-Fi DISCONNECTED and mobile SUSPENDED neither
        // half matches and the result is false.
        if ((mobile != null && (mobile.getState() == NetworkInfo.State.CONNECTED || mobile.getState() == NetworkInfo.State.CONNECTING)) || (wifi != null && (wifi.getState() == NetworkInfo.State.CONNECTING || wifi.getState() == NetworkInfo.State.CONNECTED))) {
            connected = true;
        } else if (mobile != null && mobile.getState() != NetworkInfo.State.DISCONNECTED && wifi != null && wifi.getState() == NetworkInfo.State.DISCONNECTED) {
            connected = false;
        }

        return connected;
    }

    // Row adapter for lists in which each row has its own Identify value, taken from
    // Identity_Search. It keeps references to the lists it is given rather than copies, and its
    // count follows the image list.
    class SEARCH_lazy_adapter extends BaseAdapter {
        String Identification;
        private Activity activity;
        private String[] data;
        private LayoutInflater inflater = null;
        ArrayList<String> imge = new ArrayList<String>(), t_title = new ArrayList<String>(), d_desc = new ArrayList<String>(), posteddate = new ArrayList<String>(), IDD = new ArrayList<String>(), Identity = new ArrayList<String>(), text_me = new ArrayList<String>();
        public ImageLoader imageLoader;
        int divide_with;
        String check_extra_string = null;

        public SEARCH_lazy_adapter(Activity a, ArrayList<String> ID, ArrayList<String> img, ArrayList<String> title, ArrayList<String> dec, ArrayList<String> dateposted, int divider, ArrayList<String> Identity_Search) {
            activity = a;
            imge = img;
            t_title = title;
            d_desc = dec;
            posteddate = dateposted;
            divide_with = divider;
            IDD = ID;
            Identity = Identity_Search;
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            imageLoader = ImageLoader.getInstance();

        }

        @Override
        public int getCount() {
            // The count comes from imge, so the other lists must be at least as long for getView
            // not to run past their ends.
            return imge.size();
        }

        @Override
        public Object getItem(int position) {
            return imge.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is ignored, so rows are never
            // reused.
            View vi = inflater.inflate(R.layout.help_post_view, null);

            ImageView post_image = (ImageView) vi.findViewById(R.id.imageView1);
            TextView post_title = (TextView) vi.findViewById(R.id.textView_post_title);
            TextView post_desc = (TextView) vi.findViewById(R.id.textView_description);
            TextView post_date_posted = (TextView) vi.findViewById(R.id.textView_date_posted);
            RelativeLayout read_more = (RelativeLayout) vi.findViewById(R.id.readmore);

            // The preview length is the description's character count divided by divide_with: a
            // 900-character description with divider 9 shows its first 100 characters, markup
            // included, and a description shorter than the divider shows nothing.
            int to_show_the_description_half = d_desc.get(position).length()
                    / divide_with;

            Utils.setImage(MainActivity.this, imge.get(position), post_image, 1f);
            // Wrapping the text in a body tag before Html.fromHtml makes titles that contain
            // markup or entities render as formatted text.
            post_title.setText(Html.fromHtml("<body>" + t_title.get(position)
                    + "</body>"));

            post_desc.setText(Html
                    .fromHtml(d_desc.get(position).substring(0,
                            to_show_the_description_half)));

            post_date_posted.setText(Html.fromHtml("<body>" + posteddate.get(position) + "</body>"));
            // The read-more area opens ReadMore with the row's post type, ID, full description,
            // title, image and date as extras. position is final, so the listener captures this
            // row's index.
            read_more.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    Vibrator v1 = (Vibrator) MainActivity.this.getSystemService(Context.VIBRATOR_SERVICE);
                    v1.vibrate(100);
                    Intent i = new Intent(getApplicationContext(), ReadMore.class);

                    i.putExtra("Identify", Identity.get(position));
                    i.putExtra("ID", IDD.get(position));
                    i.putExtra("desc", d_desc.get(position));
                    i.putExtra("title", t_title.get(position));
                    i.putExtra("image", imge.get(position));
                    i.putExtra("date", posteddate.get(position));

                    startActivity(i);

                }
            });
            return vi;
        }
    }
    
    // Row adapter for saved pages. It uses the same row layout and preview rule as the search
    // adapter, but decodes each image from a local file and gives every row the same Identify
    // label, the identify string.
    class Savedpages_lazy_adapter extends BaseAdapter {
        String Identification;
        private Activity activity;
        private String[] data;
        private LayoutInflater inflater = null;
        ArrayList<String> imge = new ArrayList<String>(), t_title = new ArrayList<String>(), d_desc = new ArrayList<String>(), posteddate = new ArrayList<String>(), IDD = new ArrayList<String>(), text_me = new ArrayList<String>();
        public ImageLoader imageLoader;
        int divide_with;
        String check_extra_string = null;

        public Savedpages_lazy_adapter(Activity a, ArrayList<String> ID, ArrayList<String> img, ArrayList<String> title, ArrayList<String> dec, ArrayList<String> dateposted, int divider, String identify) {
            activity = a;
            imge = img;
            t_title = title;
            d_desc = dec;
            posteddate = dateposted;
            divide_with = divider;
            IDD = ID;
            Identification = identify;
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            imageLoader = ImageLoader.getInstance();

        }

        @Override
        public int getCount() {
            return imge.size();
        }

        @Override
        public Object getItem(int position) {
            return imge.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View vi = inflater.inflate(R.layout.help_post_view, null);

            ImageView post_image = (ImageView) vi.findViewById(R.id.imageView1);
            TextView post_title = (TextView) vi.findViewById(R.id.textView_post_title);
            TextView post_desc = (TextView) vi.findViewById(R.id.textView_description);
            TextView post_date_posted = (TextView) vi.findViewById(R.id.textView_date_posted);
            RelativeLayout read_more = (RelativeLayout) vi.findViewById(R.id.readmore);

            // With divider 5, a 500-character saved description shows its first 100 characters.
            int to_show_the_description_half = d_desc.get(position).length()
                    / divide_with;
            // saved pages keep their image as a local file path
            File imageFile = new File(imge.get(position));
            // decodeFile returns null when the path cannot be decoded, and setImageBitmap(null)
            // then leaves the image view empty.
            Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
            post_image.setImageBitmap(bitmap);
            post_title.setText(Html.fromHtml("<body>" + t_title.get(position)
                    + "</body>"));

            post_desc.setText(Html
                    .fromHtml(d_desc.get(position).substring(0,
                            to_show_the_description_half)));

            post_date_posted.setText(Html.fromHtml("<body>" + posteddate.get(position) + "</body>"));
            read_more.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    Vibrator v1 = (Vibrator) MainActivity.this.getSystemService(Context.VIBRATOR_SERVICE);
                    v1.vibrate(100);
                    Intent i = new Intent(getApplicationContext(), ReadMore.class);

                    // Identification is the favourite_category set by the saved-pages spinner:
                    // "Saved_News", "Saved_Prayers" or "Saved_Resources".
                    i.putExtra("Identify", Identification);
                    i.putExtra("ID", IDD.get(position));
                    i.putExtra("desc", d_desc.get(position));
                    i.putExtra("title", t_title.get(position));
                    // For saved pages the image extra is the local file path, not a web URL.
                    i.putExtra("image", imge.get(position));
                    i.putExtra("date", posteddate.get(position));

                    startActivity(i);

                }
            });
            return vi;
        }
    }

}
