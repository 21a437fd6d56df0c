/*
 * Stand-in for the ads SDK's banner view (com.google.android.gms.ads.AdView): no ad network is
 * reached. loadAd stands for an ad that is served: on the main thread the view fills with a plain
 * grey placeholder and tells the listener.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // The request is ignored and nothing fails; the SDK fetches an ad over the network.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                setBackgroundColor(Color.LTGRAY);
                if (adListener != null) adListener.onAdLoaded();
            }
        });
    }

    /**
     * Empty here; in the SDK these pause, resume and release the ad.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
