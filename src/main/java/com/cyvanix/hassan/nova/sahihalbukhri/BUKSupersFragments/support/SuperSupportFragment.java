/*
 * Builds a support screen by binding sixteen required child views by hand, shows one of two fixed
 * messages chosen at random, wires a share button and four package buttons, asks the Purchases SDK
 * for offerings and animates a progress bar toward a stored donation count. onAttach runs first
 * and takes the host as listener. onCreateView then creates binding and viewModel, which
 * onViewCreated and animateProgress depend on. Every callback object here is built with this
 * fragment and an int code. onDestroyView cancels the animator and drops binding, and onDetach
 * drops the listener.
 */
package com.cyvanix.hassan.nova.sahihalbukhri.BUKSupersFragments.support;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import androidx.lifecycle.ViewModelProvider;
import com.cyvanix.hassan.nova.sahihalbukhri.R;
import com.revenuecat.purchases.PurchaseParams;
import com.revenuecat.purchases.Purchases;

import animators.ProgressUpdateListener;

import java.util.Random;

import observers.GlobalLayoutListener;

import listeners.ButtonClickListener;
import fragments.SuperFragmentListener;

import androidx.viewbinding.ViewBindings;

import databinding.SuperSupportBinding;

import app.preferences.DataStoreViewModel;

import support.listeners.OfferingsCallback;
import support.listeners.PurchaseResultCallback;

import androidx.fragment.app.Fragment;

/**
 * Support screen with four package buttons, a share button, a randomly chosen message and an
 * animated progress bar. The host activity must implement SuperFragmentListener, and the view fields are
 * only usable between onCreateView and onDestroyView.
 */
public class SuperSupportFragment extends Fragment {

    /**
     * Holds the views bound in onCreateView; it is null before that call and after onDestroyView,
     * so code that reads it must run inside that window.
     */
    public SuperSupportBinding binding;
    /**
     * Candidates for buyPackage, which returns without purchasing when handed a null package.
     */
    public com.revenuecat.purchases.Package purchasePackage1;
    public com.revenuecat.purchases.Package purchasePackage2;
    public com.revenuecat.purchases.Package purchasePackage3;
    public com.revenuecat.purchases.Package purchasePackage4;
    /**
     * Set in onAttach from the host context and cleared in onDetach, so it is non-null only while
     * the fragment is attached.
     */
    public SuperFragmentListener listener;
    /**
     * The animator most recently created by animateProgress, kept so onDestroyView can cancel it
     * before the bound progress bar is released.
     */
    public ObjectAnimator progressAnimator;
    /**
     * Created in onCreateView and scoped to this fragment; animateProgress reads the donation
     * count from it when not in loading mode.
     */
    public DataStoreViewModel viewModel;

    public static final int INITIAL_VALUE = 0;



    /**
     * Looks up each required child in a fixed order and records the ID being checked in i before
     * each lookup. The first lookup that returns null falls out of every nested if to the throw,
     * whose message names that ID. Only when all sixteen views are found does it build binding,
     * create viewModel and register the layout listener. The root is cast to NestedScrollView, so
     * the layout's root must be one.
     */
    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        
        View view = inflater.inflate(R.layout.fragment_super_support, parent, false);
        // i starts at the first ID so the error message is right even when the very first lookup
        // fails; for example, if txt_golden_price is absent, i was last set to that ID and the
        // message names it.
        int i = R.id.baqa_bronz_sku;
        AppCompatButton baqaBronzBtn = ViewBindings.findChildViewById(view, R.id.baqa_bronz_sku);
        if (baqaBronzBtn != null) {
            i = R.id.baqa_diamond_sku;
            AppCompatButton baqaDiamondBtn = ViewBindings.findChildViewById(view, R.id.baqa_diamond_sku);
            if (baqaDiamondBtn != null) {
                i = R.id.baqa_golden_sku;
                AppCompatButton baqaGoldenBtn = ViewBindings.findChildViewById(view, R.id.baqa_golden_sku);
                if (baqaGoldenBtn != null) {
                    i = R.id.baqa_special_sku;
                    AppCompatButton baqaSpecialBtn = ViewBindings.findChildViewById(view, R.id.baqa_special_sku);
                    if (baqaSpecialBtn != null) {
                        i = R.id.bronz_img_icon;
                        AppCompatImageView bronzIcon = ViewBindings.findChildViewById(view, R.id.bronz_img_icon);
                        if (bronzIcon != null) {
                            i = R.id.diamond_img_icon;
                            AppCompatImageView diamondIcon = ViewBindings.findChildViewById(view, R.id.diamond_img_icon);
                            if (diamondIcon != null) {
                                i = R.id.donate_progress;
                                ProgressBar prgressDonation = ViewBindings.findChildViewById(view, R.id.donate_progress);
                                if (prgressDonation != null) {
                                    i = R.id.donate_progress_txt;
                                    TextView prgressDonationTxt = ViewBindings.findChildViewById(view, R.id.donate_progress_txt);
                                    if (prgressDonationTxt != null) {
                                        i = R.id.golden_img_icon;
                                        AppCompatImageView goldenIcon = ViewBindings.findChildViewById(view, R.id.golden_img_icon);
                                        if (goldenIcon != null) {
                                            i = R.id.msg_to_donate_todo;
                                            AppCompatTextView msgToDonate = ViewBindings.findChildViewById(view, R.id.msg_to_donate_todo);
                                            if (msgToDonate != null) {
                                                i = R.id.share_donation_app;
                                                AppCompatButton donateThisAppToFriends = ViewBindings.findChildViewById(view, R.id.share_donation_app);
                                                if (donateThisAppToFriends != null) {
                                                    i = R.id.special_img_icon;
                                                    AppCompatImageView specaialIcon = ViewBindings.findChildViewById(view, R.id.special_img_icon);
                                                    if (specaialIcon != null) {
                                                        i = R.id.txt_bronz_price;
                                                        AppCompatTextView bronzPricetxt = ViewBindings.findChildViewById(view, R.id.txt_bronz_price);
                                                        if (bronzPricetxt != null) {
                                                            i = R.id.txt_diamond_price;
                                                            AppCompatTextView diamondPriceTxt = ViewBindings.findChildViewById(view, R.id.txt_diamond_price);
                                                            if (diamondPriceTxt != null) {
                                                                i = R.id.txt_golden_price;
                                                                AppCompatTextView goldenPriceTxt = ViewBindings.findChildViewById(view, R.id.txt_golden_price);
                                                                if (goldenPriceTxt != null) {
                                                                    i = R.id.txt_special_price;
                                                                    AppCompatTextView specialPriceTxt = ViewBindings.findChildViewById(view, R.id.txt_special_price);
                                                                    if (specialPriceTxt != null) {
                                                                        // Arguments must follow the binding constructor's
                                                                        // parameter order; several share a type, such as the
                                                                        // four AppCompatButtons, so swapping two still
                                                                        // compiles but binds the wrong view to a field.
                                                                        binding = new SuperSupportBinding((NestedScrollView) view, baqaBronzBtn,
                                                                                baqaDiamondBtn,
                                                                                baqaGoldenBtn,
                                                                                baqaSpecialBtn,
                                                                                bronzIcon,
                                                                                diamondIcon,
                                                                                prgressDonation,
                                                                                prgressDonationTxt,
                                                                                goldenIcon,
                                                                                msgToDonate,
                                                                                donateThisAppToFriends,
                                                                                specaialIcon,
                                                                                bronzPricetxt,
                                                                                diamondPriceTxt,
                                                                                goldenPriceTxt,
                                                                                specialPriceTxt );

                                                                         // ViewModelProvider(this) scopes the model to this
                                                                         // fragment, so it survives configuration changes
                                                                         // along with the fragment; it is created before
                                                                         // returning so onViewCreated can already use it
                                                                         // through animateProgress.
                                                                         viewModel = new ViewModelProvider(this).get(DataStoreViewModel.class);
                                                                        // Registered on the root's view tree observer before
                                                                        // the root is returned, with this fragment and code
                                                                        // 7.
                                                                        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(
                                                                                new GlobalLayoutListener(this,7));
                                                                        return binding.getRoot();
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric ID in i
        // into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Runs after onCreateView has returned a root, so binding and viewModel are already set here.
     * It sets the message, attaches all click listeners, requests offerings and starts the
     * donation progress animation, in that order.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Each array holds a single message and only index 0 of either is read.
        String[] tips = {
                "\"\u0645\u0633\u0627\u0647\u0645\u062a\u0643 \u062d\u064a\u0648\u064a\u0629 \u0644\u0627\u0633\u062a\u0645\u0631\u0627\u0631 \u0631\u062d\u0644\u0629 \"\u0635\u062d\u064a\u062d \u0627\u0644\u0628\u062e\u0627\u0631\u064a\" \u0648\u0646\u0634\u0631 \u0627\u0644\u0639\u0644\u0645 \u0627\u0644\u0646\u0627\u0641\u0639.\n \u0628\u0639\u062f \u0623\u0643\u062b\u0631 \u0645\u0646 8 \u0623\u0634\u0647\u0631 \u0645\u0646 \u0627\u0644\u0639\u0645\u0644 \u0627\u0644\u062c\u0627\u062f\u060c \u0646\u0642\u0641 \u0627\u0644\u064a\u0648\u0645 \u0623\u0645\u0627\u0645 \u062e\u064a\u0627\u0631\u064a\u0646: \u0625\u0645\u0627 \u0623\u0646 \u0646\u062d\u0642\u0642 \u0625\u0646\u062c\u0627\u0632\u0646\u0627 \u0627\u0644\u0639\u0638\u064a\u0645 \u0628\u062f\u0639\u0645\u0643\u060c \u0623\u0648 \u0646\u062e\u0633\u0631 \u0647\u0630\u0647 \u0627\u0644\u0641\u0631\u0635\u0629 \u0627\u0644\u062b\u0645\u064a\u0646\u0629 \u0644\u0644\u0623\u0628\u062f.\n\n\u062f\u0639\u0645\u0643 \u0647\u0648 \u0627\u0644\u0623\u0633\u0627\u0633 \u0644\u0645\u0633\u062a\u0642\u0628\u0644 \"\u0635\u062d\u064a\u062d \u0627\u0644\u0628\u062e\u0627\u0631\u064a\" \u0648\u062a\u0648\u0641\u064a\u0631 \u062a\u062c\u0631\u0628\u0629 \u0641\u0631\u064a\u062f\u0629:\n\n- \u062a\u062c\u0631\u0628\u0629 \u062e\u0627\u0644\u0635\u0629 \u0645\u0646 \u0627\u0644\u0625\u0639\u0644\u0627\u0646\u0627\u062a \u0627\u0644\u0645\u0632\u0639\u062c\u0629\u060c \u062a\u062a\u064a\u062d \u0644\u0643 \u0627\u0644\u062a\u0631\u0643\u064a\u0632 \u0627\u0644\u0643\u0627\u0645\u0644 \u0639\u0644\u0649 \u0627\u0644\u0639\u0644\u0645 \u0627\u0644\u0646\u0627\u0641\u0639.\n- \u0645\u064a\u0632\u0627\u062a \u0645\u062a\u0637\u0648\u0631\u0629 \u0648\u062a\u0635\u0645\u064a\u0645 \u0639\u0635\u0631\u064a \u064a\u0633\u0647\u0644 \u0627\u0644\u0627\u0633\u062a\u062e\u062f\u0627\u0645\u060c \u0648\u064a\u0631\u0641\u0639 \u0645\u0646 \u062a\u062c\u0631\u0628\u062a\u0643 \u0645\u0639 \u0627\u0644\u0633\u0646\u0629 \u0627\u0644\u0646\u0628\u0648\u064a\u0629 \u0627\u0644\u0634\u0631\u064a\u0641\u0629.\n- \u0627\u0646\u062a\u0634\u0627\u0631 \u0648\u0627\u0633\u0639 \u0644\u0646\u0648\u0631 \u0627\u0644\u0639\u0644\u0645 \u0627\u0644\u0634\u0631\u0639\u064a\u060c \u0644\u064a\u0633\u062a\u0641\u064a\u062f \u0627\u0644\u0645\u0632\u064a\u062f \u0645\u0646 \u0627\u0644\u0645\u0633\u0644\u0645\u064a\u0646 \u0641\u064a \u0634\u062a\u0649 \u0623\u0631\u062c\u0627\u0621 \u0627\u0644\u0645\u0639\u0645\u0648\u0631\u0629.\n\n\u0644\u0627 \u062a\u062f\u0639 \u0647\u0630\u0647 \u0627\u0644\u0641\u0631\u0635\u0629 \u0627\u0644\u0630\u0647\u0628\u064a\u0629 \u062a\u0641\u0648\u062a\u0643! \u0633\u0627\u0647\u0645 \u0645\u0639\u0646\u0627 \u0627\u0644\u0622\u0646 \u0648\u0643\u0646 \u062c\u0632\u0621\u064b\u0627 \u0645\u0646 \u0647\u0630\u0647 \u0627\u0644\u0631\u062d\u0644\u0629 \u0627\u0644\u0645\u0628\u0627\u0631\u0643\u0629. \u0646\u062d\u0646 \u0646\u0624\u0645\u0646 \u0628\u0623\u0646 \u062f\u0639\u0645\u0643\u0645 \u0647\u0648 \u0645\u0641\u062a\u0627\u062d \u0646\u062c\u0627\u062d\u0646\u0627\u060c \u0648\u0644\u0646 \u0646\u062e\u0630\u0644\u0643\u0645 \u0623\u0628\u062f\u064b\u0627.\n \u0623\u0633\u0631\u0639\u0648\u0627 \u0642\u0628\u0644 \u0641\u0648\u0627\u062a \u0627\u0644\u0623\u0648\u0627\u0646 \u0644\u062a\u0643\u0648\u0646\u0648\u0627 \u0645\u0646 \u0623\u0648\u0627\u0626\u0644 \u0627\u0644\u0645\u0633\u0627\u0647\u0645\u064a\u0646 \u0641\u064a \u0647\u0630\u0627 \u0627\u0644\u0645\u0634\u0631\u0648\u0639 \u0627\u0644\u0646\u0627\u0641\u0639\u060c \u0648\u062a\u0646\u0627\u0644\u0648\u0627 \u0627\u0644\u0623\u062c\u0631 \u0627\u0644\u0639\u0638\u064a\u0645.",
        };
        String[] tips2 =
                {
                "\u062d\u0627\u0641\u0638 \u0639\u0644\u0649 \"\u0635\u062d\u064a\u062d \u0627\u0644\u0628\u062e\u0627\u0631\u064a\" \u0644\u0644\u0623\u062c\u064a\u0627\u0644 \u0627\u0644\u0642\u0627\u062f\u0645\u0629!\n\u0633\u0627\u0639\u062f\u0646\u0627 \u0641\u064a \u0627\u0644\u062d\u0641\u0627\u0638 \u0639\u0644\u0649 \u0647\u0630\u0627 \u0627\u0644\u0625\u0646\u062c\u0627\u0632 \u0627\u0644\u0639\u0638\u064a\u0645 \u0645\u0646 \u062e\u0644\u0627\u0644 \u062f\u0639\u0645\u0643.\n\n\u0645\u0633\u0627\u0647\u0645\u062a\u0643\u060c \u0645\u0647\u0645\u0627 \u0643\u0627\u0646\u062a \u0635\u063a\u064a\u0631\u0629\u060c \u062a\u064f\u062d\u062f\u062b \u0641\u0631\u0642\u064b\u0627 \u0643\u0628\u064a\u0631\u064b\u0627.\n\n\u0645\u0639\u064b\u0627\u060c \u064a\u0645\u0643\u0646\u0646\u0627:\n\n\u062a\u0648\u0641\u064a\u0631 \u062a\u062c\u0631\u0628\u0629 \u062e\u0627\u0644\u064a\u0629 \u0645\u0646 \u0627\u0644\u0625\u0639\u0644\u0627\u0646\u0627\u062a \u0627\u0644\u0645\u0632\u0639\u062c\u0629.\n\u0625\u0636\u0627\u0641\u0629 \u0645\u064a\u0632\u0627\u062a \u062c\u062f\u064a\u062f\u0629 \u0648\u062a\u0635\u0645\u064a\u0645 \u0645\u064f\u062d\u0633\u0651\u0646.\n\u0646\u0634\u0631 \u0646\u0648\u0631 \u0627\u0644\u0639\u0644\u0645 \u0627\u0644\u0634\u0631\u0639\u064a \u0644\u0645\u0632\u064a\u062f \u0645\u0646 \u0627\u0644\u0645\u0633\u0644\u0645\u064a\u0646 \u062d\u0648\u0644 \u0627\u0644\u0639\u0627\u0644\u0645.\n\u062a\u0628\u0631\u0651\u0639 \u0627\u0644\u064a\u0648\u0645 \u0648\u0643\u0646 \u062c\u0632\u0621\u064b\u0627 \u0645\u0646 \u0647\u0630\u0627 \u0627\u0644\u062c\u0647\u062f \u0627\u0644\u0646\u0628\u064a\u0644!\n\n\n\u0645\u0639\u064b\u0627\u060c \u0646\u062d\u0645\u064a \u0647\u0630\u0627 \u0627\u0644\u0643\u0646\u0632 \u0627\u0644\u0625\u0633\u0644\u0627\u0645\u064a \u0627\u0644\u062b\u0645\u064a\u0646 \u0648\u0646\u064f\u0636\u064a\u0621 \u0637\u0631\u064a\u0642 \u0627\u0644\u062a\u0646\u0648\u064a\u0631 \u0627\u0644\u0631\u0648\u062d\u064a \u0644\u0644\u0623\u062c\u064a\u0627\u0644 \u0627\u0644\u0642\u0627\u062f\u0645\u0629."
         };

        String selectedTip;

        // nextInt(5) yields 0 to 4, so random is 1 to 5; values 1, 2 and 3 choose tips2 and values
        // 4 and 5 choose tips, so about three screens in five show the tips2 message.
        int random = new Random().nextInt(5) + 1;

        if (random <= 3) {
            selectedTip = tips2[0];
            binding.messageText.setText(selectedTip);
        } else {
            selectedTip = tips[0];
            binding.messageText.setText(selectedTip);
        }
        // Each button gets its own listener instance with a distinct code: 0 for the share button
        // and 1 to 4 for the four package buttons.
        binding.shareButton.setOnClickListener(new ButtonClickListener(this, 0));
        // The offerings result is delivered asynchronously to an OfferingsCallback built with this
        // fragment and code 1, after this method has finished.
        Purchases.getSharedInstance().getOfferings(new OfferingsCallback(this, 1));

        binding.packageButton1.setOnClickListener(new ButtonClickListener(this, 1));

        binding.packageButton2.setOnClickListener(new ButtonClickListener(this, 2));

        binding.packageButton3.setOnClickListener(new ButtonClickListener(this, 3));

        binding.packageButton4.setOnClickListener(new ButtonClickListener(this, 4));

        // false selects the animation toward the stored donation count instead of the fixed
        // full-bar loading animation.
        animateProgress(false);
    }

    /**
     * Builds a fresh ObjectAnimator on the bound progress bar, stores it in progressAnimator,
     * starts it and attaches a ProgressUpdateListener. With onlyLoading true it runs from 0 to 100
     * over 2000 ms without touching the view model; otherwise it runs from 0 to the stored
     * donation count over 5000 ms. It needs binding, and viewModel in the second case, so call it
     * only between onCreateView and onDestroyView.
     */
    public final void animateProgress(boolean onlyLoading) {
        // Only the non-loading branch assigns and uses this value.
        int newValue = 0;

        if (onlyLoading) {
            // في حالة الـ onlyLoading، نعرض شريط التقدم كاملاً
            progressAnimator = ObjectAnimator.ofInt(binding.donateProgress, "progress", 0, 100);
            progressAnimator.setDuration(2000);
        } else {
            // الحصول على قيمة عدد المتبرعين
            int donationCount = viewModel.getDonationCount();

            // Any count of zero or below falls back to 37: a stored count of 0 or -1 animates to
            // 37, while a count of 12 animates to 12.
            if (donationCount > 0) {
                newValue = donationCount;
            } else {
                newValue = 37; // القيمة الافتراضية إذا كانت القيمة المسترجعة صفر
            }


            // إنشاء موجه للعدد الصحيح لتحريك شريط التقدم
            progressAnimator = ObjectAnimator.ofInt(binding.donateProgress, "progress", 0, newValue);
            // Both branches animate the "progress" property starting at 0, which the animator
            // applies through the bar's setProgress on each frame, so every call refills the bar
            // from empty.
            progressAnimator.setDuration(5000);
        }

        progressAnimator.start();

        // The listener is built with this fragment and code 4 and is notified on each animation
        // frame.
        progressAnimator.addUpdateListener(new ProgressUpdateListener(this, 4));
    }




    /**
     * Dropping listener keeps the fragment from referencing the host after detaching; anything
     * that uses listener must expect null outside the onAttach to onDetach span.
     */
    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Cancelling first stops further frames from writing to a progress bar that belongs to the
     * view being torn down. The null check covers a view that never ran animateProgress.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Stop the progress animation
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }

        // After this no views are referenced; a later onCreateView builds a new binding rather
        // than reusing this one.
        binding = null;
    }





    /**
     * Starts a purchase flow from the host activity for the given package and returns at once if
     * it is null. requireActivity throws IllegalStateException when the fragment is not attached,
     * so callers must run while attached. The outcome goes to a PurchaseResultCallback built with
     * code 1 and this fragment.
     */
    public final void buyPackage(com.revenuecat.purchases.Package purchasePackage) {
        if (purchasePackage != null) {
            PurchaseParams purchaseParams = new PurchaseParams.Builder(requireActivity(), purchasePackage).build();
            Purchases.getSharedInstance().purchase(purchaseParams, new PurchaseResultCallback(1, this));
        }
    }


    /**
     * Runs before onCreateView, so listener is set before any view or purchase code in this
     * fragment runs.
     */
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement SuperFragmentListener; any other host fails immediately at attach time,
        // not later on first use.
        if (context instanceof SuperFragmentListener) {
            listener = (SuperFragmentListener) context;
        } else {
            throw new RuntimeException(context + "must impl super listener");
        }
    }
}
