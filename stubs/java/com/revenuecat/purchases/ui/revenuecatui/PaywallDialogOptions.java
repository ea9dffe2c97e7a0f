// Stand-in for RevenueCat UI PaywallDialogOptions: options of a paywall dialog (the stand-in shows none).
package com.revenuecat.purchases.ui.revenuecatui;

public final class PaywallDialogOptions {

    private PaywallDialogOptions() {
    }

    public static final class Builder {

        public Builder setShouldDisplayDismissButton(boolean shouldDisplayDismissButton) {
            return this;
        }
    }
}
