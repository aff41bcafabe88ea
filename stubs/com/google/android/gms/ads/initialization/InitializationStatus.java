/*
 * Stand-in for Google Mobile Ads' InitializationStatus (no served version resolves): what
 * initialize reports; no adapter states are read.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
