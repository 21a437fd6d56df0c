package com.support.android.designlibdemo;

import android.content.Intent;

import com.thriving.banglasong.R;

public abstract class PlayerBaseActivity extends com.google.android.youtube.player.b
    implements com.google.android.youtube.player.h
{

    /**
     * Shows the dialog from result under request code 1 when result.a() is true.
     */
    @Override
    public void a(com.google.android.youtube.player.i player, com.google.android.youtube.player.d result)
    {
        if(result.a())
            result.a(this, 1).show();
    }

    protected abstract com.google.android.youtube.player.i getPlayer();

    /**
     * Request code 1 matches the dialog above. On return, a() is called on the player again with
     * the key string.
     */
    @Override
    protected void onActivityResult(int i, int j, Intent intent)
    {
        if(i == 1)
            getPlayer().a(getResources().getString(R.string.youtube_key), this);
    }
}
