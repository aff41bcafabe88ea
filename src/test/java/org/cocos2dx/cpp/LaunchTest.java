/*
 * Tests the fax_exercise launcher activity. It counts launches in the config preferences, sets
 * AppConfig.noAds from the stored no_ads value, starts Game with a fade transition after 200 ms,
 * and finishes itself 3.5 seconds after it starts. When the launch intent says the task was
 * brought to the front, it finishes at once and does nothing else.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import solitaire.primitive.man.free.card.tripeaks.R;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private SharedPreferences config;

    @Before
    public void setUp() {
        // AppConfig.noAds is static, so it is reset here; otherwise a value set by another test
        // could carry over.
        AppConfig.noAds = false;
        config = RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    private fax_exercise launch(Intent intent) {
        return Robolectric.buildActivity(fax_exercise.class, intent).setup().get();
    }

    @Test
    public void firstLaunchShowsSplashStartsGameAndFinishesAtThreeAndAHalfSeconds() {
        fax_exercise splash = launch(new Intent(Intent.ACTION_MAIN));
        ShadowActivity shadow = shadowOf(splash);
        // Only the splash view is in the content view.
        assertEquals(1, ((ViewGroup) splash.findViewById(android.R.id.content)).getChildCount());
        assertEquals(1, config.getInt("start_times", 0));
        assertTrue(config.getLong("start_time", 0) > 0);
        assertFalse(AppConfig.noAds);

        assertNull(shadow.peekNextStartedActivity());
        // Game starts 200 ms after launch, not during setup.
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(Game.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.anim.animation_fade, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.animation_fade, shadow.getPendingTransitionExitAnimationResourceId());

        // Back does not end the splash early. At 200 + 3000 = 3200 ms it is still open, and at
        // 3500 ms it is finishing.
        splash.onBackPressed();
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertFalse(splash.isFinishing());
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterLaunchCountsOnAndOnlyNoAds10000SetsTheFlag() {
        // With start_times at 4, AppConfig.startTimes reads the old count, 4, and the stored count
        // becomes 5. A no_ads value of 9999 leaves noAds false.
        config.edit().putInt("start_times", 4).putInt("no_ads", 9999).commit();
        launch(new Intent(Intent.ACTION_MAIN));
        assertEquals(4, AppConfig.startTimes);
        assertEquals(5, config.getInt("start_times", 0));
        assertFalse(AppConfig.noAds);

        config.edit().putInt("no_ads", 10000).commit();
        launch(new Intent(Intent.ACTION_MAIN));
        assertTrue(AppConfig.noAds);
    }

    @Test
    public void broughtToFrontFinishesAtOnceWithoutStartingGame() {
        // A launch brought to the front finishes immediately. Even after four seconds no Game
        // starts, and start_times is never written.
        fax_exercise splash = launch(new Intent(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT));
        assertTrue(splash.isFinishing());
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(0, config.getInt("start_times", 0));
    }
}
