// Stand-in for RevenueCat Price: a product's formatted price and currency.
package com.revenuecat.purchases.models;

public final class Price {

    private final String formatted;
    private final String currencyCode;

    public Price(String formatted, String currencyCode) {
        this.formatted = formatted;
        this.currencyCode = currencyCode;
    }

    public String getFormatted() {
        return formatted;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
