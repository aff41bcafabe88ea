package org.cocos2dx.cpp;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Activity that loads AdMob interstitial and rewarded units, sets up IronSource, and picks which
 * network shows an ad on each request. Google ad objects are kept in fields that are non-null only
 * while an unshown ad is ready.
 */
public class AdsActivity extends TTAdsActivity {

    private RewardedAd rewarded = null;

    private RewardedAd rewardedHigh = null;

    private RewardedAd rewardedMid = null;

    /**
     * The three interstitial fields are static, so a loaded ad outlives this activity instance and
     * is shared by all instances. The rewarded fields above belong to each instance.
     */
    static InterstitialAd interstitial;
    static InterstitialAd interstitialHigh;

    static InterstitialAd interstitialMid;

    /**
     * Static count of showVideoAd calls; it goes up even when no video was shown.
     */
    static int videoAdCount = 0;

    /**
     * Count of showInterstitialAd calls that passed the flag checks.
     */
    int interstitialCount = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {



        super.onCreate(savedInstanceState);

        // A failure to start Mobile Ads is only logged. IronSource setup below still runs, and
        // AdMob loads will then fail through their own callbacks.
        try {


            //广告系统
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
        } catch (Exception e) {

            Log.e("fff",e.toString());
        }

        // This is set before IronSource.init. With client-side callbacks on, offerwall credits
        // arrive through onOfferwallAdCredited in this activity.
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);

        // init IronSource
        IronSource.init(this, AppConfig.ironSourceAppKey, IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);

        IronSource.init(this, AppConfig.ironSourceAppKey, IronSource.AD_UNIT.REWARDED_VIDEO);
        IronSource.init(this, AppConfig.ironSourceAppKey, IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.init(this, AppConfig.ironSourceAppKey, IronSource.AD_UNIT.OFFERWALL);
        IronSource.init(this, AppConfig.ironSourceAppKey, IronSource.AD_UNIT.BANNER);


        IntegrationHelper.validateIntegration(this);


        //Set the Rewarded Video Listener



        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            //Invoked when the RewardedVideo ad view has opened.
            @Override
            public void onRewardedVideoAdOpened() {

            }

            //Invoked when the RewardedVideo ad view is about to be closed.
            @Override
            public void onRewardedVideoAdClosed() {

            }

            //Invoked when there is a change in the ad availability status.
            @Override
            public void onRewardedVideoAvailabilityChanged(boolean available) {


            }

            //  Invoked when the video ad starts playing.
            @Override
            public void onRewardedVideoAdStarted() {

            }

            //Invoked when the video ad finishes playing.
            @Override
            public void onRewardedVideoAdEnded() {

            }

            //Invoked when the user completed the video and should be rewarded.
            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                // This uses the same reward path as the AdMob rewarded ads, so both networks log
                // the same video_watched event.
                videoAdActivate();
            }

            //Invoked when RewardedVideo call to show a rewarded video has failed
            //IronSourceError contains the reason for the failure.
            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError error) {

            }

            //Invoked when the video ad was clicked.
            @Override
            public void onRewardedVideoAdClicked(Placement p) {

            }
        });

        IronSource.setInterstitialListener(new InterstitialListener() {
            /**
             Invoked when Interstitial Ad is ready to be shown after load function was called.
             */
            @Override
            public void onInterstitialAdReady() {
            }

            /**
             * invoked when there is no Interstitial Ad available after calling load function.
             */
            @Override
            public void onInterstitialAdLoadFailed(IronSourceError error) {
            }

            @Override
            public void onInterstitialAdOpened() {
            }

            /*
             * Invoked when the ad is closed and the user is about to return to the application.
             */
            @Override
            public void onInterstitialAdClosed() {
                // load the next interstitial so it will be ready when the next inter opportunity arises.
                IronSource.loadInterstitial();
            }

            /*
             * Invoked when the Interstitial Ad Unit has opened, and user left the application screen.
             * This is the impression indication.
             */
            @Override
            public void onInterstitialAdShowSucceeded() {
            }

            /*
             * Invoked when Interstitial ad failed to show.
             * @param error - An object which represents the reason of showInterstitial failure.
             */
            @Override
            public void onInterstitialAdShowFailed(IronSourceError error) {

            }

            // Invoked when end user clicked on the interstitial ad
            @Override
            public void onInterstitialAdClicked() {
            }
        });

        // This first load is needed for isInterstitialReady to ever become true. After that, each
        // close triggers the next load in onInterstitialAdClosed.
        IronSource.loadInterstitial();


        // Lets IronSource update ad availability when network connectivity changes.
        IronSource.shouldTrackNetworkState(this, true);
        // The listener is set after init; credits reported before it is attached do not reach this
        // code.
        IronSource.setOfferwallListener(new OfferwallListener() {
            /**
             * Invoked when there is a change in the Offerwall availability status.
             */
            @Override
            public void onOfferwallAvailable(boolean available) {

            }


            /**
             * Called each time the user completes an Offerwall engagement.
             *
             * @return boolean -true if it's ok to give the user credit. And false otherwise.
             */
            @Override
            public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
                // Only this engagement's credits are passed on, not totalCredits. Returning true
                // tells IronSource the credit was accepted.
                Game.offerwallCoinsGot(credits);
                return true;
            }

            /**
             * Invoked when the method 'getOfferwallCredits' fails to retrieve
             * the user's credit balance info.
             */
            @Override
            public void onGetOfferwallCreditsFailed(IronSourceError error) {

            }

            //Invoked when the offerwall opened
            @Override
            public void onOfferwallOpened() {

            }

            //Invoked when the offerwall showing fails.
            @Override
            public void onOfferwallShowFailed(IronSourceError error) {

            }


            //Invoked when the offerwall closed
            @Override
            public void onOfferwallClosed() {

            }
        });
    }

    /**
     * Interstitials are requested first, then rewarded ads. Every loader skips units that already
     * hold an ad, so this can be called repeatedly to refill whatever was used.
     */
    public void loadAdmobAds() {

        loadAdmobHighInterstitial();

        loadAdmobMidInterstitial();

        loadAdmobInterstitial();

        loadRewardedVideoAd();

    }

    private void loadRewardedVideoAd()
    {

        // Each unit is requested only while its field is null, so calling this again leaves ads
        // that are already loaded in place. Nothing here reloads after a show; a later call to
        // loadAdmobAds does that.
        if (rewardedHigh == null) {
            AdRequest adRequest = new AdRequest.Builder().build();

            RewardedAd.load(this,AppConfig.admobRewardedHighId,
                    adRequest, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Handle the error.
                            Log.d(TAG, loadAdError.toString());

                            // A failed load leaves the field null, so the next loadRewardedVideoAd
                            // call retries this unit.
                            rewardedHigh = null;

                        }

                        @Override
                        public void onAdLoaded(RewardedAd rewardedAd) {
                            rewardedHigh = rewardedAd;
                            Log.d(TAG, "Ad was loaded.");

                            rewardedHigh.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdClicked() {
                                    // Called when a click is recorded for an ad.
                                    Log.d(TAG, "Ad was clicked.");
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when ad is dismissed.
                                    Log.d(TAG, "Ad dismissed fullscreen content.");
                                    // Clearing the field after dismissal or a failed show keeps
                                    // the rule that non-null means an unshown ad is ready. The
                                    // show code and isVideoAdReady rely on it, and
                                    // loadRewardedVideoAd only requests a new ad once this is
                                    // null.
                                    rewardedHigh = null;
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when ad fails to show.
                                    Log.e(TAG, "Ad failed to show fullscreen content.");
                                    rewardedHigh = null;
                                }

                                @Override
                                public void onAdImpression() {
                                    // Called when an impression is recorded for an ad.
                                    Log.d(TAG, "Ad recorded an impression.");
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when ad is shown.
                                    Log.d(TAG, "Ad showed fullscreen content.");
                                }
                            });

                        }
                    } );
        }

        if (rewardedMid == null)
        {
            AdRequest adRequest = new AdRequest.Builder().build();

            RewardedAd.load(this,AppConfig.admobRewardedMidId,
                    adRequest, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Handle the error.
                            Log.d(TAG, loadAdError.toString());

                            rewardedMid = null;

                        }

                        @Override
                        public void onAdLoaded(RewardedAd rewardedAd) {
                            rewardedMid = rewardedAd;
                            Log.d(TAG, "Ad was loaded.");

                            rewardedMid.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdClicked() {
                                    // Called when a click is recorded for an ad.
                                    Log.d(TAG, "Ad was clicked.");
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when ad is dismissed.
                                    Log.d(TAG, "Ad dismissed fullscreen content.");
                                    rewardedMid = null;
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when ad fails to show.
                                    Log.e(TAG, "Ad failed to show fullscreen content.");
                                    rewardedMid = null;
                                }

                                @Override
                                public void onAdImpression() {
                                    // Called when an impression is recorded for an ad.
                                    Log.d(TAG, "Ad recorded an impression.");
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when ad is shown.
                                    Log.d(TAG, "Ad showed fullscreen content.");
                                }
                            });

                        }
                    } );
        }

        if (rewarded == null)
        {
            AdRequest adRequest = new AdRequest.Builder().build();

            RewardedAd.load(this,AppConfig.admobRewardedId,
                    adRequest, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Handle the error.
                            Log.d(TAG, loadAdError.toString());

                            rewarded = null;

                        }

                        @Override
                        public void onAdLoaded(RewardedAd rewardedAd) {
                            rewarded = rewardedAd;
                            Log.d(TAG, "Ad was loaded.");

                            rewarded.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdClicked() {
                                    // Called when a click is recorded for an ad.
                                    Log.d(TAG, "Ad was clicked.");
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when ad is dismissed.
                                    Log.d(TAG, "Ad dismissed fullscreen content.");
                                    rewarded = null;
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when ad fails to show.
                                    Log.e(TAG, "Ad failed to show fullscreen content.");
                                    rewarded = null;
                                }

                                @Override
                                public void onAdImpression() {
                                    // Called when an impression is recorded for an ad.
                                    Log.d(TAG, "Ad recorded an impression.");
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when ad is shown.
                                    Log.d(TAG, "Ad showed fullscreen content.");
                                }
                            });

                        }
                    } );
        }
    }


    @Override
    public void videoAdActivate()
    {
        // The same event is logged whichever network granted the reward; "step" is always "1".
        Map<String,Object> customEventValues = new HashMap<>();
        customEventValues.put("step","1");
        TalkingDataSDK.onEvent( this,"video_watched",0,customEventValues);
    }

    public void showOfferwall()
    {
        // The show_offerwall event is logged only when the offerwall was available. Otherwise the
        // call does nothing, so callers can check isOfferwallReady first.
        if (IronSource.isOfferwallAvailable())
        {
            IronSource.showOfferwall("DefaultOfferWall");

            Map<String,Object> customEventValues = new HashMap<>();
            customEventValues.put("step","1");
            TalkingDataSDK.onEvent( this,"show_offerwall",0,customEventValues);
        }
    }


    public void showVideoAd() {

        Map<String,Object> customEventValues = new HashMap<>();


        // Order of preference: rewardedHigh, then rewardedMid, and only when both are null
        // a random split between rewarded and IronSource. If no source is ready, nothing is
        // shown and no show_video_ad event is sent, but videoAdCount still goes up.
        if (rewardedHigh != null) {
            rewardedHigh.show(this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    Log.d(TAG, "The user earned the reward.");

                    videoAdActivate();
                }
            });


            customEventValues.put("type","admob");
            TalkingDataSDK.onEvent( this,"show_video_ad",0,customEventValues);
        } else
            if (rewardedMid != null)
        {
            rewardedMid.show(this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    Log.d(TAG, "The user earned the reward.");

                    videoAdActivate();
                }
            });


            customEventValues.put("type","admob");
            TalkingDataSDK.onEvent( this,"show_video_ad",0,customEventValues);
        }
            else {

            Random rand = new Random();
            int  n = rand.nextInt(100);


            // The draw n is 0 to 99, so this branch takes 70 of 100 draws and the final else takes
            // 10 more (90 to 99) with the same rewarded-first order. Only 70 to 89, 20 of
            // 100, try IronSource first, so AdMob leads in 80% of calls when either source is
            // ready.
            if (n < 70) {
                if (rewarded != null) {
                    rewarded.show(this, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            Log.d(TAG, "The user earned the reward.");

                            videoAdActivate();
                        }
                    });


                    customEventValues.put("type", "admob");
                    TalkingDataSDK.onEvent( this,"show_video_ad",0,customEventValues);

                } else if (IronSource.isRewardedVideoAvailable()) {
                    IronSource.showRewardedVideo("DefaultRewardedVideo");
                    customEventValues.put("type", "iron");
                    TalkingDataSDK.onEvent( this,"show_video_ad",0,customEventValues);
                }

            } else if (n < 90) {
                if (IronSource.isRewardedVideoAvailable()) {
                    IronSource.showRewardedVideo("DefaultRewardedVideo");
                    customEventValues.put("type", "iron");
                    TalkingDataSDK.onEvent( this,"show_video_ad",0,customEventValues);
                } else {
                    if (rewarded != null) {
                        rewarded.show(this, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(RewardItem rewardItem) {
                                Log.d(TAG, "The user earned the reward.");

                                videoAdActivate();
                            }
                        });


                        customEventValues.put("type", "admob");
                        TalkingDataSDK.onEvent( this,"show_video_ad",0,customEventValues);

                    }
                }

            } else {
                if (rewarded != null) {
                    rewarded.show(this, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            Log.d(TAG, "The user earned the reward.");

                            videoAdActivate();
                        }
                    });


                    customEventValues.put("type", "admob");
                    TalkingDataSDK.onEvent( this,"show_video_ad",0,customEventValues);

                } else if (IronSource.isRewardedVideoAvailable()) {
                    IronSource.showRewardedVideo("DefaultRewardedVideo");
                    customEventValues.put("type", "iron");
                    TalkingDataSDK.onEvent( this,"show_video_ad",0,customEventValues);
                }

            }
        }

        // This runs on every call, including those that showed nothing.
        videoAdCount = videoAdCount + 1;


    }


    public void showTapAd(){


    }




    public  void showInterstitialAd()
    {
        Log.e("fff", "##### ForkComponentInterstitialAd ad");
        // Nothing is shown unless showInterstitials is true and noAds is false. On an
        // early return the fallback ad and the counter are also skipped.
        if (!AppConfig.showInterstitials)
            return;

        if (AppConfig.noAds)
            return;

        Log.e("fff", "##### ForkComponentInterstitialAd 1");

        boolean isShow = false;

        // One map is shared by every branch. Each branch puts "type" just before its single
        // onEvent call, so only one value is ever sent per call.
        Map<String,Object> customEventValues = new HashMap<>();

        if (interstitialHigh != null)
        {
            interstitialHigh.show(this);
            isShow = true;
            Log.e("fff", "##### ForkComponentInterstitialAd admob1");

            customEventValues.put("type","admob1");
            TalkingDataSDK.onEvent( this,"show_in_ad",0,customEventValues);
        }
        else
        {
            if (interstitialMid != null)
            {
                interstitialMid.show(this);
                isShow = true;

                Log.e("fff", "##### ForkComponentInterstitialAd admob2");

                customEventValues.put("type","admob2");
                TalkingDataSDK.onEvent( this,"show_in_ad",0,customEventValues);
            }
            else
            {
                Random rand = new Random();
                int  n = rand.nextInt(100);


                // The split matches showVideoAd. 0 to 69 and 90 to 99 try interstitial
                // first, and 70 to 89 try IronSource first, so 80 of 100 draws favour the AdMob
                // unit when both are ready.
                if (n < 70) {
                    if (interstitial != null)  {
                        interstitial.show(this);
                        isShow = true;

                        customEventValues.put("type","admob3");
                        TalkingDataSDK.onEvent( this,"show_in_ad",0,customEventValues);
                    }
                        else
                        {
                            if (IronSource.isInterstitialReady()) {
                                IronSource.showInterstitial("DefaultInterstitial");
                                isShow = true;
                                customEventValues.put("type","iron");
                                TalkingDataSDK.onEvent( this,"show_in_ad",0,customEventValues);
                            }
                        }
                }
                else if (n < 90) {
                    if (IronSource.isInterstitialReady()){
                        IronSource.showInterstitial("DefaultInterstitial");
                        isShow = true;
                        customEventValues.put("type","iron");
                        TalkingDataSDK.onEvent( this,"show_in_ad",0,customEventValues);
                    }
                    else
                    {
                        if (interstitial != null)  {
                            interstitial.show(this);
                            isShow = true;
                            customEventValues.put("type","admob3");
                            TalkingDataSDK.onEvent( this,"show_in_ad",0,customEventValues);
                        }
                    }
                }
                else {
                    if (interstitial != null)  {
                        interstitial.show(this);
                        isShow = true;
                        customEventValues.put("type","admob3");
                        TalkingDataSDK.onEvent( this,"show_in_ad",0,customEventValues);
                    }
                    else
                    {
                        if (IronSource.isInterstitialReady()){
                            IronSource.showInterstitial("DefaultInterstitial");
                            isShow = true;
                            customEventValues.put("type","iron");
                            TalkingDataSDK.onEvent( this,"show_in_ad",0,customEventValues);
                    }
                    }
                }

            }
        }

        // isShow stays false only when every source was empty. The game is then asked to show its
        // own ad and the event is logged with type "our", so each call that passes the two guards
        // logs exactly one show_in_ad event.
        if (!isShow)
        {
            Game.notifyShowOurBigAd(0);

            Log.e("fff", "############our_ad_showed###########");

            customEventValues.put("type","our");
            TalkingDataSDK.onEvent( this,"show_in_ad",0,customEventValues);
        }
        // This counts every call that gets past the two guards, whether or not a network ad was
        // shown. Calls that return early are not counted.
        interstitialCount = interstitialCount + 1;

    }

    /**
     * Same order as the start of showInterstitialAd, but with no flag checks, no
     * IronSource, no analytics and no counter. If all three fields are null, nothing happens.
     */
    public void showReferInterstitial()
    {
        Log.e("fff", "showReferInterstitial");

        if (interstitialHigh != null)
            interstitialHigh.show(this);
        else
        if (interstitialMid != null)
            interstitialMid.show(this);
        else
        if (interstitial != null)  {
            interstitial.show(this);
        }
    }





    /**
     * Takes the same two flag checks as showInterstitialAd but uses IronSource only. When
     * it is not ready nothing is shown, no fallback ad runs and no event is logged.
     */
    public void OverflowBetterOtherSave() {


        if (!AppConfig.showInterstitials)
            return;

        if (AppConfig.noAds)
            return;

        if (IronSource.isInterstitialReady()){
            IronSource.showInterstitial("DefaultInterstitial");
        }
    }

    // true if any rewarded video source is ready
    public  boolean isVideoAdReady()
    {
        // Every source is checked without stopping early, so each ready source writes its own log
        // line. The result is true if any one of them is ready.
        boolean result = false;

        if (rewarded != null)
        {
            result = true;

            Log.e("fff", "admob is Ready");
        }

        if (rewardedHigh != null)
        {
            result = true;

            Log.e("fff", "admob hi is Ready");
        }

        if (rewardedMid != null)
        {
            result = true;

            Log.e("fff", "admob mid is Ready");
        }

        if (IronSource.isRewardedVideoAvailable()) {

            result = true;

            Log.e("fff", "IronSource is Ready");

        }

        // These three checks also count toward the result, although showVideoAd never
        // shows them.
        if (PreventFacebookDropReady())
        {

            result = true;

            Log.e("fff", "faceook is Ready");
        }

        if (WouldFacebookVideoBothReady())
        {

            result = true;

            Log.e("fff", "faceook is Ready");
        }

        if (HamburgerFacebookVideoUnhealthyReady())
        {

            result = true;

            Log.e("fff", "faceook is Ready");
        }

        return result;
    }

    public  void showMoreGames()
    {
    }

    public void loadAdmobInterstitial()
    {
        // The unit is only loaded when admobInterstitialId holds more than 5 characters. Otherwise
        // interstitial stays null, and the interstitial methods fall through to IronSource or to
        // the game's own ad.
        if ((AppConfig.admobInterstitialId != null) && (AppConfig.admobInterstitialId.length() > 5)) {
            if (interstitial == null) {

                AdRequest adRequest = new AdRequest.Builder().build();

                InterstitialAd.load(this, AppConfig.admobInterstitialId, adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                // The interstitialAd reference will be null until
                                // an ad is loaded.
                                interstitial = interstitialAd;
                                Log.e("fff", "####################### admob onAdLoaded");

                                // This callback is attached when the ad loads, so the dismiss and
                                // fail handlers are in place before any show call.
                                interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdClicked() {
                                        // Called when a click is recorded for an ad.
                                        Log.d(TAG, "Ad was clicked.");
                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when ad is dismissed.
                                        Log.d(TAG, "Ad dismissed fullscreen content.");
                                        // Nulling here lets loadAdmobInterstitial request a fresh
                                        // interstitial. Because the field is static, the cleared
                                        // state is seen by every instance of this activity.
                                        interstitial = null;
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when ad fails to show.
                                        Log.e(TAG, "Ad failed to show fullscreen content.");
                                        interstitial = null;
                                    }

                                    @Override
                                    public void onAdImpression() {
                                        // Called when an impression is recorded for an ad.
                                        Log.d(TAG, "Ad recorded an impression.");
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when ad is shown.
                                        Log.d(TAG, "Ad showed fullscreen content.");
                                    }
                                });


                            }


                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // Handle the error
                                Log.d(TAG, loadAdError.toString());
                                interstitial = null;
                            }
                        });


            }
        }
    }

    public void loadAdmobHighInterstitial()
    {
        Log.e("", "###### loadHiMirrorClone");

        // Skipped while an ad is already held. The dismiss and fail callbacks null interstitialHigh so the
        // next call can load again.
        if (interstitialHigh == null) {


            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(this, AppConfig.admobInterstitialHighId, adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            // The interstitialAd reference will be null until
                            // an ad is loaded.
                            interstitialHigh = interstitialAd;
                            Log.e("fff", "####################### admob hi onAdLoaded");

                            interstitialHigh.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdClicked() {
                                    // Called when a click is recorded for an ad.
                                    Log.d(TAG, "Ad was clicked.");
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when ad is dismissed.
                                    Log.d(TAG, "Ad dismissed fullscreen content.");
                                    interstitialHigh = null;
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when ad fails to show.
                                    Log.e(TAG, "Ad failed to show fullscreen content.");
                                    interstitialHigh = null;
                                }

                                @Override
                                public void onAdImpression() {
                                    // Called when an impression is recorded for an ad.
                                    Log.d(TAG, "Ad recorded an impression.");
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when ad is shown.
                                    Log.d(TAG, "Ad showed fullscreen content.");
                                }
                            });


                        }


                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Handle the error
                            Log.d(TAG, loadAdError.toString());
                            interstitialHigh = null;
                        }
                    });

        }
    }

    public void loadAdmobMidInterstitial()
    {
        Log.e("", "###### loadMadamAsInterstitial");

        // Skipped while an ad is already held. The dismiss and fail callbacks null interstitialMid
        // so the next call can load again.
        if (interstitialMid == null) {


            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(this, AppConfig.admobInterstitialMidId, adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            // The interstitialAd reference will be null until
                            // an ad is loaded.
                            interstitialMid = interstitialAd;
                            Log.e("fff", "####################### admob hi onAdLoaded");

                            interstitialMid.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdClicked() {
                                    // Called when a click is recorded for an ad.
                                    Log.d(TAG, "Ad was clicked.");
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when ad is dismissed.
                                    Log.d(TAG, "Ad dismissed fullscreen content.");
                                    interstitialMid = null;
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when ad fails to show.
                                    Log.e(TAG, "Ad failed to show fullscreen content.");
                                    interstitialMid = null;
                                }

                                @Override
                                public void onAdImpression() {
                                    // Called when an impression is recorded for an ad.
                                    Log.d(TAG, "Ad recorded an impression.");
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when ad is shown.
                                    Log.d(TAG, "Ad showed fullscreen content.");
                                }
                            });


                        }


                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Handle the error
                            Log.d(TAG, loadAdError.toString());
                            interstitialMid = null;
                        }
                    });

        }
    }



    /**
     * Thin wrapper so callers can check the offerwall before calling showOfferwall.
     */
    public boolean isOfferwallReady() {
        return IronSource.isOfferwallAvailable();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    protected void onResume() {

        try {
            super.onResume();
            // IronSource needs the activity's resume and pause forwarded to it. Any exception from
            // this block is caught and dropped so resume does not crash.
            IronSource.onResume(this);
        }
            catch (Exception e)
        {

        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Paired with IronSource.onResume in onResume.
        IronSource.onPause(this);

    }

    @Override
    public void onStop() {
        super.onStop();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

}
