/*
 * Stores saved news articles in the SQLite file RenvaTix_News.db, one row per article in
 * News_Today. insertArticle appends a row, and deleteEntry removes rows by post id. loadArticles
 * copies every row into five static parallel lists shared by all instances, so each load replaces
 * what every reader sees.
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

public class Database_handler_News extends SQLiteOpenHelper{

	/**
	 * Raising it makes the next open run onUpgrade, which wipes all saved articles.
	 */
	public static int DATABASE_VERSION = 2;
	public static String DATABASE_NAME = "RenvaTix_News.db";
	public static String TAG = "news";
	
	/**
	 * Static lists filled together by loadArticles; position i in each describes the same row.
	 */
	static ArrayList<String> News_title=new ArrayList<String>();
	static ArrayList<String> News_desc=new ArrayList<String>();
	static ArrayList<String> News_id=new ArrayList<String>();
	static ArrayList<String> News_image=new ArrayList<String>();
	static ArrayList<String> News_Date_posted=new ArrayList<String>();
	
	private Context myContext;
	
	public Database_handler_News(Context context)
	{
		super(context, DATABASE_NAME,null, DATABASE_VERSION);
		myContext=context;
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		
		// news_Id aliases SQLite's rowid and is assigned automatically. newsPost_Id is not unique,
		// so saving one post twice yields two rows.
		String create_table_query="CREATE TABLE News_Today ("
				+ "news_Id INTEGER PRIMARY KEY, newsPost_Id TEXT, news_title TEXT, news_description TEXT, news_dateposted TEXT, news_image TEXT )";
		db.execSQL(create_table_query);		
		Log.e(TAG,"News Successfully Created");
		
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
		// Drops and recreates the table for any version change, leaving it empty.
		String quer="DROP TABLE IF EXISTS News_Today";
		db.execSQL(quer);
	    onCreate(db);
	}

	
	
	public void insertArticle(String id, String title,String desc,String dateposted,String logoImage)
	{
		SQLiteDatabase db=getWritableDatabase();
		
		ContentValues values=new ContentValues();
		values.put("newsPost_Id", id);
		values.put("news_title", title);
		values.put("news_description", desc);
		values.put("news_dateposted", dateposted);
		values.put("news_image", logoImage);
		
		db.insert("News_Today", null, values);
		
		// Each insert opens and closes its own handle.
		db.close();
		
		Log.d("INSERT","Data successfulyy insert in the News Table");
		
		
	}
	
	// loads the saved articles into the static lists and returns their count
	public int loadArticles() {
        
		// Emptied before reading, so a repeat load does not duplicate rows.
		News_desc.clear();
		News_id.clear();
		News_image.clear();
		News_title.clear();
		News_Date_posted.clear();
		
		// Has no ORDER BY; the order is whatever SQLite returns.
		String countQuery = "SELECT  * FROM News_Today";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cur = db.rawQuery(countQuery, null);
        
        // On an empty table moveToFirst is false, and the lists stay empty.
        if(cur.moveToFirst())
        {
        	do {
				
        		
				String image=cur.getString(cur.getColumnIndex("news_image"));
				String title=cur.getString(cur.getColumnIndex("news_title"));
				String desc=cur.getString(cur.getColumnIndex("news_description"));
				String idd=cur.getString(cur.getColumnIndex("newsPost_Id"));
				String date=cur.getString(cur.getColumnIndex("news_dateposted"));
				
				News_image.add(image);
				News_title.add(title);
				News_desc.add(desc);
				News_id.add(idd);
				News_Date_posted.add(date);
				
				
        	} while (cur.moveToNext());
	
        }
        
        Log.d("Size", "Image Sieze"+News_image+"-----------"+News_title+"----Date"+News_Date_posted);
        
        cur.close();
        db.close();
        return cur.getCount();
    }
	
	// this function will delete the saved article
	
	public String deleteEntry(String id){
		
		try{
			Log.e("delete", "Come in delete Method ID is----"+id);
			SQLiteDatabase db = this.getWritableDatabase();
			
			String deletequery = "Delete from News_Today where newsPost_Id=?";
			// The id is a bound parameter. All rows carrying that post id are deleted, and none if
			// nothing matches.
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
		// Returns null when the bytes are not a decodable image; a null array throws at
		// image.length.
		return BitmapFactory.decodeByteArray(image, 0, image.length);
			
	}
	
	
}
