/*
 * Keeps saved resources in the SQLite file RenvaTix_Resources.db, one row per resource in
 * Resources_Today. insertResources adds a row, and deleteEntry removes rows by post id.
 * loadResources reads every row into five static parallel lists, so a load by any instance
 * replaces what all readers see.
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

public class DatabaseHandler_Resources extends SQLiteOpenHelper{

	/**
	 * A stored database with a lower version runs onUpgrade on its next open, which drops every
	 * saved row.
	 */
	public static int DATABASE_VERSION = 2;
	public static String DATABASE_NAME = "RenvaTix_Resources.db";
	public static String TAG = "resources";
	
	/**
	 * Static and shared across instances; index i in each list is the same row, filled by
	 * loadResources.
	 */
	static ArrayList<String> Resources_title=new ArrayList<String>();
	static ArrayList<String> Resources_desc=new ArrayList<String>();
	static ArrayList<String> Resources_id=new ArrayList<String>();
	static ArrayList<String> Resources_image=new ArrayList<String>();
	static ArrayList<String> Resources_Date_posted=new ArrayList<String>();
	
	private Context myContext;
	
	public DatabaseHandler_Resources(Context context)
	{
		super(context, DATABASE_NAME,null, DATABASE_VERSION);
		myContext=context;
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		
		// Resources_Id is INTEGER PRIMARY KEY, an alias of SQLite's rowid, so it is assigned on
		// insert. ResourcesPost_Id has no UNIQUE constraint, so the same post can be stored twice.
		String create_table_query="CREATE TABLE Resources_Today ("
				+ "Resources_Id INTEGER PRIMARY KEY, ResourcesPost_Id TEXT, Resources_title TEXT, Resources_description TEXT, Resources_dateposted TEXT, Resources_image TEXT )";
		db.execSQL(create_table_query);		
		Log.e(TAG,"News Successfully Created");
		
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
		// Drops and recreates whatever the two versions are, so every upgrade starts from an empty
		// table.
		String quer="DROP TABLE IF EXISTS Resources_Today";
		db.execSQL(quer);
	    onCreate(db);
	}

	
	public void insertResources(String id, String title,String desc,String dateposted,String logoImage)
	{
		SQLiteDatabase db=getWritableDatabase();
		
		ContentValues values=new ContentValues();
		values.put("ResourcesPost_Id", id);
		values.put("Resources_title", title);
		values.put("Resources_description", desc);
		values.put("Resources_dateposted", dateposted);
		values.put("Resources_image", logoImage);
		
		db.insert("Resources_Today", null, values);
		
		// Closed after each insert, so every call reopens the database.
		db.close();
		
		Log.d("INSERT","Data successfulyy insert in the Resources Table");
		
		
	}
	
	// loads the saved resources into the static lists and returns their count
	public int loadResources() {
        
		// Cleared first, so a reload replaces the lists rather than appending to them.
		Resources_desc.clear();
		Resources_id.clear();
		Resources_image.clear();
		Resources_title.clear();
		Resources_Date_posted.clear();
		
		// Has no ORDER BY, so the list order is whatever SQLite returns.
		String countQuery = "SELECT  * FROM Resources_Today";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cur = db.rawQuery(countQuery, null);
        
        // moveToFirst is false on an empty table, which leaves all five lists empty.
        if(cur.moveToFirst())
        {
        	do {
				
        		
				String image=cur.getString(cur.getColumnIndex("Resources_image"));
				String title=cur.getString(cur.getColumnIndex("Resources_title"));
				String desc=cur.getString(cur.getColumnIndex("Resources_description"));
				String idd=cur.getString(cur.getColumnIndex("ResourcesPost_Id"));
				String date=cur.getString(cur.getColumnIndex("Resources_dateposted"));
				
				Resources_image.add(image);
				Resources_title.add(title);
				Resources_desc.add(desc);
				Resources_id.add(idd);
				Resources_Date_posted.add(date);
				
				
        	} while (cur.moveToNext());
	
        }
        
        Log.d("Size", "Image Sieze"+Resources_image+"-----------"+Resources_title+"----Date"+Resources_Date_posted);
        
        cur.close();
        db.close();
        return cur.getCount();
    }
	
	// this function will delete the saved resource
	
	public String deleteEntry(String id){
		
		try{
			Log.e("delete", "Come in delete Method ID is----"+id);
			SQLiteDatabase db = this.getWritableDatabase();
			
			String deletequery = "Delete from Resources_Today where ResourcesPost_Id=?";
			// The id is bound to '?' rather than pasted into the SQL. Every row with that post id
			// is removed, and nothing happens if none matches.
			db.execSQL(deletequery, new Object[]{id});
			
			Log.e("delete", "Data deleted at particular Indexx");
		}
		catch(Exception er)
		{
			Log.e("Error", "Erorr"+er.getMessage());
		}
		
				
	// Returned whether or not the delete succeeded.
	return "deleted";
		
	}
	
	// this function will return the bmp
	public static Bitmap getPhoto(byte[] image)
	{
		// decodeByteArray returns null for bytes that are not a decodable image; a null array
		// throws at image.length.
		return BitmapFactory.decodeByteArray(image, 0, image.length);
			
	}
	
	
}
