/*
 * Computes the image cache directory as a fixed relative path under a storage root chosen by
 * whether external storage is mounted.
 */
package com.ralvalix.leftmenu.healthinfo.imageloader;

import android.os.Environment;

import com.ralvalix.utils.StorageUtils;

/**
 * 通用辅助类负责所有磁盘位置相关的操作
 *
 */
public final class StoragePaths {
    public static String getCacheDirectory() {
        if (StorageUtils.isExternalStorageMounted())
            return getStorageRoot() + "clez/healthinfo/files/";
        else
            return getStorageRoot() + "clez/healthinfo/files/";
    }

    // -------------------------------------------------------------------------
    //  内部API
    // -------------------------------------------------------------------------

    private static String getStorageRoot() {
        // The root is external storage when it is mounted, otherwise the data directory followed
        // by data/. Both end with a slash, so relative paths append directly.
        if (StorageUtils.isExternalStorageMounted())
            return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
        else
            return Environment.getDataDirectory().getAbsolutePath() + "/data/";
    }
}
