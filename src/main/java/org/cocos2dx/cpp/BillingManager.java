/*
 * Connects to Google Play Billing, loads the consumable in-app products cn1 through cn99, starts
 * purchase flows for them, and turns each completed purchase into a numbered game item.
 * Construction builds the client and connects. A successful connection triggers the product query,
 * which fills skuDetailsList, and launchPurchase can find a product only after that list is
 * loaded. Purchase results come back to onPurchasesUpdated, which consumes each new purchase. Only
 * after the consume succeeds is each product id reduced to its digits and passed to
 * Game.notifyItemBought. A disconnect rebuilds the client and repeats the connect-and-query
 * sequence.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Registered as the client's PurchasesUpdatedListener, so every result of launchBillingFlow comes
 * back to onPurchasesUpdated on this instance.
 */
public class BillingManager implements PurchasesUpdatedListener {
    private static final String TAG = "BillingManager";
    private Context context;
    private BillingClient billingClient;
    /**
     * Starts empty and is replaced as a whole by each successful product query; until one
     * succeeds, launchPurchase finds no product.
     */
    private List<SkuDetails> skuDetailsList = new ArrayList<>();

    public BillingManager(Context context) {
        this.context = context;
        initBillingClient();
    }

    private void initBillingClient() {
        // The billing library requires enablePendingPurchases before build; pending purchases are
        // passed to handlePurchase, which skips them because their state is not PURCHASED.
        billingClient = BillingClient.newBuilder(context)
                .enablePendingPurchases()
                .setListener(this)
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Products are queried only after a successful setup; a failed setup is logged and
                // not retried here, and skuDetailsList stays as it was.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.i(TAG, "Billing connected");
                    querySkuDetails();
                } else {
                    Log.e(TAG, "Billing connection failed: " + billingResult.getDebugMessage());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.i(TAG, "Billing service disconnected. Retrying...");
                // Builds a fresh client and connects again, so a successful reconnect also repeats
                // the product query.
                initBillingClient();
            }
        });
    }

    private void querySkuDetails() {
        // Builds 99 ids, cn1 through cn99; the response holds details only for ids the store
        // knows.
        List<String> skuList = new ArrayList<>();
        for(int iter = 1; iter <= 99; iter++)
            skuList.add("cn"+iter);

        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(skuList)
                .setType(BillingClient.SkuType.INAPP)
                .build();
        billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK &&
                        skuDetailsList != null) {
                    // An error or a null list leaves the previously loaded list in place.
                    BillingManager.this.skuDetailsList = skuDetailsList;
                    Log.i(TAG, "Loaded " + skuDetailsList.size() + " SKUs");
                } else {
                    Log.e(TAG, "Failed to load SKUs: " + billingResult.getDebugMessage());
                }
            }
        });
    }

    public void launchPurchase(Activity activity, String productId) {
        // Найти SkuDetails по productId
        SkuDetails skuDetails = null;
        // Linear search by exact id, e.g. productId cn7 matches only the SkuDetails whose getSku
        // is cn7.
        for (SkuDetails details : skuDetailsList) {
            if (details.getSku().equals(productId)) {
                skuDetails = details;
                break;
            }
        }
        if (skuDetails == null) {
            Log.e(TAG, "Product not found: " + productId);
            return;
        }

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build();
        // The outcome is delivered asynchronously to onPurchasesUpdated and is not returned here.
        billingClient.launchBillingFlow(activity, billingFlowParams);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // An OK result with a null list fails both tests and is logged as a purchase error.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.i(TAG, "User canceled purchase");
        } else {
            Log.e(TAG, "Purchase error: " + billingResult.getDebugMessage());
        }
    }

    private void handlePurchase(Purchase purchase) {
        // Only completed, unacknowledged purchases are consumed; consuming also lets the same
        // product be bought again.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED &&
                !purchase.isAcknowledged()) {
            consumePurchase(purchase);
        }
    }

    private void consumePurchase(Purchase purchase) {
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                // Items are granted only after the store confirms the consume, so a failed consume
                // grants nothing.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.i(TAG, "Consume successful: " + purchaseToken);
                    ArrayList<String> skus = purchase.getSkus();
                    if(skus.size() > 0) {
                        // Every product id in the purchase is granted in turn.
                        for (int iter = 0; iter < skus.size(); iter++) {
                            Log.e(TAG, "######## "+skus.get(iter));
                            String item = skus.get(iter);
                            grantUserItem(item);
                        }
                    }
                } else {
                    Log.e(TAG, "Consume failed: " + billingResult.getDebugMessage());
                }
            }
        });
    }

    /**
     * Keeps only the digits of the id and parses them as the item number, e.g. cn12 gives 12 and
     * calls Game.notifyItemBought(12); an id with no digits grants nothing.
     */
    private void grantUserItem(String productId) {
        // grant user item
        Log.i(TAG, "Grant item: " + productId);

        // the item number is made of the digits in the product id
        StringBuilder sb = new StringBuilder();
        for (char ch : productId.toCharArray()) {
            if (Character.isDigit(ch)) sb.append(ch);
        }

        if(sb.length() > 0) {
            int num = Integer.parseInt(sb.toString());
            System.out.println("Num: " + num);

            Game.notifyItemBought(num);
        }
    }
}
