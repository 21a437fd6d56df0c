package com.support.android.designlibdemo;

import android.os.AsyncTask;

import com.thriving.banglasong.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Appends the next page of results using the token saved by the previous search.
 */
class NextPageTask extends AsyncTask<Void, Void, Void> {
    final SecondaryVideoListFragment host;

    NextPageTask(SecondaryVideoListFragment host) {
        this.host = host;
    }

    @Override
    protected Void doInBackground(Void... params) {

        // An empty token means the last page has been shown.
        if (host.nextPageToken.isEmpty()) return null;
        try {

            String url = "https://www.googleapis.com/youtube/v3/search?part=snippet&pageToken="+host.nextPageToken+"&q="
                    +host.getResources().getString(R.string.keyword)+"&order=rating&type=video&key="+host.getResources().getString(R.string.youtube_key)+"&maxResults="+10;

            JSONObject json = JsonFetcher.fetchJson(url);
            // Replaced before any item is queued, so the next call asks for the page after this
            // one. The last page has none, which leaves it empty.
            host.nextPageToken = json.optString("nextPageToken");

            JSONArray items = json.getJSONArray("items");

            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);

                JSONObject snippetJson = item.getJSONObject("snippet");
                // the shared lists feed the adapter, so they are only changed on the UI thread
                host.getActivity().runOnUiThread(new AddVideoRunnable2(this, item, snippetJson));

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // Loading more is allowed again only after this task ends, whether or not the fetch
        // succeeded.
        host.canLoadMore = 1;
    }
}
