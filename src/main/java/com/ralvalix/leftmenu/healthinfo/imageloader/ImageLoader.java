/*
 * Loads list thumbnails through three levels: an in-memory cache, files in the cache directory,
 * and the network. displayImage records the latest URL for each ImageView and answers from memory
 * when it can. Otherwise it queues a PhotosLoader on a thread pool; that task calls
 * downloadBitmap, stores the result in memory and posts a BitmapDisplayer to the UI thread.
 * isImageViewReused compares a task's URL with the view's latest URL, so stale results are
 * dropped.
 */
package com.ralvalix.leftmenu.healthinfo.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.ralvalix.config.AppConfig;
import com.ralvalix.utils.MemoryCache;
import com.ralvalix.utils.StorageUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片加载类
 */
public final class ImageLoader {
    // 缓存的图片
    MemoryCache memoryCache = new MemoryCache();
    // 映射imageView key值
    private Map imageViews = Collections.synchronizedMap(new WeakHashMap());
    // 线程池
    private ExecutorService executor;
    /**
     * Supplies the on-disk file path for each URL.
     */
    private FileHelper fileCache;

    public ImageLoader(Context context) {
        this.fileCache = new DefaultFileHelper(context);
        // At most five downloads run at once; further requests wait in the pool's queue.
        this.executor = Executors.newFixedThreadPool(5);
    }

    /**
     * Decodes in two passes: the first reads only the bounds, and the second decodes with a
     * power-of-two sample size. Returns null if the file cannot be opened.
     */
    private static Bitmap decodeSampledBitmap(File f) {
        Bitmap b = null;
        FileInputStream in1 = null, in2 = null;
        try {
            //解码尺寸
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;

            in1 = new FileInputStream(f);
            BitmapFactory.decodeStream(in1, null, o);

            int IMAGE_MAX_SIZE = 100;
            int width = o.outWidth, height = o.outHeight, scale = 1;

            // The scale doubles while both halved sides stay at least 100. For example, 800x600
            // becomes 400x300 and then 200x150, stops because 75 < 100, and decodes with scale 4.
            while (true) {
                if (width / 2 < IMAGE_MAX_SIZE || height / 2 < IMAGE_MAX_SIZE)
                    break;
                width /= 2;
                height /= 2;
                scale *= 2;
            }

            // 解码与区样率
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = scale;

            in2 = new FileInputStream(f);
            b = BitmapFactory.decodeStream(in2, null, options);
        } catch (FileNotFoundException e) {
        } finally {
            StorageUtils.closeQuietly(in1);
            StorageUtils.closeQuietly(in2);
        }
        return b;
    }

    /**
     * 下载图片
     *
     * @param url
     * @return
     */
    Bitmap downloadBitmap(String url) {
        // An existing cache file is used first. The URL is downloaded into that file and decoded
        // again only when the file is missing or fails to decode.
        File f = null;
        Bitmap b = null;
        f = new File(this.fileCache.getFilePath(url));
        // decode sampled bitmap
        if (null != f && f.exists())
            b = decodeSampledBitmap(f);

        if (b == null) {
            HttpURLConnection conn = null;
            InputStream is = null;
            OutputStream os = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(30000);
                conn.setReadTimeout(30000);
                conn.setInstanceFollowRedirects(true);

                is = conn.getInputStream();
                os = new FileOutputStream(f);
                copyStream(is, os);
                // Closed before decoding so the whole file is written.
                os.close();
                // re-decode
                b = decodeSampledBitmap(f);
                if (null != b) {
                    //固定图片大小
                    int width = 150, height = 120;
                    b = Bitmap.createScaledBitmap(b, width, height, true);
                }
            } catch (Exception ex) {
                String log = "getBitmap catch Exception..." + "\nmessage = " + ex.getMessage();
                boolean debug = AppConfig.logEnabled;
                // Any failure, including copy errors rethrown by copyStream, returns null and
                // deletes the file so a partial download is not reused.
                b = null;
                f.delete();
            } finally {
                StorageUtils.closeQuietly(is);
                StorageUtils.closeQuietly(os);
                if (conn != null)
                    conn.disconnect();
            }
        }
        return b;
    }

    //复制一个输入/输出流
    private static void copyStream(InputStream is, OutputStream os) {
        try {
            final int buffer_size = 1024;
            byte[] bytes = new byte[buffer_size];
            while (true) {
                int count = is.read(bytes, 0, buffer_size);
                if (-1 == count)
                    break;
                os.write(bytes, 0, count);
            }
        } catch (Exception ex) {
            boolean debug = AppConfig.logEnabled;
            throw new RuntimeException(ex);
        }
    }


    // 清除缓存管理
    public final void clearCache() {
        this.memoryCache.clear();
    }

    /**
     * 显示图片
     *
     * @param url
     * @param imageView
     * @param isIcon
     */
    public final void displayImage(String url, ImageView imageView, boolean isIcon) {
        // Recorded first so that tasks already queued for this view see that it now wants a
        // different URL.
        this.imageViews.put(imageView, url);
        Bitmap bitmap = this.memoryCache.get(url);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            // 否则我们将在一个后台线程排队给图像照片到imagequeue
            PhotoToLoad p = new PhotoToLoad(this, url, imageView);
            this.executor.submit(new PhotosLoader(this, p));
        }
    }

    /**
     * 如果已删除ImageView，或者由于列表ScrollView的回收被另一个图像重用，则ImageView已重用
     *
     * @param photoToLoad
     * @return
     */
    final boolean isImageViewReused(PhotoToLoad photoToLoad) {
        // True when the view has no recorded URL or its latest URL differs from the task's.
        String tag = (String) this.imageViews.get(photoToLoad.imageView);
        return (null == tag || !tag.equals(photoToLoad.url));
    }
}
