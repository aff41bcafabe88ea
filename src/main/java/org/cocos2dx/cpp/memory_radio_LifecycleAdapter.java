package org.cocos2dx.cpp;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Forwards only ON_START to memory_radio.onStart. Every other event is ignored.
 */
public class memory_radio_LifecycleAdapter implements GeneratedAdapter
{

    final memory_radio mReceiver;

    memory_radio_LifecycleAdapter(memory_radio memory_radio)
    {
        mReceiver = memory_radio;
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
