/*
 * Stand-in for Google Mobile Ads' AdLoadCallback (no served version resolves): told when an ad has
 * loaded.
 */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
