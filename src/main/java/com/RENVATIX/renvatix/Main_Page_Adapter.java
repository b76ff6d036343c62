/*
 * Fills a ListView of posts from parallel lists handed in by the caller, one row per image entry.
 * Each bind recycles a view through ViewHolder and shows the image through Utils.setImage. It also
 * shows the title and date wrapped in body HTML, a leading share of the description and a comment
 * count. The row's category id is matched against two static id tables to pick News or Resources.
 * A tap on read-more passes that category and the row's fields to ReadMore.
 */
package com.RENVATIX.renvatix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class Main_Page_Adapter extends BaseAdapter {
    private Activity activity;
    String verification;
    private LayoutInflater inflater = null;
    /**
     * Category ids whose posts open as News. Each is compared case-insensitively with the row's
     * Identification entry.
     */
    static String[] new_category = {"2","4",
    "6",
    "5",
    "3","7","55"};
         /**
          * Category ids whose posts open as Resources. No id appears in both tables, so the order
          * of the two loops does not change the result.
          */
         static String[] resources_categoris = {"100","236"};
        public ImageLoader imageLoader; 
        ArrayList<String> imge  = new ArrayList<String>();
        ArrayList<String> t_title  = new ArrayList<String>();
        ArrayList<String> d_desc = new ArrayList<String>();
        ArrayList<String> posteddate = new ArrayList<String>();
        ArrayList<String> IDD = new ArrayList<String>();
        ArrayList<String> Commetns_data = new ArrayList<String>();
        ArrayList<String> text_me = new ArrayList<String>();
        String check_extra_string = null;
        int divide_with;
        ArrayList<String> Identification= new ArrayList<String>();
        private String[] data;
        /**
         * The fields hold the caller's lists themselves, not copies. Changes the caller makes
         * later show after notifyDataSetChanged. Every list must have at least as many entries as
         * img, and divider must be nonzero.
         */
        public Main_Page_Adapter(Activity a, ArrayList<String>ID,ArrayList<String> img,ArrayList<String> title,ArrayList<String> dec,ArrayList<String> dateposted,int divider,
        	ArrayList<String>Main_Category_identification,ArrayList<String>Comments) {
            activity = a;
            imge=img;
            t_title = title;
            d_desc = dec;
            posteddate = dateposted;
            divide_with = divider;
            IDD = ID;
          Identification =Main_Category_identification; 
          Commetns_data= Comments;
            inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            imageLoader=ImageLoader.getInstance(); 
        }

     
      
		/**
		 * The row count comes from the image list alone. The other lists are indexed by the same
		 * position.
		 */
		public int getCount() {
            return imge.size();
        }

        public Object getItem(int position) {
            return imge.get(position);
        }

        public long getItemId(int position) {
            return position;
        }
  
        public View getView(int position, View convertView, ViewGroup parent) {
        	
        	
        	final ViewHolder vh;
            View vi = convertView;
            // A layout is inflated only when no recycled view is offered. The ViewHolder stored as
            // its tag spares later binds from calling findViewById.
            if (convertView == null) {

                vh = new ViewHolder();
                vi = inflater.inflate(R.layout.help_post_view, null);

                vh.post_image = (ImageView) vi.findViewById(R.id.imageView1);
               vh.post_title = (TextView) vi
                        .findViewById(R.id.textView_post_title);

                vh.post_desc = (TextView) vi
                        .findViewById(R.id.textView_description);
                
                vh.post_date_posted = (TextView) vi
                        .findViewById(R.id.textView_date_posted);
                vh.text_comments = (TextView) vi
                        .findViewById(R.id.TextView_comments);
                vh.read_more=(RelativeLayout)vi .findViewById(R.id.readmore);
                vi.setTag(vh);

            } else {
                vh = (ViewHolder) vi.getTag();
            }

            // This is reset on each bind because a recycled view may carry state from the row it
            // showed before.
            vh.text_comments.setVisibility(View.VISIBLE);
        	
    		  // Integer division gives the cut point. A 300-character description with divide_with
    		  // 3 shows its first 100 characters, with markup counted as characters. A divide_with
    		  // of 0 throws ArithmeticException.
    		  int to_show_the_description_half = d_desc.get(position).length()/divide_with;
    		
      
          
          
            Utils.setImage(activity,   	
          		  imge.get(position), vh.post_image, 1F);
          
          
          vh.post_title.setText(Html.fromHtml("<body>"
                  + t_title.get(position) + "</body>"));
          	
         // Show only the first part of the description, its length divided by divide_with
          vh.post_desc.setText(Html.fromHtml(d_desc.get(position).substring(0, to_show_the_description_half)));
           vh.post_date_posted.setText(Html.fromHtml("<body>"
                  + posteddate.get(position)
                  + "</body>"));
        	    // With "12" in the list the text reads " Comments(12)".
        	    vh.text_comments.setText(" Comments("+Commetns_data.get(position)+")");
        		
		            // News is checked first and Resources second. An id in neither list opens as
		            // News, whatever the row bound before it was.
		            verification="News";
		            for(int i=0;i<new_category.length;i++)
		            {
		           	  if(new_category[i].equalsIgnoreCase(Identification.get(position)))
		           	  {
		           		 verification="News"; 
		           		 System.out.println("Verification= News");
		           		 break;
		           	  }
		           	  
		            }
		            // This runs after the News loop, so a match here has the final say.
		            for(int j=0;j<resources_categoris.length;j++)
		            {
		           	  if(resources_categoris[j].equalsIgnoreCase(Identification.get(position)))
		           	  {
		           		  verification="Resources";
		           		  System.out.println("Verification= Resources");
		           		 break;
		           	  }
		           	  
		            }

            // keep the category of this row for its click
            final String item_verification = verification;
            // The listener is replaced on every bind so that a recycled view opens the row it now
            // shows, not an earlier one.
            vh.read_more.setOnClickListener(new View.OnClickListener() {

			
			public void onClick(View v) {
				Intent i = new Intent(activity,ReadMore.class);
				i.putExtra("Identify", item_verification);
				// The lists are read at click time, so a list changed since binding can give
				// different values or go out of range.
				i.putExtra("ID",IDD.get(position));
				i.putExtra("desc",d_desc.get(position));
				i.putExtra("title",t_title.get(position));
			  i.putExtra("image",imge.get(position)); 
				i.putExtra("date",posteddate.get(position));
				v.getContext().startActivity(i);
			}
		});
            

            return vi;
        }

        /**
         * Caches the row's child views so each is looked up once per inflated layout.
         */
        private class ViewHolder {
            TextView post_date_posted;
            TextView post_title;
            ImageView post_image;
            TextView post_desc;
            TextView text_comments;
            RelativeLayout read_more; 
        }
       
    }
