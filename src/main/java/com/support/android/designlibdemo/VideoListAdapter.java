/*
 * Shows the static video lists of SecondaryVideoListFragment as rows. Each row's thumbnail, title
 * and favourite icon come from the same position in those lists. Each star gets a
 * FavouriteClickListener for that position, which edits the favourites and asks this adapter to
 * redraw.
 */
package com.support.android.designlibdemo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.thriving.banglasong.R;

class VideoListAdapter extends BaseAdapter {
    final SecondaryVideoListFragment host;

    VideoListAdapter(SecondaryVideoListFragment host) {
        this.host = host;
    }

    @Override
    public int getCount() {
        // The count follows titles alone, so the other lists must be at least as long.
        return SecondaryVideoListFragment.titles.size();
    }

    @Override
    public Object getItem(int position) {
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new holder is made on every call, even for a recycled view, so the tag is never read
        // back here.
        final ViewHolder holder = new ViewHolder(this);
        if (convertView == null) {
            convertView = host.getActivity().getLayoutInflater().inflate(R.layout.list_item, parent, false);
        }

        holder.thumbnail = (ImageView) convertView.findViewById(R.id.avatar);
        Glide.with(host.getActivity()).load("" + SecondaryVideoListFragment.thumbnailUrls.get(position)).into(holder.thumbnail);

        holder.titleView = (TextView) convertView.findViewById(R.id.text1);
        holder.titleView.setText("" + SecondaryVideoListFragment.titles.get(position));

        holder.favButton = (ImageView) convertView.findViewById(R.id.add_to_fav);
        // Both branches set the icon, because a recycled view may still show another row's state.
        if (FavouriteUtils.containsFavourite(MainActivity.favourites, (String) SecondaryVideoListFragment.videoIds.get(position)))
            holder.favButton.setImageResource(R.drawable.fav_sel);
        else
            holder.favButton.setImageResource(R.drawable.fav_unsel);


        // A new listener on each bind ties the click to this row's position.
        holder.favButton.setOnClickListener(new FavouriteClickListener(this, position));
        convertView.setTag(holder);
        return convertView;
    }


}
