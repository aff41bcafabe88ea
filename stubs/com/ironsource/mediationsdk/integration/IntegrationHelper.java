/*
 * Stand-in for IronSource's IntegrationHelper: validateIntegration only reports that it ran.
 */
package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

public class IntegrationHelper {

    public static void validateIntegration(Activity activity) {
        Log.i("IronSource", "validateIntegration " + activity.getClass().getSimpleName());
    }
}
