// Stand-in for RevenueCat UI PaywallActivityLauncher: shows no paywall; a launch ends as cancelled.
package com.revenuecat.purchases.ui.revenuecatui.activity;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;

public final class PaywallActivityLauncher {

    private final PaywallResultHandler resultHandler;

    public PaywallActivityLauncher(ComponentActivity activity, PaywallResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void launch() {
        new Handler(Looper.getMainLooper()).post(() -> resultHandler.onActivityResult(PaywallResult.Cancelled.INSTANCE));
    }
}
