package com.support.android.designlibdemo;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.thriving.banglasong.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the first page of search results into the static lists of SecondaryVideoListFragment,
 * replacing whatever they held before.
 */
class VideoSearchTask extends AsyncTask<Void, Void, Void> {
    final SecondaryVideoListFragment host;
    ProgressDialog progressDialog;

    VideoSearchTask(SecondaryVideoListFragment host) {
        this.host = host;
    }

    @Override
    protected Void doInBackground(Void... params) {

        try {
            String url = "https://www.googleapis.com/youtube/v3/search?part=snippet&q="
                    +host.getResources().getString(R.string.keyword)+"&type=video&order=rating&key="+host.getResources().getString(R.string.youtube_key)+"&maxResults="+5;
            JSONObject json = JsonFetcher.fetchJson(url);
           // Saved before the items are read so NextPageTask can ask for the following page. If
           // the key is absent, getString throws and nothing from this response is added.
           host.nextPageToken = json.getString("nextPageToken");
            JSONArray items = json.getJSONArray("items");


            // Each item appends to all five lists in turn, so one index names one video in every
            // list. A missing field ends the loop at that item.
            for (int i = 0; i < items.length(); i++) {

                JSONObject item = items.getJSONObject(i);
                JSONObject idjson = item.getJSONObject("id");
                SecondaryVideoListFragment.videoIds.add("" + idjson.getString("videoId"));

                JSONObject snippetJson = item.getJSONObject("snippet");

                SecondaryVideoListFragment.publishedDates.add("" + snippetJson.getString("publishedAt"));
                SecondaryVideoListFragment.titles.add("" + snippetJson.getString("title"));
                SecondaryVideoListFragment.descriptions.add("" + snippetJson.getString("description"));

                JSONObject thumbnails = snippetJson.getJSONObject("thumbnails");
                JSONObject thumbnailMedium = thumbnails.getJSONObject("medium");
                SecondaryVideoListFragment.thumbnailUrls.add("" + thumbnailMedium.getString("url"));

            }

        } catch (Exception e) {
            // Network and JSON failures are only logged. onPostExecute still runs and shows what
            // was added.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before the fetch, so every search starts from empty lists.
        SecondaryVideoListFragment.titles.clear();
        SecondaryVideoListFragment.descriptions.clear();
        SecondaryVideoListFragment.videoIds.clear();
        SecondaryVideoListFragment.publishedDates.clear();
        SecondaryVideoListFragment.thumbnailUrls.clear();
        progressDialog = new ProgressDialog(host.getActivity());
        progressDialog.setMessage("Please Wait...");
        progressDialog.setIndeterminate(false);
        // Not cancelable, so the dialog stays until onPostExecute dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected void onPostExecute(Void result) {
        progressDialog.dismiss();
        host.listView.setAdapter(host.adapter);
    }
}
