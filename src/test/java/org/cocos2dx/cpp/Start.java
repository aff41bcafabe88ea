package org.cocos2dx.cpp;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric as the host would; with -Drobolectric.logging=stdout its log is
 * printed (README: the start command).
 * Not named *Test, so the test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        // the host creates the manifest's providers before the first activity
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), fax_exercise.class);
        Robolectric.buildActivity(fax_exercise.class, launcher).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent game = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Game started = Robolectric.buildActivity(Game.class, game).setup().get();
        View splash = ((ViewGroup) started.findViewById(android.R.id.content)).getChildAt(1);
        for (int tick = 1; tick <= 11; tick++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            System.out.println("Start: tick " + tick + ", splash " + (splash.isShown() ? "shown" : "hidden"));
        }
    }
}
