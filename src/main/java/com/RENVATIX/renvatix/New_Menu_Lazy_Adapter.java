/*
 * Fills a ListView of posts from parallel lists, like Main_Page_Adapter, but one category string
 * applies to the whole list. Each row shows an image, the title and date as HTML, the start of the
 * description and a comment count. Tapping read-more sends the fixed category and the row's fields
 * to ReadMore. Views are recycled through ViewHolder.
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

public class New_Menu_Lazy_Adapter extends BaseAdapter {
    private Activity activity;
   
    private LayoutInflater inflater = null;
        
        public ImageLoader imageLoader; 
        ArrayList<String> imge  = new ArrayList<String>();
        ArrayList<String> t_title  = new ArrayList<String>();
        ArrayList<String> d_desc = new ArrayList<String>();
        ArrayList<String> posteddate = new ArrayList<String>();
        ArrayList<String> IDD = new ArrayList<String>();
        ArrayList<String> COMMENts = new ArrayList<String>();
        ArrayList<String> text_me = new ArrayList<String>();
        String check_extra_string = null;
        int divide_with;
        String Identification;
        private String[] data;
        /**
         * The caller's lists are kept as they are, and every list must be at least as long as img.
         * identify must be non-null because getView compares it, and divider must be nonzero.
         */
        public New_Menu_Lazy_Adapter(Activity a, ArrayList<String>ID,ArrayList<String> img,ArrayList<String> title,ArrayList<String> dec,ArrayList<String> dateposted,int divider,String identify,ArrayList<String> comment) {
            activity = a;
            imge=img;
            t_title = title;
            d_desc = dec;
            posteddate = dateposted;
            divide_with = divider;
            IDD = ID;
            Identification = identify;
            COMMENts = comment;
            inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            imageLoader=ImageLoader.getInstance(); 
        }

        /**
         * Only the image list decides the number of rows.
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
            // A layout is inflated only when none is recycled. Its ViewHolder tag holds the child
            // views for later binds.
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

        	// The comment count is made visible only for the News and Resources categories. For
        	// any other category its visibility is left as the layout or an earlier bind set it.
        	if(Identification.equalsIgnoreCase("News")||
					Identification.equalsIgnoreCase("Resources")){
			
		vh.text_comments.setVisibility(View.VISIBLE);
            }
    		  // For example, 200 characters with divide_with 4 gives a cut at 50. The cut counts
    		  // raw characters, markup included.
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
        	    vh.text_comments.setText(" Comments("+COMMENts.get(position)+")");
        	
            // The listener is set again on each bind so that a recycled view opens its current
            // row. Every row sends the same Identification.
            vh.read_more.setOnClickListener(new View.OnClickListener() {

			
			public void onClick(View v) {
				Intent i = new Intent(activity,ReadMore.class);
				i.putExtra("Identify", Identification);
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

        private class ViewHolder {
            TextView post_date_posted;
            TextView post_title;
            ImageView post_image;
            TextView post_desc;
            TextView text_comments;
            RelativeLayout read_more; 
        }
       
    }
