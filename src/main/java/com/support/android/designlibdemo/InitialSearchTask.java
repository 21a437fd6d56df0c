/*
 * Loads the first page of top-viewed search results for VideoListFragment2. On the UI thread,
 * onPreExecute empties the five shared lists and shows a progress dialog the user cannot dismiss.
 * The background step fetches up to five results through JsonFetcher, stores the next-page token
 * on the fragment and fills the lists. onPostExecute then dismisses the dialog and attaches the
 * fragment's adapter to its list view, so the list first draws with the whole page.
 */
package com.support.android.designlibdemo;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.thriving.banglasong.R;

import org.json.JSONArray;
import org.json.JSONObject;

class InitialSearchTask extends AsyncTask<Void, Void, Void> {

    final VideoListFragment2 fragment;
    ProgressDialog progressDialog;

    InitialSearchTask(VideoListFragment2 fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs on the background thread. A network or parse failure is logged, and the lists keep
     * whatever items were added before it, possibly none.
     */
    protected Void fetchVideos(Void... params) {
        try {
            // order=viewCount sorts the results by view count, and maxResults=5 caps this first
            // page at five videos.
            JSONObject json = JsonFetcher.fetchJson("https://www.googleapis.com/youtube/v3/search?part=snippet&q="
                    + fragment.getResources().getString(R.string.keyword) + "&type=video&order=viewCount&key=" + fragment.getResources().getString(R.string.youtube_key) + "&maxResults=5");
            // This is read before the items. A single page has no nextPageToken, which leaves it
            // empty, so NextPageLoader2 asks for nothing more.
            fragment.nextPageToken = json.optString("nextPageToken");
            JSONArray items = json.getJSONArray("items");
            // Each item appends to all five lists together so they stay index-aligned. The adapter
            // and the detail screens read them by one shared index, so every field is read first.
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                JSONObject id = item.getJSONObject("id");
                String videoId = id.getString("videoId");
                JSONObject snippet = item.getJSONObject("snippet");
                String publishedAt = snippet.getString("publishedAt");
                String title = snippet.getString("title");
                String description = snippet.getString("description");
                String thumbnailUrl = snippet.getJSONObject("thumbnails").getJSONObject("medium").getString("url");
                VideoListFragment2.videoIds.add("" + videoId);
                VideoListFragment2.publishedDates.add("" + publishedAt);
                VideoListFragment2.titles.add("" + title);
                VideoListFragment2.descriptions.add("" + description);
                VideoListFragment2.thumbnailUrls.add("" + thumbnailUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Runs on the UI thread after the fetch, whether or not it succeeded.
     */
    protected void onVideosLoaded(Void a) {
        progressDialog.dismiss();
        fragment.listView.setAdapter(fragment.adapter);
    }

    @Override
    protected Void doInBackground(Void... params) {
        return fetchVideos(params);
    }

    @Override
    protected void onPostExecute(Void a) {
        onVideosLoaded(a);
    }

    @Override
    protected void onPreExecute() {
        // This runs on the UI thread before the fetch starts, so a repeated search replaces the
        // results rather than adding to them.
        VideoListFragment2.titles.clear();
        VideoListFragment2.descriptions.clear();
        VideoListFragment2.videoIds.clear();
        VideoListFragment2.publishedDates.clear();
        VideoListFragment2.thumbnailUrls.clear();

        progressDialog = new ProgressDialog(fragment.getActivity());
        progressDialog.setMessage("Please Wait...");
        progressDialog.setIndeterminate(false);
        // Not cancelable, so the dialog stays until onVideosLoaded dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

}
