// Stand-in for RevenueCat UI PaywallResultHandler: receives the paywall's result.
package com.revenuecat.purchases.ui.revenuecatui.activity;

import androidx.activity.result.ActivityResultCallback;

public interface PaywallResultHandler extends ActivityResultCallback<PaywallResult> {
}
