/*
 * Stand-in for the ads SDK's ad listener: the callbacks the app overrides, empty here.
 */
package com.google.android.gms.ads;

/**
 * Only onAdLoaded here; the SDK's listener also has onAdFailedToLoad and onAdClosed.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
