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
           // the key is absent, it is left empty and NextPageTask asks for nothing more.
           host.nextPageToken = json.optString("nextPageToken");
            JSONArray items = json.getJSONArray("items");


            // Each item appends to all five lists in turn, so one index names one video in every
            // list. A missing field ends the loop at that item, before it appends to any list.
            for (int i = 0; i < items.length(); i++) {

                JSONObject item = items.getJSONObject(i);
                JSONObject idjson = item.getJSONObject("id");
                String videoId = idjson.getString("videoId");

                JSONObject snippetJson = item.getJSONObject("snippet");
                String publishedAt = snippetJson.getString("publishedAt");
                String title = snippetJson.getString("title");
                String description = snippetJson.getString("description");

                JSONObject thumbnails = snippetJson.getJSONObject("thumbnails");
                JSONObject thumbnailMedium = thumbnails.getJSONObject("medium");
                String thumbnailUrl = thumbnailMedium.getString("url");

                SecondaryVideoListFragment.videoIds.add("" + videoId);
                SecondaryVideoListFragment.publishedDates.add("" + publishedAt);
                SecondaryVideoListFragment.titles.add("" + title);
                SecondaryVideoListFragment.descriptions.add("" + description);
                SecondaryVideoListFragment.thumbnailUrls.add("" + thumbnailUrl);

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
