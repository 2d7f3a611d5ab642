/*
 * Runnable posted to the UI thread by PhotosLoader to set a loaded bitmap on its ImageView.
 */
package com.ralvalix.leftmenu.healthinfo.imageloader;

import android.graphics.Bitmap;

/**
 * UI线程要求显示位图
 */
final class BitmapDisplayer implements Runnable {

    Bitmap bitmap;
    PhotoToLoad photoToLoad;
    final ImageLoader imageLoader;

    public BitmapDisplayer(ImageLoader imageLoader, Bitmap b, PhotoToLoad p) {
        this.imageLoader = imageLoader;
        bitmap = b;
        photoToLoad = p;
    }

    /**
     * Rechecks reuse on the UI thread, since the row may have been rebound after the background
     * check. A null bitmap leaves the view unchanged.
     */
    @Override
    public final void run() {
        // 不应该用位图，如ImageView将在这里重用
        if (this.imageLoader.isImageViewReused(this.photoToLoad))
            return;

        // 显示位图
        if (this.bitmap != null)
            photoToLoad.imageView.setImageBitmap(this.bitmap);
    }
}
