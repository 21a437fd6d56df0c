/*
 * Watches the secondary list for its end and starts a NextPageTask. canLoadMore blocks a second
 * request while one is set to 0, lastScrollPosition blocks repeats at the same end, and
 * isFirstLoad adds the loading footer only once.
 */
package com.support.android.designlibdemo;

import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

import com.thriving.banglasong.R;

class SecondaryScrollListener
    implements AbsListView.OnScrollListener
{
    final SecondaryVideoListFragment fragment;

    SecondaryScrollListener(SecondaryVideoListFragment secondaryvideolistfragment)
    {
        fragment = secondaryvideolistfragment;
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // Example: a first visible item of 2 plus 3 visible items gives 5, which equals a total of
        // 5, so the end has been reached.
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
                    android.view.LayoutInflater layoutinflater = fragment.getActivity().getLayoutInflater();
                    View view1 = layoutinflater.inflate(R.layout.loading_more, null);
                    fragment.listView.addFooterView(view1);
                }
                Log.e("Last", "Loading More...");
                (new NextPageTask(fragment)).execute(new Void[0]);
            }
            // Updated even while a load is blocked, so this end triggers again only after the item
            // count changes.
            fragment.lastScrollPosition = i;
        }
    }

    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
    }
}
