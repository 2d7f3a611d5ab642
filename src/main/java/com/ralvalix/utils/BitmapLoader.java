/*
 * Loads bitmaps from a local file, scaled down while decoding, or loads ECG images from the server
 * by building an HTTP URL and passing the download to HttpUtils with an EcgImageCallback.
 */
package com.ralvalix.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.ecg.EcgData;
import com.ralvalix.health.ecg.ImageLoadListener;

/**
 * 位图加载类(支持HTTP资源加载/缓存)
 * 
 */
public final class BitmapLoader {

    /**
     * 从本地获取资源
     * 
     * @param pathName 文件路径
     * @return 按尺寸缩小后的Bitmap
     */
    public static Bitmap decodeSampledBitmap(String pathName) {

        Bitmap bitmap = null;

        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true; // 只解码图片大小(方便后面压缩)
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            bitmap = BitmapFactory.decodeFile(pathName, options); // 第一次为测量，不分配内存

            options.inJustDecodeBounds = false;
            int div;

            // The sample size comes from the longer side, checked against 900 for landscape and
            // 1200 for portrait: a 2000x1500 file gives (int)(2000/900)=2, a 1000x2500 file gives
            // (int)(2500/1200)=2, and a 950x950 file gives 1.
            if (options.outWidth >= options.outHeight && options.outWidth > 900f) {
                div = (int) (options.outWidth / 900f);
            }
            else if (options.outWidth < options.outHeight && options.outHeight > 1200f) {
                div = (int) (options.outHeight / 1200f);
            }
            else {
                div = 1;
            }
            
            options.inSampleSize = div > 0 ? div : 1;
            bitmap = BitmapFactory.decodeFile(pathName, options);
        }
        catch (OutOfMemoryError e) {
            // On OutOfMemoryError the method returns null, because bitmap still holds the null
            // from the bounds-only pass.
            e.printStackTrace();
        }

        return bitmap;
    }

    public final void loadEcgImage(final EcgData data, final ImageLoadListener listener) {

        if (data.getPngUrl() != null && !data.getPngUrl().equals("")) {

            // serverPort is appended directly after the domain, so any separator must be part of
            // its value.
            String url = "http://" + AppConfig.serverDomain + AppConfig.serverPort + "/jkezapp" + data.getPngUrl();
            HttpUtils.downloadBitmap(url, new EcgImageCallback(this, listener, data));

        }
        else {

            // A null or empty pngUrl fails at once on the caller's thread, and no network request
            // is made.
            listener.onError();

        }
    }

}
