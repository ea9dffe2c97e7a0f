// Stand-in for RevenueCat Purchases: offerings come from offerings.json beside this class; purchases are cancelled and restores find no entitlement.
package com.revenuecat.purchases;

import android.os.Handler;
import android.os.Looper;

import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;
import com.revenuecat.purchases.models.Price;
import com.revenuecat.purchases.models.StoreProduct;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Purchases {

    private static Purchases sharedInstance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected Purchases() {
    }

    /**
     * The configuration is ignored here, while the real SDK uses its API key to reach the
     * RevenueCat backend; each call still replaces the shared instance.
     */
    public static Purchases configure(PurchasesConfiguration configuration) {
        sharedInstance = new Purchases();
        return sharedInstance;
    }

    public static Purchases getSharedInstance() {
        if (sharedInstance == null) {
            throw new IllegalStateException("There is no singleton instance. Make sure you configure Purchases before trying to get the default instance.");
        }
        return sharedInstance;
    }

    public void getOfferings(ReceiveOfferingsCallback callback) {
        Offerings offerings;
        try {
            offerings = readOfferings();
        } catch (Exception e) {
            // A failure to read or parse the resource, including a missing file, ends here as
            // onError; unlike the real PurchasesError, this one carries a message but no error
            // code.
            PurchasesError error = new PurchasesError("Offerings could not be read: " + e.getMessage());
            mainHandler.post(() -> callback.onError(error));
            return;
        }
        mainHandler.post(() -> callback.onReceived(offerings));
    }

    /** No store here: the purchase always ends as cancelled by the user. */
    public void purchase(PurchaseParams params, PurchaseCallback callback) {
        mainHandler.post(() -> callback.onError(new PurchasesError("Purchase was cancelled."), true));
    }

    /** Nothing was ever bought, so the restored customer has no entitlement. */
    public void restorePurchases(ReceiveCustomerInfoCallback callback) {
        CustomerInfo customerInfo = new CustomerInfo(new EntitlementInfos(Collections.emptyMap()));
        mainHandler.post(() -> callback.onReceived(customerInfo));
    }

    private static Offerings readOfferings() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = Purchases.class.getResourceAsStream("offerings.json")) {
            in.transferTo(bytes);
        }
        JSONObject json = new JSONObject(bytes.toString(StandardCharsets.UTF_8.name()));
        JSONObject all = json.getJSONObject("offerings");
        Map<String, Offering> offerings = new HashMap<>();
        for (String id : (Iterable<String>) all::keys) {
            JSONArray packagesJson = all.getJSONArray(id);
            List<Package> packages = new ArrayList<>();
            for (int i = 0; i < packagesJson.length(); i++) {
                JSONObject p = packagesJson.getJSONObject(i);
                StoreProduct product = new StoreProduct(p.getString("product"),
                        new Price(p.getString("price"), p.getString("currency")));
                packages.add(new Package(p.getString("identifier"), product, id));
            }
            offerings.put(id, new Offering(packages));
        }
        return new Offerings(offerings.get(json.optString("current")), offerings);
    }
}
