// Stand-in for the mobile-ads SDK's AdRequest: plain, not a rebuilt ad service.
package com.google.android.gms.ads;

/**
 * An ad request with no options; only its Builder makes one.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
