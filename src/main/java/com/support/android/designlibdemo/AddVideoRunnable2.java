package com.support.android.designlibdemo;

import org.json.JSONObject;

/**
 * Appends one search result to the shared lists, then refreshes the adapter.
 */
class AddVideoRunnable2 implements Runnable {
    final NextPageTask task;
    final JSONObject videoJson;
    final JSONObject snippetJson;

    AddVideoRunnable2(NextPageTask task, JSONObject videoJson, JSONObject snippetJson) {
        this.task = task;
        this.videoJson = videoJson;
        this.snippetJson = snippetJson;
    }

    @Override
    public void run() {
        try {
            // The video id is read first, so if it is missing nothing from this item is added.
            SecondaryVideoListFragment.videoIds.add("" + videoJson.getJSONObject("id").getString("videoId"));

            SecondaryVideoListFragment.publishedDates.add("" + snippetJson.getString("publishedAt"));
            SecondaryVideoListFragment.titles.add("" + snippetJson.getString("title"));
            SecondaryVideoListFragment.descriptions.add("" + snippetJson.getString("description"));

            JSONObject thumbnails = snippetJson.getJSONObject("thumbnails");
            JSONObject thumbnailMedium = thumbnails.getJSONObject("medium");
            SecondaryVideoListFragment.thumbnailUrls.add("" + thumbnailMedium.getString("url"));

            // Notified once per item, so the list grows a row at a time as each runnable runs.
            task.host.adapter.notifyDataSetChanged();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
