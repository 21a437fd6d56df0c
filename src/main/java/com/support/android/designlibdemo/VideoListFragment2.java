/*
 * Holds five static lists of video fields and some paging state. onCreateView inflates the list
 * layout, wires item-click and scroll listeners to this fragment, creates the adapter and starts
 * the initial search task.
 */
package com.support.android.designlibdemo;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.thriving.banglasong.R;

import java.util.ArrayList;

public class VideoListFragment2 extends android.support.v4.app.Fragment {

    /**
     * These lists are static, so they outlive any one fragment instance and every instance shares
     * them.
     */
    public static ArrayList<String> titles = new ArrayList<>();
    public static ArrayList<String> descriptions = new ArrayList<>();
    public static ArrayList<String> videoIds = new ArrayList<>();
    public static ArrayList<String> publishedDates = new ArrayList<>();
    public static ArrayList<String> thumbnailUrls = new ArrayList<>();

    ResultsAdapter adapter;
    ListView listView;
    int lastScrollPosition;
    /**
     * The token starts empty, before any has been received.
     */
    String nextPageToken = "";
    int canLoadMore = 1;
    int pageNumber = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_cheese_list, null);
        listView = (ListView) view.findViewById(R.id.list_of_video_lv);
        // ListView only has setNestedScrollingEnabled from API 21, so older devices skip this
        // call.
        if(Build.VERSION.SDK_INT >= 21)
        {
            listView.setNestedScrollingEnabled(true);
        }

        listView.setOnItemClickListener(new ItemClickListener(VideoListFragment2.this));
        listView.setOnScrollListener(new ScrollListener(VideoListFragment2.this));

        // The adapter is created here but not attached to the list in this method.
        adapter = new ResultsAdapter(this);

        InitialSearchTask getVideoIds = new InitialSearchTask(this);
        getVideoIds.execute();

        return view;

    }


}
