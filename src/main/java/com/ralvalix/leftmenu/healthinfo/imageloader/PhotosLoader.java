/*
 * Background task run on the ImageLoader pool: it downloads one URL, caches the result in memory
 * and hands it to the UI thread for display. It checks for view reuse before the download and
 * again after, since the row can be rebound while it runs.
 */
package com.ralvalix.leftmenu.healthinfo.imageloader;

import android.app.Activity;
import android.graphics.Bitmap;

/**
 * 后台线程加载图像，存入缓存并在UI线程显示图像
 *
 */
final class PhotosLoader implements Runnable {

    PhotoToLoad photoToLoad;
    final ImageLoader imageLoader;

    PhotosLoader(ImageLoader imageLoader, PhotoToLoad p) {
        this.imageLoader = imageLoader;
        photoToLoad = p;
    }

    @Override
    public final void run() {
        if (this.imageLoader.isImageViewReused(this.photoToLoad))
            return;

        // 加载位图
        Bitmap bmp = this.imageLoader.downloadBitmap(this.photoToLoad.url);
        // 存入缓存
        this.imageLoader.memoryCache.put(this.photoToLoad.url, bmp);
        if (this.imageLoader.isImageViewReused(this.photoToLoad))
            return;

        BitmapDisplayer bmpDisplayer = new BitmapDisplayer(this.imageLoader, bmp, this.photoToLoad);
        // The view's context must be an Activity, otherwise this cast throws.
        Activity activity = (Activity) this.photoToLoad.imageView.getContext();
        activity.runOnUiThread(bmpDisplayer);
    }
}
