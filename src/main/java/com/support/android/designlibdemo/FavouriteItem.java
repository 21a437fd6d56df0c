/*
 * Plain holder for one saved favourite: its video id, title and thumbnail URL, plus a position
 * that is set only through setPosition.
 */
package com.support.android.designlibdemo;

public class FavouriteItem {
    String thumbnailUrl;
    String videoId;
    int position;
    String title;

    /**
     * The no-argument form leaves every field null or zero, so a caller fills it through the
     * setters.
     */
    public FavouriteItem() {
    }

    public FavouriteItem(String id, String title, String thumb) {
        this.videoId = id;
        this.title = title;
        this.thumbnailUrl = thumb;
    }

    public String getTitle() {
        return title;
    }

    public void setPosition(int p) {
        this.position = p;
    }

    public void setTitle(String t) {
        this.title = t;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public int getPosition() {
        return position;
    }

}
