package com.android.volley.toolbox;

import android.content.Context;

import java.io.File;

/**
 * The disk cache's folder, "volley" in the app's cache dir.
 */
public class CacheDirSupplier implements DiskBasedCache.FileSupplier {

    private final Context context;

    public CacheDirSupplier(Context context) {
        this.context = context;
    }

    @Override
    public File get() {
        return new File(context.getCacheDir(), "volley");
    }
}
