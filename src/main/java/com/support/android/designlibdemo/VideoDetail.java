/*
 * Shows the chosen video's title, description and backdrop image, along with a play button and a
 * banner ad, and starts VideoDetailsTask at the end of onCreate. selectedTab picks tab list 0, 1
 * or 2, or the favourites as 3, and selectedIndex picks the entry, the same way Play_Video does.
 * Leaving by back or by the up arrow runs the interstitial cycle: show an ad if due, reload if
 * due, then count the exit.
 */
package com.support.android.designlibdemo;

import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.thriving.banglasong.R;

public class VideoDetail extends android.support.v7.app.AppCompatActivity {
    FloatingActionButton playButton;
    TextView detailInfo;
    /**
     * These are looked up before VideoDetailsTask starts with this activity, so they are already
     * set when it runs.
     */
    TextView likeCount;
    TextView unlikeCount;
    TextView totalViews;
    private AdView adView;
    NestedScrollView scrollView;

    /**
     * Favourites keep only an id, a title and a thumbnail, so tab 3 takes its image from the
     * FavouriteItem. centerCrop fills the backdrop view and trims the image edges.
     */
    private void loadBackdrop() {
        final ImageView imageView = (ImageView) findViewById(R.id.backdrop);
        switch (MainActivity.selectedTab) {
            case 0:
                Glide.with(this).load("" + VideoListFragment.thumbnailUrls.get(MainActivity.selectedIndex)).centerCrop().into(imageView);
                break;
            case 1:
                Glide.with(this).load("" + SecondaryVideoListFragment.thumbnailUrls.get(MainActivity.selectedIndex)).centerCrop().into(imageView);
                break;
            case 2:
                Glide.with(this).load("" + VideoListFragment2.thumbnailUrls.get(MainActivity.selectedIndex)).centerCrop().into(imageView);
                break;
            case 3:
                Glide.with(this).load("" + MainActivity.favourites.get(MainActivity.selectedIndex).getThumbnailUrl()).centerCrop().into(imageView);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Order matters here: the show check and the reload read adCounter before it is
        // incremented. At 0, a loaded ad shows and a new one is requested; at 1, neither happens.
        MainActivity.showInterstitialIfReady();
        MainActivity.loadInterstitial(this);
        MainActivity.adCounter++;
        // Closes this screen directly once the ad step is done.
        finish();
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_detail);

        scrollView = (NestedScrollView) findViewById(R.id.scrollN);

        // This banner gets no listener, unlike MainActivity's, so its visibility is whatever the
        // layout sets.
        adView = (AdView) findViewById(R.id.adView2);
        AdRequest request = new AdRequest.Builder()
                .build();
        adView.loadAd(request);

        detailInfo = (TextView) findViewById(R.id.detail_info);
        likeCount = (TextView) findViewById(R.id.like_count);
        unlikeCount = (TextView) findViewById(R.id.unlike_count);
        totalViews = (TextView) findViewById(R.id.total_view);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        CollapsingToolbarLayout collapsingToolbar =
                (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        // Favourites store no description, so tab 3 clears the detail text.
        switch (MainActivity.selectedTab) {
            case 0:
                collapsingToolbar.setTitle("" + VideoListFragment.titles.get(MainActivity.selectedIndex));
                detailInfo.setText("" + VideoListFragment.descriptions.get(MainActivity.selectedIndex));
                break;
            case 1:
                collapsingToolbar.setTitle("" + SecondaryVideoListFragment.titles.get(MainActivity.selectedIndex));
                detailInfo.setText("" + SecondaryVideoListFragment.descriptions.get(MainActivity.selectedIndex));
                break;
            case 2:
                collapsingToolbar.setTitle("" + VideoListFragment2.titles.get(MainActivity.selectedIndex));
                detailInfo.setText("" + VideoListFragment2.descriptions.get(MainActivity.selectedIndex));
                break;
            case 3:
                collapsingToolbar.setTitle("" + MainActivity.favourites.get(MainActivity.selectedIndex).getTitle());
                detailInfo.setText("");
                break;
        }
        loadBackdrop();
        playButton = (FloatingActionButton) findViewById(R.id.btn_play);
        playButton.setOnClickListener(new PlayButtonListener(this));

        // Started last, after every view it might update has been looked up.
        new VideoDetailsTask(this).execute(new Void[0]);
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow takes the same path as back, so it also counts toward adCounter.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // The banner is paused and resumed along with the screen, so it stops refreshing while
            // the screen is not in front.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

}
