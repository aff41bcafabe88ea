/*
 * Robolectric tests of AppOpenManager that count shows by the "#####Will show ad." log line and
 * clear both CJni flags before each test. One test starts the process lifecycle and an activity so
 * ON_START reaches onStart. The other builds a manager directly and backdates its private times.
 */
package org.cocos2dx.cpp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {

    @Before
    public void setUp() {
        CJni.startAdShowed = CJni.startAdReady = 0;
    }

    private static long shows() {
        return Host.logs("fff").stream().filter(msg -> msg.equals("#####Will show ad.")).count();
    }

    @Test
    public void atProcessStartAnAdLoadedWithinTheWindowShowsAndTheNextLoads() {
        // Starts ProcessLifecycleOwner, without which the manager's ON_START observer never fires
        // and CJni.appOpenManager stays null.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Robolectric.buildActivity(fax_exercise.class).setup();
        shadowOf(getMainLooper()).idle();
        AppOpenManager manager = CJni.appOpenManager;
        assertNotNull(manager);
        assertEquals(1, shows());
        assertEquals(1, CJni.cocosGetValue(2));
        assertEquals(1, CJni.startAdReady);
        assertTrue(manager.isAdAvailable());

        Host.startGame();
        Host.send(35);
        assertEquals(1, shows());
        // While startAdShowed is 1, command 35 shows nothing; once it is cleared, the same command
        // shows again and sets it back to 1.
        CJni.startAdShowed = 0;
        Host.send(35);
        assertEquals(2, shows());
        assertEquals(1, CJni.startAdShowed);
    }

    @Test
    public void aLateLoadWaitsAndAnAdFourHoursOldIsReplaced() {
        AppOpenManager manager = new AppOpenManager((MyApplication) RuntimeEnvironment.getApplication());
        shadowOf(getMainLooper()).idle();
        long before = shows();
        CJni.startAdShowed = 0;
        Host.setField(AppOpenManager.class, manager, "appOpenAd", null);
        // 2200 ms is past the 2.1 second window in onAdLoaded, so the load stores the ad and sets
        // startAdReady but does not show it.
        Host.setField(AppOpenManager.class, manager, "startTime", System.currentTimeMillis() - 2200);
        manager.fetchAd();
        shadowOf(getMainLooper()).idle();
        assertEquals(before, shows());
        assertEquals(1, CJni.startAdReady);
        assertTrue(manager.isAdAvailable());

        // 4 hours plus 1 second exceeds the 14,400,000 ms limit, so the ad stops counting.
        // showAdIfAvailable then takes its else branch and reloads without showing, since
        // startTime is still old.
        Host.setField(AppOpenManager.class, manager, "adLoadTime", System.currentTimeMillis() - 4 * 3600000L - 1000);
        assertFalse(manager.isAdAvailable());
        manager.showAdIfAvailable();
        assertEquals(before, shows());
        shadowOf(getMainLooper()).idle();
        assertTrue(manager.isAdAvailable());
    }
}
