/*
 * Stand-in for Google Mobile Ads' AdRequest (no served version resolves): a request for an ad,
 * with nothing set.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
