/*
 * Appends one search result from a fetched page to VideoListFragment2's five shared lists, then
 * tells the fragment's adapter to redraw. NextPageLoader2 posts one of these per item from its
 * background thread with runOnUiThread, so the lists change and the adapter is notified on the
 * same thread that the adapter reads from.
 */
package com.support.android.designlibdemo;

import org.json.JSONObject;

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
        // Every field is read before the first append, so an item missing one adds to no list.
        try {
            String videoId = item.getJSONObject("id").getString("videoId");
            String publishedAt = snippet.getString("publishedAt");
            String title = snippet.getString("title");
            String description = snippet.getString("description");
            String thumbnailUrl = snippet.getJSONObject("thumbnails").getJSONObject("medium").getString("url");
            VideoListFragment2.videoIds.add("" + videoId);
            VideoListFragment2.publishedDates.add("" + publishedAt);
            VideoListFragment2.titles.add("" + title);
            VideoListFragment2.descriptions.add("" + description);
            VideoListFragment2.thumbnailUrls.add("" + thumbnailUrl);
            // This runs once per item, so a ten-item page notifies the adapter up to ten times.
            loader.fragment.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            // A malformed item is logged and skipped, and the loader's later tasks still run.
            e.printStackTrace();
        }
    }

}
