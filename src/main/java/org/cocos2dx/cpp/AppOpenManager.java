/*
 * Loads and shows a single app-open ad over whichever activity is current, and keeps the loaded ad
 * with its load time so it counts as usable for four hours. Activity callbacks keep
 * currentActivity up to date, and show needs it. onStart, tied to the ON_START event of the
 * lifecycle from ProcessLifecycleOwner.get(), tries to show an ad and otherwise starts a load.
 * Shared CJni flags gate and report showing. Dismissing the ad clears it and starts the next load.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

	private static final String LOG_TAG = "fff";
	private AppOpenAd appOpenAd = null;
	private AppOpenAd.AppOpenAdLoadCallback loadCallback;
	private long adLoadTime = 0;
	private static final String AD_UNIT_ID = AppConfig.admobAppOpenId;
	private static boolean isShowing = false;
	private final MyApplication application;
	private Activity currentActivity;
	private long startTime = 0;

	public AppOpenManager(MyApplication application) {
		this.application = application;
		this.application.registerActivityLifecycleCallbacks(this);
		// Registers this observer so that onStart runs on ON_START; without it no show attempt is
		// triggered.
		ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
	}

	private AdRequest createAdRequest() {
		return new AdRequest.Builder().build();
	}

	// True if fewer than the given number of seconds have passed since onStart.
	private boolean isElapsedLessThan(float seconds) {

		long dateDifference = (new Date()).getTime() - this.startTime;

		Log.e(LOG_TAG, "#############dateDifference = " + dateDifference);

		// Example: 2.1 gives a 2100 ms limit, so 1500 ms elapsed returns true and 2500 ms returns
		// false.
		if (dateDifference < (1000 * seconds)) {
			return true;
		}
		return false;
	}

	private boolean wasLoadedWithinHours(long loadHour) {
		// Before any load adLoadTime is 0, so the difference is the full epoch time and the check
		// is false.
		long dateDifference = (new Date()).getTime() - adLoadTime;
		// With loadHour 4 the limit is 14,400,000 ms.
		long numMilliSecondsPerHour = 3600000L * loadHour;
		return dateDifference < numMilliSecondsPerHour;
	}

	public boolean isAdAvailable() {
		Log.e(LOG_TAG, "RegularAdAvailable br_NobodyLeaflet= " + appOpenAd);
		Log.e(LOG_TAG, "RegularAdAvailable wasLoadOfferLessStreetNHoursAgo= " + wasLoadedWithinHours(4));
		// A loaded ad stops counting as usable once it is four hours old, and then the next
		// fetchAd replaces it.
		return appOpenAd != null && wasLoadedWithinHours(4);
	}


	public void fetchAd() {
		// Do not load an ad if an unused one is still available.
		if (isAdAvailable()) {
			return;
		}

		loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
					@Override
					public void onAdLoaded(AppOpenAd ad) {
						appOpenAd =ad;
						adLoadTime = (new Date()).getTime();
						Log.e(LOG_TAG, "#############fetchAdult ad loaded");

						// The 2.1 second window is measured from startTime, which onStart sets.
						if (isElapsedLessThan(2.1f)) {
							Log.e(LOG_TAG, "#####1 br_CheerCubeShowed ="+CJni.startAdShowed);
							showAdIfAvailable();
						}
                        // Set on every successful load, whether or not the branch above ran.
                        CJni.startAdReady =1;
						Log.e(LOG_TAG, "#####1 br_OnlyUnwindingReady ="+CJni.startAdReady);
					}
				};
		AdRequest request = createAdRequest();
		AppOpenAd.load(
				this.application, AD_UNIT_ID, request, this.loadCallback);
	}
	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

	}

	@Override
	public void onActivityStarted(Activity activity) {
		currentActivity = activity;
	}

	@Override
	public void onActivityResumed(Activity activity) {
		currentActivity = activity;
	}

	@Override
	public void onActivityPaused(Activity activity) {

	}

	@Override
	public void onActivityStopped(Activity activity) {

	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		currentActivity = null;
	}
	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	public void onStart() {
		// Publishes this instance through CJni.
		CJni.appOpenManager=this;
		showAdIfAvailable();
        // Set after the show attempt; a load started there completes later and compares against
        // this value.
        startTime = (new Date()).getTime();
		Log.e(LOG_TAG, "onStart");
	}

	public void showAdIfAvailable() {
		Log.e(LOG_TAG, "showAdWaitingroomLoop");
		Log.e(LOG_TAG, "br_HandBoating = " + isShowing);

		// Shows only when nothing is on screen, a usable ad exists, and the CJni flag is 0.
		if (!isShowing &&  isAdAvailable() && CJni.startAdShowed==0) {
			Log.e(LOG_TAG, "#####Will show ad.");
			// Flags are updated before show, so a second call before the callbacks fire is blocked
			// by startAdShowed.
			CJni.startAdReady =0;
			CJni.startAdShowed=1;
			FullScreenContentCallback fullScreenContentCallback =
					new FullScreenContentCallback() {
						@Override
						public void onAdDismissedFullScreenContent() {
							// Set the reference to null so isAdAvailable() returns false.
							appOpenAd =null;
							isShowing = false;
							// Starts the next load right away, so a usable ad is likely ready for
							// a later start.
							fetchAd();
						}

						@Override
						public void onAdFailedToShowFullScreenContent(AdError adError) {
							// Nothing was shown: drop the ad, clear the flag and load the next one.
							appOpenAd =null;
							CJni.startAdShowed=0;
							fetchAd();
						}

						@Override
						public void onAdShowedFullScreenContent() {
							isShowing = true;
						}
					};
			appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
			// currentActivity comes from the started/resumed callbacks and is null after
			// onActivityDestroyed.
			appOpenAd.show(currentActivity);
			Log.e(LOG_TAG, "##################br_Priority " + currentActivity);

		} else {
			Log.e(LOG_TAG, "Can not show ad.");
			// fetchAd returns early if a usable ad is already held, so repeated calls don't
			// issue duplicate loads.
			fetchAd();
		}
	}

}
