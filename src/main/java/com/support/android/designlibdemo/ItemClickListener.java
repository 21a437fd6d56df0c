/*
 * Opens VideoDetail for a tapped row of the top-viewed list. It records tab 2 and the row position
 * in MainActivity's statics, which the detail and player screens read in place of intent extras.
 */
package com.support.android.designlibdemo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {

    final VideoListFragment2 fragment;

    ItemClickListener(VideoListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long rowId) {
        MainActivity.selectedTab = 2;
        MainActivity.selectedIndex = position;
        Intent intent = new Intent(fragment.getActivity(), VideoDetail.class);
        fragment.startActivity(intent);
    }

}
