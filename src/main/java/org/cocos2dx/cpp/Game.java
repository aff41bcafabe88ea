/*
 * Main game activity that links the native Cocos2d-x side to the Java ad, billing, store, share
 * and notification features. Native calls arrive as integer codes through cppMsgSendToJava and are
 * queued on CheckJniHandler. The same handler runs a one-second tick that reposts itself, started
 * in onCreate. The tick count drives splash removal, delayed SDK setup, ad loading and periodic
 * readiness reports back to native code through the static native methods. onCreate also records
 * the start time and schedules one wake-up alarm for the reminder broadcast. The count, lastShowAd
 * and showVideo fields are shared between the tick and the message cases, and all of it runs on
 * the handler's thread.
 */
package org.cocos2dx.cpp;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ironsource.mediationsdk.IronSource;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.Calendar;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;

import solitaire.primitive.man.free.card.tripeaks.R;

public class Game extends BillingActivity {
    private ImageView splashImageView = null;

    /**
     * Created in onCreate, and cppMsgSendToJava and onDestroy use it without a null check, so
     * neither may run before onCreate.
     */
    CheckJniHandler messageHandler;
    /**
     * Number of ticks handled so far, roughly seconds since onCreate. It also serves as the clock
     * for spacing interstitial and tap ads.
     */
    int count = 0;
    /**
     * Tick count at which the last interstitial or tap ad was requested; 0 means none yet.
     */
    int lastShowAd = 0;
    /**
     * Set by the video-ad message and consumed by the next tick, so the video ad is shown up to
     * about one second after the request.
     */
    boolean showVideo = false;

    /**
     * Only logs the key; nothing is sent anywhere.
     */
    public static void sendStatistics(String key){
        Log.e("fff","sendStatistics" + key);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The splash view is added before super.onCreate, and the tick hides it later through
        // hideSplash.
        showSplash();
        super.onCreate(savedInstanceState);

        messageHandler = new CheckJniHandler();
        Message message = new Message();
        message.what = 20000;
        // Starts the tick: the first 20000 message is handled after one second, and each handled
        // tick posts the next one.
        messageHandler.sendMessageDelayed(message, 1000);
        // Publishes this activity through CJni.game, which the tick later passes to
        // Cocos2dxHelper.init.
        CJni.game = this;
        init();
        createNotificationChannel();
        Calendar calendar = Calendar.getInstance();
        long timeNow = calendar.getTimeInMillis();
        // Stores the launch time under start_time in the config preferences, the same key
        // fax_exercise writes; commit writes synchronously.
        SharedPreferences mSharedPreferences = getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mSharedPreferences.edit();
        mEditor.putLong("start_time", timeNow);
        mEditor.commit();

        int hour = calendar.get(Calendar.HOUR_OF_DAY); // 当天当前小时数

        // Before 08:00 the reminder is set for 10:00 today, otherwise for 20:00 today. For
        // example, at 06:30 it fires at 10:00 and at 14:00 it fires at 20:00. At 21:00 the 20:00
        // time has already passed, and AlarmManager fires a past trigger time right away.
        if (hour < 8) { // 当天8点前--上午10点
            calendar.set(Calendar.HOUR_OF_DAY, 10);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
        }else{
            calendar.set(Calendar.HOUR_OF_DAY, 20);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
        }

        // The explicit component makes canada_result the receiver of the reminder broadcast.
        Intent intent = new Intent(getApplicationContext(),
                canada_result.class);
        intent.setAction(AppConfig.notificationPrefix+"_NOTIFICATION_MESSAGE"); // 定义一个Action
        // The fixed request code 0 and an equal intent give the same PendingIntent on every
        // launch, so each set call replaces the earlier alarm instead of adding another.
        // FLAG_IMMUTABLE is used from API 23 on and is required from API 31.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }

    /**
     * Covers the screen with the bg drawable stretched to full size until the tick hides it on
     * tick 4.
     */
    private void showSplash() {

        splashImageView = new ImageView(this);
        splashImageView.setImageResource(R.drawable.bg);
        splashImageView.setScaleType(ImageView.ScaleType.FIT_XY);

        addContentView(splashImageView, new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT));
    }

    /**
     * Hides the view rather than removing it, so the second call on tick 5 changes nothing.
     */
    public void hideSplash() {
        if (splashImageView != null) {
            splashImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Only on API 26 and later, where channels exist, it registers a channel whose id, name and
     * description are all the app_name string. canada_result builds its notification with its own
     * app_name string as the channel id, so the two strings must match for the notification to use
     * this channel.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(com.bytedance.R.string.app_name);
            String description = getString(com.bytedance.R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(getString(com.bytedance.R.string.app_name), name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }


    /**
     * Extends the base hook so that, after the base log, native code is told a video was watched,
     * with an empty string as payload.
     */
    @Override
    public void videoAdActivate() {
        super.videoAdActivate();
        Log.e("videoAdActivate","videoAdActivate");
        sendVideoWatched("");
    }


    public void openRocketApp(String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        startActivity(intent);
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        // The config asks for RGB565 colour with no alpha, a 16-bit depth buffer and the 8-bit
        // stencil buffer.
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Game should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The tick reposts itself, so its pending message goes here or it runs on after destroy.
        messageHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Queues the code on messageHandler, so handleMessage acts on it on the handler's looper
     * thread instead of the caller's thread. Valid codes are the CJni constants and 51 to 109 for
     * purchases.
     */
    public void cppMsgSendToJava(int what) {
        Message message = new Message();
        message.what = what;
        messageHandler.sendMessage(message);
    }

    /**
     * The no-argument Handler constructor binds it to the looper of the creating thread, which is
     * the main thread, since onCreate creates it.
     */
    class CheckJniHandler extends Handler {

        public CheckJniHandler() {
            super();
        }

        /**
         * All branches run inside one try whose catch discards the exception, so a failing ad,
         * store or billing call has no visible effect.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // 20000 is the self-rescheduling one-second tick
                if (msg.what == 20000) {
                    count++;
                    // Hides the splash on ticks 4 and 5, about four seconds after onCreate.
                    if (count > 3 && count <= 5) {
                        hideSplash();
                    }
                    // Tick 3 initialises Cocos2dxHelper with the activity and asks TalkingData for
                    // the OAID. The inner catch drops any failure so the rest of the tick still
                    // runs.
                    if(count == 3) {
                        try{
                            Cocos2dxHelper.init(CJni.game);
                            /**初始化应用获取oaid*/
                            TalkingDataSDK.getOAID(Game.this);
                        }catch (Exception e){}
                    }
                    // Tick 5 loads the ads once; ANDROID_MSG_LOAD_ADS can load them again later.
                    if (count == 5) {
                        loadTTAds();
                    }
                    // From tick 5 on, every third tick (5, 8, 11, ...) reports video and offerwall
                    // readiness to native code as 1 or 0.
                    if(count % 3 == 2 && count >= 5) {
                        if(isVideoAdReady()) {
                            sendVideoStatus(1);
                        } else{
                            sendVideoStatus(0);
                        }
                        if(isOfferwallReady()){
                            sendOfferwallStatus(1);
                        }else {
                            sendOfferwallStatus(0);
                        }
                    }
                    // The flag is cleared before the ad is shown, so one request shows at most one
                    // ad.
                    if(showVideo) {
                        showVideo = false;
                        showVideoAd();
                    }

                    // Reposting at the end keeps the tick going, and onDestroy removes this
                    // pending message.
                    Message message = new Message();
                    message.what = 20000;
                    messageHandler.sendMessageDelayed(message, 1000);
                } else{
                    switch (msg.what) {
                        // Opens this app's own store page, just as ANDROID_MSG_GOTO_RATE does.
                        case CJni.ANDROID_MSG_GOOD: {
                            Log.e("fff", "##### show good");
                            String packageName = getPackageName();
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName));
                            startActivity(intent);
                        }
                        break;

                        // Shares plain text made of the content string, the app name and a Play
                        // Store link built from this package name, through a chooser titled with
                        // the title string.
                        case CJni.ANDROID_MSG_SHARE: {
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.setType("text/plain");
                            shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                                    getResources().getString(R.string.subject)
                                    //主题
                            );
                            shareIntent.putExtra(Intent.EXTRA_TEXT,
                                    getResources().getString(R.string.content) + " "
                                            + getResources().getString(com.bytedance.R.string.app_name)+ " \n https://play.google.com/store/apps/details?id="
                                            + getPackageName());						//内容
                            // 设置分享列表的标题，并且每次都显示分享列表
                            startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.title)));
                        }
                        break;

                        case CJni.ANDROID_MSG_SHOW_DIALOG: {//结束游戏
                            // Closes the activity instead of showing a dialog.
                            finish();
                        }
                        break;

                        case CJni.ANDROID_MSG_SHOW_AD: {//显示广告
                            Log.e("fff", "##### show ad");
                            // Interstitials need more than 20 ticks between requests. With
                            // lastShowAd at 10, a request at count 30 is ignored (30 - 10 = 20)
                            // and one at 31 shows. A lastShowAd of 0 lets the first request
                            // through.
                            if (count - lastShowAd > 20 || lastShowAd == 0) {
                                showInterstitialAd();
                                lastShowAd = count;
                            }
                        }

                        break;

                        case CJni.ANDROID_MSG_SHOW_RATE://评价
                            // Only logs; rating is handled by ANDROID_MSG_GOTO_RATE.
                            Log.e("fff", "##### show rate");
                            break;

                        case CJni.ANDROID_MSG_SHOW_MORE: {//更多游戏
                            Log.e("fff", "##### show more");
                            showMoreGames();
                        }
                        break;

                        case CJni.ANDROID_MSG_SHOW_VIDEO_AD://显示视频
                            Log.e("fff", "##### show video ad");
                            // Deferred to the next tick rather than shown here.
                            showVideo = true;
                            break;

                        case CJni.ANDROID_MSG_SHOW_TAP_AD: {
                            // Shares lastShowAd with interstitials, so a tap ad or an interstitial
                            // blocks both kinds for the next 20 ticks.
                            if (count - lastShowAd > 20 || lastShowAd == 0) {
                                showTapAd();
                                lastShowAd = count;
                            }
                            break;
                        }

                        case CJni.ANDROID_MSG_SHOW_OFFWALL:
                            // Only logs; offerwall state reaches native code through the tick's
                            // readiness report.
                            Log.e("fff", "#####  ANDROID_MSG_SHOW_OFFWALL");
                            break;

                        case CJni.ANDROID_MSG_GOTO_RATE: {
                            String packageName = getPackageName();
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName));
                            startActivity(intent);
                        }
                        break;

                        case CJni.ANDROID_MSG_SHOW_START_AD:
                            Log.e("fff", "##### ANDROID_MSG_SHOW_START_AD");
                            // The app-open ad is tried only once CJni.appOpenManager has been set;
                            // otherwise the request is dropped.
                            if (null != CJni.appOpenManager ) {
                                CJni.appOpenManager.showAdIfAvailable();
                            }
                            break;

                        case CJni.ANDROID_MSG_LOAD_ADS:
                            loadTTAds();
                            Log.e("fff", "#####  ANDROID_MSG_LOAD_ADS?????????????");
                            // Loads an IronSource interstitial only when none is ready, so a
                            // loaded ad is not requested again.
                            if (!IronSource.isInterstitialReady()) {
                                IronSource.loadInterstitial();
                            }
                            loadAdmobAds();
                            break;

                        // Codes 51 to 89 buy item code minus 50, for example 51 gives item 1 and
                        // 89 gives item 39.
                        case 51: {
                            buyItem(1);
                        }
                        break;
                        case 52: {
                            buyItem(2);
                        }
                        break;
                        case 53: {
                            buyItem(3);
                        }
                        break;
                        case 54: {
                            buyItem(4);
                        }
                        break;
                        case 55: {
                            buyItem(5);
                        }
                        break;
                        case 56: {
                            buyItem(6);
                        }
                        break;
                        case 57: {
                            buyItem(7);
                        }
                        break;
                        case 58: {
                            buyItem(8);
                        }
                        break;
                        case 59: {
                            buyItem(9);
                        }
                        break;
                        case 60: {
                            buyItem(10);
                        }
                        break;
                        case 61: {
                            buyItem(11);
                        }
                        break;
                        case 62: {
                            buyItem(12);
                        }
                        break;
                        case 63: {
                            buyItem(13);
                        }
                        break;
                        case 64: {
                            buyItem(14);
                        }
                        break;
                        case 65: {
                            buyItem(15);
                        }
                        break;
                        case 66: {
                            buyItem(16);
                        }
                        break;
                        case 67: {
                            buyItem(17);
                        }
                        break;
                        case 68: {
                            buyItem(18);
                        }
                        break;
                        case 69: {
                            buyItem(19);
                        }
                        break;
                        case 70: {
                            buyItem(20);
                        }
                        break;
                        case 71: {
                            buyItem(21);
                        }
                        break;
                        case 72: {
                            buyItem(22);
                        }
                        break;
                        case 73: {
                            buyItem(23);
                        }
                        break;
                        case 74: {
                            buyItem(24);
                        }
                        break;
                        case 75: {
                            buyItem(25);
                        }
                        break;
                        case 76: {
                            buyItem(26);
                        }
                        break;
                        case 77: {
                            buyItem(27);
                        }
                        break;
                        case 78: {
                            buyItem(28);
                        }
                        break;
                        case 79: {
                            buyItem(29);
                        }
                        break;
                        case 80: {
                            buyItem(30);
                        }
                        break;
                        case 81: {
                            buyItem(31);
                        }
                        break;
                        case 82: {
                            buyItem(32);
                        }
                        break;
                        case 83: {
                            buyItem(33);
                        }
                        break;
                        case 84: {
                            buyItem(34);
                        }
                        break;
                        case 85: {
                            buyItem(35);
                        }
                        break;
                        case 86: {
                            buyItem(36);
                        }
                        break;
                        case 87: {
                            buyItem(37);
                        }
                        break;
                        case 88: {
                            buyItem(38);
                        }
                        break;
                        case 89: {
                            buyItem(39);
                        }
                        break;
                        case 90:
                        case 91:
                        case 92:
                        case 93:
                        case 94:
                        case 95:
                        case 96:
                        case 97:
                        case 98:
                        case 99:
                        case 100:
                        case 101:
                        case 102:
                        case 103:
                        case 104:
                        case 105:
                        case 106:
                        case 107:
                        case 108:
                        case 109:
                            // The same mapping continues for codes 90 to 109: 90 + 40 - 90 = 40
                            // and 109 gives 59.
                            buyItem(msg.what + 40 - 90);
                            break;
                    }
                }
            } catch (Exception exception) {
            }
        }

    }

    /**
     * Converts pixels to density-independent units, rounding halves up. With density 2.0, 45 px
     * gives (int)(22.5 + 0.5) = 23.
     */
    public static int Windows(Context c, float pxValue) {
        float scale = c.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public void winLevel(int level) {
    }


    public void showNativePleased() {

    }

    public void hideSteepMid() {
        // Only logs; no view is hidden here.
        Log.e("fff","############# hideNative ");
    }

    /**
     * Calls the three inherited loaders in turn; runs on tick 5 and on ANDROID_MSG_LOAD_ADS.
     */
    public void loadTTAds() {
        Log.e("fff","#############################HostTTAds#######################");
        loadFullScreenVideoAd();
        loadTTRewardAd();
        loadShallAd();
    }

    /**
     * Static, so it needs no activity instance; it logs the item code and passes it to native code
     * through notifyItemBought.
     */
    public static void LoseBuyItem(int code) {
        Log.e("fff","#####LoseBuyItem = " + code);
        notifyItemBought(code);
    }

    /**
     * Static counterpart for the offerwall, passing the coin count to notifyOfferwallCoinsGot.
     */
    public static void offerwallCoinsGot(int coin) {
        Log.e("fff","#####RaceGameOfferwallRollerskating = " + coin);
        notifyOfferwallCoinsGot(coin);
    }

    /**
     * Implemented in native code; the JNI names and signatures must match the native side or calls
     * throw UnsatisfiedLinkError. The tick sends 1 for ready and 0 otherwise.
     */
    public static native void sendVideoStatus(int status);

    public static native void sendOfferwallStatus(int status);

    public static native void notifyItemBought(int code);

    public static native void notifyShowOurBigAd(int type);

    public static native void notifyOfferwallCoinsGot(int coin);

    public static native void sendVideoWatched(String s);

    public void loadException_safeAdArm() {
    }
}
