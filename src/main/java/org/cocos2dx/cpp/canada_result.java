package org.cocos2dx.cpp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import solitaire.primitive.man.free.card.tripeaks.R;

/**
 * Receiver class named by the notification intent built in Game.onCreate. It posts the daily
 * reminder on the channel Game creates, and a tap opens the launcher activity.
 */
public class canada_result extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		String name = context.getString(R.string.app_name);
		PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, fax_exercise.class),
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
		Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
				? new Notification.Builder(context, name) : new Notification.Builder(context);
		builder.setSmallIcon(R.drawable.bg).setContentTitle(name).setContentIntent(open).setAutoCancel(true);
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.notify(0, builder.build());
	}
}
