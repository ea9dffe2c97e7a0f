// Stand-in for RevenueCat UpdatedCustomerInfoListener: told of changed customer info (the stand-in's never changes).
package com.revenuecat.purchases.interfaces;

import com.revenuecat.purchases.CustomerInfo;

public interface UpdatedCustomerInfoListener {

    void onReceived(CustomerInfo customerInfo);
}
