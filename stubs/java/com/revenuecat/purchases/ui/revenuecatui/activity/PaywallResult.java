// Stand-in for RevenueCat UI PaywallResult: how a paywall ended (purchased, cancelled or error).
package com.revenuecat.purchases.ui.revenuecatui.activity;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.PurchasesError;

public abstract class PaywallResult {

    private PaywallResult() {
    }

    /**
     * Purchased and Error here drop their argument, which the real results keep.
     */
    public static final class Purchased extends PaywallResult {

        public Purchased(CustomerInfo customerInfo) {
        }
    }

    public static final class Cancelled extends PaywallResult {

        public static final Cancelled INSTANCE = new Cancelled();

        private Cancelled() {
        }
    }

    public static final class Error extends PaywallResult {

        public Error(PurchasesError error) {
        }
    }
}
