/*
 * Downloads one image over HTTP on whatever thread runs it and reports to a BitmapCallback on that
 * same thread. On success it calls onBitmapLoaded with the decoded bitmap after ImageUtils
 * processing; if connecting or reading throws an Exception, it calls onError instead.
 */
package com.ralvalix.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/*package*/ final class BitmapDownloadTask implements Runnable{

    BitmapDownloadTask(String urlPath, BitmapCallback callback) {
        this.urlPath = urlPath;
        this.callback = callback;
    }

    private final String urlPath;
    private final BitmapCallback callback;

    
    @Override
    public final void run() {
        Bitmap bitmap = null;
        try {
            URL url = new URL(urlPath);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(6000);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.connect();

            InputStream is = connection.getInputStream();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            // The image is decoded at half its width and height, a quarter of the pixels, so an
            // 800x600 image arrives as 400x300.
            options.inSampleSize = 2;

            try {
                bitmap = BitmapFactory.decodeStream(is, null, options);
                bitmap = ImageUtils.compressToSize(bitmap);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }

            is.close();

            if (callback != null) {
                callback.onBitmapLoaded(bitmap);
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError(e);
            }
        }
    }

}
