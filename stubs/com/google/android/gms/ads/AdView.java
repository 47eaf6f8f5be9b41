/*
 * Stand-in for Play services ads' banner AdView (an ad service, not rebuilt here): a plain
 * placeholder banner; no network, so loadAd fetches nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Ad banner");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(255, 224, 130));
        setTextColor(Color.BLACK);
    }

    /**
     * Empty body, so no ad ever loads, unlike the real AdView.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
