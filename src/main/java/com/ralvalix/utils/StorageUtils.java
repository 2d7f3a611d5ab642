/*
 * File and image helpers for external storage and the app's private files. saveBitmap and
 * loadRoundHeadImage check the external storage state first, and loadRoundHeadImage builds its
 * path from getExternalStoragePath. Errors are mostly printed and swallowed, so callers learn of a
 * failure only through a false return or a missing file.
 */
package com.ralvalix.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 存储类方法
 * 
 */
public final class StorageUtils {

    /**
     * 写入Text文件
     * 
     * <pre>
     * String filename = &quot;myfile&quot;;
     * String string = &quot;Hello world!&quot;;
     * try {
     *     FileOutputStream fos = openFileOutput(filename, Context.MODE_PRIVATE);
     *     fos.write(string.getBytes());
     *     fos.close();
     * } catch (Exception e) {
     *     e.printStackTrace();
     * }
     * </pre>
     * 
     * @param ctx Context
     * @param filename filename
     * @param text text
     */
    public static void writeTextFile(Context ctx, String filename, String text)
    {
        try {
            // MODE_PRIVATE replaces any existing file with that name in the app's private files
            // directory, and the text is written in the platform default charset.
            FileOutputStream outStream = ctx.openFileOutput(filename,
                    Context.MODE_PRIVATE);
            outStream.write(text.getBytes());
            outStream.close();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 保存bitmap到sd卡上
     * 
     * @param path 路径
     * @param filename 文件名
     * @param img Bitmap
     */

    public static void saveBitmap(String path, String filename, Bitmap img)
    {

        // 判断SD卡是否可用
        if (Environment.getExternalStorageState().equals("mounted")) {

            // mkdir creates only the last directory level; if a parent is missing, the save fails
            // later with the error only printed.
            File folder = new File(path);

            if (!folder.exists()) {

                folder.mkdir();
            }

            // path and filename are joined directly, so path must end with a separator.
            File file = new File(path + filename);

            try {

                file.createNewFile();
            }
            catch (IOException e1) {

                e1.printStackTrace();
            }

            FileOutputStream os;

            try {

                // If the file cannot be opened, os stays null and the compress, flush and close
                // steps below are all skipped.
                os = new FileOutputStream(file);
            }
            catch (FileNotFoundException e) {
                os = null;
                e.printStackTrace();
            }

            if (os != null) {

                // PNG is lossless, so the quality value 100 has no effect.
                img.compress(Bitmap.CompressFormat.PNG, 100, os);
            }

            try {

                if (os != null) {

                    os.flush();
                }

            }
            catch (IOException e) {

                e.printStackTrace();
            }

            try {

                if (os != null) {

                    os.close();
                }

            }
            catch (IOException e) {

                e.printStackTrace();
            }
        }

    }

    /**
     * 判断SD卡是否可用
     * 
     * @return true 可用
     */
    public static boolean isExternalStorageMounted() {

        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * 加载圆角图片
     * 
     * @param imageView 显示的ImageView
     * @param patientId 患者id
     * @return true 显示有效
     */
    public static boolean loadRoundHeadImage(ImageView imageView,
                                             String patientId) {

        if (!isExternalStorageMounted()) {
            return false;
        }

        // For patient id 42, this reads <external storage>/clez/42head.png.
        String headImagePath = getExternalStoragePath() + "/" + "clez" + "/"
                + patientId + "head" + ".png";

        // Measuring with UNSPECIFIED specs gives the view's own preferred size, which is then used
        // for the crop and the corner radius.
        imageView.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(
                0, View.MeasureSpec.UNSPECIFIED));

        int width = imageView.getMeasuredWidth();
        int height = imageView.getMeasuredHeight();

        if (new File(headImagePath).exists()) {

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            // Half the width and height in RGB_565 means a quarter of the pixels at two bytes
            // each, which keeps the decode small.
            options.inSampleSize = 2;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap sampledBitmap = BitmapFactory.decodeFile(
                    headImagePath, options);

            // decodeFile returns null for an unreadable or non-image file, which is reported as
            // false, the same as a missing file.
            if (sampledBitmap == null) {

                return false;
            }

            sampledBitmap = ImageUtils.cropCenterSquare(sampledBitmap, height);

            // The corner radii come from the measured width: a 100px width gives 50px horizontally
            // and 60px vertically in drawRoundRect.
            float roundPx = width * 0.5f;

            Bitmap bitmap = Bitmap.createBitmap(sampledBitmap.getWidth(),
                    sampledBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            final int color = 0xff424242;
            final Paint paint = new Paint();
            final Rect rect = new Rect(0, 0, sampledBitmap.getWidth(),
                    sampledBitmap.getHeight());
            final RectF rectF = new RectF(rect);

            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(color);

            canvas.drawRoundRect(rectF, roundPx, roundPx + 10, paint);

            // SRC_IN keeps the photo only where the rounded shape was painted, so the pixels
            // outside the corners stay transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(sampledBitmap, rect, rect, paint);
            imageView.setImageBitmap(bitmap);
            return true;

        }
        else {

            return false;
        }

    }

    /**
     * 删除文件夹
     * 
     * @param filepath 文件夹路径
     * @return true 删除成功
     */
    public static boolean deleteRecursive(String filepath) {

        File file = new File(filepath);

        // A plain path is deleted directly; for a directory, the children go first, recursing into
        // subdirectories, because only an empty directory can be deleted.
        if (!file.isDirectory()) {

            file.delete();

        }
        else if (file.isDirectory()) {

            String[] filelist = file.list();

            for (int i = 0; i < filelist.length; i++) {

                File file1 = new File(filepath + File.separator
                        + filelist[i]);

                if (!file1.isDirectory()) {

                    file1.delete();

                }
                else if (file1.isDirectory()) {

                    deleteRecursive(filepath + File.separator
                            + filelist[i]);
                }
            }

            // This is reached after the loop, so the directory is empty unless a child delete
            // failed.
            file.delete();

        }
        // The method returns true whatever the individual deletes report.
        return true;
    }

    /**
     * 获取外部储存地址
     * 
     * @return String 内容
     */
    public static String getExternalStoragePath() {

        File sdDir = null;

        boolean sdCardExist = isExternalStorageMounted();

        if (sdCardExist) {

            sdDir = Environment.getExternalStorageDirectory();
        }

        return sdDir.toString();
    }

    /**
     * 判断文件夹路径是否存在
     * 
     * @param name 路径值
     * @return 是否存在
     */
    /** Closes a stream or reader if there is one; a failure to close is ignored. */
    public static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
        }
    }

    public static boolean fileExists(String name) {

        boolean status;

        try {
            File path = new File(name);
            status = path.exists();
        }
        catch (Exception e) {

            // Any exception while building or checking the path, such as a null name, gives false.
            return false;
        }

        return status;
    }

}
