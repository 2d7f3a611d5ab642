/*
 * Initialises the Universal Image Loader singleton with a default configuration when the
 * application process starts, so ImageLoader.getInstance() is ready before activities or services
 * use it.
 */
package com.ralvalix.application;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class ClezApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).build();

        ImageLoader.getInstance().init(config);
    }
}
