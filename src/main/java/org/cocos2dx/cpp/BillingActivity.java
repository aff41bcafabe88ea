package org.cocos2dx.cpp;

import android.os.Bundle;

/**
 * Adds in-app purchases to the ad activity. Item n is the product "cn" + n.
 */
public class BillingActivity extends AdsActivity {
    BillingManager billingManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        billingManager = new BillingManager(this);
    }

    public void buyItem(int item) {
        billingManager.launchPurchase(this, "cn" + item);
    }
}
