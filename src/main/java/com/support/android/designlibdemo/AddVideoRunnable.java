/*
 * Appends one search result to the five static lists in VideoListFragment and refreshes that
 * fragment's adapter, so the video list grows by one row. NextPageLoader builds one instance per
 * result on its background thread and posts it with runOnUiThread, so the appends and the refresh
 * both run on the main thread.
 */
package com.support.android.designlibdemo;

import org.json.JSONObject;

class AddVideoRunnable implements Runnable
{
    final NextPageLoader loader;
    final JSONObject item;
    final JSONObject snippet;

    AddVideoRunnable(NextPageLoader nextpageloader, JSONObject jsonobject, JSONObject jsonobject1)
    {
        loader = nextpageloader;
        item = jsonobject;
        snippet = jsonobject1;
    }

    public void run()
    {
        try
        {
            // Every field is read before the first append, so an item missing one adds to no list.
            String videoId = item.getJSONObject("id").getString("videoId");
            String publishedAt = snippet.getString("publishedAt");
            String title = snippet.getString("title");
            String description = snippet.getString("description");
            String thumbnailUrl = snippet.getJSONObject("thumbnails").getJSONObject("medium").getString("url");
            VideoListFragment.videoIds.add("" + videoId);
            VideoListFragment.publishedDates.add("" + publishedAt);
            VideoListFragment.titles.add("" + title);
            VideoListFragment.descriptions.add("" + description);
            VideoListFragment.thumbnailUrls.add("" + thumbnailUrl);
            // Runs once per appended item, so a ten-item page triggers ten refreshes.
            loader.fragment.adapter.notifyDataSetChanged();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
}
