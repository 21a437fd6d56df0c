/*
 * Turns one search result into a list row on the UI thread. NextPageTask posts one of these per
 * item. run reads the id, date, title, description and medium thumbnail URL, appends them to the
 * five static lists of SecondaryVideoListFragment, then tells the host adapter to redraw.
 */
package com.support.android.designlibdemo;

import org.json.JSONObject;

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
            // Every field is read before the first append, so if one is missing nothing from this
            // item is added.
            String videoId = videoJson.getJSONObject("id").getString("videoId");
            String publishedAt = snippetJson.getString("publishedAt");
            String title = snippetJson.getString("title");
            String description = snippetJson.getString("description");

            JSONObject thumbnails = snippetJson.getJSONObject("thumbnails");
            JSONObject thumbnailMedium = thumbnails.getJSONObject("medium");
            String thumbnailUrl = thumbnailMedium.getString("url");

            // All five lists are appended together, so one index names the same video in every
            // list, as the adapter expects.
            SecondaryVideoListFragment.videoIds.add("" + videoId);
            SecondaryVideoListFragment.publishedDates.add("" + publishedAt);
            SecondaryVideoListFragment.titles.add("" + title);
            SecondaryVideoListFragment.descriptions.add("" + description);
            SecondaryVideoListFragment.thumbnailUrls.add("" + thumbnailUrl);

            // This runs on the UI thread, where the adapter reads these lists, so the redraw sees
            // the new row in full.
            task.host.adapter.notifyDataSetChanged();


        } catch (Exception e) {
            // A missing field skips only this item, since each item arrives in its own runnable.
            e.printStackTrace();
        }
    }
}
