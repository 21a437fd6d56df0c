/*
 * Stand-in for the YouTube player's base activity: a plain Activity, as the device's player
 * needs nothing from it here.
 */
package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Adds no player lifecycle handling, unlike the SDK's base activity.
 */
public class YouTubeBaseActivity extends Activity {
}
