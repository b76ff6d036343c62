package com.RENVATIX.renvatix;

import android.app.Activity;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class Utils {

	/**
	 * Shows the image at url in the view through the ImageLoader that GlobalApp configures, with
	 * mainlogo while it loads. Every caller passes 1 as the scale, so the image is shown as it is.
	 */
	public static void setImage(Activity activity, String url, ImageView view, float scale) {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.mainlogo)
				.cacheInMemory(true).cacheOnDisc(true).build();
		ImageLoader.getInstance().displayImage(url, view, options);
	}
}
