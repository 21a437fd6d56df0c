/*
 * Starts loading the next page of top-viewed results once VideoListFragment2's list is scrolled to
 * its last row. Three fragment fields control this. lastScrollPosition stops the same end from
 * triggering twice. canLoadMore allows a load when it is 1, and NextPageLoader2 sets it back to 1
 * when it finishes. pageNumber at 1 means the loading footer has not been added yet.
 */
package com.support.android.designlibdemo;

import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

import com.thriving.banglasong.R;

class ScrollListener implements AbsListView.OnScrollListener {

    final VideoListFragment2 fragment;

    ScrollListener(VideoListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: with first row 3 and 5 rows visible this gives 8, which is the end when
        // totalItemCount is 8; that total includes any footer.
        int lastInScreen = firstVisibleItem + visibleItemCount;
        if ((lastInScreen == totalItemCount) && (fragment.lastScrollPosition != lastInScreen)) {

            if (fragment.canLoadMore == 1) {
                fragment.canLoadMore = 0;

                // the loading footer is added only once
                if (fragment.pageNumber == 1) {
                    fragment.pageNumber = 0;
                    View view = fragment.getActivity().getLayoutInflater().inflate(R.layout.loading_more, null);
                    fragment.listView.addFooterView(view);
                }
                Log.e("Last", "Loading More...");
                NextPageLoader2 nextPageLoader = new NextPageLoader2(fragment);
                nextPageLoader.execute();
            }
            // Recorded even while a load is running, so the same end position does not trigger
            // again.
            fragment.lastScrollPosition = lastInScreen;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

}
