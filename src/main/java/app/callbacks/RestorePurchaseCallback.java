/*
 * Handles the answer to a purchase-restore request for two screens. Type 0 only logs whether any
 * entitlement is active. Any other value expects a SuperActivity and checks the "Premium"
 * entitlement, or else the "super.dev.nova.subs" one. If the one it checks is active, it marks
 * onboarding done and the user subscribed in the activity's data store and shows a confirmation
 * toast. Errors are logged for type 0 and shown as a toast otherwise.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvanix.hassan.nova.sahihalbukhri.SuperActivity;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;

import java.util.Objects;

public final class RestorePurchaseCallback
        implements ReceiveCustomerInfoCallback {
    public final int type;
    public final AppCompatActivity owner;

    public RestorePurchaseCallback(AppCompatActivity host, int i) {
        this.type = i;
        this.owner = host;
    }

    @Override
    public final void onError(PurchasesError purchasesError) {
        switch (this.type) {
            case 0:
                Log.d("Onboarding-Activity", "restore Purchases onError:  Error: Purchases can't be restored ");
                return;
            default:
                SuperActivity superActivity = (SuperActivity) this.owner;
                // 0 is the value of Toast.LENGTH_SHORT.
                Toast.makeText(superActivity, "PurchaseS Error :" + purchasesError.getMessage(), 0).show();
                return;
        }
    }

    @Override
    public final void onReceived(CustomerInfo customerInfo) {
        switch (this.type) {
            case 0:
                Log.d("Onboarding-Activity", !customerInfo.getEntitlements().getActive().isEmpty() ? "restore Purchase onReceived: Your Purchases is successful restored!" : "restore Purchase onReceived: Haven't Purchase any item to be restored");
                return;
            default:
                // "Premium" is checked first; if that key exists at all, the second entitlement is
                // never examined, even when Premium is inactive.
                Object premium = customerInfo.getEntitlements().getAll().get("Premium");
                AppCompatActivity host = this.owner;
                if (premium != null) {
                    EntitlementInfo entitlementInfo = customerInfo.getEntitlements().getAll().get("Premium");
                    // The same key was non-null one lookup earlier, so this check is expected to
                    // pass.
                    Objects.requireNonNull(entitlementInfo);
                    // An entitlement that exists but is inactive ends the call with no toast and
                    // no data-store change.
                    if (!entitlementInfo.isActive()) {
                        return;
                    }
                    SuperActivity superActivity = (SuperActivity) host;
                    superActivity.dataStoreViewModel.markOnboardingDone();
                    superActivity.dataStoreViewModel.setSubscribed();
                    Toast.makeText(superActivity, "Purchases is restored ", 0).show();
                    return;
                }
                if (customerInfo.getEntitlements().getAll().get("super.dev.nova.subs") != null) {
                    EntitlementInfo entitlementInfo = customerInfo.getEntitlements().getAll().get("super.dev.nova.subs");
                    Objects.requireNonNull(entitlementInfo);
                    if (!entitlementInfo.isActive()) {
                        return;
                    }
                    SuperActivity superActivity = (SuperActivity) host;
                    superActivity.dataStoreViewModel.markOnboardingDone();
                    superActivity.dataStoreViewModel.setSubscribed();
                    Toast.makeText(superActivity, "Purchases is restored ", 0).show();
                    return;
                }
                // Reached only when neither entitlement key is present in getAll, active or not.
                Toast.makeText((SuperActivity) host, "we did not find any Purchase TO restore", 0).show();
                return;
        }
    }
}
