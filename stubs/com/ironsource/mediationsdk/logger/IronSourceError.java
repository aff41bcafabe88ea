/*
 * Stand-in for IronSource's IronSourceError: the error of a failed load or show; none occurs here.
 */
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
