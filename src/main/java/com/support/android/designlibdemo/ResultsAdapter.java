/*
 * Binds VideoListFragment2's shared static lists to list rows. The count is the number of titles,
 * and each row shows a thumbnail loaded with Glide, the title and a favourite toggle. One row
 * position indexes all five parallel lists, so each must be at least as long as titles.
 */
package com.support.android.designlibdemo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.thriving.banglasong.R;

class ResultsAdapter extends BaseAdapter {

    final VideoListFragment2 fragment;

    ResultsAdapter(VideoListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return VideoListFragment2.titles.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns 0 for every position, because rows read the static lists directly rather than
        // through getItem.
        return 0;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A new holder is made on every bind, even for a recycled view, and each child view is
        // looked up again.
        ViewHolder2 viewHolder = new ViewHolder2(this);
        if (view == null) {
            view = fragment.getActivity().getLayoutInflater().inflate(R.layout.list_item,
                    viewGroup, false);
        }
        viewHolder.thumbnail = (ImageView) view.findViewById(R.id.avatar);
        Glide.with(fragment.getActivity()).load("" + VideoListFragment2.thumbnailUrls.get(i)).into(viewHolder.thumbnail);
        viewHolder.titleView = (TextView) view.findViewById(R.id.text1);
        viewHolder.titleView.setText("" + VideoListFragment2.titles.get(i));
        viewHolder.favButton = (ImageView) view.findViewById(R.id.add_to_fav);
        // The heart icon is set on every bind, so a recycled row never keeps the previous row's
        // state.
        if (FavouriteUtils.containsFavourite(MainActivity.favourites,VideoListFragment2.videoIds.get(i))) {
            viewHolder.favButton.setImageResource(R.drawable.fav_sel);
        } else {
            viewHolder.favButton.setImageResource(R.drawable.fav_unsel);
        }
        viewHolder.favButton.setOnClickListener(new FavoriteClickListener(this, i));
        view.setTag(viewHolder);
        return view;
    }

}
