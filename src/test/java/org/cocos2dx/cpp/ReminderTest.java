/*
 * Checks the reminder that Game schedules when it starts. The hour of the next RTC_WAKEUP alarm
 * depends on the local hour: an alarm set before 8 fires at 10:00 today, otherwise at 20:00.
 * Firing the alarm posts a notification on the "Card Game" channel that opens fax_exercise. Each
 * test changes the default time zone so it is a chosen hour locally, and the zone is put back
 * after each test.
 */
package org.cocos2dx.cpp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Moves to a time zone where it is now the given hour, and starts Game there. */
    private static ScheduledAlarm alarmSetAt(int hour) {
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Picks the offset, between -12 and +11, that makes it hour o'clock locally. At 22 UTC
        // with hour 15: floorMod(15 - 22 + 12, 24) - 12 = -7, so GMT-07:00.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", Math.floorMod(hour - utcHour + 12, 24) - 12)));
        Host.startGame();
        Context app = RuntimeEnvironment.getApplication();
        // The alarm is read from Robolectric's alarm manager shadow, not waited for.
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
    }

    /**
     * Today's time at hour:00:00 in whole seconds. Dividing by 1000 drops the leftover
     * milliseconds, matching the trigger time divided the same way.
     */
    private static long todayAt(int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTimeInMillis() / 1000;
    }

    @Test
    public void theAlarmGameSetsPostsTheReminderThatOpensTheLauncher() throws PendingIntent.CanceledException {
        ScheduledAlarm alarm = alarmSetAt(15);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(todayAt(20), alarm.getTriggerAtMs() / 1000);
        // Firing the pending intent and idling the main looper delivers the alarm, which posts the
        // notification.
        alarm.operation.send();
        shadowOf(getMainLooper()).idle();

        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(notifications).size());
        Notification reminder = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Card Game", reminder.getChannelId());
        assertEquals("Card Game", reminder.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(fax_exercise.class.getName(), shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void beforeEightTheReminderIsAtTenElseAtTwenty() {
        // At 7 the reminder is later the same morning, at 10.
        long early = alarmSetAt(7).getTriggerAtMs() / 1000;
        assertEquals(todayAt(10), early);
        // At 8 the rule switches to 20:00.
        long late = alarmSetAt(8).getTriggerAtMs() / 1000;
        assertEquals(todayAt(20), late);
    }
}
