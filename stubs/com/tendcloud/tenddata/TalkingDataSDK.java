/*
 * Stand-in for TalkingData's analytics SDK: onEvent logs the event id and its values (tag
 * TalkingData); getOAID finds no OAID, as on a device without the service that provides one.
 */
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class TalkingDataSDK {

    public static String getOAID(Context context) {
        Log.i("TalkingData", "getOAID: none on this device");
        return null;
    }

    public static void onEvent(Context context, String eventId, double value, Map<String, Object> params) {
        Log.i("TalkingData", "onEvent " + eventId + " " + params);
    }
}
