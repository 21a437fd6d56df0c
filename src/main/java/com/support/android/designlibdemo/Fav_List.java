/*
 * Full-screen screen that lists the saved favourites from MainActivity's shared static list, under
 * a toolbar titled Favourite with an up arrow and beside a banner ad. Rows come from FavAdapter
 * and taps go to FavItemClickListener, and both are given this activity. When the list is empty at
 * creation, the text view found first is made visible.
 */
package com.support.android.designlibdemo;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.thriving.banglasong.R;

public class Fav_List extends android.support.v7.app.AppCompatActivity {

    ListView favouriteList;
    TextView emptyText;
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_fav__list);
        // Looked up early so that the empty check at the end of onCreate can reveal it.
        emptyText = (TextView) findViewById(R.id.tex);

        //ADs
        adView = (AdView) findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder()
                .build();
        adView.loadAd(request);
        // FavAdListener receives this activity so it can act on the banner when the ad library
        // reports an event.
        adView.setAdListener(new FavAdListener(this));

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        android.support.v7.app.ActionBar ab = getSupportActionBar();
        ab.setTitle("Favourite");
        ab.setDisplayHomeAsUpEnabled(true);
        favouriteList = (ListView) findViewById(R.id.list_of_video_lv);
        // ListView supports nested scrolling only from API 21, so older versions skip the call.
        if (Build.VERSION.SDK_INT >= 21) {
            favouriteList.setNestedScrollingEnabled(true);
        }
        favouriteList.setOnItemClickListener(new FavItemClickListener(this));
        FavAdapter favAdapter = new FavAdapter(this);
        favouriteList.setAdapter(favAdapter);
        //check if empty
        if (MainActivity.favourites.size()==0)
            emptyText.setVisibility(View.VISIBLE);
    }


}
