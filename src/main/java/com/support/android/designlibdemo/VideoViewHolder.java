/*
 * Holds the thumbnail, title and favourite icon views of one video row built by
 * VideoAdapter.getView.
 */
package com.support.android.designlibdemo;

import android.widget.ImageView;
import android.widget.TextView;

class VideoViewHolder
{
    final VideoAdapter adapter;
    ImageView addToFav;
    ImageView avatar;
    TextView title;

    VideoViewHolder(VideoAdapter videoadapter)
    {
        adapter = videoadapter;
    }
}
