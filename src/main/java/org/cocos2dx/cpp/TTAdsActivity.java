/*
 * Adds ad load and show hooks on top of BaseAdsActivity, each with an empty body. loadTTRewardAd
 * only forwards to the private loadRewardVideoAd.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

public class TTAdsActivity extends BaseAdsActivity{

	public String TAG="fff";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


	}
	public void loadFullScreenVideoAd() {
	}
	public void loadTTRewardAd() {
		loadRewardVideoAd();
	}

	public void showTTRewardCompete() {
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();	
	}
	public void loadShallAd() {
	}

	public void showFullScreenVideoAd() {

	}
	public void showAttributeAd() {

	}

	/**
	 * Private, so subclasses cannot override it; loadTTRewardAd is the only way in.
	 */
	private  void loadRewardVideoAd() {

	}

	void LoadTTInAd() {

	}
}
