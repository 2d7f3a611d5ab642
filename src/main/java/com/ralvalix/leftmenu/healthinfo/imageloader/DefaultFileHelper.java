/*
 * Places cached image files in the StoragePaths cache directory.
 */
package com.ralvalix.leftmenu.healthinfo.imageloader;

import android.content.Context;

public final class DefaultFileHelper extends FileHelper {
    public DefaultFileHelper(Context context) {
    }

    @Override
    public final String getDirectory() {
        return StoragePaths.getCacheDirectory();
    }

    @Override
    public final String getFilePath(String key) {
        // Names each file by the URL's hashCode; for example, a hash of -12345 gives the file
        // -12345 in that directory.
        String filename = String.valueOf(key.hashCode());
        return StoragePaths.getCacheDirectory() + filename;
    }
}
