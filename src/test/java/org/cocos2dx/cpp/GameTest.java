/*
 * Drives Game's lifecycle under Robolectric: setUp builds and resumes a fresh Game for each test.
 * Tests then advance the main looper one second per tick with Host.ticks, and send native commands
 * with Host.send. They check splash visibility, log lines, native calls recorded under the
 * cocos2dcpp tag, and the intents Game starts. The timeline pinned here: init at tick three, the
 * splash hidden at tick four, and the video and offerwall status pair reported at tick five and
 * every third tick after that.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * The market URI for the app's own package. Store commands and openRocketApp build URIs in
     * this form.
     */
    private static final String STORE = "market://details?id=solitaire.primitive.man.free.card.tripeaks";
    private ActivityController<Game> controller;
    private Game game;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(Game.class).setup();
        game = controller.get();
    }

    @Test
    public void startShowsSplashUntilTickFourThenReportsAdsEveryThirdTickFromFive() {
        // The splash is the content view's second child, laid over the first.
        View splash = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(1);
        assertTrue(splash.isShown());
        NotificationManager notifications = game.getSystemService(NotificationManager.class);
        assertNotNull(notifications.getNotificationChannel("Card Game"));
        // Starting Game records a positive start_time in the config preferences.
        assertTrue(game.getSharedPreferences("config", Context.MODE_PRIVATE).getLong("start_time", 0) > 0);

        // Two ticks are not enough: init happens on the third.
        Host.ticks(2);
        assertTrue(Host.logs("Cocos2dxHelper").isEmpty());
        Host.ticks(1);
        assertEquals(Arrays.asList("init Game"), Host.logs("Cocos2dxHelper"));
        assertEquals(1, Host.logs("TalkingData").stream().filter(msg -> msg.startsWith("getOAID")).count());
        assertTrue(splash.isShown());
        Host.ticks(1);
        assertFalse(splash.isShown());
        // Hiding the splash at tick four still reports nothing to native code.
        assertTrue(Host.nativeCalls().isEmpty());

        Host.ticks(1);
        // Tick five logs the ad host under fff and reports video and offerwall status, both as 1.
        assertTrue(Host.logs("fff").stream().anyMatch(msg -> msg.contains("HostTTAds")));
        List<String> status = Arrays.asList("sendVideoStatus(1)", "sendOfferwallStatus(1)");
        assertEquals(status, Host.nativeCalls());
        // Ticks six and seven add nothing. Tick eight repeats the pair, three ticks after five.
        Host.ticks(2);
        assertEquals(2, Host.nativeCalls().size());
        Host.ticks(1);
        assertEquals(Arrays.asList(status.get(0), status.get(1), status.get(0), status.get(1)), Host.nativeCalls());
    }

    @Test
    public void storeCommandsOpenThisAppsPageAndOpenRocketAppAnothers() {
        ShadowActivity shadow = shadowOf(game);
        // Commands 0 and 30 both open this app's store page.
        Host.send(0);
        assertEquals(STORE, shadow.getNextStartedActivity().getDataString());
        Host.send(30);
        Intent store = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
        // The market URI is built from whatever package name is passed in.
        game.openRocketApp("com.example.other");
        assertEquals("market://details?id=com.example.other", shadow.getNextStartedActivity().getDataString());
    }

    @Test
    public void shareOpensAChooserWithSubjectContentNameAndStoreLink() {
        // Command 1 shares through a chooser intent.
        Host.send(1);
        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("A card game to play", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Come and play Card Game \n https://play.google.com/store/apps/details?id="
                + game.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void quitFinishesGameAndItsTicksStopOnceDestroyed() {
        assertFalse(game.isFinishing());
        // Command 2 only marks the game as finishing; the activity is not yet destroyed.
        Host.send(2);
        assertTrue(game.isFinishing());
        // Once destroyed, eight more ticks log no init and make no native calls, so the ticks must
        // stop when Game is destroyed.
        controller.pause().stop().destroy();
        Host.ticks(8);
        assertTrue(Host.logs("Cocos2dxHelper").isEmpty());
        assertTrue(Host.nativeCalls().isEmpty());
    }
}
