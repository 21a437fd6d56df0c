package com.support.android.designlibdemo;

import org.json.JSONObject;

/**
 * Runs on the UI thread and copies the fetched counts and description into the detail views.
 */
class UpdateStatsRunnable implements Runnable
{
    final VideoDetailsTask task;
    final JSONObject statistics;
    final JSONObject snippet;

    UpdateStatsRunnable(VideoDetailsTask videodetailstask, JSONObject jsonobject, JSONObject jsonobject1)
    {
        task = videodetailstask;
        statistics = jsonobject;
        snippet = jsonobject1;
    }

    public void run()
    {
        // A missing field stops the update at that step. Views set before it keep their new text.
        // The service no longer returns dislikeCount, so its absence leaves the dislike view empty.
        try
        {
            task.videoDetail.totalViews.setText(statistics.getString("viewCount"));
            task.videoDetail.likeCount.setText(statistics.getString("likeCount"));
            task.videoDetail.unlikeCount.setText(statistics.optString("dislikeCount"));
            Integer.parseInt(statistics.getString("likeCount"));
            Integer.parseInt(statistics.optString("dislikeCount", "0"));
            task.videoDetail.detailInfo.setText("" + snippet.getString("description"));
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
}
