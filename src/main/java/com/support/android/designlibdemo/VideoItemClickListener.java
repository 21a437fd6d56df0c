/*
 * Opens VideoDetail for a tapped row of VideoListFragment. Tab 0 makes VideoDetailsTask read the
 * id from VideoListFragment.videoIds at the tapped position, so both statics must be set before
 * startActivity.
 */
package com.support.android.designlibdemo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class VideoItemClickListener implements AdapterView.OnItemClickListener
{
    final VideoListFragment fragment;

    VideoItemClickListener(VideoListFragment videolistfragment)
    {
        fragment = videolistfragment;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        MainActivity.selectedTab = 0;
        MainActivity.selectedIndex = position;
        Intent intent = new Intent(fragment.getActivity(), VideoDetail.class);
        fragment.startActivity(intent);
    }
}
