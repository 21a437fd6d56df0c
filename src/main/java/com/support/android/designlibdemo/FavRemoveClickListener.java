/*
 * Removes one favourite when its icon is tapped: first the database row, found by the item's
 * stored id, then the in-memory entry at the row's position, and then the list is redrawn.
 */
package com.support.android.designlibdemo;

import android.view.View;
import android.widget.Toast;

class FavRemoveClickListener implements View.OnClickListener
{
    final FavAdapter adapter;
    final int position;

    FavRemoveClickListener(FavAdapter favadapter, int i)
    {
        adapter = favadapter;
        position = i;
    }

    public void onClick(View v)
    {
        ContactDbHelper contactdbhelper = new ContactDbHelper(adapter.favList);
        Toast.makeText(adapter.favList, "Remove from favourite", Toast.LENGTH_SHORT).show();
        contactdbhelper.deleteContact((FavouriteItem)MainActivity.favourites.get(position));
        MainActivity.favourites.remove(position);
        adapter.notifyDataSetChanged();
        // Example: removing the only favourite leaves size 0, which shows the empty message.
        if(MainActivity.favourites.size() == 0)
        {
            adapter.favList.emptyText.setVisibility(View.VISIBLE);
            adapter.favList.emptyText.setText("All Favourite items has been removed.");
        }
    }
}
