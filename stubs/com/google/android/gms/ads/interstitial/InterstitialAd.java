// Stand-in for the mobile ads service's full-screen ad: no ad is served here; the request that
// asked for one is kept, so a caller can see that one was made.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public final class InterstitialAd {
    public static AdRequest lastRequest;

    public static void load(Context context, AdRequest request) {
        lastRequest = request;
    }
}
