/*
 * Starts a background thread for each image transfer. downloadBitmap reports through its
 * BitmapCallback, while uploadImage returns nothing and takes no callback.
 */
package com.ralvalix.utils;

public final class HttpUtils {

    static String TAG = "HttpUtils";

    public static void downloadBitmap(final String urlPath, final BitmapCallback callback) {
       
        new Thread(new BitmapDownloadTask(urlPath, callback)).start();
    }

    

    public final void uploadImage(final String urlPath, final String filePath, final String filename) {
       
        new Thread(new ImageUploadTask(this, filePath, urlPath, filename)).start();
    }

}
