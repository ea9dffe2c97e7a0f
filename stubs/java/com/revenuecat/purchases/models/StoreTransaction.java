// Stand-in for RevenueCat StoreTransaction: a completed store purchase (the stand-in completes none).
package com.revenuecat.purchases.models;

public final class StoreTransaction {
}
