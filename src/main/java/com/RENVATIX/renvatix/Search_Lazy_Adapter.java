/*
 * Fills a ListView with search results held in parallel string lists: image, title, description,
 * date, ID and a per-row identity value, all read at one index. Recycled rows keep their child
 * views in a ViewHolder stored as the tag, and each bind sets the image, title, a shortened
 * description and the date. The read-more area opens ReadMore carrying that row's values,
 * including its own identity entry.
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

public class Search_Lazy_Adapter extends BaseAdapter {

	private Activity activity;
	private String[] data;
	private LayoutInflater inflater = null;
	public ImageLoader imageLoader;
	ArrayList<String> imge = new ArrayList<String>();
	ArrayList<String> t_title = new ArrayList<String>();
	ArrayList<String> d_desc= new ArrayList<String>();
	ArrayList<String> posteddate = new ArrayList<String>();
	ArrayList<String> IDD= new ArrayList<String>();
	ArrayList<String> Identity= new ArrayList<String>();
	ArrayList<String> text_me= new ArrayList<String>();
	String Identification;

	String check_extra_string=null;


	int divide_with;


	/**
	 * The lists are kept by reference, not copied, and all are indexed like img, so each needs at
	 * least img.size() entries. That includes Identity_Search, which supplies the per-row
	 * "Identify" extra. divider must be non-zero.
	 */
	public Search_Lazy_Adapter(Activity a, ArrayList<String> ID,ArrayList<String> img, ArrayList<String> title, ArrayList<String> dec,ArrayList<String> dateposted,int divider,ArrayList<String> Identity_Search) {
		activity = a;
		imge=img;
		t_title=title;
		d_desc=dec;
		posteddate=dateposted;

		divide_with=divider;
		IDD=ID;
		Identity=Identity_Search;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader=ImageLoader.getInstance();
	}

	/**
	 * Only the image list sets the row count.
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



	@Override
	public View getView(int position, View convertView, ViewGroup parent) {


		final ViewHolder holder;
		View vi = convertView;

		// Inflation and the child-view lookups happen only for a fresh row; a reused row takes its
		// holder back from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			vi = inflater.inflate(R.layout.help_post_view, null);

			holder.post_image = (ImageView) vi.findViewById(R.id.imageView1);
			holder.post_title = (TextView) vi.findViewById(R.id.textView_post_title);
			holder.post_desc = (TextView) vi.findViewById(R.id.textView_description);	
			holder.post_date_posted= (TextView) vi.findViewById(R.id.textView_date_posted);
			holder.text_comments = (TextView) vi.findViewById(R.id.TextView_comments);
			holder.text_comments.setVisibility(View.INVISIBLE);

			holder.read_more = (RelativeLayout) vi.findViewById(R.id.readmore);

			vi.setTag(holder);
		} else {
			holder = (ViewHolder) vi.getTag();
		}

		// Hidden again on every bind so a reused row never carries over another visibility for the
		// comments label.
		holder.text_comments.setVisibility(View.INVISIBLE);
		
		
		// only a fraction of the description is shown as a preview
		int to_show_the_description_half=d_desc.get(position).length()/divide_with;

	

		Utils.setImage(activity, imge.get(position), holder.post_image, 1f);

		holder.post_title.setText(Html
				.fromHtml("<body>"+t_title.get(position)+"</body>"));



		// The preview length is description length divided by divider, rounded down: 25 characters
		// with divider 2 gives 12, so substring(0, 12) is parsed as HTML.
		holder.post_desc.setText(Html
				.fromHtml(d_desc.get(position).substring(0, to_show_the_description_half)));		

		holder.post_date_posted.setText(Html
				.fromHtml("<body>"+posteddate.get(position)+"</body>"));



		holder.post_title.setText(Html
				.fromHtml("<body>"+t_title.get(position)+"</body>"));



		holder.post_desc.setText(Html
				.fromHtml(d_desc.get(position).substring(0, to_show_the_description_half)));		

		holder.post_date_posted.setText(Html
				.fromHtml("<body>"+posteddate.get(position)+"</body>"));




		// The listener is replaced on every bind so the click reads the current position, not one
		// from an earlier use of the recycled view.
		holder.read_more.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) {

				Intent i= new Intent(activity,ReadMore.class);

				// The identify value comes from the row's own entry in Identity, so results of
				// different kinds can open ReadMore with different values.
				i.putExtra("Identify", Identity.get(position));
				i.putExtra("ID", IDD.get(position));
				i.putExtra("desc", d_desc.get(position));
				i.putExtra("title", t_title.get(position));
				i.putExtra("image", imge.get(position));
				i.putExtra("date", posteddate.get(position));
				v.getContext().startActivity(i);


			}

		});


		return vi;
	}




	private class ViewHolder {

		ImageView post_image ;
		TextView post_title;
		TextView post_desc;
		TextView post_date_posted;
		RelativeLayout read_more;
		TextView text_comments;

	}

}
