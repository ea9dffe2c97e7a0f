/*
 * Receives RevenueCat offerings and, depending on a kind code fixed at construction, fills a
 * support fragment's package fields and price labels or only logs. Kinds 0 and 1 walk the packages
 * of the offering named "Support" and map each product ID to a slot from 0 to 3. They store the
 * package in that slot's field on the target fragment and append a bullet and the formatted price
 * to that slot's label. Kind 0 drives BoardingSupportFragment and kind 1 drives
 * SuperSupportFragment, and the target must be of that type or the cast fails. The boarding
 * fragment's stored packages are the ones PackageClickListener later passes to purchasePackage.
 */
package support.listeners;

import android.text.Html;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKOnboarding.support.BoardingSupportFragment;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKSupersFragments.support.SuperSupportFragment;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class OfferingsCallback implements ReceiveOfferingsCallback {

    /**
     * Selects the branch of onReceived: 0 for the boarding fragment, 1 for the super fragment, 2
     * for logging only. Any value outside 0 to 3 returns at once.
     */
    public final int kind;
    /**
     * Fragment to populate. Its runtime type must match kind (BoardingSupportFragment for 0,
     * SuperSupportFragment for 1); kinds 2 and 3 never read it.
     */
    public final Object target;

    /**
     * Argument order is target then kind, the reverse of PurchaseResultCallback's constructor.
     */
    public OfferingsCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceived(Offerings offerings) {
        switch (this.kind) {
            case 0:
                // Kind 0 gates on the offerings object itself, while kind 1 gates on its current
                // offering. In both branches the packages come from the "Support" offering, not
                // from the current one.
                if (offerings != null) {
                    List<com.revenuecat.purchases.Package> availablePackages = offerings.get("Support").getAvailablePackages();
                    BoardingSupportFragment support = (BoardingSupportFragment) this.target;
                    int initialValue = BoardingSupportFragment.ZERO;
                    // Throws NullPointerException before any package is handled if no target was
                    // given, so no label is left half-filled.
                    Objects.requireNonNull(support);
                    for (com.revenuecat.purchases.Package pkg : availablePackages) {
                        String formatted = pkg.getProduct().getPrice().getFormatted();
                        String id = pkg.getProduct().getId();
                        Objects.requireNonNull(id);
                        int index;
                        // Maps the product ID to a slot: the "_three" ID gives 0, "_one" gives 1,
                        // "_two" gives 2 and "_special" gives 3. Any other ID gives -1, which no
                        // case of the next switch matches, so that package is only logged.
                        switch (id) {
                            case "sahih_buk_give_to_improvment_three":
                                index = 0;
                                break;
                            case "sahih_buk_give_to_improvment_one":
                                index = 1;
                                break;
                            case "sahih_buk_give_to_improvment_two":
                                index = 2;
                                break;
                            case "sahih_buk_give_to_improvment_special":
                                index = 3;
                                break;
                            default:
                                index = -1;
                                break;
                        }
                        // Slot 0 fills bronzePackage and the three label, slot 1 diamondPackage
                        // and the one label, slot 2 goldenPackage and the two label, and slot 3
                        // specialPackage and the special label. Labels are appended to, not
                        // replaced, so each delivery adds another bullet and price after whatever
                        // the label already shows. A repeated ID overwrites the earlier package in
                        // its field.
                        switch (index) {
                            case 0:
                                support.bronzePackage = pkg;
                                ((AppCompatTextView) support.binding.threePriceText).append(Html.fromHtml(" &#9679; ", 0));
                                ((AppCompatTextView) support.binding.threePriceText).append(formatted);
                                break;
                            case 1:
                                support.diamondPackage = pkg;
                                ((AppCompatTextView) support.binding.onePriceText).append(Html.fromHtml(" &#9679; ", 0));
                                ((AppCompatTextView) support.binding.onePriceText).append(formatted);
                                break;
                            case 2:
                                support.goldenPackage = pkg;
                                support.binding.twoPriceText.append(Html.fromHtml(" &#9679; ", 0));
                                support.binding.twoPriceText.append(formatted);
                                break;
                            case 3:
                                support.specialPackage = pkg;
                                ((AppCompatTextView) support.binding.specialPriceText).append(Html.fromHtml(" &#9679; ", 0));
                                ((AppCompatTextView) support.binding.specialPriceText).append(formatted);
                                break;
                        }
                        // Debug logging for every package, unknown IDs included, with a per-month
                        // price formatted for the device's default locale.
                        Log.d("Onboarding-Support-Fragment", "Identifiers: " + pkg.getIdentifier());
                        Log.d("Onboarding-Support-Fragment", "Offers: " + pkg.getOffering());
                        Log.d("Onboarding-Support-Fragment", "formattedPrice: " + pkg.getProduct().formattedPricePerMonth(Locale.getDefault()));
                        Log.d("Onboarding-Support-Fragment", "getPrice: " + pkg.getProduct().getPrice().getFormatted());
                        Log.d("Onboarding-Support-Fragment", "Id: " + pkg.getProduct().getId());
                        Log.d("Onboarding-Support-Fragment", "Price: " + pkg.getProduct().getPrice().getCurrencyCode());
                    }
                    return;
                }
                return;
            case 1:
                // Runs only when a current offering exists, yet the packages are still read from
                // the "Support" offering.
                if (offerings.getCurrent() != null) {
                    List<com.revenuecat.purchases.Package> availablePackages = offerings.get("Support").getAvailablePackages();
                    SuperSupportFragment support2 = (SuperSupportFragment) this.target;
                    int initialValue = SuperSupportFragment.INITIAL_VALUE;
                    Objects.requireNonNull(support2);
                    // Uses the same slot mapping as kind 0 but stores into the numbered fields:
                    // slot 0 goes to purchasePackage1, 1 to purchasePackage2, 2 to
                    // purchasePackage3 and 3 to purchasePackage4.
                    for (com.revenuecat.purchases.Package pkg : availablePackages) {
                        String formatted = pkg.getProduct().getPrice().getFormatted();
                        String id = pkg.getProduct().getId();
                        Objects.requireNonNull(id);
                        int index;
                        switch (id) {
                            case "sahih_buk_give_to_improvment_three":
                                index = 0;
                                break;
                            case "sahih_buk_give_to_improvment_one":
                                index = 1;
                                break;
                            case "sahih_buk_give_to_improvment_two":
                                index = 2;
                                break;
                            case "sahih_buk_give_to_improvment_special":
                                index = 3;
                                break;
                            default:
                                index = -1;
                                break;
                        }
                        switch (index) {
                            case 0:
                                support2.purchasePackage1 = pkg;
                                ((AppCompatTextView) support2.binding.threePriceText).append(Html.fromHtml(" &#9679; ", 0));
                                ((AppCompatTextView) support2.binding.threePriceText).append(formatted);
                                break;
                            case 1:
                                support2.purchasePackage2 = pkg;
                                ((AppCompatTextView) support2.binding.onePriceText).append(Html.fromHtml(" &#9679; ", 0));
                                ((AppCompatTextView) support2.binding.onePriceText).append(formatted);
                                break;
                            case 2:
                                support2.purchasePackage3 = pkg;
                                support2.binding.twoPriceText.append(Html.fromHtml(" &#9679; ", 0));
                                support2.binding.twoPriceText.append(formatted);
                                break;
                            case 3:
                                support2.purchasePackage4 = pkg;
                                ((AppCompatTextView) support2.binding.specialPriceText).append(Html.fromHtml(" &#9679; ", 0));
                                ((AppCompatTextView) support2.binding.specialPriceText).append(formatted);
                                break;
                        }
                        // Logged under a different tag from kind 0, so output from the two
                        // fragments can be told apart.
                        Log.d("Support-Fragment", "Identifiers: " + pkg.getIdentifier());
                        Log.d("Support-Fragment", "Offers: " + pkg.getOffering());
                        Log.d("Support-Fragment", "formattedPrice: " + pkg.getProduct().formattedPricePerMonth(Locale.getDefault()));
                        Log.d("Support-Fragment", "getPrice: " + pkg.getProduct().getPrice().getFormatted());
                        Log.d("Support-Fragment", "Id: " + pkg.getProduct().getId());
                        Log.d("Support-Fragment", "Price: " + pkg.getProduct().getPrice().getCurrencyCode());
                    }
                }
                return;
            case 2:
                // Kind 2 only logs that offerings arrived with a current offering and touches no
                // fragment.
                if (offerings.getCurrent() != null) {
                    Log.d("Onboarding-Activity", "onReceived: revenueCatInstance");
                }
                return;
            case 3:
                if (offerings.getCurrent() != null) {
                    offerings.getCurrent().getAvailablePackages();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onError(PurchasesError purchasesError) {
    }
}
