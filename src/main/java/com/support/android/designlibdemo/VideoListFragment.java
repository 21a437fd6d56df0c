/*
 * Main video list. Its row data lives in five static lists that InitialVideoLoader fills and
 * NextPageLoader appends to, and that VideoAdapter, VideoFavToggleListener and VideoDetailsTask
 * read by the same index. Paging state belongs to each instance: VideoScrollListener reads it and
 * clears canLoadMore before each request, and NextPageLoader restores it.
 */
package com.support.android.designlibdemo;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.thriving.banglasong.R;

import java.util.ArrayList;

public class VideoListFragment extends Fragment
{
    int isFirstLoad = 1;
    int lastScrollPosition;
    ListView listView;
    public static ArrayList descriptions = new ArrayList();
    public static ArrayList publishedDates = new ArrayList();
    public static ArrayList thumbnailUrls = new ArrayList();
    public static ArrayList titles = new ArrayList();
    public static ArrayList videoIds = new ArrayList();
    /**
     * Empty means there is no further page; each response sets it again.
     */
    String nextPageToken;    
    VideoAdapter adapter;
    int canLoadMore;

    public VideoListFragment()
    {
    	isFirstLoad = 1;
    	nextPageToken = "";
    	canLoadMore = 1;
    }
    
    @Override
    public android.view.View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        View view = layoutinflater.inflate(R.layout.fragment_cheese_list, null);
        listView = (ListView)view.findViewById(R.id.list_of_video_lv);
        if(Build.VERSION.SDK_INT >= 21)
            listView.setNestedScrollingEnabled(true);
        listView.setOnItemClickListener(new VideoItemClickListener(this));
        listView.setOnScrollListener(new VideoScrollListener(this));
        // Created before the loader starts, because InitialVideoLoader.showResults attaches this
        // adapter to the list.
        adapter = new VideoAdapter(this);
        (new InitialVideoLoader(this)).execute(new Void[0]);
        return view;
    }
}
