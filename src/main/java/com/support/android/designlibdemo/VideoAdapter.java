/*
 * Supplies rows for VideoListFragment from its five static lists, which must share indices: row
 * pos shows thumbnailUrls[pos] and titles[pos], and sets the favourite icon by checking
 * videoIds[pos] against MainActivity.favourites. Tapping the icon toggles the favourite through
 * VideoFavToggleListener.
 */
package com.support.android.designlibdemo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.thriving.banglasong.R;

class VideoAdapter extends BaseAdapter
{
    final VideoListFragment fragment;

    VideoAdapter(VideoListFragment videolistfragment)
    {
        fragment = videolistfragment;
    }

    public int getCount()
    {
        // The count follows titles alone, so each of the other lists must be at least as long.
        return VideoListFragment.titles.size();
    }

    public Object getItem(int i)
    {
        return Integer.valueOf(0);
    }

    public long getItemId(int i)
    {
        return (long)i;
    }

    public View getView(int pos, View convertView, ViewGroup parent)
    {
        VideoViewHolder holder = new VideoViewHolder(this);
        if(convertView == null)
            convertView = fragment.getActivity().getLayoutInflater().inflate(R.layout.list_item, parent, false);
        holder.avatar = (ImageView)convertView.findViewById(R.id.avatar);
        Glide.with(fragment.getActivity()).load("" + VideoListFragment.thumbnailUrls.get(pos)).into(holder.avatar);
        holder.title = (TextView)convertView.findViewById(R.id.text1);
        holder.title.setText("" + VideoListFragment.titles.get(pos));
        holder.addToFav = (ImageView)convertView.findViewById(R.id.add_to_fav);
        // Runs a linear search of all favourites for each row drawn; a selected icon means the id
        // is already saved.
        if(FavouriteUtils.containsFavourite(MainActivity.favourites, (String)VideoListFragment.videoIds.get(pos)))
            holder.addToFav.setImageResource(R.drawable.fav_sel);
        else
            holder.addToFav.setImageResource(R.drawable.fav_unsel);
        // The listener keeps pos; the notifyDataSetChanged after a toggle rebinds the icons.
        holder.addToFav.setOnClickListener(new VideoFavToggleListener(this, pos));
        convertView.setTag(holder);
        return convertView;
    }
}
