/*
 * Starts a purchase on a BoardingSupportFragment when one of its package views is clicked,
 * choosing the package by an index fixed at construction. It reads the package fields that
 * OfferingsCallback fills and hands the chosen one to the fragment's purchasePackage.
 */
package support.listeners;

import android.view.View;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKOnboarding.support.BoardingSupportFragment;

public final class PackageClickListener implements View.OnClickListener {
    public final int index;
    public final BoardingSupportFragment fragment;

    public PackageClickListener(BoardingSupportFragment support, int index) {
        this.index = index;
        this.fragment = support;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 buys bronze, 1 golden, 2 diamond, and any other value special. This numbering
        // differs from OfferingsCallback's slots, where 1 is diamond and 2 is golden. A null
        // field, meaning offerings have not filled it yet, makes the click do nothing.
        switch (this.index) {
            case 0:
                com.revenuecat.purchases.Package bronzePackage = this.fragment.bronzePackage;
                if (bronzePackage != null) {
                    this.fragment.purchasePackage(bronzePackage);
                    return;
                }
                return;
            case 1:
                com.revenuecat.purchases.Package goldenPackage = this.fragment.goldenPackage;
                if (goldenPackage != null) {
                    this.fragment.purchasePackage(goldenPackage);
                    return;
                }
                return;
            case 2:
                com.revenuecat.purchases.Package diamondPackage = this.fragment.diamondPackage;
                if (diamondPackage != null) {
                    this.fragment.purchasePackage(diamondPackage);
                    return;
                }
                return;
            default:
                com.revenuecat.purchases.Package specialPackage = this.fragment.specialPackage;
                if (specialPackage != null) {
                    this.fragment.purchasePackage(specialPackage);
                    return;
                }
                return;
        }
    }
}
