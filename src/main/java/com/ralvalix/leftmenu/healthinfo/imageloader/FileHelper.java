/*
 * Base for cache file helpers: subclasses supply the directory and the per-key file path, and
 * construction makes sure the directory exists.
 */
package com.ralvalix.leftmenu.healthinfo.imageloader;

import android.util.Log;

import java.io.File;

/**
 * 文件获取辅助接口
 *
 */
public abstract class FileHelper {

    private String directory;

    public abstract String getDirectory();

    public abstract String getFilePath(String key);

    /**
     * Runs before subclass constructors, so getDirectory must not rely on subclass fields. existed
     * is true if the directory was present or created, and is only logged.
     */
    public FileHelper() {
        this.directory = getDirectory();
        boolean existed = false;
        if (null != this.directory) {
            File file = new File(this.directory);
            if (file.exists())
                existed = true;
            else if (file.mkdirs())
                existed = true;
        }

        Log.e("", "FileHelper.createDirectory:" + this.directory + ", ret = " + existed);
    }
}
