/*
 * Holds the three child views of one result row, which ResultsAdapter looks up and tags onto the
 * row.
 */
package com.support.android.designlibdemo;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder2 {
    ImageView thumbnail;
    TextView titleView;
    ImageView favButton;
    final ResultsAdapter adapter;

    ViewHolder2(ResultsAdapter adapter) {
        this.adapter = adapter;
    }
}
