/*
 * Opens VideoDetail for a tapped row of the secondary list. Tab 1 makes VideoDetailsTask read the
 * id from SecondaryVideoListFragment.videoIds at selectedIndex; both statics are set before the
 * activity starts.
 */
package com.support.android.designlibdemo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SecondaryItemClickListener implements AdapterView.OnItemClickListener
{
    final SecondaryVideoListFragment fragment;

    SecondaryItemClickListener(SecondaryVideoListFragment secondaryvideolistfragment)
    {
        fragment = secondaryvideolistfragment;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        MainActivity.selectedTab = 1;
        MainActivity.selectedIndex = position;
        Intent intent = new Intent(fragment.getActivity(), VideoDetail.class);
        fragment.startActivity(intent);
    }
}
