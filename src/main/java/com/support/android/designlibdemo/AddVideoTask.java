package com.support.android.designlibdemo;

import org.json.JSONObject;

/**
 * Appends one search result on the UI thread, in the same list order as InitialSearchTask, then
 * refreshes the adapter.
 */
class AddVideoTask implements Runnable {

    final NextPageLoader2 loader;
    final JSONObject item;
    final JSONObject snippet;

    AddVideoTask(NextPageLoader2 loader, JSONObject item, JSONObject snippet) {
        this.loader = loader;
        this.item = item;
        this.snippet = snippet;
    }

    @Override
    public void run() {
        // If a field is missing, the lists appended before it keep their new entry and the rest do
        // not.
        try {
            VideoListFragment2.videoIds.add("" + item.getJSONObject("id").getString("videoId"));
            VideoListFragment2.publishedDates.add("" + snippet.getString("publishedAt"));
            VideoListFragment2.titles.add("" + snippet.getString("title"));
            VideoListFragment2.descriptions.add("" + snippet.getString("description"));
            VideoListFragment2.thumbnailUrls.add("" + snippet.getJSONObject("thumbnails").getJSONObject("medium").getString("url"));
            loader.fragment.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
