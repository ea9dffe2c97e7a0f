// Stand-in for RevenueCat PurchasesConfiguration: the configuration built at start-up (the stand-in needs nothing from it).
package com.revenuecat.purchases;

import android.content.Context;

public class PurchasesConfiguration {

    public PurchasesConfiguration(Builder builder) {
    }

    public static class Builder {

        public Builder(Context context, String apiKey) {
        }

        public PurchasesConfiguration build() {
            return new PurchasesConfiguration(this);
        }
    }
}
