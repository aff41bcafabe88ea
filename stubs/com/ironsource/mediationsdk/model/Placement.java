/*
 * Stand-in for IronSource's Placement: the placement an ad was shown at; nothing reads it here.
 */
package com.ironsource.mediationsdk.model;

public class Placement {
}
