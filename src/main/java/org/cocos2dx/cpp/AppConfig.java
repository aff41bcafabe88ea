/*
 * Holds process-wide mutable static settings that other classes read and write directly, with no
 * locking: ad unit and slot identifiers, mediation and analytics keys, and launch state.
 * fax_exercise fills noAds and startTimes at launch, and Game reads notificationPrefix when it
 * schedules the reminder alarm.
 */
package org.cocos2dx.cpp;

public class AppConfig {
    public static String id = "YOUR_ADMOB_AD_UNIT_ID_1";
    public static String admobInterstitialMidId = "YOUR_ADMOB_AD_UNIT_ID_2";
    public static String admobRewardedMidId = "YOUR_ADMOB_AD_UNIT_ID_3";
    public static String admobRewardedId = "YOUR_ADMOB_AD_UNIT_ID_4";
    /**
     * Statsig's client SDK key, which MyApplication starts Statsig with. Statsig refuses a key that
     * does not start with "client-", and logEvent then throws.
     */
    public static String statsigClientKey = "client-YOUR_APP_KEY";
    public static String admobInterstitialId = "YOUR_ADMOB_AD_UNIT_ID_1";
    public static String admobRewardedHighId = "YOUR_ADMOB_AD_UNIT_ID_5";
    public static String admobAppOpenId = "YOUR_ADMOB_AD_UNIT_ID_6";
    public static String admobInterstitialHighId = "YOUR_ADMOB_AD_UNIT_ID_7";
    public static String br_NativeVideoRewrite = "YOUR_AD_SLOT_ID_1";
    public static String br_SecretaryExpressBackup = "YOUR_AD_SLOT_ID_2";
    public static String br_ShotMrs = "YOUR_AD_SLOT_ID_3";
    /**
     * fax_exercise sets noAds when the no_ads preference equals 10000.
     */
    public static boolean br_EndSnapshot = false;
    public static boolean noAds = false;
    public static int br_Pixel;
    /**
     * Stays 0 until fax_exercise copies in the stored start_times count, which is the count from
     * before the current launch.
     */
    public static int startTimes=0;
    public static int br_Quickly;

    public static boolean br_Northeast = true;

    public static int currentLevel = 1;
    public static int br_Building = 2;
    /**
     * Game.onCreate builds the alarm action by appending "_NOTIFICATION_MESSAGE" to this value, so
     * with "104" the action is "104_NOTIFICATION_MESSAGE".
     */
    public static String notificationPrefix = "104";
    public static String br_InXmlHometown = "YOUR_APP_ID";
    public static String br_Iteration = "";
    public static String br_Result = "";
    public static String br_Airport = "";
    public static String br_RevokeAdd_in = "";
    public static String br_MultiplyExciting = "";
    public static String br_ExactlyCanada = "";
    public static int br_Clipboard=0;
    public static String ironSourceAppKey = "YOUR_MEDIATION_APP_KEY";
    public static boolean showInterstitials = true;
    public static String br_ThroughoutLoudspeaker = "";
}
