package com.support.android.designlibdemo;

import android.view.View;

import com.google.android.gms.ads.a_2;

/**
 * Makes MainActivity's banner visible when the callback below fires.
 */
class AdLoadedListener extends a_2 {

    final MainActivity activity;

    AdLoadedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        super.a();
        activity.adView.setVisibility(View.VISIBLE);
    }

}
