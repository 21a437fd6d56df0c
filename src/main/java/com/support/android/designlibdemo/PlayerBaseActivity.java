package com.support.android.designlibdemo;

import android.content.Intent;

import com.thriving.banglasong.R;

public abstract class PlayerBaseActivity extends com.google.android.youtube.player.YouTubeBaseActivity
    implements com.google.android.youtube.player.YouTubePlayer.OnInitializedListener
{

    /**
     * Shows the dialog from result under request code 1 when result.isUserRecoverableError() is true.
     */
    @Override
    public void onInitializationFailure(com.google.android.youtube.player.YouTubePlayer.Provider player, com.google.android.youtube.player.YouTubeInitializationResult result)
    {
        if(result.isUserRecoverableError())
            result.getErrorDialog(this, 1).show();
    }

    protected abstract com.google.android.youtube.player.YouTubePlayer.Provider getPlayer();

    /**
     * Request code 1 matches the dialog above. On return, initialize is called on the player again with
     * the key string.
     */
    @Override
    protected void onActivityResult(int i, int j, Intent intent)
    {
        if(i == 1)
            getPlayer().initialize(getResources().getString(R.string.youtube_key), this);
    }
}
