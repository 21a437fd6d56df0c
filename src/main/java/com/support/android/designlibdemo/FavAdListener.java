package com.support.android.designlibdemo;

import com.google.android.gms.ads.AdListener;

class FavAdListener extends AdListener
{
    final Fav_List favList;

    FavAdListener(Fav_List favlist)
    {
        favList = favlist;
    }

    /**
     * Makes the ad view visible once this callback fires.
     */
    @Override
    public void a()
    {
        super.a();
        favList.adView.setVisibility(0);
    }
}
