/*
 * Toast helper that can build and cache one Toast from the application context, though show only
 * logs the message.
 */
package org.cocos2dx.cpp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public final class random_readonly {

    private static Toast toast;

    @SuppressLint("ShowToast")
    private static Toast getToast(Context context) {
        // With a null context the cached toast is returned unchanged, and it may be null.
        if (context == null) {
            return random_readonly.toast;
        }
        Toast t = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
        random_readonly.toast = t;
        return t;
    }

    public static void reset() {
        toast = null;
    }

    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * The length argument is not used.
     */
    public static void show(Context context, String msg, int length) {

        Log.e("TToast", "toast msg: " + msg);

    }
}
