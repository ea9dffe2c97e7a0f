// Stand-in for RevenueCat Package: one product offered in an offering.
package com.revenuecat.purchases;

import com.revenuecat.purchases.models.StoreProduct;

public final class Package {

    private final String identifier;
    private final StoreProduct product;
    private final String offering;

    public Package(String identifier, StoreProduct product, String offering) {
        this.identifier = identifier;
        this.product = product;
        this.offering = offering;
    }

    public String getIdentifier() {
        return identifier;
    }

    public StoreProduct getProduct() {
        return product;
    }

    /** The identifier of the offering that holds this package. */
    public String getOffering() {
        return offering;
    }
}
