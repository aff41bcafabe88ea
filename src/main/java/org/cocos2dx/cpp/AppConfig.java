package org.cocos2dx.cpp;

/**
 * Static settings shared by the activities; values assigned at runtime last only for the life of
 * the process.
 */
public class AppConfig {
    public static String id = "YOUR_ADMOB_AD_UNIT_ID_1";
    public static String br_OnlineItem = "YOUR_ADMOB_AD_UNIT_ID_2";
    public static String br_ProgrammerAccount = "YOUR_ADMOB_AD_UNIT_ID_3";
    public static String br_Most = "YOUR_ADMOB_AD_UNIT_ID_4";
    /**
     * Statsig's client SDK key, which MyApplication starts Statsig with. Statsig refuses a key that
     * does not start with "client-", and logEvent then throws.
     */
    public static String br_Begin = "client-YOUR_APP_KEY";
    public static String br_Bounds = "YOUR_ADMOB_AD_UNIT_ID_1";
    public static String br_BestInsect = "YOUR_ADMOB_AD_UNIT_ID_5";
    public static String br_MemoryRadio = "YOUR_ADMOB_AD_UNIT_ID_6";
    public static String br_UmlSatisfiability = "YOUR_ADMOB_AD_UNIT_ID_7";
    public static String br_NativeVideoRewrite = "YOUR_AD_SLOT_ID_1";
    public static String br_SecretaryExpressBackup = "YOUR_AD_SLOT_ID_2";
    public static String br_ShotMrs = "YOUR_AD_SLOT_ID_3";
    /**
     * fax_exercise sets br_PayFaxExercise when the no_ads preference equals 10000.
     */
    public static boolean br_EndSnapshot = false;
    public static boolean br_PayFaxExercise = false;
    public static int br_Pixel;
    /**
     * Launch count as fax_exercise read it, before the incremented value was stored.
     */
    public static int br_Found=0;
    public static int br_Quickly;

    public static boolean br_Northeast = true;

    public static int br_Beatles = 1;
    public static int br_Building = 2;
    /**
     * Prefix of the notification action built in Game.onCreate, giving "104_NOTIFICATION_MESSAGE".
     */
    public static String br_Couple = "104";
    public static String br_InXmlHometown = "YOUR_APP_ID";
    public static String br_Iteration = "";
    public static String br_Result = "";
    public static String br_Airport = "";
    public static String br_RevokeAdd_in = "";
    public static String br_MultiplyExciting = "";
    public static String br_ExactlyCanada = "";
    public static int br_Clipboard=0;
    public static String br_UndergroundAppGarden = "YOUR_MEDIATION_APP_KEY";
    public static boolean br_RandomReadonly = true;
    public static String br_ThroughoutLoudspeaker = "";
}
