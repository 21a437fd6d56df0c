/*
 * Opens VideoDetail by clicking a tab row and building the activity the click started. It then
 * polls until the screen's view count equals the catalogue's viewCount, which shows the statistics
 * fetch has finished. Expected values come from the catalogue entry whose id sits at the clicked
 * position of that tab fragment's static videoIds list. The player is checked through the stub
 * view, which shows the cued id as text, and the interstitial through log lines the stub writes on
 * show. Two tests run UpdateStatsRunnable directly on hand-made JSON to pin down how missing
 * fields are handled.
 */
package com.support.android.designlibdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.CollapsingToolbarLayout;
import android.widget.ListView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.thriving.banglasong.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The detail screen, playing, the interstitial cycle, and the rules they rest on. */
public class DetailAndPlayTest extends AppTestBase {

    /**
     * Indexed by tab, so VIDEO_IDS[tab].get(row) maps a clicked row to its catalogue entry.
     */
    private static final List[] VIDEO_IDS = {VideoListFragment.videoIds, SecondaryVideoListFragment.videoIds, VideoListFragment2.videoIds};

    private static VideoDetail openDetail(MainActivity main, int tab, int position) throws Exception {
        clickRow(tabList(main, tab), position);
        return next(main, VideoDetail.class);
    }

    private static void waitForStats(final VideoDetail detail, String videoId) throws Exception {
        // Field 2 is viewCount. Once it shows, the fetch has completed, so likes and description
        // can be compared.
        final String views = catalogue(videoId)[2];
        waitUntil(() -> views.equals(detail.totalViews.getText().toString()));
    }

    @Test
    public void detailShowsTheRowAndItsFetchedStatistics() throws Exception {
        MainActivity main = launch();
        for (int tab = 0; tab < 3; tab++) {
            ListView list = tabList(main, tab);
            // Rows 1, 2 and 3 on tabs 0, 1 and 2, so each tab is checked at a different position.
            VideoDetail detail = openDetail(main, tab, tab + 1);
            String[] video = catalogue((String) VIDEO_IDS[tab].get(tab + 1));
            assertEquals(title(list, tab + 1), ((CollapsingToolbarLayout) detail.findViewById(R.id.collapsing_toolbar)).getTitle());
            waitForStats(detail, video[0]);
            assertEquals(video[3], detail.likeCount.getText().toString());
            assertEquals(video[4], detail.unlikeCount.getText().toString());
            assertEquals(video[6], detail.detailInfo.getText().toString());
            // adView2 gets a background only after the stub banner's posted load has run.
            assertNotNull(detail.findViewById(R.id.adView2).getBackground());
        }
    }

    @Test
    public void playButtonCuesTheRowsVideoAndFailuresShowTheErrorDialog() throws Exception {
        VideoDetail detail = openDetail(launch(), 2, 3);
        detail.playButton.performClick();
        Play_Video play = next(detail, Play_Video.class);
        String videoId = VideoListFragment2.videoIds.get(3);
        // The stub player shows the cued id as its text, so this proves row 3 of tab 2 was cued.
        assertEquals(videoId, play.playerView.getText().toString());

        // Cleared so the dialog checks below see only dialogs this test opens.
        ShadowDialog.reset();
        // DEVELOPER_KEY_INVALID is not user-recoverable in the stub and brings no dialog.
        // SERVICE_MISSING is recoverable, and its error dialog must be showing.
        play.onInitializationFailure(play.playerView, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
        assertNull(ShadowDialog.getLatestDialog());
        play.onInitializationFailure(play.playerView, YouTubeInitializationResult.SERVICE_MISSING);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Cleared so the next check proves that request code 1 with RESULT_OK cues the video
        // again.
        play.playerView.setText("");
        play.onActivityResult(1, Activity.RESULT_OK, null);
        assertEquals(videoId, play.playerView.getText().toString());
    }

    @Test
    public void everySecondReturnFromTheDetailShowsTheInterstitial() throws Exception {
        MainActivity main = launch();
        // Cumulative interstitial log counts after returns 1, 2 and 3. Returns 1 and 3 each add a
        // line, and return 2 adds none.
        int[] shownAfter = {1, 1, 2};
        for (int i = 0; i < 3; i++) {
            VideoDetail detail = openDetail(main, 0, 0);
            // The second return goes through the toolbar's home item instead of back, so both
            // exits are counted.
            if (i == 1) detail.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
            else detail.onBackPressed();
            assertTrue(detail.isFinishing());
            assertEquals(shownAfter[i], ShadowLog.getLogsForTag("InterstitialAd").size());
        }
    }

    @Test
    public void statisticsWithoutADislikeCountStillFillTheDescriptionAndAMissingFieldStopsTheRest() throws Exception {
        VideoDetail detail = openDetail(launch(), 0, 0);
        // Waits for the real fetch first, so its late result cannot overwrite the values set
        // below.
        waitForStats(detail, (String) VideoListFragment.videoIds.get(0));
        // the service no longer returns dislikeCount
        new UpdateStatsRunnable(new VideoDetailsTask(detail), new JSONObject("{\"viewCount\": \"7\", \"likeCount\": \"8\"}"),
                new JSONObject("{\"description\": \"other\"}")).run();
        assertEquals("7", detail.totalViews.getText().toString());
        assertEquals("8", detail.likeCount.getText().toString());
        // A missing dislikeCount empties the dislike field while the description is still set.
        assertEquals("", detail.unlikeCount.getText().toString());
        assertEquals("other", detail.detailInfo.getText().toString());
        // Without likeCount, views become 9 but likes stay 8 and the description stays "other".
        // Nothing after the missing field is applied.
        new UpdateStatsRunnable(new VideoDetailsTask(detail), new JSONObject("{\"viewCount\": \"9\"}"),
                new JSONObject("{\"description\": \"third\"}")).run();
        assertEquals("9", detail.totalViews.getText().toString());
        assertEquals("8", detail.likeCount.getText().toString());
        assertEquals("other", detail.detailInfo.getText().toString());
    }

    @Test
    public void anUnknownVideoLeavesTheCountsUnchanged() throws Exception {
        // Static state that VideoDetail reads when it is built without an intent. selectedTab 3
        // and index 0 point at a favourite whose id the catalogue lacks.
        MainActivity.favourites = new ArrayList<>();
        MainActivity.favourites.add(new FavouriteItem("unknown0000", "Gone", "x.jpg"));
        MainActivity.selectedTab = 3;
        MainActivity.selectedIndex = 0;
        final VideoDetail detail = Robolectric.buildActivity(VideoDetail.class).setup().get();
        // The dialog's dismissal marks the end of the fetch, after which all three counts must
        // still be empty.
        waitUntil(() -> shadowOf(ShadowDialog.getLatestDialog()).hasBeenDismissed());
        assertEquals("", detail.totalViews.getText().toString());
        assertEquals("", detail.likeCount.getText().toString());
        assertEquals("", detail.unlikeCount.getText().toString());
    }
}
