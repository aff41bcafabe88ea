package org.cocos2dx.cpp;

import android.app.Application;

import com.statsig.androidsdk.Statsig;

/**
 * Starts analytics and the app-open ad manager for the whole process.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Statsig.initializeAsync(this, AppConfig.statsigClientKey);
        new AppOpenManager(this);
    }
}
