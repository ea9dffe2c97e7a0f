// Stand-in for RevenueCat PurchaseParams: what a purchase is asked for (the stand-in's purchases never reach a store).
package com.revenuecat.purchases;

import android.app.Activity;

public final class PurchaseParams {

    private PurchaseParams() {
    }

    public static final class Builder {

        public Builder(Activity activity, Package packageToPurchase) {
        }

        public PurchaseParams build() {
            return new PurchaseParams();
        }
    }
}
