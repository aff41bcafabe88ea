package org.cocos2dx.cpp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver class named by the notification intent built in Game.onCreate.
 */
public class canada_result extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
