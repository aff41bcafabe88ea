/*
 * Tests in-app purchases through game.billingManager. Buy commands ask for product "cn" plus
 * (command - 50). Purchase updates are fed straight into onPurchasesUpdated. A Mockito
 * BillingClient, put in by reflection, answers consumeAsync with consumeResponse. Only a purchase
 * that is reported OK, not pending, not yet acknowledged and consumed successfully leads to
 * notifyItemBought calls, one for the digits of each product id.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    private Game game;
    private BillingClient store;
    /**
     * Each test may change this before a purchase to make consumption fail.
     */
    private int consumeResponse = BillingResponseCode.OK;

    @Before
    public void setUp() {
        game = Host.startGame();
        // the Play Store's side, played by the test: a purchase is consumed with consumeResponse
        store = mock(BillingClient.class);
        // The answer calls the listener synchronously with the purchase's token, so the consume
        // result, and any grant, has already happened when bought returns.
        doAnswer(call -> {
            ConsumeParams params = call.getArgument(0);
            ((ConsumeResponseListener) call.getArgument(1)).onConsumeResponse(result(consumeResponse), params.getPurchaseToken());
            return null;
        }).when(store).consumeAsync(any(), any());
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    private void bought(int code, String productIds, int state, boolean acknowledged) throws JSONException {
        // Purchase JSON with one token. State 0 is a completed purchase; the test treats state 4
        // as pending.
        Purchase purchase = new Purchase("{\"productIds\":" + productIds + ",\"purchaseToken\":\"token\","
                + "\"purchaseState\":" + state + ",\"acknowledged\":" + acknowledged + "}", "signature");
        game.billingManager.onPurchasesUpdated(result(code), Collections.singletonList(purchase));
    }

    @Test
    public void buyCommandsAskForProductCnCodeMinus50AndWithoutAStoreNothingIsBought() {
        // 51, 89, 90 and 109 ask for cn1, cn39, cn40 and cn59. 110 asks for nothing the filter
        // sees. With no store injected, each lookup logs "Product not found".
        for (int command : new int[] {51, 89, 90, 109, 110}) {
            Host.send(command);
        }
        List<String> asked = Host.logs("BillingManager").stream()
                .filter(msg -> msg.startsWith("Product not found: ")).collect(Collectors.toList());
        assertEquals(Arrays.asList("Product not found: cn1", "Product not found: cn39",
                "Product not found: cn40", "Product not found: cn59"), asked);
        assertTrue(Host.nativeCalls().isEmpty());
    }

    @Test
    public void aConsumedPurchaseGrantsTheDigitsOfEachProductId() throws JSONException {
        // Puts the Mockito client in place of the manager's own billing client.
        Host.setField(BillingManager.class, game.billingManager, "billingClient", store);
        // One purchase with two ids grants 12 and 7, in id order.
        bought(BillingResponseCode.OK, "[\"cn12\",\"cn7\"]", 0, false);
        assertEquals(Arrays.asList("notifyItemBought(12)", "notifyItemBought(7)"), Host.nativeCalls());
        // LoseBuyItem reports a bought item to native code directly, with no purchase involved.
        Game.LoseBuyItem(3);
        assertEquals("notifyItemBought(3)", Host.nativeCalls().get(2));
    }

    @Test
    public void nothingIsGrantedForAPendingAcknowledgedCanceledUnconsumedOrDigitlessPurchase() throws JSONException {
        Host.setField(BillingManager.class, game.billingManager, "billingClient", store);
        // Pending, acknowledged, canceled and error updates never reach consumeAsync. The "noads"
        // id is consumed but has no digits, and cn5's consume fails, so exactly those two are
        // consumed.
        bought(BillingResponseCode.OK, "[\"cn1\"]", 4, false);
        bought(BillingResponseCode.OK, "[\"cn2\"]", 0, true);
        bought(BillingResponseCode.USER_CANCELED, "[\"cn3\"]", 0, false);
        bought(BillingResponseCode.ERROR, "[\"cn4\"]", 0, false);
        bought(BillingResponseCode.OK, "[\"noads\"]", 0, false);
        consumeResponse = BillingResponseCode.ERROR;
        bought(BillingResponseCode.OK, "[\"cn5\"]", 0, false);
        verify(store, times(2)).consumeAsync(any(), any());
        assertTrue(Host.nativeCalls().isEmpty());
    }
}
