/*
 * Stand-in for the cocos2d-x engine's native library (libcocos2dcpp.so): Game's six native
 * methods, each reporting its call, name and argument through android.util.Log (tag cocos2dcpp).
 */
#include <jni.h>
#include <stdio.h>

static void report(JNIEnv *env, const char *text) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "cocos2dcpp"),
                                (*env)->NewStringUTF(env, text));
}

static void reportInt(JNIEnv *env, const char *name, jint value) {
    char text[128];
    snprintf(text, sizeof text, "%s(%d)", name, (int) value);
    report(env, text);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_Game_sendVideoStatus(JNIEnv *env, jclass game, jint status) {
    reportInt(env, "sendVideoStatus", status);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_Game_sendOfferwallStatus(JNIEnv *env, jclass game, jint status) {
    reportInt(env, "sendOfferwallStatus", status);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_Game_notifyItemBought(JNIEnv *env, jclass game, jint code) {
    reportInt(env, "notifyItemBought", code);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_Game_notifyShowOurBigAd(JNIEnv *env, jclass game, jint type) {
    reportInt(env, "notifyShowOurBigAd", type);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_Game_notifyOfferwallCoinsGot(JNIEnv *env, jclass game, jint coin) {
    reportInt(env, "notifyOfferwallCoinsGot", coin);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_Game_sendVideoWatched(JNIEnv *env, jclass game, jstring s) {
    char text[256];
    const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
    snprintf(text, sizeof text, "sendVideoWatched(\"%s\")", chars);
    (*env)->ReleaseStringUTFChars(env, s, chars);
    report(env, text);
}
