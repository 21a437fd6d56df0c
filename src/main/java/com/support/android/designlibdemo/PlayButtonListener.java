/*
 * Starts the Play_Video screen from VideoDetail when the play button is tapped; the intent carries
 * no extras.
 */
package com.support.android.designlibdemo;

import android.content.Intent;
import android.view.View;

class PlayButtonListener implements View.OnClickListener
{
    final VideoDetail videoDetail;

    PlayButtonListener(VideoDetail videodetail1)
    {
        videoDetail = videodetail1;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(videoDetail, Play_Video.class);
        videoDetail.startActivity(intent);
    }
}
