/*
 * Holds the thumbnail, title and favourite icon views of one favourites row built by
 * FavAdapter.getView.
 */
package com.support.android.designlibdemo;

import android.widget.ImageView;
import android.widget.TextView;

class FavViewHolder
{
    final FavAdapter adapter;
    ImageView addToFav;
    ImageView avatar;
    TextView title;

    FavViewHolder(FavAdapter favadapter)
    {
        adapter = favadapter;
    }
}
