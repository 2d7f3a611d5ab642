/*
 * Outcome callbacks for one image load: retry, ready with its URL, or error.
 */
package com.ralvalix.health.ecg;

/**
 * 图片加载侦听器 
 * 
 *
 */
public interface ImageLoadListener{	
	void onRetry();
	void onImageReady(String url);
	void onError();
}
