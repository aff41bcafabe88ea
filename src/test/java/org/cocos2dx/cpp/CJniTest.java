/*
 * Tests CJni, the static bridge the native side calls into. Commands sent through cocosSendMessage
 * become Statsig level events, and cocosGetValue answers numbered keys from the device setup and
 * from whether CJni.game is set. Logging calls are checked through Robolectric's ShadowLog, and
 * openUrl and setCurrentLevel act on Game and AppConfig. Each test starts a Game first, because
 * several answers depend on it.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.statsig.androidsdk.LogEvent;
import com.statsig.androidsdk.Statsig;
import com.statsig.androidsdk.StatsigClient;
import com.statsig.androidsdk.StatsigLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CJniTest {

    /** The events Statsig has queued to send, as name:level_name, once count of them are there. */
    @SuppressWarnings("unchecked")
    private static List<String> statsigEvents(int count) throws InterruptedException {
        // Reflection reaches the private logger inside the Statsig client, and then that logger's
        // queued events, because the test has no public way to read what would be sent.
        Object logger = Host.field(StatsigClient.class, Statsig.INSTANCE.getClient$android_sdk_release(), "logger");
        List<String> events = new ArrayList<>();
        // Polls up to 100 times at 50 ms, about five seconds, until count events are queued. If
        // fewer ever arrive, it returns what it has, so the assertion shows the shortfall instead
        // of hanging.
        for (int wait = 0; wait < 100 && events.size() < count; wait++) {
            Thread.sleep(50);
            // The queue is read again on each pass to pick up new events. Events without
            // level_name metadata are dropped, so other Statsig traffic cannot shift the expected
            // order.
            events = ((Collection<LogEvent>) Host.field(StatsigLogger.class, logger, "events")).stream()
                    .filter(event -> event.getMetadata() != null && event.getMetadata().containsKey("level_name"))
                    .map(event -> event.getEventName() + ":" + event.getMetadata().get("level_name"))
                    .collect(Collectors.toList());
        }
        return events;
    }

    /**
     * Only messages under tag fff that begin with prefix, so each assertion sees only the calls it
     * checks.
     */
    private static List<String> logged(String prefix) {
        return Host.logs("fff").stream().filter(msg -> msg.startsWith(prefix)).collect(Collectors.toList());
    }

    @Test
    public void levelMessagesLogStartReachPassAndFailWithTheLevelName() throws InterruptedException {
        Host.startGame();
        // Values 2xxxx, 3xxxx and 4xxxx become events named by their last four digits, for example
        // 30012 to level_pass:0012. The expected list holds nothing for 19999 or 50000.
        for (int value : new int[] {20007, 20006, 30012, 40003, 20000, 49999, 19999, 50000}) {
            Host.send(value);
        }
        assertEquals(Arrays.asList("level_start:0007", "level_reach:0007", "level_start:0006", "level_pass:0012",
                "level_fail:0003", "level_start:0000", "level_fail:9999"), statsigEvents(7));
        // Command 100 sets the static flag read below.
        Host.send(100);
        assertTrue(CJni.showOurAppGame);
    }

    @Test
    public void valuesForNative() {
        Host.startGame();
        // Each pair is key then expected answer under the default device setup. Unknown keys such
        // as 0 and 99 answer -1.
        int[][] answers = {{1, 0}, {2, 0}, {3, 0}, {4, 0}, {5, 3}, {20, 5}, {21, 10}, {0, -1}, {99, -1}};
        for (int[] answer : answers) {
            assertEquals("key " + answer[0], answer[1], CJni.cocosGetValue(answer[0]));
        }
        // Key 2 follows CJni.startAdShowed: it answers 1 once that field is 1.
        CJni.startAdShowed = 1;
        assertEquals(1, CJni.cocosGetValue(2));
    }

    @Test
    public void screenAndLanguageAnswersFollowTheDeviceAndNeedGame() {
        // French locale, 900 by 400 dp (wider than tall) at xhdpi, where one dp is two pixels.
        RuntimeEnvironment.setQualifiers("fr-w900dp-h400dp-xhdpi");
        Game game = Host.startGame();
        assertEquals(1, CJni.cocosGetValue(1));
        assertEquals(3, CJni.cocosGetValue(3));
        // 301 px at xhdpi's density of 2 is 150.5, answered as 151.
        assertEquals(151, Game.Windows(game, 301));
        // Swahili has no answer for key 3, so it falls back to -1.
        RuntimeEnvironment.setQualifiers("sw");
        Host.startGame();
        assertEquals(-1, CJni.cocosGetValue(3));
        // With no game, keys 1 and 3 both answer -1.
        CJni.game = null;
        assertEquals(-1, CJni.cocosGetValue(1));
        assertEquals(-1, CJni.cocosGetValue(3));
    }

    @Test
    public void otherCallsLogSetTheLevelAndOpenUrls() {
        Game game = Host.startGame();
        CJni.logString("hello");
        CJni.onEvent("share", "button");
        CJni.onPageBegin("shop");
        CJni.onPageEnd("shop");
        CJni.sendStatistics("daily");
        CJni.sendStatisticsNew("weekly");
        CJni.onExchange("coins", 5);
        CJni.onReward("gems", 6);
        CJni.onUse("hint", 7);
        random_readonly.show(game, "saved");
        assertEquals(Arrays.asList("hello"), logged("hello"));
        assertEquals(Arrays.asList("onEventsharebutton"), logged("onEvent"));
        assertEquals(Arrays.asList("onPageBeginshop", "onPageEndshop"), logged("onPage"));
        // Each sendStatistics call is logged twice, so two calls give four entries.
        assertEquals(Arrays.asList("sendStatisticsdaily", "sendStatisticsdaily", "sendStatisticsweekly",
                "sendStatisticsweekly"), logged("sendStatistics"));
        // onExchange, onReward and onUse log the name and the number as two entries, each with a
        // double space. Filtering on that space keeps out the onEvent and onPage lines, which also
        // start with "on".
        assertEquals(Arrays.asList("onExchange  coins", "onExchange  5", "onReward  gems", "onReward  6",
                "onUse  hint", "onUse  7"), logged("on").stream().filter(msg -> msg.contains("  ")).collect(Collectors.toList()));
        assertEquals(Arrays.asList("toast msg: saved"), Host.logs("TToast"));

        // setCurrentLevel writes straight into the static AppConfig field.
        CJni.setCurrentLevel(12);
        assertEquals(12, AppConfig.currentLevel);
        CJni.openUrl("https://example.com/rules");
        // openUrl starts its VIEW intent from the running game, so the intent is read from that
        // activity's shadow.
        Intent view = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/rules", view.getDataString());
    }

    @Test
    public void onEventNewTakesEachKeyAtValuePairWhileGameRuns() {
        Host.startGame();
        // Pairs are split on # and then on @. "bad" has no @ and is skipped, "stars@3@x" yields
        // stars and 3, and the trailing # adds nothing.
        CJni.onEventNew("win", "mode@classic#bad#stars@3@x#");
        assertEquals(Arrays.asList("onEventNew key mode", "onEventNew key stars"), logged("onEventNew key"));
        assertEquals(Arrays.asList("onEventNew v classic", "onEventNew v 3"), logged("onEventNew v"));
        // With no game set, onEventNew logs nothing, so the count stays at 2.
        CJni.game = null;
        CJni.onEventNew("win", "mode@daily");
        assertEquals(2, logged("onEventNew key").size());
    }
}
