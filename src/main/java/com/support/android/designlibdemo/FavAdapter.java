package com.support.android.designlibdemo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.thriving.banglasong.R;

/**
 * Lists MainActivity.favourites directly, so the count and rows follow that shared list.
 */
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
        return Integer.valueOf(0);
    }

    public long getItemId(int i)
    {
        return (long)i;
    }

    /**
     * A fresh holder is built and the views are looked up again on every call, so recycled rows
     * are fully rebound.
     */
    public View getView(int pos, View convertView, ViewGroup parent)
    {
        Object obj = new FavViewHolder(this);
        if(convertView == null)
            convertView = favList.getLayoutInflater().inflate(R.layout.list_item, parent, false);
        ((FavViewHolder) (obj)).avatar = (ImageView)convertView.findViewById(R.id.avatar);
        // Prefixing "" turns a null URL into the text "null" instead of passing null.
        Glide.with(favList).load((new StringBuilder()).append("").append(((FavouriteItem)MainActivity.favourites.get(pos)).getThumbnailUrl()).toString()).into(((FavViewHolder) (obj)).avatar);
        ((FavViewHolder) (obj)).title = (TextView)convertView.findViewById(R.id.text1);
        ((FavViewHolder) (obj)).title.setText((new StringBuilder()).append("").append(((FavouriteItem)MainActivity.favourites.get(pos)).getTitle()).toString());
        ((FavViewHolder) (obj)).addToFav = (ImageView)convertView.findViewById(R.id.add_to_fav);
        ((FavViewHolder) (obj)).addToFav.setImageResource(R.drawable.fav_sel);
        ((FavViewHolder) (obj)).addToFav.setOnClickListener(new FavRemoveClickListener(this, pos));
        convertView.setTag(obj);
        return convertView;
    }

}
