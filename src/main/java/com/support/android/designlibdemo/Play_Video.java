/*
 * Full-screen YouTube player for a video chosen on another screen. onCreate finds the video id
 * from MainActivity.selectedTab and selectedIndex, picking one of the three tab lists or the
 * favourites. It then initializes the player view with the API key from resources. When that
 * succeeds, the video is cued but not played.
 */
package com.support.android.designlibdemo;

import android.os.Bundle;
import android.view.WindowManager;

import com.google.android.youtube.player.YouTubePlayerView;
import com.thriving.banglasong.R;

public class Play_Video extends PlayerBaseActivity{
    YouTubePlayerView playerView;
    /**
     * Stays empty if selectedTab is outside 0 to 3.
     */
    String videoId = "";

    @Override
    protected com.google.android.youtube.player.YouTubePlayer.Provider getPlayer() {
        return (YouTubePlayerView) findViewById(R.id.youtube_view);
    }

    @Override
    public void onInitializationSuccess(com.google.android.youtube.player.YouTubePlayer.Provider provider, com.google.android.youtube.player.YouTubePlayer player, boolean wasRestored) {
        // A restored player already holds its video and position, so the video is cued only on a
        // fresh start.
        if(!wasRestored){
            player.cueVideo(videoId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //hide status
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.play_video);
        // selectedIndex must fall within the chosen list, or get throws IndexOutOfBoundsException.
        switch (MainActivity.selectedTab) {
            case 0:
                videoId = (String) VideoListFragment.videoIds.get(MainActivity.selectedIndex);
                break;
            case 1:
                videoId = (String) SecondaryVideoListFragment.videoIds.get(MainActivity.selectedIndex);
                break;
            case 2:
                videoId = VideoListFragment2.videoIds.get(MainActivity.selectedIndex);
                break;
            case 3:
                videoId = MainActivity.favourites.get(MainActivity.selectedIndex).getVideoId();
                break;
        }
        playerView = (YouTubePlayerView) findViewById(R.id.youtube_view);
        playerView.initialize(getResources().getString(R.string.youtube_key), this);
    }


}
