/*
 * Loads the first page of search results for VideoListFragment. onPreExecute empties the five
 * shared static lists and shows a progress dialog that can't be cancelled. doInBackground fetches
 * up to five of the newest videos matching the keyword and appends their fields, and onPostExecute
 * closes the dialog and attaches the fragment's adapter to the list. The adapter is attached only
 * after the lists are filled, so the list's first draw already sees the whole page.
 */
package com.support.android.designlibdemo;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.thriving.banglasong.R;

import org.json.JSONArray;
import org.json.JSONObject;

class InitialVideoLoader extends AsyncTask
{
    final VideoListFragment fragment;
    /**
     * Created in onPreExecute and dismissed in showResults, so it exists only while a load runs.
     */
    ProgressDialog progressDialog;

    protected Void fetchVideos(Void... voids)
    {
        try
        {
            // order=date asks for the newest first; maxResults=5 caps this first page at five
            // items, while later pages ask for ten.
            JSONObject jsonobject = JsonFetcher.fetchJson("https://www.googleapis.com/youtube/v3/search?part=snippet&q="
                    + fragment.getResources().getString(R.string.keyword) + "&type=video&order=date&key=" + fragment.getResources().getString(R.string.youtube_key) + "&maxResults=5");
            // The token is read before the items. A single page comes without one, which leaves it
            // empty, so NextPageLoader asks for nothing more.
            fragment.nextPageToken = jsonobject.optString("nextPageToken");
            JSONArray ja = jsonobject.getJSONArray("items");
            // Appends one value to each of the five lists per item. The adapter and the detail
            // screen rely on equal indices, so every field is read before the first append.
            for(int j = 0; j < ja.length(); j++)
            {
                JSONObject jo = ja.getJSONObject(j);
                String videoId = jo.getJSONObject("id").getString("videoId");
                JSONObject jo1= jo.getJSONObject("snippet");
                String publishedAt = jo1.getString("publishedAt");
                String title = jo1.getString("title");
                String description = jo1.getString("description");
                String thumbnailUrl = jo1.getJSONObject("thumbnails").getJSONObject("medium").getString("url");
                VideoListFragment.videoIds.add("" + videoId);
                VideoListFragment.publishedDates.add("" + publishedAt);
                VideoListFragment.titles.add("" + title);
                VideoListFragment.descriptions.add("" + description);
                VideoListFragment.thumbnailUrls.add("" + thumbnailUrl);
            }

        }
        catch(Exception e)
        {
            // A failed request or a missing field ends the loop; items appended before it stay,
            // and the adapter is still attached.
            e.printStackTrace();
        }
        return null;
    }

    protected void showResults(Void void1)
    {
        progressDialog.dismiss();
        // fragment.adapter must exist before this runs; VideoListFragment creates it before
        // starting this task.
        fragment.listView.setAdapter(fragment.adapter);
    }

    @Override
    protected Object doInBackground(Object aobj[])
    {
        return fetchVideos((Void[])aobj);
    }

    @Override
    protected void onPostExecute(Object obj)
    {
        showResults((Void)obj);
    }

    @Override
    protected void onPreExecute()
    {
        // The lists are static, so clearing them here also drops any rows that an earlier fragment
        // instance loaded.
        VideoListFragment.titles.clear();
        VideoListFragment.descriptions.clear();
        VideoListFragment.videoIds.clear();
        VideoListFragment.publishedDates.clear();
        VideoListFragment.thumbnailUrls.clear();
        progressDialog = new ProgressDialog(fragment.getActivity());
        progressDialog.setMessage("Please Wait...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    InitialVideoLoader(VideoListFragment videolistfragment)
    {
        super();
        fragment = videolistfragment;
    }
}
