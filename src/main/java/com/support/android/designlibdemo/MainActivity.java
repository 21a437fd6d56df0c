/*
 * Hosts three video-list tabs in a ViewPager, along with a navigation drawer, a banner ad and an
 * interstitial ad. It also owns app-wide statics that other screens read: favourites, loaded from
 * ContactDbHelper each time this activity is created; selectedTab and selectedIndex, which name
 * the video a detail screen shows; and adCounter together with the shared interstitial. Tab values
 * 0, 1 and 2 follow the order in which setupViewPager adds fragments, and readers treat 3 as an
 * index into favourites.
 */
package com.support.android.designlibdemo;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.WindowManager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.thriving.banglasong.R;

import java.util.ArrayList;

public class MainActivity extends android.support.v7.app.AppCompatActivity {

    ViewPager viewPager;

    /**
     * Shared in-memory copy of the saved favourites. Every screen that lists or toggles favourites
     * reads and changes this one list.
     */
    public static ArrayList<FavouriteItem> favourites = new ArrayList<>();

    /**
     * VideoDetail increments this on each exit. The interstitial is shown and a new one requested
     * only while the count is even, so ads appear on exits 1, 3, 5 and so on.
     */
    public static int adCounter = 0;
    DrawerLayout drawerLayout;
    public static int selectedTab = 0;
    public static int selectedIndex = 0;
    AdView adView;

    public static com.google.android.gms.ads.InterstitialAd interstitialAd;

    /**
     * Precondition: loadInterstitial must already have assigned interstitialAd, because it starts
     * null. Example: at adCounter 0 a loaded ad shows, at 1 the check fails, and at 2 it shows
     * again.
     */
    public static void showInterstitialIfReady() {
        if (interstitialAd.isLoaded() && adCounter % 2 == 0)
            interstitialAd.show();
    }

    public static void loadInterstitial(Context context) {
        // Each even count builds a fresh ad object to replace the one just shown, so the next even
        // exit has a newly loaded ad.
        if (adCounter % 2 == 0) {
            interstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
            interstitialAd.setAdUnitId(context.getString(R.string.interstitial_full_screen));
            //define ad
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            interstitialAd.loadAd(adRequest);
        }
    }

    private void setupNavigation(NavigationView nv) {
        //set listener
        nv.setNavigationItemSelectedListener(new NavigationItemListener(this));
    }

    private void setupViewPager(ViewPager viewPager) {
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
        // The order of these calls fixes the tab positions that selectedTab values 0, 1 and 2
        // refer to.
        adapter.addFragment(new VideoListFragment(), "New");
        adapter.addFragment(new SecondaryVideoListFragment(), "Top Rated");
        adapter.addFragment(new VideoListFragment2(), "Top Viewed");
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //hide status
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        //initialize the list
        favourites.clear();
        // The database is read on the main thread, and the list it returns takes the place of the
        // cleared one.
        favourites = new ContactDbHelper(this).getAllContacts();

        //define toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        android.support.v7.app.ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_menu);
        ab.setDisplayHomeAsUpEnabled(true);

        //drawer layout
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        NavigationView nvHeader = (NavigationView) findViewById(R.id.nav_view);
        if (nvHeader != null) {
            setupNavigation(nvHeader);
        }
        //set up viewpager
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        if (viewPager != null) {
            setupViewPager(viewPager);
        }
        // Keeps all three tab fragments alive off screen, so their loaded lists survive switching
        // between tabs.
        viewPager.setOffscreenPageLimit(3);
        //setup tab layout
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);

        tabLayout.setupWithViewPager(viewPager);

        //ads setup
        adView = (AdView) findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder()
                .build();
        adView.loadAd(request);
        adView.setAdListener(new AdLoadedListener(this));
        loadInterstitial(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
                // The home button opens or closes the left drawer.
                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawers();
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
                return true;
        }
        // Every other item is also reported as handled.
        return true;
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // The banner is paused before the superclass call and resumed after it, matching the
            // ad library's lifecycle calls.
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

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}
