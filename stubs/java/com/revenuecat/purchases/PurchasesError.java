// Stand-in for RevenueCat PurchasesError: the reason an offerings read or a purchase did not succeed.
package com.revenuecat.purchases;

public final class PurchasesError {

    private final String message;

    public PurchasesError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
