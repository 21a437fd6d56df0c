package com.support.android.designlibdemo;

import org.json.JSONObject;

/**
 * Appends one search result to the five parallel lists, then refreshes the adapter.
 */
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
            VideoListFragment.videoIds.add((new StringBuilder()).append("").append(item.getJSONObject("id").getString("videoId")).toString());
            VideoListFragment.publishedDates.add((new StringBuilder()).append("").append(snippet.getString("publishedAt")).toString());
            VideoListFragment.titles.add((new StringBuilder()).append("").append(snippet.getString("title")).toString());
            VideoListFragment.descriptions.add((new StringBuilder()).append("").append(snippet.getString("description")).toString());
            VideoListFragment.thumbnailUrls.add((new StringBuilder()).append("").append(snippet.getJSONObject("thumbnails").getJSONObject("medium").getString("url")).toString());
            // Notifies only after all five appends, so getView never sees a half-added row.
            loader.fragment.adapter.notifyDataSetChanged();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
}
