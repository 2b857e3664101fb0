package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK (see README): there is no SDK to start. */
public class MobileAds {
    public static void initialize(Context context) {
    }
}
