// Stand-in for Google Mobile Ads (play-services-ads), which is not served here and has no ad
// service to reach: a load hands back an ad at once, and showing it only logs under the tag
// "InterstitialAd".
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest,
            InterstitialAdLoadCallback callback) {
        // Runs the callback before load returns; the library reports asynchronously.
        callback.onAdLoaded(new InterstitialAd());
    }

    public void show(Activity activity) {
        Log.i("InterstitialAd", "Interstitial shown over " + activity);
    }
}
