/*
 * Detects the end of the VideoListFragment list and starts a NextPageLoader. canLoadMore stays 0
 * until that loader finishes, so only one page loads at a time, and isFirstLoad adds the loading
 * footer on the first request only.
 */
package com.support.android.designlibdemo;

import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

import com.thriving.banglasong.R;

class VideoScrollListener
    implements AbsListView.OnScrollListener
{
    final VideoListFragment fragment;

    VideoScrollListener(VideoListFragment videolistfragment)
    {
        fragment = videolistfragment;
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        int i = firstVisibleItem + visibleItemCount;
        // Reached the end of the list: load the next page once per new end position
        if(i == totalItemCount && fragment.lastScrollPosition != i)
        {
            if(fragment.canLoadMore == 1)
            {
                fragment.canLoadMore = 0;
                if(fragment.isFirstLoad == 1)
                {
                    fragment.isFirstLoad = 0;
                    View footer = fragment.getActivity().getLayoutInflater().inflate(R.layout.loading_more, null);
                    fragment.listView.addFooterView(footer);
                }
                Log.e("Last", "Loading More...");
                (new NextPageLoader(fragment)).execute(new Void[0]);
            }
            // Updated even while a load runs, so the same end sends no second request; a new one
            // needs the total to change, as when a page arrives.
            fragment.lastScrollPosition = i;
        }
    }

    public void onScrollStateChanged(AbsListView absListView, int i)
    {
    }
}
