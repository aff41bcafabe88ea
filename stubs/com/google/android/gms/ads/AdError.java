/*
 * Stand-in for Google Mobile Ads' AdError (no served version resolves): an error a network
 * reports; none occurs here.
 */
package com.google.android.gms.ads;

public class AdError {
}
