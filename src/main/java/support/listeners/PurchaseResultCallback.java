/*
 * Handles the result of a support purchase for one of two fragments. When the "Support"
 * entitlement is active afterwards, it marks onboarding done and the user subscribed, raises the
 * stored donation count, stops the progress animation and shows a thank-you dialog. Otherwise it
 * does nothing. Kind 0 expects a BoardingSupportFragment and any other kind a
 * SuperSupportFragment.
 */
package support.listeners;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKOnboarding.support.BoardingSupportFragment;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKSupersFragments.support.SuperSupportFragment;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.models.StoreTransaction;

import app.preferences.DataStoreViewModel;

import androidx.appcompat.app.AlertDialog;

import java.util.Objects;
import java.util.Random;

import callbacks.PositiveClickListener;

import androidx.fragment.app.Fragment;

public final class PurchaseResultCallback implements PurchaseCallback {

    /**
     * 0 selects the BoardingSupportFragment branch; every other value, not just 1, takes the
     * SuperSupportFragment branch.
     */
    public final int kind;
    public final Fragment fragment;

    /**
     * Kind comes first here, unlike OfferingsCallback, which takes the target first.
     */
    public PurchaseResultCallback(int kind, Fragment fragmentBase) {
        this.kind = kind;
        this.fragment = fragmentBase;
    }

    @Override
    public final void onCompleted(StoreTransaction purchase, CustomerInfo customerInfo) {
        switch (this.kind) {
            case 0:
                // Only an active "Support" entitlement in the returned customer info leads to any
                // state change or dialog.
                if (customerInfo.getEntitlements().get("Support").isActive()) {
                    BoardingSupportFragment support = (BoardingSupportFragment) this.fragment;
                    support.viewModel.markOnboardingDone();
                    support.viewModel.setSubscribed();
                    // A count above zero is raised by 4 and stored as a string, so 10 becomes
                    // "14". A count of zero or less is replaced by nextInt(32) + 47, a random
                    // value from 47 to 78 inclusive.
                    if (support.viewModel.getDonationCount() > 0) {
                        DataStoreViewModel viewModel = support.viewModel;
                        viewModel.store.putString("net.example.app.Targeted.Donation.ACCESS_ONE_KEY", String.valueOf(viewModel.getDonationCount() + 4));
                    } else {
                        DataStoreViewModel viewModel2 = support.viewModel;
                        int nextInt = new Random().nextInt(32) + 47;
                        Objects.requireNonNull(viewModel2);
                        viewModel2.store.putString("net.example.app.Targeted.Donation.ACCESS_ONE_KEY", String.valueOf(nextInt));
                    }
                    // In this callback the progress animation is stopped only on the
                    // active-entitlement path.
                    support.animateProgress(false);
                    AlertDialog.Builder builder = new AlertDialog.Builder(support.requireContext());
                    // params and dialogParams are aliases of builder, so the title, message and
                    // button set through them all belong to the dialog that builder.create()
                    // shows.
                    AlertDialog.Builder params = builder;
                    params.setTitle("تهانينا!");
                    params.setMessage("بوركت مساهمتك! \n لقد زرعت صدقة جارية مباركة، أجرها مستمر إن شاء الله.\n دعمك أساسي في رحلتنا لنشر تعاليم صحيح البخاري.\n شكرًا جزيلًا.\n...");
                    // The dialog's positive button is handled by PositiveClickListener with code 3
                    // here; the SuperSupportFragment branch uses code 4.
                    PositiveClickListener listener = new PositiveClickListener(support, 3);
                    AlertDialog.Builder dialogParams = params;
                    dialogParams.setPositiveButton("شكرًا", listener);
                    builder.create().show();
                    return;
                }
                return;
            default:
                if (customerInfo.getEntitlements().get("Support").isActive()) {
                    SuperSupportFragment support2 = (SuperSupportFragment) this.fragment;
                    support2.viewModel.markOnboardingDone();
                    support2.viewModel.setSubscribed();
                    if (support2.viewModel.getDonationCount() > 0) {
                        DataStoreViewModel viewModel3 = support2.viewModel;
                        viewModel3.store.putString("net.example.app.Targeted.Donation.ACCESS_ONE_KEY", String.valueOf(viewModel3.getDonationCount() + 4));
                    } else {
                        DataStoreViewModel viewModel4 = support2.viewModel;
                        int nextInt2 = new Random().nextInt(32) + 47;
                        Objects.requireNonNull(viewModel4);
                        viewModel4.store.putString("net.example.app.Targeted.Donation.ACCESS_ONE_KEY", String.valueOf(nextInt2));
                    }
                    support2.animateProgress(false);
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(support2.requireContext());
                    AlertDialog.Builder params2 = builder2;
                    params2.setTitle("تهانينا!");
                    params2.setMessage("بوركت مساهمتك! \n لقد زرعت صدقة جارية مباركة، أجرها مستمر إن شاء الله.\n دعمك أساسي في رحلتنا لنشر تعاليم صحيح البخاري.\n شكرًا جزيلًا.\n...");
                    PositiveClickListener listener2 = new PositiveClickListener(support2, 4);
                    AlertDialog.Builder dialogParams2 = params2;
                    dialogParams2.setPositiveButton("شكرًا", listener2);
                    builder2.create().show();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onError(PurchasesError purchasesError, boolean z) {
    }
}
