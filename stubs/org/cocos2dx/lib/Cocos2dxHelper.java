/*
 * Stand-in for cocos2d-x's Cocos2dxHelper: init only reports which activity the engine works for.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.util.Log;

public class Cocos2dxHelper {

    public static void init(Activity activity) {
        Log.i("Cocos2dxHelper", "init " + activity.getClass().getSimpleName());
    }
}
