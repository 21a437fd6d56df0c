/*
 * Toggles the favourite state of one VideoListFragment row and keeps the database and
 * MainActivity.favourites in step: a saved id is deleted from both, and an unsaved one is inserted
 * into both.
 */
package com.support.android.designlibdemo;

import android.view.View;
import android.widget.Toast;

class VideoFavToggleListener implements View.OnClickListener
{
    final VideoAdapter adapter;
    final int position;

    VideoFavToggleListener(VideoAdapter videoadapter, int i)
    {
        adapter = videoadapter;
        position = i;
    }

    public void onClick(View v)
    {
        ContactDbHelper contactdbhelper = new ContactDbHelper(adapter.fragment.getActivity());
        if(FavouriteUtils.containsFavourite(MainActivity.favourites, (String)VideoListFragment.videoIds.get(position)))
        {
            Toast.makeText(adapter.fragment.getActivity(), "Remove from favourite", Toast.LENGTH_SHORT).show();
            // Found by id rather than by row position, since favourites keeps its own order.
            int k = FavouriteUtils.indexOfFavourite(MainActivity.favourites, (String)VideoListFragment.videoIds.get(position));
            contactdbhelper.deleteContact((FavouriteItem)MainActivity.favourites.get(k));
            MainActivity.favourites.remove(k);
        } else
        {
            Toast.makeText(adapter.fragment.getActivity(), "Added to favourite", Toast.LENGTH_SHORT).show();
            FavouriteItem added = new FavouriteItem("" + VideoListFragment.videoIds.get(position), (String)VideoListFragment.titles.get(position), (String)VideoListFragment.thumbnailUrls.get(position));
            // addContact sets the item's position to the new rowid before the item joins the list,
            // so a later removal deletes the right row.
            contactdbhelper.addContact(added);
            MainActivity.favourites.add(added);
        }
        // Redraws the rows so the icon switches between selected and unselected.
        adapter.notifyDataSetChanged();
    }
}
