/*
 * Stand-in for the YouTube player's view, which the device's YouTube app renders: nothing is
 * played. A non-empty developer key initialises a player; cueing a video shows its id as the
 * view's text, black on white, and writes one log line with it.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

public class YouTubePlayerView extends TextView implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        setTextColor(Color.BLACK);
        setTextSize(20);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // Only an empty key fails, and the answer comes synchronously. The SDK initialises through
        // the device's YouTube service and reports back asynchronously.
        if (TextUtils.isEmpty(developerKey)) {
            listener.onInitializationFailure(this, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
            return;
        }
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            @Override
            public void cueVideo(String videoId) {
                setText(videoId);
                Log.i("YouTubePlayer", "cued video " + videoId);
            }
        }, false);
    }
}
