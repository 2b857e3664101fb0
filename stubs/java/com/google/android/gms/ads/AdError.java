package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK (see README). */
public class AdError {
    public String getMessage() {
        return "no ad unit id";
    }
}
