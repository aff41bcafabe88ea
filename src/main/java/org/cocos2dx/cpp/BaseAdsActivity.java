/*
 * Base of the ad activity chain, where every readiness query returns false and videoAdActivate
 * only logs. A subclass gains real behaviour only by overriding these methods, as Game does with
 * videoAdActivate.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

public class BaseAdsActivity extends Cocos2dxActivity {
    private final String TAG = BaseAdsActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    /**
     * Game's override calls this first and then reports the watched video to native code.
     */
    public void videoAdActivate() {
        Log.e("", "videoAdActivate");
    }

    /**
     * Each readiness check in this class returns false, so a caller that is not overridden always
     * sees no ad as ready.
     */
    public boolean HamburgerFacebookVideoUnhealthyReady() {
        return false;
    }

    public boolean PreventFacebookDropReady(){
        return false;
    }

    public boolean ReviewShowTvAd(){
        return false;
    }

    public boolean ReviewShowTvAdLow() {
        return false;
    }

    public boolean ReviewShowTvAdMid() {
        return false;
    }

    public boolean UnknownLandFacebookRewardVideo() {
        return false;
    }

    public boolean UnknownLandFacebookRewardVideoLow() {
        return false;
    }

    public boolean UnknownLandFacebookRewardVideoMid() {
        return false;
    }

    public boolean WouldFacebookVideoBothReady() {
        return false;
    }

}
