package com.android.volley.toolbox;

import android.content.Context;

import java.io.File;

/**
 * Supplies the folder of the app's disk cache, "volley" under its cache dir.
 */
public class g implements DiskBasedCache.FileSupplier {

    private final Context context;

    public g(Context context) {
        this.context = context;
    }

    @Override
    public File get() {
        return new File(context.getCacheDir(), "volley");
    }
}
