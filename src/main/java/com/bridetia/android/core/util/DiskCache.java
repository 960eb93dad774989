/*
 * Chooses a directory for cached image files and maps each URL to a file inside it.
 */
package com.bridetia.android.core.util;

import android.content.Context;

import java.io.File;

public class DiskCache {

    private File cacheDir;

    /**
     * Uses a named folder on external storage when that is mounted, and the app's cache directory
     * otherwise, creating the directory if it is missing.
     */
    public DiskCache(Context context) {
        // Find the dir to save cached images
        if (android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            cacheDir = new File(
                    android.os.Environment.getExternalStorageDirectory(),
                    "ExampleCorp");
        } else {
            cacheDir = context.getCacheDir();
        }

        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    public File getCacheFile(String url) {
        // The file name is the URL's decimal hash code, which can be negative, and URLs with equal
        // hash codes share one file.
        String filename = String.valueOf(url.hashCode());
        File f = new File(cacheDir, filename);
        return f;
    }
}
