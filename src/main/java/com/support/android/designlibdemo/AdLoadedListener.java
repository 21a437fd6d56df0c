/*
 * Makes MainActivity's banner ad view visible once the ad library reports that an ad has loaded.
 */
package com.support.android.designlibdemo;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class AdLoadedListener extends AdListener {

    final MainActivity activity;

    AdLoadedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.adView.setVisibility(View.VISIBLE);
    }

}
