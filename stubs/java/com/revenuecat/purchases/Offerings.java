// Stand-in for RevenueCat Offerings: every offering by identifier, and the current one.
package com.revenuecat.purchases;

import java.util.Map;

public final class Offerings {

    private final Offering current;
    private final Map<String, Offering> all;

    public Offerings(Offering current, Map<String, Offering> all) {
        this.current = current;
        this.all = all;
    }

    public Offering getCurrent() {
        return current;
    }

    public Offering get(String identifier) {
        return all.get(identifier);
    }
}
