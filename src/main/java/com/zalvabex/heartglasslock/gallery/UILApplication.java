/*
 * Application subclass that configures the Universal Image Loader once at process start. It sets
 * thread priority 3, one cached size per image, MD5 disk file names, a 50 MB disk cache and LIFO
 * task order. It then fills each unset builder part with the library's defaults and initialises
 * the ImageLoader singleton, which other code reaches through ImageLoader.getInstance().
 */
package com.zalvabex.heartglasslock.gallery;

import android.annotation.TargetApi;
import android.content.Context;

import com.bramerel.best.pip.UIApplication;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.FuzzyKeyMemoryCache;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import unnamed.ImageLoaderConfig;
import unnamed.ImageLoaderConfigBuilder;
import unnamed.Logger;

public class UILApplication extends UIApplication {

	private static UILApplication instance;

	@TargetApi(9)
	@Override
	public void onCreate() {
		// Stored before super.onCreate, so getInstance already returns this object while the
		// superclass runs its own setup.
		instance = this;
		super.onCreate();
		Context context = getApplicationContext();
		ImageLoaderConfigBuilder builder = new ImageLoaderConfigBuilder(context);
		if (builder.taskExecutor != null || builder.taskExecutorForCachedImages != null) {
			Logger.warn("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
		}
		builder.threadPriority = 3;
		// Keeps one decoded size per image in memory; this is enforced by the FuzzyKeyMemoryCache
		// wrap further down.
		builder.denyCacheImageMultipleSizesInMemory = true;
		Md5FileNameGenerator fileNameGenerator = new Md5FileNameGenerator();
		if (builder.diskCache != null) {
			Logger.warn("diskCache() and diskCacheFileNameGenerator() calls overlap each other");
		}
		builder.diskCacheFileNameGenerator = fileNameGenerator;
		if (builder.diskCache != null) {
			Logger.warn("diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
		}
		// 50 MB disk cache
		builder.diskCacheSize = 52428800L;
		// LIFO runs the most recently queued load first, which favours the images requested last.
		QueueProcessingType order = QueueProcessingType.LIFO;
		if (builder.taskExecutor != null || builder.taskExecutorForCachedImages != null) {
			Logger.warn("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
		}
		builder.tasksProcessingOrder = order;
		builder.loggingEnabled = true;

		// fill in defaults for everything not configured above
		if (builder.taskExecutor == null) {
			builder.taskExecutor = DefaultConfigurationFactory.createExecutor(builder.threadPoolSize, builder.threadPriority, builder.tasksProcessingOrder);
		} else {
			builder.customExecutor = true;
		}
		if (builder.taskExecutorForCachedImages == null) {
			builder.taskExecutorForCachedImages = DefaultConfigurationFactory.createExecutor(builder.threadPoolSize, builder.threadPriority, builder.tasksProcessingOrder);
		} else {
			builder.customExecutorForCachedImages = true;
		}
		if (builder.diskCache == null) {
			if (builder.diskCacheFileNameGenerator == null) {
				builder.diskCacheFileNameGenerator = DefaultConfigurationFactory.createFileNameGenerator();
			}
			// The 0 is the file-count argument; the size set above still bounds the cache.
			builder.diskCache = DefaultConfigurationFactory.createDiskCache(builder.context, builder.diskCacheFileNameGenerator, builder.diskCacheSize, 0);
		}
		if (builder.memoryCache == null) {
			// Passing 0 lets the library choose the memory cache size.
			builder.memoryCache = DefaultConfigurationFactory.createMemoryCache(builder.context, 0);
		}
		if (builder.denyCacheImageMultipleSizesInMemory) {
			builder.memoryCache = new FuzzyKeyMemoryCache(builder.memoryCache, MemoryCacheUtils.createFuzzyKeyComparator());
		}
		if (builder.imageDownloader == null) {
			builder.imageDownloader = DefaultConfigurationFactory.createImageDownloader(builder.context);
		}
		if (builder.imageDecoder == null) {
			builder.imageDecoder = DefaultConfigurationFactory.createImageDecoder(builder.loggingEnabled);
		}
		if (builder.displayOptions == null) {
			builder.displayOptions = new DisplayImageOptions.Builder().build();
		}
		// The configuration takes effect only here, so init must run before any image is loaded.
		ImageLoaderConfig config = new ImageLoaderConfig(builder);
		ImageLoader.getInstance().init(config.configuration);
	}

	public static UILApplication getInstance() {
		return instance;
	}
}
