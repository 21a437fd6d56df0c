/*
 * Loads the view, like and dislike counts and the description for the video that VideoDetail
 * shows. The id comes from MainActivity.selectedTab and selectedIndex, which the list click
 * listeners set before starting VideoDetail. The background step fetches the video's snippet and
 * statistics and hands both objects to UpdateStatsRunnable on the main thread. The progress dialog
 * from onPreExecute is dismissed when the task ends.
 */
package com.support.android.designlibdemo;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.thriving.banglasong.R;

import org.json.JSONObject;

class VideoDetailsTask extends AsyncTask
{
    ProgressDialog progressDialog;
    final VideoDetail videoDetail;

    protected Void fetchVideoStats(Void... voids)
    {
        try
        {
            String videoId = "";
            // selectedTab decides which static list selectedIndex indexes: 0, 1 and 2 are the
            // video lists, 3 is favourites. Any other value leaves the id empty.
            switch(MainActivity.selectedTab)
            {
                case 0:
                    // An index beyond the end of the list throws here; the catch below handles it
                    // and no request is made.
                    videoId = (String)VideoListFragment.videoIds.get(MainActivity.selectedIndex);
                    break;

                case 1:
                    videoId = (String)SecondaryVideoListFragment.videoIds.get(MainActivity.selectedIndex);
                    break;

                case 2:
                    videoId = VideoListFragment2.videoIds.get(MainActivity.selectedIndex);
                    break;

                case 3:
                    videoId = MainActivity.favourites.get(MainActivity.selectedIndex).getVideoId();
                    break;
            }
            JSONObject jsonobject = JsonFetcher.fetchJson("https://www.googleapis.com/youtube/v3/videos?id=" + videoId + "&key="
                    + videoDetail.getResources().getString(R.string.youtube_key) + "&part=snippet,statistics");
            // Only the first item is used, since the query names one id; an empty items array
            // throws and leaves the views unchanged.
            JSONObject jsonobject1 = jsonobject.getJSONArray("items").getJSONObject(0).getJSONObject("statistics");
            JSONObject jsonobject2 = jsonobject.getJSONArray("items").getJSONObject(0).getJSONObject("snippet");
            videoDetail.runOnUiThread(new UpdateStatsRunnable(this, jsonobject1, jsonobject2));
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    protected void dismissDialog(Void void1)
    {
        try
        {
            // Wrapped so that a failing dismiss is printed rather than thrown.
            progressDialog.dismiss();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected Object doInBackground(Object aobj[])
    {
        return fetchVideoStats((Void[])aobj);
    }

    @Override
    protected void onPostExecute(Object obj)
    {
        dismissDialog((Void)obj);
    }

    @Override
    protected void onPreExecute()
    {
        progressDialog = new ProgressDialog(videoDetail);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setIndeterminate(false);
        // The user can close the dialog, but that doesn't cancel the task, whose results still
        // reach the views.
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    VideoDetailsTask(VideoDetail videodetail1)
    {
        super();
        videoDetail = videodetail1;
    }
}
