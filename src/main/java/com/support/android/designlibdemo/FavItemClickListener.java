/*
 * Opens VideoDetail for a tapped favourite by setting MainActivity.selectedTab to 3 and
 * selectedIndex to the row, which VideoDetailsTask reads to take the id from
 * MainActivity.favourites.
 */
package com.support.android.designlibdemo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class FavItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
    final Fav_List favList;

    FavItemClickListener(Fav_List favlist)
    {
        favList = favlist;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        MainActivity.selectedTab = 3;
        MainActivity.selectedIndex = i;
        Intent intent = new Intent(favList, VideoDetail.class);
        favList.startActivity(intent);
    }
}
