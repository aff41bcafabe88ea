package org.cocos2dx.cpp;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.List;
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
}
