// Stand-in for RevenueCat StoreProduct: a one-time product with its price.
package com.revenuecat.purchases.models;

import java.util.Locale;

public final class StoreProduct {

    private final String id;
    private final Price price;

    public StoreProduct(String id, Price price) {
        this.id = id;
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public Price getPrice() {
        return price;
    }

    /** Only a subscription has a price per month; these products are one-time donations. */
    public String formattedPricePerMonth(Locale locale) {
        return null;
    }
}
