/*
 * Keeps prayer posts in a local SQLite table and copies them into static parallel lists that other
 * code reads. insertPrayer adds one row per post, loadPrayers rereads the whole table and replaces
 * the list contents, and deleteEntry removes rows by post id. The lists are static, so every
 * instance shares them, and they only reflect inserts or deletes after loadPrayers runs again.
 * Raising DATABASE_VERSION runs onUpgrade, which drops the table and rebuilds it empty.
 */
package com.RENVATIX.renvatix;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.util.ArrayList;

public class Databasehandler extends SQLiteOpenHelper {

		public static String DATABASE_NAME = "RenvaTix_Prayer.db";
		/**
		 * A device holding a lower version runs onUpgrade on first open, so any prayers stored
		 * there are discarded.
		 */
		public static int DATABASE_VERSION = 2;
		public static String TAG = "Mydatabase1";

		/**
		 * Filled only by loadPrayers. The five lists stay parallel: index i in each belongs
		 * to the same row.
		 */
		static ArrayList<String> prayer_title = new ArrayList<String>();
		static ArrayList<String> prayer_desc = new ArrayList<String>();
		static ArrayList<String> prayer_id = new ArrayList<String>();
		public Databasehandler(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
			this.myContext = context;
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// Prayer_Id is an INTEGER PRIMARY KEY, so SQLite fills it in itself, and insertPrayer
			// never sets it. PrayerPost_Id has no unique constraint, so the same post can be
			// stored twice.
			String query ="CREATE TABLE Prayer (Prayer_Id INTEGER PRIMARY KEY, PrayerPost_Id TEXT, Prayer_title TEXT, Prayer_description TEXT, Prayer_dateposted TEXT, Prayer_image TEXT )";
			db.execSQL(query);
			Log.e(TAG, "Prayer Created");
		
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			
			String query = "DROP TABLE IF EXISTS Prayer";
			db.execSQL(query);
			onCreate(db);
			
		}
		
	
		
		/**
		 * Exceptions from opening or closing the database are caught and logged. A rejected insert
		 * does not throw, because SQLiteDatabase.insert returns -1 instead.
		 */
		public void insertPrayer(String id, String title,String desc,String dateposted, String logoImage) {
			try{
			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("PrayerPost_Id", id);
			values.put("Prayer_title", title);
			values.put("Prayer_description", desc);
			values.put("Prayer_dateposted", dateposted);
			values.put("Prayer_image", logoImage);
			
			
			
			db.insert("Prayer", null, values);
			db.close(); //Close DB
			Log.d("INSERT", "Data successfulyy insert in the Prayer");
			
			}catch(Exception e){
				Log.d("INSERT", "Errorr"+e.getMessage());
			}
	}
		 
		    /**
		     * BitmapFactory.decodeByteArray returns null when the bytes are not a decodable image.
		     */
		    public static Bitmap getPhoto(byte[] image)
		    {
		        return BitmapFactory.decodeByteArray(image, 0, image.length);
		    }		 
		    /**
		     * Columns are looked up by name, so changing the column order in onCreate does not
		     * affect this method.
		     */
		    public int loadPrayers() {
		    	// The lists are cleared first so that repeated calls replace the rows rather than
		    	// append duplicates.
		    	prayer_desc.clear();
		    	prayer_id.clear();
		    	prayer_image.clear();
		    	prayer_title.clear();
		    	prayer_Date_posted.clear();
			    String countQuery = "SELECT  * FROM Prayer";
			    SQLiteDatabase db = this.getReadableDatabase();
			 
			    Cursor cur = db.rawQuery(countQuery, null);
			    StringBuilder d1 = new StringBuilder();
			    StringBuilder sd = new StringBuilder();	
			    StringBuilder sdd = new StringBuilder();	
	        	
			    // On an empty table moveToFirst is false, so the lists stay empty.
			    if (cur.moveToFirst()) {
		          
		            do {
		            	String blob = cur.getString(cur.getColumnIndex("Prayer_image"));
						String title = cur.getString(cur.getColumnIndex("Prayer_title"));
						String desc = cur.getString(cur.getColumnIndex("Prayer_description"));
						String idd = cur.getString(cur.getColumnIndex("PrayerPost_Id"));
						String date = cur.getString(cur.getColumnIndex("Prayer_dateposted"));
						
		            	prayer_image.add(blob);

						prayer_title.add(title);
						prayer_desc.add(desc);
						prayer_id.add(idd);
						prayer_Date_posted.add(date);
		            	
		            
		            } while (cur.moveToNext());
			    }
			    Log.d("Size","Image Sieze"+prayer_image+"-----------"+prayer_title+"----Date"+prayer_Date_posted);
			  
			    cur.close();
			    return cur.getCount();
		}
		    
		/**
		 * The post id is passed as a bound argument. Every row carrying that id is removed. The
		 * result is "deleted" even when the catch block ran.
		 */
		public String deleteEntry(String Id) {
			
			try {
				SQLiteDatabase db = this.getWritableDatabase();
				String query = "Delete from Prayer where PrayerPost_Id=?";
				db.execSQL(query, new Object[]{Id});
				Log.e("delete","Data deleted at particular Indexx");
				
			} catch (Exception er) {
				Log.e("Error","Erorr"+er.getMessage());
			}
			
			return "deleted";
		}
		
		
		
	

		
		
	private Context  myContext;
	static ArrayList<String> prayer_image = new ArrayList<String>();
	static ArrayList<String> prayer_Date_posted = new ArrayList<String>();
		
		
	
}
