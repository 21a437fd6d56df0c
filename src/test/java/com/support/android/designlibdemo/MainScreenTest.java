/*
 * Tests launch and the main screen against the local catalogue: tab labels, the banner, drawer
 * toggling from the home item, each tab's first five titles, and paging as the list's end comes
 * into view. Paging tests start from launchQuiet's 15 rows per tab. They watch the row count, the
 * fragment's canLoadMore and lastScrollPosition fields, and log lines tagged "Last", whose count
 * tells whether an end started a load. Two tests feed bad input: a search result with no thumbnail
 * run directly through AddVideoTask, and a server stopped before launch.
 */
package com.support.android.designlibdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.thriving.banglasong.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import youtubedataapi.YouTubeDataApiServer;

/** Launch, the main screen, its three tabs and their paging. */
public class MainScreenTest extends AppTestBase {

    @Test
    public void splashOpensMainScreen() {
        FirstLoad splash = Robolectric.buildActivity(FirstLoad.class).setup().get();
        // Only the intent the splash started is checked; MainActivity is not built here.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainScreenHasTabsDrawerAndBanner() throws Exception {
        MainActivity main = launch();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("New", tabs.getTabAt(0).getText());
        assertEquals("Top Rated", tabs.getTabAt(1).getText());
        assertEquals("Top Viewed", tabs.getTabAt(2).getText());
        assertEquals(View.VISIBLE, main.findViewById(R.id.adView).getVisibility());

        final DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        // The home item toggles the drawer: the first call opens it and the second closes it.
        main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
    }

    /**
     * The drawer animates with a scroller. 100 frames of 16 ms (1.6 s of simulated time), each
     * followed by computeScroll, let the animation finish before isDrawerOpen is checked.
     */
    private static void settle(DrawerLayout drawer) {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    @Test
    public void newTabListsNewestFive() throws Exception {
        assertFirstFive(0, "Mother's Lullaby", "Bamboo Flute", "Riverbank Dance", "Hilltop Breeze", "Lantern Walk");
    }

    @Test
    public void topRatedTabListsBestRatedFive() throws Exception {
        assertFirstFive(1, "Paddy Field Dawn", "Spring Festival", "Hilltop Breeze", "Moonlit Courtyard", "Riverbank Dance");
    }

    @Test
    public void topViewedTabListsMostViewedFive() throws Exception {
        assertFirstFive(2, "Bamboo Flute", "Lantern Walk", "Paddy Field Dawn", "Monsoon Rain", "Sunset Ghat");
    }

    private static void assertFirstFive(int tab, String... expected) throws Exception {
        ListView list = tabList(launch(), tab);
        // Titles carry more text after " |", so only the prefix is compared, and the actual title
        // is the failure message.
        for (int i = 0; i < 5; i++) assertTrue(title(list, i), title(list, i).startsWith(expected[i] + " |"));
    }

    @Test
    public void scrollingToTheEndAddsTheNextPagesWithOneFooter() throws Exception {
        final MainActivity main = launchQuiet();
        for (int tab = 0; tab < 3; tab++) {
            final int t = tab;
            ListView list = tabList(main, tab);
            // Row 14 is the last of the 15 rows loaded so far.
            String lastTitle = title(list, 14);
            // the end stays in view, so the next ten and then the last five are added
            list.setSelection(list.getCount() - 1);
            // 30 = 15 + the next 10 + the last 5. quiet also waits for canLoadMore to return to 1.
            waitUntil(() -> quiet(main, t, 30));
            // An unchanged row 14 shows the new pages were appended after it rather than replacing
            // or reordering rows.
            assertEquals(lastTitle, title(list, 14));
            // Paging keeps a single footer rather than adding one per page.
            assertEquals(1, list.getFooterViewsCount());
        }
    }

    @Test
    public void scrollEndsStartOneLoadAtATimeAndTheLastPageWithoutTokenIsShownAndEndsPaging() throws Exception {
        final MainActivity main = launchQuiet();
        ListView list = tabList(main, 2);
        AbsListView.OnScrollListener listener = shadowOf(list).getOnScrollListener();
        VideoListFragment2 fragment = (VideoListFragment2) tab(main, 2);
        // the catalogue's last 5 come without a nextPageToken, and are added
        list.setSelection(list.getCount() - 1);
        waitUntil(() -> quiet(main, 2, 30));
        // The count of Last lines once paging has settled.
        final int loads = ShadowLog.getLogsForTag("Last").size();
        // the end already handled starts nothing
        listener.onScroll(list, 0, fragment.lastScrollPosition, fragment.lastScrollPosition);
        // a load still running: a new end starts no second one, and that end counts as handled
        fragment.canLoadMore = 0;
        listener.onScroll(list, 0, 3, 3);
        assertEquals(loads, ShadowLog.getLogsForTag("Last").size());
        // Although no load started, the new total of 3 is recorded as the handled end.
        assertEquals(3, fragment.lastScrollPosition);
        // Restored so that the next end can start a load.
        fragment.canLoadMore = 1;

        // after the last page, a new end adds nothing
        list.setSelection(list.getCount() - 1);
        // Exactly one more Last line and still 30 rows: the end was handled once, and the load
        // added nothing.
        waitUntil(() -> ShadowLog.getLogsForTag("Last").size() == loads + 1 && quiet(main, 2, 30));
    }

    @Test
    public void aResultMissingAFieldAddsToNoList() throws Exception {
        MainActivity main = launchQuiet();
        VideoListFragment2 fragment = (VideoListFragment2) tab(main, 2);
        // Runs synchronously on the test thread against tab 2's loader, with an empty thumbnails
        // object.
        new AddVideoTask(new NextPageLoader2(fragment), new JSONObject("{\"id\": {\"videoId\": \"noThumb0001\"}}"),
                new JSONObject("{\"publishedAt\": \"2026-01-01T00:00:00Z\", \"title\": \"No thumbnail\", \"description\": \"\", \"thumbnails\": {}}")).run();
        ListView list = tabList(main, 2);
        // Both the list and the static videoIds stay at 15, so no partial entry reaches either.
        assertEquals(15, rows(list));
        assertEquals(15, VideoListFragment2.videoIds.size());
    }

    @Test
    public void failedRequestsLeaveEmptyTabsAndTheAppRunning() throws Exception {
        // A second server started and then stopped gives an origin where every connection fails.
        // The next test's @Before points the property back at the shared server.
        com.sun.net.httpserver.HttpServer stopped = YouTubeDataApiServer.start(YouTubeDataApiServer.CATALOGUE);
        System.setProperty("youtube.api.origin", YouTubeDataApiServer.origin(stopped));
        stopped.stop(0);
        MainActivity main = launch();
        // 0, not -1: the lists are attached with empty adapters.
        for (int tab = 0; tab < 3; tab++) assertEquals(0, rows(tabList(main, tab)));
        assertFalse(main.isFinishing());
    }
}
