/*
 * Bundles the three views of one list row with the adapter that created it.
 */
package com.support.android.designlibdemo;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    ImageView thumbnail;
    TextView titleView;
    ImageView favButton;
    final VideoListAdapter adapter;

    ViewHolder(VideoListAdapter adapter) {
        this.adapter = adapter;
    }
}
