package com.support.android.designlibdemo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.thriving.banglasong.R;

/**
 * Binds rows from VideoListFragment's static lists. titles.size() sets the count, so the other
 * lists must be at least as long.
 */
class VideoAdapter extends BaseAdapter
{
    final VideoListFragment fragment;

    VideoAdapter(VideoListFragment videolistfragment)
    {
        fragment = videolistfragment;
    }

    public int getCount()
    {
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
        Object obj = new VideoViewHolder(this);
        if(convertView == null)
            convertView = fragment.getActivity().getLayoutInflater().inflate(R.layout.list_item, parent, false);
        ((VideoViewHolder) (obj)).avatar = (ImageView)convertView.findViewById(R.id.avatar);
        // Glide loads the thumbnail asynchronously into this row's image view.
        Glide.with(fragment.getActivity()).load((new StringBuilder()).append("").append((String)VideoListFragment.thumbnailUrls.get(pos)).toString()).into(((VideoViewHolder) (obj)).avatar);
        ((VideoViewHolder) (obj)).title = (TextView)convertView.findViewById(R.id.text1);
        ((VideoViewHolder) (obj)).title.setText((new StringBuilder()).append("").append((String)VideoListFragment.titles.get(pos)).toString());
        ((VideoViewHolder) (obj)).addToFav = (ImageView)convertView.findViewById(R.id.add_to_fav);
        // The icon shows whether this video id is already among the favourites.
        if(FavouriteUtils.containsFavourite(MainActivity.favourites, (String)VideoListFragment.videoIds.get(pos)))
            ((VideoViewHolder) (obj)).addToFav.setImageResource(R.drawable.fav_sel);
        else
            ((VideoViewHolder) (obj)).addToFav.setImageResource(R.drawable.fav_unsel);
        ((VideoViewHolder) (obj)).addToFav.setOnClickListener(new VideoFavToggleListener(this, pos));
        convertView.setTag(obj);
        return convertView;
    }
}
