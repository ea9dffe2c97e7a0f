/*
 * Immutable holder for one offer: a long expiresAt, the offer details and price info objects, two
 * doubles and an int quantity. All fields are public and final, and only the constructor sets
 * them.
 */
package offer.data;

import content.OfferDetails;

import pricing.PriceInfo;

public final class OfferData {
    public final long expiresAt;
    public final OfferDetails details;
    public final PriceInfo priceInfo;
    public final double amount;
    public final double rate;
    public final int quantity;

    public OfferData(long expiresAt,  OfferDetails details,  PriceInfo priceInfo,
                double amount, double rate, int quantity) {
        this.expiresAt = expiresAt;
        this.details = details;
        this.priceInfo = priceInfo;
        this.amount = amount;
        this.rate = rate;
        this.quantity = quantity;
    }
}
