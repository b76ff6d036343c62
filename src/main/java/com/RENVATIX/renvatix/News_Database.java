/*
 * Stores favourites as text rows in their own SQLite table. insertFavourite adds a row.
 * loadFavourites reloads the static row id list, text list and hash set from the table.
 * deleteEntry removes one row by its row id. The static collections are shared by every instance
 * and only change when loadFavourites runs.
 */
package com.RENVATIX.renvatix;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;

public class News_Database extends SQLiteOpenHelper {
		public static String DATABASE_NAME = "New_Favoutrite.db";
		public static int DATABASE_VERSION = 1;
		public static String TAG = "MyDatabase";

		/**
		 * favt_data and favt_icd_coulmn_ID are parallel, with entry i from the same row.
		 * favt_data_hash holds the same texts for membership checks.
		 */
		static ArrayList<String> favt_data = new ArrayList<String>();
		static ArrayList<String> favt_icd_coulmn_ID = new ArrayList<String>();
		static HashSet<String> favt_data_hash = new HashSet<String>();
		public News_Database(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
			this.myContext = context;
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			String query ="CREATE TABLE Favoutrite_list_ICD ( Favt_Id INTEGER PRIMARY KEY, Favt_data TEXT)";
			db.execSQL(query);
			Log.e(TAG, "Students Created");
		
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			
			String query = "DROP TABLE IF EXISTS Favoutrite_list_ICD";
			db.execSQL(query);
			onCreate(db);
			
		}
		
		/**
		 * No duplicate check is done, so inserting the same text twice makes two rows. After
		 * loading, favt_data lists it twice while favt_data_hash holds it once.
		 */
		public void insertFavourite(String name) {
			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("Favt_data", name);
			db.insert("Favoutrite_list_ICD", null, values);
			db.close(); //Close DB
			Log.d("INSERT", "Data successfulyy insert in the ICDFAC_DB");
	}
		 
		    
		 
		    public int loadFavourites() {
		    	favt_data.clear();
		    	favt_data_hash.clear();
		    	favt_icd_coulmn_ID.clear();
			    String countQuery = "SELECT  * FROM Favoutrite_list_ICD";
			    SQLiteDatabase db = this.getReadableDatabase();
			 
			    Cursor cur = db.rawQuery(countQuery, null);
			    StringBuilder d1 = new StringBuilder();
			    StringBuilder sd = new StringBuilder();	
	        	// On an empty table the cursor is already after the last row, so the loop body
	        	// never runs.
	        	cur.moveToFirst();
	        	  
	        	    while (!cur.isAfterLast()) {
	        	    	
	        	    	
	        	    	// The columns are read by position: 0 is Favt_Id, returned as text, and 1
	        	    	// is Favt_data, matching the order in onCreate.
	        	    	String first_col = cur.getString(0);
	        	    	d1.append(first_col+",");
	        	    	favt_icd_coulmn_ID.add(first_col);
	        	    	
	        	    	String second_col = cur.getString(1);
	        	    	sd.append(second_col+",");
	        	    	// Each row is added whole, so a favourite may contain commas.
	        	    	favt_data.add(second_col);
	        	    	favt_data_hash.add(second_col);
	        	     
	        	      cur.moveToNext();
	        	    }
	        	    
	        		Log.d("data1", "complete data------" + sd.toString() + "First Columnd data---"+ d1.toString());
	        	cur.close();
	        	return cur.getCount();
		}
		
		/**
		 * The id is quoted as text, but the INTEGER affinity of Favt_Id converts it back to a
		 * number for the comparison. An id with no row deletes nothing, and the result is still
		 * "deleted".
		 */
		public String deleteEntry(int Icd_id) {
			
			try {
				SQLiteDatabase db = this.getWritableDatabase();
				String query = "delete from Favoutrite_list_ICD where Favt_Id='" + Icd_id+"'";
				db.execSQL(query);
				Log.e("delete","Data deleted at particular Indexx");
				
			} catch (Exception er) {
				Log.e("Error","Erorr"+er.getMessage());
			}
			return "deleted";
		}
		
	
		
		

	private Context  myContext;
		
	
}
