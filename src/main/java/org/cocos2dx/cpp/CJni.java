/*
 * Bridges callers to the Android side through static methods that take numeric keys, message codes
 * and strings. cocosGetValue answers numeric queries from static fields, the device locale and the
 * screen shape. cocosSendMessage forwards most codes to the shared Game instance, sets a flag for
 * one code, and turns level codes into Statsig events. The remaining methods log, open links,
 * record the current level or pass statistics keys on. All state is static and shared, and the
 * forwarding branches of cocosSendMessage call game without a null check, so it must be assigned
 * before they run.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;

import com.statsig.androidsdk.Statsig;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CJni {
    /**
     * If nothing reassigns these shared fields, cocosGetValue reports their initial values for
     * their keys: abTestTheme starts at 3 and firebaseAbTestConfig at 0.
     */
    public static int abTestTheme = 3;

    public static Game game;
    public static int firebaseAbTestConfig = 0;
    /**
     * Reported by cocosGetValue under VALUE_START_AD_SHOWED.
     */
    public static int startAdShowed = 0;

    public static int startAdReady = 0;
    /**
     * Set to true by cocosSendMessage on code 100; nothing in this class resets it.
     */
    public static boolean showOurAppGame = false;

    /**
     * Returned for GAME_CONFIG_SHOW_AD_LEVEL and GAME_CONFIG_SHOW_OUR_AD_LEVEL, with defaults 5
     * and 10.
     */
    public static int gameConfigShowAdLevel = 5;
    public static int gameConfigShowOurAdLevel = 10;

    static boolean breakBand;

    public static AppOpenManager appOpenManager;
    /**
     * Query keys accepted by cocosGetValue; a key with no branch there, such as
     * VALUE_START_AD_READY, gets -1.
     */
    final static int VALUE_START_AD_READY = 0;
    final static int VALUE_SCREEN_LONG = 1;
    final static int VALUE_START_AD_SHOWED = 2;
    final static int VALUE_PHONE_LANG = 3;
    final static int VALUE_AB_TEST_CONFIG = 4;
    final static int VALUE_AB_TEST_THEME = 5;
    final static int GAME_CONFIG_SHOW_AD_LEVEL = 20;
    final static int GAME_CONFIG_SHOW_OUR_AD_LEVEL = 21;

    /**
     * Tests the key against each constant in turn and returns on the first match; the language and
     * screen keys need game to be set, and otherwise fall through to the final -1.
     */
    public static int cocosGetValue(int key) {
        if (key == VALUE_AB_TEST_CONFIG) {
            Log.e("fff", "################# firebaseAbTestConfig =" + firebaseAbTestConfig);
            return firebaseAbTestConfig;
        }
        if (key == VALUE_AB_TEST_THEME) {
            Log.e("fff", "################# abTestTheme =" + abTestTheme);
            return abTestTheme;
        }
        if (key == GAME_CONFIG_SHOW_AD_LEVEL) {
            Log.e("fff", "################# gameConfigShowAdLevel =" + gameConfigShowAdLevel);
            return gameConfigShowAdLevel;
        }
        if (key == GAME_CONFIG_SHOW_OUR_AD_LEVEL) {
            Log.e("fff", "################# gameConfigShowOurAdLevel =" + gameConfigShowOurAdLevel);
            return gameConfigShowOurAdLevel;
        }

        if (key == VALUE_START_AD_SHOWED) {
            Log.e("fff", "################# br_CheerCubeShowed =" + startAdShowed);
            return startAdShowed;
        }
        if (key == VALUE_PHONE_LANG) {
            int tempVal = -1;
            if (game != null) {
                // Uses only the language code of the app's configured locale, so pt-BR and pt-PT
                // both give 1.
                String language = game.getResources().getConfiguration().locale.getLanguage();
                // The checks are independent ifs over distinct codes, so at most one matches; a
                // language not in the list keeps -1.
                if (language.equals("en")) {
                    tempVal = 0;
                }
                if (language.equals("pt")) {
                    tempVal = 1;
                }
                if (language.equals("es")) {
                    tempVal = 2;
                }
                if (language.equals("fr")) {
                    tempVal = 3;
                }
                if (language.equals("ar")) {
                    tempVal = 4;
                }
                if (language.equals("ja")) {
                    tempVal = 5;
                }
                if (language.equals("de")) {
                    tempVal = 6;
                }
                if (language.equals("ko")) {
                    tempVal = 7;
                }
                if (language.equals("hi")) {
                    tempVal = 8;
                }
                if (language.equals("zh")) {
                    tempVal = 9;
                }
                if (language.equals("ru")) {
                    tempVal = 10;
                }
                if (language.equals("fa")) {
                    tempVal = 11;
                }
                if (language.equals("tl")) {
                    tempVal = 12;
                }
                if (language.equals("nl")) {
                    tempVal = 13;
                }
                if (language.equals("ms")) {
                    tempVal = 14;
                }
                if (language.equals("bn")) {
                    tempVal = 15;
                }
                if (language.equals("th")) {
                    tempVal = 16;
                }
                if (language.equals("tr")) {
                    tempVal = 17;
                }
                if (language.equals("ur")) {
                    tempVal = 18;
                }
                if (language.equals("uk")) {
                    tempVal = 19;
                }
                if (language.equals("hu")) {
                    tempVal = 20;
                }
                if (language.equals("it")) {
                    tempVal = 21;
                }
                if (language.equals("id")) {
                    tempVal = 22;
                }
                if (language.equals("vi")) {
                    tempVal = 23;
                }
                if (language.equals("pl")) {
                    tempVal = 24;
                }
                if (language.equals("ro")) {
                    tempVal = 25;
                }
                if (language.equals("sv")) {
                    tempVal = 26;
                }
                if (language.equals("el")) {
                    tempVal = 27;
                }
                if (language.equals("hy")) {
                    tempVal = 28;
                }
                if (language.equals("my")) {
                    tempVal = 29;
                }

                return tempVal;
            }
        }
        if (key == VALUE_SCREEN_LONG) {
            if (game != null) {
                // Compares width over height in pixels, e.g. 2340 by 1080 gives about 2.17, which
                // is above 1.8888888, so the result is 1; 1920 by 1080 gives about 1.78, so the
                // result is 0.
                DisplayMetrics displayMetrics = game.getResources().getDisplayMetrics();
                float ws = displayMetrics.widthPixels;
                float hs = displayMetrics.heightPixels;
                Log.e("fff", "##### heigth = " + hs);
                Log.e("fff", "##### heigth = " + ws);
                if (ws / hs > 1.8888888f) {
                    Log.e("fff", "##### long");
                    return 1;
                } else {
                    Log.e("fff", "##### short");
                    return 0;
                }
            }
        }

        return -1;
    }

    /**
     * Message codes for cocosSendMessage; codes without their own branch there, such as
     * SHOW_START_AD, QUIT, the BUY_ITEM codes other than 100, and LOAD_ADS, reach the final else
     * and are forwarded unchanged.
     */
    final static int ANDROID_MSG_GOOD = 0;
    final static int ANDROID_MSG_SHARE = 1;
    final static int ANDROID_MSG_SHOW_DIALOG = 2;
    final static int ANDROID_MSG_SHOW_AD = 3;
    final static int ANDROID_MSG_SHOW_RATE = 6;
    final static int ANDROID_MSG_SHOW_MORE = 7;
    final static int ANDROID_MSG_SHOW_VIDEO_AD = 8;
    final static int ANDROID_MSG_SHOW_TAP_AD = 9;
    final static int ANDROID_MSG_SHOW_OFFWALL = 10;
    final static int ANDROID_MSG_QUIT = 11;
    final static int ANDROID_MSG_GOTO_RATE = 30;
    final static int ANDROID_MSG_SHOW_NATIVE_AD_MID = 20;
    final static int ANDROID_MSG_HIDE_NATIVE_AD_MID = 21;
    final static int ANDROID_MSG_SHOW_NATIVE_AD_LEFT = 22;
    final static int ANDROID_MSG_HIDE_NATIVE_AD_LEFT = 23;
    final static int ANDROID_MSG_SHOW_NATIVE_AD_SMALL = 24;
    final static int ANDROID_MSG_HIDE_NATIVE_AD_SMALL = 25;
    final static int ANDROID_MSG_BUY_ITEM1 = 51;
    final static int ANDROID_MSG_BUY_ITEM2 = 52;
    final static int ANDROID_MSG_BUY_ITEM3 = 53;
    final static int ANDROID_MSG_BUY_ITEM4 = 54;
    final static int ANDROID_MSG_BUY_ITEM5 = 55;
    final static int ANDROID_MSG_BUY_ITEM6 = 56;
    final static int ANDROID_MSG_BUY_ITEM7 = 57;
    final static int ANDROID_MSG_BUY_ITEM8 = 58;
    final static int ANDROID_MSG_BUY_ITEM9 = 59;
    final static int ANDROID_MSG_BUY_ITEM10 = 60;
    final static int ANDROID_MSG_BUY_ITEM11 = 61;
    final static int ANDROID_MSG_BUY_ITEM12 = 62;
    final static int ANDROID_MSG_BUY_ITEM13 = 63;
    final static int ANDROID_MSG_BUY_ITEM14 = 64;
    final static int ANDROID_MSG_BUY_ITEM15 = 65;
    final static int ANDROID_MSG_BUY_ITEM16 = 66;
    final static int ANDROID_MSG_BUY_ITEM17 = 67;
    final static int ANDROID_MSG_BUY_ITEM18 = 68;
    final static int ANDROID_MSG_BUY_ITEM19 = 69;
    final static int ANDROID_MSG_BUY_ITEM20 = 70;
    final static int ANDROID_MSG_BUY_ITEM21 = 71;
    final static int ANDROID_MSG_BUY_ITEM22 = 72;
    final static int ANDROID_MSG_BUY_ITEM23 = 73;
    final static int ANDROID_MSG_BUY_ITEM24 = 74;
    final static int ANDROID_MSG_BUY_ITEM25 = 75;
    final static int ANDROID_MSG_BUY_ITEM26 = 76;
    final static int ANDROID_MSG_BUY_ITEM27 = 77;
    final static int ANDROID_MSG_BUY_ITEM28 = 78;
    final static int ANDROID_MSG_BUY_ITEM29 = 79;
    final static int ANDROID_MSG_BUY_ITEM30 = 80;
    final static int ANDROID_MSG_BUY_ITEM31 = 81;
    final static int ANDROID_MSG_BUY_ITEM32 = 82;
    final static int ANDROID_MSG_BUY_ITEM33 = 83;
    final static int ANDROID_MSG_BUY_ITEM34 = 84;
    final static int ANDROID_MSG_BUY_ITEM35 = 85;
    final static int ANDROID_MSG_BUY_ITEM36 = 86;
    final static int ANDROID_MSG_BUY_ITEM37 = 87;
    final static int ANDROID_MSG_BUY_ITEM38 = 88;
    final static int ANDROID_MSG_BUY_ITEM39 = 89;
    final static int ANDROID_MSG_BUY_ITEM40 = 90;
    final static int ANDROID_MSG_BUY_ITEM41 = 91;
    final static int ANDROID_MSG_BUY_ITEM42 = 92;
    final static int ANDROID_MSG_BUY_ITEM43 = 93;
    final static int ANDROID_MSG_BUY_ITEM44 = 94;
    final static int ANDROID_MSG_BUY_ITEM45 = 95;
    final static int ANDROID_MSG_BUY_ITEM46 = 96;
    final static int ANDROID_MSG_BUY_ITEM47 = 97;
    final static int ANDROID_MSG_BUY_ITEM48 = 98;
    final static int ANDROID_MSG_BUY_ITEM49 = 99;
    final static int ANDROID_MSG_BUY_ITEM50 = 100;
    final static int ANDROID_MSG_BUY_ITEM51 = 101;
    final static int ANDROID_MSG_BUY_ITEM52 = 102;
    final static int ANDROID_MSG_BUY_ITEM53 = 103;
    final static int ANDROID_MSG_BUY_ITEM54 = 104;
    final static int ANDROID_MSG_BUY_ITEM55 = 105;
    final static int ANDROID_MSG_BUY_ITEM56 = 106;
    final static int ANDROID_MSG_BUY_ITEM57 = 107;
    final static int ANDROID_MSG_BUY_ITEM58 = 108;
    final static int ANDROID_MSG_BUY_ITEM59 = 109;
    final static int ANDROID_MSG_LOAD_ADS = 201;
    final static int ANDROID_MSG_SHOW_LEADERBOARDS = 202;
    /**
     * Shares the value 100 with ANDROID_MSG_BUY_ITEM50, so a message of 100 is handled as this
     * code and only sets showOurAppGame.
     */
    final static int ANDROID_MSG_SHOW_OUR_APP_GAME = 100;
    final static int ANDROID_MSG_SHOW_START_AD = 35;

    /**
     * Dispatches one code: most codes go to game.cppMsgSendToJava, 100 only sets showOurAppGame,
     * and 20000 to 50000 become Statsig level events. Exactly 50000 is in range but fits no inner
     * branch, so it is neither logged nor forwarded.
     */
    public static void cocosSendMessage(int value) {
        Log.e("fff", "##### cocosSendMessage " + value);
        if (value == ANDROID_MSG_GOOD) {
            game.cppMsgSendToJava(value);
            Log.e("fff", "##### ANDROID_MSG_GOOD");
        } else if (value == ANDROID_MSG_SHARE) {
            game.cppMsgSendToJava(value);
            Log.e("fff", "##### ANDROID_MSG_SHARE");
        } else if (value == ANDROID_MSG_SHOW_AD) {
            game.cppMsgSendToJava(value);
            Log.e("fff", "##### ANDROID_MSG_SHOW_AD");
        } else if (value == ANDROID_MSG_SHOW_RATE) {
            game.cppMsgSendToJava(value);
            Log.e("fff", "##### ANDROID_MSG_SHOW_RATE");
        } else if (value == ANDROID_MSG_SHOW_MORE) {
            game.cppMsgSendToJava(value);
            Log.e("fff", "##### ANDROID_MSG_SHOW_MORE");
        } else if (value == ANDROID_MSG_SHOW_DIALOG) {
            game.cppMsgSendToJava(value);
            Log.e("fff", "##### ANDROID_MSG_SHOW_DIALOG");
        } else if (value == ANDROID_MSG_SHOW_VIDEO_AD) {
            game.cppMsgSendToJava(value);
            Log.e("fff", "##### ANDROID_MSG_SHOW_VIDEO_AD");
        } else if (value == ANDROID_MSG_SHOW_TAP_AD) {
            game.cppMsgSendToJava(value);
        } else if (value == ANDROID_MSG_SHOW_OUR_APP_GAME) {
            // Code 100 stops here and is not forwarded to game.
            showOurAppGame = true;
        } else if (value == ANDROID_MSG_SHOW_NATIVE_AD_MID) {
            game.cppMsgSendToJava(value);
            Log.e("fff", "##### ANDROID_MSG_SHOW_NATIVE_AD_MID");
        } else if (value == ANDROID_MSG_HIDE_NATIVE_AD_MID) {
            Log.e("fff", "##### ANDROID_MSG_HIDE_NATIVE_AD_MID");
            game.cppMsgSendToJava(value);
        } else if (value == ANDROID_MSG_SHOW_NATIVE_AD_LEFT) {
            Log.e("fff", "##### ANDROID_MSG_SHOW_NATIVE_AD_LEFT");
            game.cppMsgSendToJava(value);
        } else if (value == ANDROID_MSG_HIDE_NATIVE_AD_LEFT) {
            Log.e("fff", "##### ANDROID_MSG_HIDE_NATIVE_AD_LEFT");
            game.cppMsgSendToJava(value);
        } else if (value >= 20000 && value <= 50000) {
            // 2xxxx: level start, 3xxxx: level passed, 4xxxx: level failed
            String levelStr;
            // The level number is the code minus the range base, written as four digits, e.g.
            // 20007 gives level 7 and the name 0007.
            if (value < 30000) {
                int levelNum = value - 20000;
                levelStr = String.format(Locale.US, "%04d", levelNum);
                Map<String, String> params = new HashMap<>();
                params.put("level_name", levelStr);
                params.put("level_type", "default");

                Statsig.logEvent("level_start", 0.0, params);
                // Level 7 also logs level_reach with the same parameters as its level_start.
                if (levelNum == 7) {
                    Statsig.logEvent("level_reach", 0.0, params);

                }
            } else if (value < 40000) {
                int levelNum = value - 30000;
                // Only pass codes notify game directly, e.g. 30012 calls game.winLevel(12) before
                // it logs level_pass for 0012.
                game.winLevel(levelNum);
                levelStr = String.format(Locale.US, "%04d", levelNum);
                Map<String, String> params = new HashMap<>();
                params.put("level_name", levelStr);
                params.put("level_type", "default");
                Statsig.logEvent("level_pass", 0.0, params);

            } else if (value < 50000) {
                // Fail codes only log level_fail, e.g. 40003 logs it for 0003.
                int levelNum = value - 40000;
                levelStr = String.format(Locale.US, "%04d", levelNum);
                Map<String, String> params = new HashMap<>();
                params.put("level_name", levelStr);
                params.put("level_type", "default");

                Statsig.logEvent("level_fail", 0.0, params);
            }
        } else {
            game.cppMsgSendToJava(value);
        }
    }

    /**
     * Logs content under the same fff tag that the rest of this class uses.
     */
    public static void logString(String content) {
        Log.e("fff", content);
    }

    /**
     * Logs the event and param joined with no separator; param is read for its length only when
     * game is set, and must not be null then.
     */
    public static void onEvent(String event, String param) {
        Log.e("fff", "onEvent" + event + param);
        if (game != null && param.length() > 0) {
            Map<String, String> params = new HashMap<>();
            params.put("type", param);
        }
    }

    /**
     * Splits param into key@value pairs separated by #, e.g. a@1#b@2 gives a=1 and b=2. A pair
     * without @ is skipped, parts after a second @ are dropped, and a repeated key keeps its last
     * value.
     */
    public static void onEventNew(String event, String param) {
        Log.e("fff", "onEventNew event " + event);
        Log.e("fff", "onEventNew param = " + param);
        if (game != null && param.length() > 0) {
            Map<String, String> params = new HashMap<>();

            String[] allparams = param.split("#");

            if (allparams.length > 0) {
                for (int i = 0; i < allparams.length; i++) {
                    String pair = allparams[i];
                    String[] keyAndVal = pair.split("@");
                    if (keyAndVal.length >= 2) {
                        Log.e("fff", "onEventNew key " + keyAndVal[0]);
                        Log.e("fff", "onEventNew v " + keyAndVal[1]);
                        params.put(keyAndVal[0], keyAndVal[1]);
                    }
                }
            }
        }
    }

    /**
     * Any exception from parsing the URL or starting the view intent, such as no app to handle it,
     * is caught and ignored; nothing is started when game is null.
     */
    public static void openUrl(String url) {
        try {
            Uri webpage = Uri.parse(url);
            Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
            if (game != null) {
                game.startActivity(myIntent);
                Log.e("openUrl", url);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Page begin and end are only logged.
     */
    public static void onPageBegin(String event) {
        Log.e("fff", "onPageBegin" + event);
    }

    public static void onPageEnd(String event) {
        Log.e("fff", "onPageEnd" + event);
    }

    public static void setCurrentLevel(int curLevel) {
        Log.e("fff", "setCurrentLevel " + curLevel);
        // Writes the level into the static AppConfig.currentLevel.
        AppConfig.currentLevel = curLevel;
    }

    /**
     * Passes the key to the static Game.sendStatistics, but only once a game instance has been
     * assigned.
     */
    public static void sendStatistics(String key) {
        Log.e("fff", "sendStatistics" + key);
        if (game != null) {
            Game.sendStatistics(key);
        }
    }

    /**
     * Works like sendStatistics but also skips empty keys; its log line uses the same
     * sendStatistics prefix.
     */
    public static void sendStatisticsNew(String key) {
        Log.e("fff", "sendStatistics" + key);
        if (game != null && key.length() > 0) {
            Game.sendStatistics(key);

            Map<String, String> params = new HashMap<>();
        }
    }

    /**
     * The three methods from here on only log the event and the amount, each on its own line.
     */
    public static void onExchange(String event, int amount) {
        Log.e("fff", "onExchange  " + event);
        Log.e("fff", "onExchange  " + amount);
    }

    public static void onReward(String event, int amount) {
        Log.e("fff", "onReward  " + event);
        Log.e("fff", "onReward  " + amount);
    }

    public static void onUse(String event, int amount) {
        Log.e("fff", "onUse  " + event);
        Log.e("fff", "onUse  " + amount);
    }

}
