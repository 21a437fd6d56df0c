/*
 * Feeds the favourites screen from MainActivity.favourites: each row shows the saved thumbnail and
 * title with the favourite icon always selected, and tapping the icon removes that favourite
 * through FavRemoveClickListener.
 */
package com.support.android.designlibdemo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.thriving.banglasong.R;

class FavAdapter extends BaseAdapter
{
    final Fav_List favList;

    FavAdapter(Fav_List favlist)
    {
        favList = favlist;
    }

    public int getCount()
    {
        return MainActivity.favourites.size();
    }

    public Object getItem(int i)
    {
        // Returns the same boxed 0 for every position; rows take their data from
        // MainActivity.favourites by position instead.
        return Integer.valueOf(0);
    }

    public long getItemId(int i)
    {
        return (long)i;
    }

    public View getView(int pos, View convertView, ViewGroup parent)
    {
        FavViewHolder holder = new FavViewHolder(this);
        // A recycled row is reused as it is; a row is inflated only when none is passed in.
        if(convertView == null)
            convertView = favList.getLayoutInflater().inflate(R.layout.list_item, parent, false);
        holder.avatar = (ImageView)convertView.findViewById(R.id.avatar);
        Glide.with(favList).load("" + MainActivity.favourites.get(pos).getThumbnailUrl()).into(holder.avatar);
        holder.title = (TextView)convertView.findViewById(R.id.text1);
        holder.title.setText("" + MainActivity.favourites.get(pos).getTitle());
        holder.addToFav = (ImageView)convertView.findViewById(R.id.add_to_fav);
        holder.addToFav.setImageResource(R.drawable.fav_sel);
        // The listener keeps this position; after a removal, notifyDataSetChanged rebinds the rows
        // so each icon gets its new index.
        holder.addToFav.setOnClickListener(new FavRemoveClickListener(this, pos));
        convertView.setTag(holder);
        return convertView;
    }

}
