package org.cocos2dx.cpp;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.ironsource.mediationsdk.IronSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** What the tests do in the host's place: start Game, run its ticks, send native commands. */
final class Host {

    static Game startGame() {
        return Robolectric.buildActivity(Game.class).setup().get();
    }

    /** Runs the main looper through the next n one-second ticks. */
    static void ticks(int n) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(n));
    }

    /** A command from the native side, handled as Game's handler would handle it. */
    static void send(int command) {
        CJni.cocosSendMessage(command);
        shadowOf(getMainLooper()).idle();
    }

    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /** What the native stand-in was called with, such as sendVideoStatus(1). */
    static List<String> nativeCalls() {
        return logs("cocos2dcpp");
    }

    /** The values of each analytics event with this id, as TalkingData's stand-in logs them. */
    static List<String> events(String id) {
        return logs("TalkingData").stream().filter(msg -> msg.startsWith("onEvent " + id + " "))
                .map(msg -> msg.substring(("onEvent " + id + " ").length())).collect(Collectors.toList());
    }

    /** Plays an ad network with nothing to show: no IronSource unit set up, no interstitial ready. */
    static void ironSourceHasNoFill() {
        ((Set<?>) field(IronSource.class, null, "adUnits")).clear();
        setField(IronSource.class, null, "interstitialReady", false);
    }

    static Object field(Class<?> type, Object target, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void setField(Class<?> type, Object target, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
