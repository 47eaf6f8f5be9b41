/*
 * Stand-in for Play services ads' InterstitialAd (an ad service, not rebuilt here). No network:
 * loadAd drops any loaded ad and, with a unit id set, has a new one loaded once the main thread
 * is free again; show puts up a placeholder toast and uses the ad up until the next loadAd.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                // Without a unit id the ad never loads here. The real class throws when loadAd
                // runs without a unit id.
                loaded = adUnitId != null;
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Toast.makeText(context, "Interstitial ad", Toast.LENGTH_SHORT).show();
        loaded = false;
    }
}
