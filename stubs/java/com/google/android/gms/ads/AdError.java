package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK (see README): an ad that failed to show. */
public class AdError {
}
