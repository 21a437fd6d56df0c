/*
 * Shared Robolectric helpers. The first test starts an HTTP server over the catalogue file, and
 * every test then points the youtube.api.origin property at it and resets the static ad counter. A
 * launch builds FirstLoad, then builds MainActivity from the intent the splash started. It idles
 * the main looper until all three tab lists are attached and, for launchQuiet, until each holds 15
 * rows. Row helpers reach each tab's list_of_video_lv through the ViewPager's FragmentTabAdapter
 * and count rows without footers. The heart state compares the drawable's source resource with
 * fav_sel.
 */
package com.support.android.designlibdemo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.thriving.banglasong.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;

import youtubedataapi.YouTubeDataApiServer;

/**
 * Starts the YouTube Data API stand-in once, points the app at it, and opens screens the way the
 * phone does: each activity is built from the intent the app started.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Static, so one server serves every test in the JVM; this class never stops it.
     */
    static HttpServer api;

    @Before
    public void pointAppAtApiStandIn() throws Exception {
        // Started only by the first test and reused afterwards. The property is still set before
        // every test, because a test may point it elsewhere, as MainScreenTest does with a stopped
        // server.
        if (api == null) api = YouTubeDataApiServer.start(YouTubeDataApiServer.CATALOGUE);
        System.setProperty("youtube.api.origin", YouTubeDataApiServer.origin(api));
        // adCounter is static on MainActivity, so without this reset its count would carry over
        // from earlier tests.
        MainActivity.adCounter = 0;
    }

    /** Idles the main looper until the condition holds, while the app's AsyncTasks run. */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        // The deadline is 15 s of wall time. Each pass idles 20 ms of simulated looper time and
        // then sleeps 20 ms of real time, so the app's background threads can finish and post
        // their results back.
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Checked only after idling, so even a condition that already holds costs one 20 ms
            // idle.
            if (condition.call()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
        }
    }

    /**
     * Each call consumes the next intent from Robolectric's queue of started activities. The
     * activity is built from that intent, so the extras the app put in reach the new screen. A
     * wrong target or no intent fails the test.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName()))
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Launches as the phone does and waits until the three tabs show their first pages. */
    static MainActivity launch() throws Exception {
        FirstLoad splash = Robolectric.buildActivity(FirstLoad.class).setup().get();
        final MainActivity main = next(splash, MainActivity.class);
        // rows gives -1 until the fragment has a view and its list has an adapter. Checking >= 0
        // therefore waits only for the lists to be attached; 0 rows still passes, as when every
        // request fails.
        waitUntil(() -> rows(tabList(main, 0)) >= 0 && rows(tabList(main, 1)) >= 0 && rows(tabList(main, 2)) >= 0);
        return main;
    }

    /** Launches and waits until each tab has also loaded the page after the first, which this screen asks for at once. */
    static MainActivity launchQuiet() throws Exception {
        final MainActivity main = launch();
        // 15 is the 5-row first page plus the 10-row next page. quiet also needs canLoadMore back
        // at 1, so a page that is still loading keeps the wait going.
        waitUntil(() -> quiet(main, 0, 15) && quiet(main, 1, 15) && quiet(main, 2, 15));
        return main;
    }

    static android.support.v4.app.Fragment tab(MainActivity main, int tab) {
        // Tests cast the result to each tab's fragment class, for example tab 2 to
        // VideoListFragment2.
        return ((FragmentTabAdapter) main.viewPager.getAdapter()).getItem(tab);
    }

    static ListView tabList(MainActivity main, int tab) {
        View view = tab(main, tab).getView();
        // Null until the fragment's view exists, which rows then maps to -1.
        return view == null ? null : (ListView) view.findViewById(R.id.list_of_video_lv);
    }

    static int rows(ListView list) {
        // Footer views count in the adapter, so they are subtracted: 15 videos plus one footer
        // gives 16 - 1 = 15.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    /** True when the tab shows that many rows and no page load is running. */
    static boolean quiet(MainActivity main, int tab, int rows) {
        // canLoadMore is read by reflection as an int field. 1 means no load is running; tests set
        // it to 0 to imitate a load in progress.
        return rows(tabList(main, tab)) == rows && (int) ReflectionHelpers.getField(tab(main, tab), "canLoadMore") == 1;
    }

    static View row(ListView list, int position) {
        // Passes no convertView, so a fresh row is built whether or not it is scrolled into view.
        // The row therefore reflects the adapter's data rather than what is on screen.
        return list.getAdapter().getView(position, null, list);
    }

    static String title(ListView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.text1)).getText().toString();
    }

    /** The row's heart as it is on screen: true when it shows the set heart. */
    static boolean heartSet(ListView list, int position) {
        // Turns an adapter position into a child index. For a row that is not laid out, getChildAt
        // gives null and the lookup below throws.
        return heartSet(list.getChildAt(position - list.getFirstVisiblePosition()));
    }

    static boolean heartSet(View row) {
        ImageView heart = (ImageView) row.findViewById(R.id.add_to_fav);
        // Relies on Robolectric recording which resource each drawable was created from.
        return shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.fav_sel;
    }

    static void clickRow(ListView list, int position) {
        // The position is passed both as the row's position and as its id.
        list.performItemClick(row(list, position), position, position);
    }

    static void tapMenu(MainActivity main, int id) {
        NavigationView nav = (NavigationView) main.findViewById(R.id.nav_view);
        // Fires the drawer item's action as a tap on it would, reaching the app's navigation
        // handler.
        nav.getMenu().performIdentifierAction(id, 0);
    }

    /** A catalogue entry's fields: videoId, publishedAt, viewCount, likeCount, dislikeCount, title, description. */
    static String[] catalogue(String videoId) throws Exception {
        // The file is tab-separated, so the fields come back in the order above; index 2, for
        // example, is viewCount. Matching the id plus a tab keeps an id from matching another id
        // it is a prefix of.
        for (String line : Files.readAllLines(YouTubeDataApiServer.CATALOGUE))
            if (line.startsWith(videoId + "\t")) return line.split("\t");
        throw new AssertionError(videoId);
    }
}
