package com.support.android.designlibdemo;

import android.os.AsyncTask;

import com.thriving.banglasong.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches the next ten results using the saved nextPageToken and appends them to
 * VideoListFragment2's lists.
 */
class NextPageLoader2 extends AsyncTask<Void, Void, Void> {

    final VideoListFragment2 fragment;

    NextPageLoader2(VideoListFragment2 fragment) {
        this.fragment = fragment;
    }

    protected Void fetchNextPage(Void... params) {
        // An empty token means the last page has been shown.
        if (fragment.nextPageToken.isEmpty()) return null;
        try {
            JSONObject json = JsonFetcher.fetchJson("https://www.googleapis.com/youtube/v3/search?part=snippet&pageToken="
                    + fragment.nextPageToken
                    + "&q=" + fragment.getResources().getString(R.string.keyword) + "&order=viewCount&type=video&key=" + fragment.getResources().getString(R.string.youtube_key) + "&maxResults=10");
            // The token is replaced before the items are read, and left empty after the last page.
            // If the request fails earlier, the old token stays and the same page is asked for next
            // time.
            fragment.nextPageToken = json.optString("nextPageToken");
            JSONArray items = json.getJSONArray("items");
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                JSONObject snippet = item.getJSONObject("snippet");
                // Appends are posted to the UI thread, so the adapter's lists change only there.
                fragment.getActivity().runOnUiThread(new AddVideoTask(this, item, snippet));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void onNextPageLoaded(Void a) {
        super.onPostExecute(a);
        // Loading is re-enabled whether or not the fetch succeeded.
        fragment.canLoadMore = 1;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return fetchNextPage(params);
    }

    @Override
    protected void onPostExecute(Void a) {
        onNextPageLoaded(a);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

}
