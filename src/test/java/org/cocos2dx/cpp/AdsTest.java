/*
 * Robolectric tests that drive a Game through the Host helper: each test clears the static AdMob
 * interstitial slots and both AppConfig switches, starts a game and advances one tick, then sends
 * numeric commands or calls show methods directly. Checks go against what Host records: analytics
 * events by name, native calls and "fff" log lines. Rewarded units are per-instance private
 * fields, so they are read by name, while the interstitial units are static and read directly.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static final List<String> OURS = Collections.singletonList("notifyShowOurBigAd(0)");
    private static final String WATCHED = "sendVideoWatched(\"\")";
    private Game game;

    @Before
    public void setUp() {
        // These slots are static, so a unit loaded by an earlier test would otherwise still be set
        // when this one starts.
        AdsActivity.interstitialHigh = AdsActivity.interstitialMid = AdsActivity.interstitial = null;
        AppConfig.noAds = false;
        AppConfig.showInterstitials = true;
        game = Host.startGame();
        Host.ticks(1);
    }

    /**
     * Returns null while that rewarded unit is empty.
     */
    private Object rewarded(String name) {
        return Host.field(AdsActivity.class, game, name);
    }

    /** The three interstitial and the three rewarded AdMob units, each null while empty. */
    private Object[] admobUnits() {
        // The order is high, mid, then plain for both kinds, which the index-by-index comparison
        // below relies on.
        return new Object[] {AdsActivity.interstitialHigh, AdsActivity.interstitialMid, AdsActivity.interstitial,
                rewarded("rewardedHigh"), rewarded("rewardedMid"), rewarded("rewarded")};
    }

    @Test
    public void loadAdsFillsEachEmptyUnitOnce() {
        // Forced false first, so the readiness check after command 201 shows that the command
        // itself requested the IronSource interstitial.
        Host.setField(IronSource.class, null, "interstitialReady", false);
        assertNull(rewarded("rewardedHigh"));
        Host.send(201);
        assertTrue(Host.logs("fff").stream().anyMatch(msg -> msg.contains("HostTTAds")));
        assertTrue(IronSource.isInterstitialReady());
        Object[] loaded = admobUnits();
        Arrays.stream(loaded).forEach(ad -> assertNotNull(ad));
        // A second 201 must keep every filled unit as the same object rather than replace it.
        Host.send(201);
        Object[] again = admobUnits();
        for (int i = 0; i < loaded.length; i++) {
            assertSame(loaded[i], again[i]);
        }
    }

    @Test
    public void interstitialCommandShowsAdmob1ThenAdmob2AtMostOncePer20TicksSharedWithCommand9() {
        Host.send(201);
        Host.send(3);
        assertEquals(Arrays.asList("{type=admob1}"), Host.events("show_in_ad"));
        assertNull(AdsActivity.interstitialHigh);
        // At 10 ticks after the first show the window is still closed, so this command 3 adds no
        // event.
        Host.ticks(10);
        Host.send(3);
        Host.ticks(11);
        // Command 9 comes 21 ticks after the first show, and the test expects it to take the same
        // 20-tick window, so the command 3 after it still shows nothing.
        Host.send(9);
        Host.send(3);
        assertEquals(1, Host.events("show_in_ad").size());
        // A full window later the next show uses admob2, because admob1 was used and cleared by
        // the first show.
        Host.ticks(21);
        Host.send(3);
        assertEquals(Arrays.asList("{type=admob1}", "{type=admob2}"), Host.events("show_in_ad"));
    }

    @Test
    public void interstitialFallsBackToAdmob3OrIronSourceThenTheGamesOwnAd() {
        Host.send(201);
        AdsActivity.interstitialHigh = AdsActivity.interstitialMid = null;
        game.showInterstitialAd();
        String split = Host.events("show_in_ad").get(0);
        // With both higher units cleared, either remaining source is accepted, so both outcomes
        // pass.
        assertTrue(split, split.equals("{type=admob3}") || split.equals("{type=iron}"));

        Host.send(201);
        AdsActivity.interstitialHigh = AdsActivity.interstitialMid = null;
        Host.ironSourceHasNoFill();
        // The first show uses admob3. With IronSource empty, the second falls back to the game's
        // own ad, and after IronSource loads, the third shows iron.
        game.showInterstitialAd();
        game.showInterstitialAd();
        IronSource.loadInterstitial();
        game.showInterstitialAd();
        assertEquals(Arrays.asList(split, "{type=admob3}", "{type=our}", "{type=iron}"), Host.events("show_in_ad"));
        assertEquals(OURS, Host.nativeCalls());
        // Every show counts, including the game's own ad, giving four.
        assertEquals(4, game.interstitialCount);
    }

    @Test
    public void noAdsOrInterstitialsOffShowNoInterstitial() {
        Host.send(201);
        AppConfig.noAds = true;
        game.showInterstitialAd();
        AppConfig.noAds = false;
        AppConfig.showInterstitials = false;
        game.showInterstitialAd();
        // The high unit is still loaded, so neither switch let a show consume it.
        assertNotNull(AdsActivity.interstitialHigh);
        assertTrue(Host.events("show_in_ad").isEmpty());
        assertTrue(Host.nativeCalls().isEmpty());
        assertEquals(0, game.interstitialCount);
    }

    @Test
    public void videoCommandShowsOnTheNextTickAndTheRewardReachesNative() {
        Host.send(201);
        Host.send(8);
        // Command 8 shows nothing at once; the video appears only after the next tick.
        assertTrue(Host.events("show_video_ad").isEmpty());
        Host.ticks(1);
        assertEquals(Arrays.asList("{type=admob}"), Host.events("show_video_ad"));
        assertEquals(Arrays.asList("{step=1}"), Host.events("video_watched"));
        assertEquals(Arrays.asList(WATCHED), Host.nativeCalls());
    }

    @Test
    public void videoTakesExceptionEarThenEnemyTerribleThenEasterbunnyOrIronSource() {
        Host.send(201);
        game.showVideoAd();
        // Each show consumes the highest filled rewarded unit: high first, then mid.
        assertNull(rewarded("rewardedHigh"));
        assertNotNull(rewarded("rewardedMid"));
        game.showVideoAd();
        assertNull(rewarded("rewardedMid"));
        assertNotNull(rewarded("rewarded"));
        game.showVideoAd();
        assertEquals(3, Host.events("show_video_ad").size());
        assertEquals(Arrays.asList(WATCHED, WATCHED, WATCHED), Host.nativeCalls());
    }

    @Test
    public void withNothingReadyNoVideoShowsAndNativeIsToldZero() {
        Host.ironSourceHasNoFill();
        // With nothing filled, the first ticks report zero status for both video and offerwall to
        // native.
        Host.ticks(4);
        assertEquals(Arrays.asList("sendVideoStatus(0)", "sendOfferwallStatus(0)"), Host.nativeCalls());
        Host.send(8);
        Host.ticks(1);
        assertTrue(Host.events("show_video_ad").isEmpty());
        assertEquals(2, Host.nativeCalls().size());

        // No AdMob load was sent in this test, so after init the direct call can only show an
        // IronSource video.
        IronSource.init(game, AppConfig.ironSourceAppKey, IronSource.AD_UNIT.REWARDED_VIDEO);
        game.showVideoAd();
        assertEquals(Arrays.asList("{type=iron}"), Host.events("show_video_ad"));
        assertEquals(WATCHED, Host.nativeCalls().get(2));
    }

    @Test
    public void offerwallShowsAndTheNetworksCreditReachesNative() {
        assertTrue(game.isOfferwallReady());
        game.showOfferwall();
        assertEquals(Arrays.asList("{step=1}"), Host.events("show_offerwall"));
        // The listener is held in a static field of IronSource, so it is read with a null
        // instance.
        OfferwallListener network = (OfferwallListener) Host.field(IronSource.class, null, "offerwallListener");
        // A credit of 25 out of a total of 100 must be accepted and passed to native as 25.
        assertTrue(network.onOfferwallAdCredited(25, 100, true));
        assertEquals(Arrays.asList("notifyOfferwallCoinsGot(25)"), Host.nativeCalls());

        Host.ironSourceHasNoFill();
        assertFalse(game.isOfferwallReady());
        // Once not ready, showOfferwall adds no event.
        game.showOfferwall();
        assertEquals(1, Host.events("show_offerwall").size());
    }
}
