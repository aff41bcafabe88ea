package org.cocos2dx.cpp;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Forwards only ON_START to AppOpenManager.onStart. Every other event is ignored.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter
{

    final AppOpenManager mReceiver;

    AppOpenManager_LifecycleAdapter(AppOpenManager receiver)
    {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger)
    {
        // A true onAny marks the extra dispatch pass, which this observer does not use.
        if (onAny)
            return;
        if (event == Lifecycle.Event.ON_START)
        {
            // When a logger is given, it refuses a second onStart call for the same event.
            if (logger != null && !logger.approveCall("onStart", 1))
                return;
            mReceiver.onStart();
            return;
        }
    }
}
