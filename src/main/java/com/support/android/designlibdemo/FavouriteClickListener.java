package com.support.android.designlibdemo;

import android.view.View;
import android.widget.Toast;

/**
 * Toggles the favourite state of the video at a fixed list position, in both the database and
 * MainActivity.favourites.
 */
class FavouriteClickListener implements View.OnClickListener {
    final VideoListAdapter adapter;
    final int position;

    FavouriteClickListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ContactDbHelper dbHelper = new ContactDbHelper(adapter.host.getActivity());
        if (FavouriteUtils.containsFavourite(MainActivity.favourites, (String) SecondaryVideoListFragment.videoIds.get(position))) {
            Toast.makeText(adapter.host.getActivity(), "Remove from favourite", Toast.LENGTH_SHORT).show();
            // The index is looked up by video id, and that same item is removed from the database
            // and the list, so both stay in step.
            int index = FavouriteUtils.indexOfFavourite(MainActivity.favourites, (String) SecondaryVideoListFragment.videoIds.get(position));
            dbHelper.deleteContact(MainActivity.favourites.get(index));
            MainActivity.favourites.remove(index);
        } else {
            Toast.makeText(adapter.host.getActivity(), "Added to favourite", Toast.LENGTH_SHORT).show();
            // One FavouriteItem goes to the database and the in-memory list, so the list's item
            // carries the row id that deleteContact needs.
            FavouriteItem added = new FavouriteItem("" + SecondaryVideoListFragment.videoIds.get(position), (String) SecondaryVideoListFragment.titles.get(position), (String) SecondaryVideoListFragment.thumbnailUrls.get(position));
            dbHelper.addContact(added);
            MainActivity.favourites.add(added);
        }
        // Redraws the rows so the icon shows the new state.
        adapter.notifyDataSetChanged();
    }
}
