/*
 * Stand-in for Google Mobile Ads' OnInitializationCompleteListener (no served version resolves):
 * told when initialize is done.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
