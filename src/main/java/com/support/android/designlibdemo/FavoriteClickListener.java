/*
 * Adds the video in one row of VideoListFragment2's lists to the favourites, or removes it if it
 * is already there. The database and MainActivity's in-memory list are kept in step, and the
 * adapter is then redrawn so that the row's heart icon changes. The position is captured when
 * ResultsAdapter binds the row, and it indexes all of VideoListFragment2's parallel lists.
 */
package com.support.android.designlibdemo;

import android.view.View;
import android.widget.Toast;

class FavoriteClickListener implements View.OnClickListener {

    final int position;
    final ResultsAdapter adapter;

    FavoriteClickListener(ResultsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ContactDbHelper dbHelper = new ContactDbHelper(adapter.fragment.getActivity());
        if (FavouriteUtils.containsFavourite(MainActivity.favourites,VideoListFragment2.videoIds.get(position))) {
            Toast.makeText(adapter.fragment.getActivity(), "Remove from favourite", Toast.LENGTH_SHORT).show();
            // Favourites have their own order, so the entry is found by video id rather than by
            // the row position.
            int index = FavouriteUtils.indexOfFavourite(MainActivity.favourites,VideoListFragment2.videoIds.get(position));
            dbHelper.deleteContact(MainActivity.favourites.get(index));
            MainActivity.favourites.remove(index);
        } else {
            Toast.makeText(adapter.fragment.getActivity(), "Added to favourite", Toast.LENGTH_SHORT).show();
            FavouriteItem added = new FavouriteItem("" + VideoListFragment2.videoIds.get(position),
                    VideoListFragment2.titles.get(position),
                    VideoListFragment2.thumbnailUrls.get(position));
            dbHelper.addContact(added);
            // The same FavouriteItem goes to the in-memory list, carrying the row id that the
            // database gave it.
            MainActivity.favourites.add(added);
        }
        adapter.notifyDataSetChanged();
    }

}
