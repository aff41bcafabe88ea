/*
 * Stand-in for Google Mobile Ads' LoadAdError (no served version resolves): the error of a failed
 * load; loads here don't fail.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
