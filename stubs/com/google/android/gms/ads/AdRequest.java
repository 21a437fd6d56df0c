/*
 * Stand-in for the ads SDK's ad request: it carries nothing, as the stand-in serves every request.
 */
package com.google.android.gms.ads;

public class AdRequest {

    /**
     * Only build() here; the SDK's Builder also takes keywords and test devices.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
