/*
 * Configures Universal Image Loader once when the process starts. This happens before any activity
 * runs, so adapters that call ImageLoader.getInstance() get an initialised loader.
 */
package com.RENVATIX.renvatix;

import android.app.Application;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class GlobalApp extends Application {
	
	
	
	Bitmap bitmap;
	int imageBannerID;
	GlobalApp gb;
    int lastProduct = -1;

	@Override
	public void onCreate() {
		super.onCreate();
		// The disk cache is capped at 50 MB with MD5-hashed file names. With LIFO ordering, the
		// most recently requested images load first.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				getApplicationContext())
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.discCacheSize(50 * 1024 * 1024)
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.build();
		ImageLoader.getInstance().init(config);
	}
}
