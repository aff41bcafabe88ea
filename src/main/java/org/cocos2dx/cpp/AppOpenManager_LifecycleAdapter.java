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
    public void callMethods(LifecycleOwner lifecycleowner, Lifecycle.Event event, boolean flag, MethodCallsLogger methodcallslogger)
    {
        boolean flag1 = methodcallslogger != null;
        // A true flag marks the extra dispatch pass, which this observer does not use.
        if (flag)
            return;
        if (event == Lifecycle.Event.ON_START)
        {
            // When a logger is given, it refuses a second onStart call for the same event.
            if (flag1 && !methodcallslogger.approveCall("onStart", 1))
                return;
            mReceiver.onStart();
            return;
        }
    }
}
