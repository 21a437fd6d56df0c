/*
 * Makes Fav_List's adView visible once an ad has finished loading; until onAdLoaded fires, its
 * visibility is left as it was.
 */
package com.support.android.designlibdemo;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class FavAdListener extends AdListener
{
    final Fav_List favList;

    FavAdListener(Fav_List favlist)
    {
        favList = favlist;
    }

    @Override
    public void onAdLoaded()
    {
        super.onAdLoaded();
        favList.adView.setVisibility(View.VISIBLE);
    }
}
