/*
 * Pairs a requested URL with its target ImageView so the loader and displayer can compare it with
 * the view's latest URL.
 */
package com.ralvalix.leftmenu.healthinfo.imageloader;

import android.widget.ImageView;

/**
 * 在队列中存储图像和网址
 */
final class PhotoToLoad {

    public String url;
    public ImageView imageView;

    final ImageLoader imageLoader;

    public PhotoToLoad(ImageLoader imageLoader, String u, ImageView i) {
        this.imageLoader = imageLoader;
        url = u;
        imageView = i;
    }
}
