/*
 * Builds a support screen with four purchase buttons, their icons and price labels, an appeal
 * message and an animated progress bar, and ties the buttons to RevenueCat purchases. onCreateView
 * checks every required view, stores them in a SupportBinding, obtains a DataStoreViewModel and
 * registers a global layout listener. onViewCreated then picks one of two messages at random,
 * schedules a delayed task, requests offerings through OfferingsCallback, gives each package
 * button a PackageClickListener with its own index, starts the progress animation and sets the
 * app's night mode. The four Package fields are public and never assigned by this class's own
 * methods; purchasePackage buys whichever package it is handed and ignores null. onDetach cancels
 * the animator and drops the binding.
 */
package com.cyvanix.hassan.nova.sahihalbukhri.BUKOnboarding.support;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.callbacks.DelayedTask;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import androidx.lifecycle.ViewModelProvider;
import com.cyvanix.hassan.nova.sahihalbukhri.R;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.PurchaseParams;
import com.revenuecat.purchases.Purchases;

import androidx.appcompat.app.AppCompatDelegate;

import animators.ProgressUpdateListener;

import java.util.Random;

import observers.GlobalLayoutListener;

import androidx.viewbinding.ViewBindings;

import app.preferences.DataStoreViewModel;

import databinding.SupportBinding;

import support.listeners.OfferingsCallback;
import support.listeners.PackageClickListener;
import support.listeners.PurchaseResultCallback;
import support.listeners.WalkthroughClickListener;

import androidx.fragment.app.Fragment;

public class BoardingSupportFragment extends Fragment {
    /**
     * Created in onCreateView and set back to null in onDetach; onViewCreated and animateProgress
     * dereference it, so they work only while it is set.
     */
    public SupportBinding binding;
    /**
     * These four packages start out null and no method of this class assigns them; passing one
     * that is still null to purchasePackage does nothing.
     */
    public Package specialPackage;
    public Package goldenPackage;
    public Package diamondPackage;
    public Package bronzePackage;
    /**
     * Kept as a field so onDetach can cancel a running animation; each animateProgress call
     * replaces it with a newly built animator.
     */
    public ObjectAnimator progressAnimator;
    /**
     * Fetched in onCreateView from a ViewModelProvider scoped to this fragment; it supplies the
     * donation count for the progress bar and the onboarding-done flag for the night mode.
     */
    public DataStoreViewModel viewModel;

    /**
     * Passed as the first argument of every PurchaseResultCallback created in purchasePackage.
     */
    public static final int ZERO = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_onboard_support, container, false);
        // `missingId` always holds the id of the view being checked, so each exception names the missing
        // view. Views are checked in this order, so only the first missing one is reported.
        int missingId = R.id.msg_to_donate_todo;
        // findChildViewById searches the root's descendants for the id and returns null when none
        // matches, which sends control into the exception branch.
        AppCompatTextView msg_to_donate_todo = ViewBindings.findChildViewById(root, R.id.msg_to_donate_todo);
        if (msg_to_donate_todo == null) {
            String id = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(id));
        } else {
            // Each later lookup runs only once the previous view was found, so the nesting deepens
            // by one level for every required view.
            missingId = R.id.onboard_baqa_bronz_sku;
            AppCompatButton onboard_baqa_bronz_sku = ViewBindings.findChildViewById(root, R.id.onboard_baqa_bronz_sku);
            if (onboard_baqa_bronz_sku == null) {
                String id = root.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(id));
            } else {
                missingId = R.id.onboard_baqa_diamond_sku;
                AppCompatButton onboard_baqa_diamond_sku = ViewBindings.findChildViewById(root, R.id.onboard_baqa_diamond_sku);
                if (onboard_baqa_diamond_sku == null) {
                    String id = root.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(id));
                } else {
                    missingId = R.id.onboard_baqa_golden_sku;
                    AppCompatButton onboard_baqa_golden_sku = ViewBindings.findChildViewById(root, R.id.onboard_baqa_golden_sku);
                    if (onboard_baqa_golden_sku == null) {
                        String id = root.getResources().getResourceName(missingId);
                        throw new NullPointerException("Missing required view with ID: ".concat(id));
                    } else {
                        missingId = R.id.onboard_baqa_special_sku;
                        AppCompatButton onboard_baqa_special_sku = ViewBindings.findChildViewById(root, R.id.onboard_baqa_special_sku);
                        if (onboard_baqa_special_sku == null) {
                            String id = root.getResources().getResourceName(missingId);
                            throw new NullPointerException("Missing required view with ID: ".concat(id));
                        } else {
                            missingId = R.id.onboard_bronz_img_icon;
                            AppCompatImageView onboard_bronz_img_icon = ViewBindings.findChildViewById(root, R.id.onboard_bronz_img_icon);
                            if (onboard_bronz_img_icon == null) {
                                String id = root.getResources().getResourceName(missingId);
                                throw new NullPointerException("Missing required view with ID: ".concat(id));
                            } else {
                                missingId = R.id.onboard_diamond_img_icon;
                                AppCompatImageView onboard_diamond_img_icon = ViewBindings.findChildViewById(root, R.id.onboard_diamond_img_icon);
                                if (onboard_diamond_img_icon == null) {
                                    String id = root.getResources().getResourceName(missingId);
                                    throw new NullPointerException("Missing required view with ID: ".concat(id));
                                } else {
                                    missingId = R.id.onboard_donate_progress;
                                    ProgressBar onboard_donate_progress = ViewBindings.findChildViewById(root, R.id.onboard_donate_progress);
                                    if (onboard_donate_progress == null) {
                                        String id = root.getResources().getResourceName(missingId);
                                        throw new NullPointerException("Missing required view with ID: ".concat(id));
                                    } else {
                                        missingId = R.id.onboard_donate_progress_txt;
                                        TextView onboard_donate_progress_txt = ViewBindings.findChildViewById(root, R.id.onboard_donate_progress_txt);
                                        if (onboard_donate_progress_txt == null) {
                                            String id = root.getResources().getResourceName(missingId);
                                            throw new NullPointerException("Missing required view with ID: ".concat(id));
                                        } else {
                                            missingId = R.id.onboard_golden_img_icon;
                                            AppCompatImageView onboard_golden_img_icon = ViewBindings.findChildViewById(root, R.id.onboard_golden_img_icon);
                                            if (onboard_golden_img_icon == null) {
                                                String id = root.getResources().getResourceName(missingId);
                                                throw new NullPointerException("Missing required view with ID: ".concat(id));
                                            } else {
                                                missingId = R.id.onboard_special_img_icon;
                                                AppCompatImageView onboard_special_img_icon = ViewBindings.findChildViewById(root, R.id.onboard_special_img_icon);
                                                if (onboard_special_img_icon == null) {
                                                    String id = root.getResources().getResourceName(missingId);
                                                    throw new NullPointerException("Missing required view with ID: ".concat(id));
                                                } else {
                                                    missingId = R.id.onboard_support_exit;
                                                    Button onboard_support_exit = ViewBindings.findChildViewById(root, R.id.onboard_support_exit);
                                                    if (onboard_support_exit == null) {
                                                        String id = root.getResources().getResourceName(missingId);
                                                        throw new NullPointerException("Missing required view with ID: ".concat(id));
                                                    } else {
                                                        missingId = R.id.onboard_txt_bronz_price;
                                                        AppCompatTextView onboard_txt_bronz_price = ViewBindings.findChildViewById(root, R.id.onboard_txt_bronz_price);
                                                        if (onboard_txt_bronz_price == null) {
                                                            String id = root.getResources().getResourceName(missingId);
                                                            throw new NullPointerException("Missing required view with ID: ".concat(id));
                                                        } else {
                                                            missingId = R.id.onboard_txt_diamond_price;
                                                            AppCompatTextView onboard_txt_diamond_price = ViewBindings.findChildViewById(root, R.id.onboard_txt_diamond_price);
                                                            if (onboard_txt_diamond_price == null) {
                                                                String id = root.getResources().getResourceName(missingId);
                                                                throw new NullPointerException("Missing required view with ID: ".concat(id));
                                                            } else {
                                                                missingId = R.id.onboard_txt_golden_price;
                                                                AppCompatTextView onboard_txt_golden_price = ViewBindings.findChildViewById(root, R.id.onboard_txt_golden_price);
                                                                if (onboard_txt_golden_price == null) {
                                                                    String id = root.getResources().getResourceName(missingId);
                                                                    throw new NullPointerException("Missing required view with ID: ".concat(id));
                                                                } else {
                                                                    missingId = R.id.onboard_txt_special_price;
                                                                    AppCompatTextView onboard_txt_special_price = ViewBindings.findChildViewById(root, R.id.onboard_txt_special_price);
                                                                    if (onboard_txt_special_price == null) {
                                                                        String id = root.getResources().getResourceName(missingId);
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(id));
                                                                    } else {
                                                                        // The cast requires the layout root to be a
                                                                        // NestedScrollView; another root type throws
                                                                        // ClassCastException.
                                                                        NestedScrollView fragment_onboard_support = (NestedScrollView) root;
                                                                        // Arguments follow the lookup order above; later
                                                                        // code reads them back through the binding's own
                                                                        // field names, such as msgToDonate, bronzeSkuButton,
                                                                        // progressBar and exitButton.
                                                                        this.binding = new SupportBinding(fragment_onboard_support, msg_to_donate_todo, onboard_baqa_bronz_sku, onboard_baqa_diamond_sku, onboard_baqa_golden_sku, onboard_baqa_special_sku, onboard_bronz_img_icon, onboard_diamond_img_icon, onboard_donate_progress, onboard_donate_progress_txt, onboard_golden_img_icon, onboard_special_img_icon, onboard_support_exit, onboard_txt_bronz_price, onboard_txt_diamond_price, onboard_txt_golden_price, onboard_txt_special_price);
                                                                        // Fetched here, before onViewCreated runs, because
                                                                        // onViewCreated and animateProgress both read the
                                                                        // view model.
                                                                        this.viewModel = new ViewModelProvider(this).get(DataStoreViewModel.class);

                                                                        // The listener is registered on the root's view
                                                                        // tree, which calls it after layout passes until it
                                                                        // is removed; this class never removes it itself.
                                                                        this.binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, 5));
                                                                        root = this.binding.getRoot();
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
        return root;
    }



    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // nextInt(5) returns 0 to 4, so after the increment randomNumber lies in 1 to 5.
        Random random = new Random();
        int randomNumber = random.nextInt(5);
        randomNumber++;

        int firstMessageMax = 3;
        // Values 1 to 3 select the first message and 4 to 5 the second, so the first shows with
        // probability 3/5; e.g. 3 takes this branch and 4 the else branch.
        if (randomNumber <= firstMessageMax) {
            // The message goes into the text view that onCreateView looked up first.
            TextView textView = this.binding.msgToDonate;
            String msgToDonate = "\u062d\u0627\u0641\u0638 \u0639\u0644\u0649 \"\u0635\u062d\u064a\u062d \u0627\u0644\u0628\u062e\u0627\u0631\u064a\" \u0644\u0644\u0623\u062c\u064a\u0627\u0644 \u0627\u0644\u0642\u0627\u062f\u0645\u0629!\n\u0633\u0627\u0639\u062f\u0646\u0627 \u0641\u064a \u0627\u0644\u062d\u0641\u0627\u0638 \u0639\u0644\u0649 \u0647\u0630\u0627 \u0627\u0644\u0625\u0646\u062c\u0627\u0632 \u0627\u0644\u0639\u0638\u064a\u0645 \u0645\u0646 \u062e\u0644\u0627\u0644 \u062f\u0639\u0645\u0643.\n\n\u0645\u0633\u0627\u0647\u0645\u062a\u0643\u060c \u0645\u0647\u0645\u0627 \u0643\u0627\u0646\u062a \u0635\u063a\u064a\u0631\u0629\u060c \u062a\u064f\u062d\u062f\u062b \u0641\u0631\u0642\u064b\u0627 \u0643\u0628\u064a\u0631\u064b\u0627.\n\n\u0645\u0639\u064b\u0627\u060c \u064a\u0645\u0643\u0646\u0646\u0627:\n\n\u062a\u0648\u0641\u064a\u0631 \u062a\u062c\u0631\u0628\u0629 \u062e\u0627\u0644\u064a\u0629 \u0645\u0646 \u0627\u0644\u0625\u0639\u0644\u0627\u0646\u0627\u062a \u0627\u0644\u0645\u0632\u0639\u062c\u0629.\n\u0625\u0636\u0627\u0641\u0629 \u0645\u064a\u0632\u0627\u062a \u062c\u062f\u064a\u062f\u0629 \u0648\u062a\u0635\u0645\u064a\u0645 \u0645\u064f\u062d\u0633\u0651\u0646.\n\u0646\u0634\u0631 \u0646\u0648\u0631 \u0627\u0644\u0639\u0644\u0645 \u0627\u0644\u0634\u0631\u0639\u064a \u0644\u0645\u0632\u064a\u062f \u0645\u0646 \u0627\u0644\u0645\u0633\u0644\u0645\u064a\u0646 \u062d\u0648\u0644 \u0627\u0644\u0639\u0627\u0644\u0645.\n\u062a\u0628\u0631\u0651\u0639 \u0627\u0644\u064a\u0648\u0645 \u0648\u0643\u0646 \u062c\u0632\u0621\u064b\u0627 \u0645\u0646 \u0647\u0630\u0627 \u0627\u0644\u062c\u0647\u062f \u0627\u0644\u0646\u0628\u064a\u0644!\n\n\n\u0645\u0639\u064b\u0627\u060c \u0646\u062d\u0645\u064a \u0647\u0630\u0627 \u0627\u0644\u0643\u0646\u0632 \u0627\u0644\u0625\u0633\u0644\u0627\u0645\u064a \u0627\u0644\u062b\u0645\u064a\u0646 \u0648\u0646\u064f\u0636\u064a\u0621 \u0637\u0631\u064a\u0642 \u0627\u0644\u062a\u0646\u0648\u064a\u0631 \u0627\u0644\u0631\u0648\u062d\u064a \u0644\u0644\u0623\u062c\u064a\u0627\u0644 \u0627\u0644\u0642\u0627\u062f\u0645\u0629.";
            textView.setText(msgToDonate);
        } else {
            // Reached for randomNumber 4 or 5; the same text view receives the alternative
            // message.
            TextView textView = this.binding.msgToDonate;
            String msgToDonate = "\"\u0645\u0633\u0627\u0647\u0645\u062a\u0643 \u062d\u064a\u0648\u064a\u0629 \u0644\u0627\u0633\u062a\u0645\u0631\u0627\u0631 \u0631\u062d\u0644\u0629 \"\u0635\u062d\u064a\u062d \u0627\u0644\u0628\u062e\u0627\u0631\u064a\" \u0648\u0646\u0634\u0631 \u0627\u0644\u0639\u0644\u0645 \u0627\u0644\u0646\u0627\u0641\u0639.\n \u0628\u0639\u062f \u0623\u0643\u062b\u0631 \u0645\u0646 8 \u0623\u0634\u0647\u0631 \u0645\u0646 \u0627\u0644\u0639\u0645\u0644 \u0627\u0644\u062c\u0627\u062f\u060c \u0646\u0642\u0641 \u0627\u0644\u064a\u0648\u0645 \u0623\u0645\u0627\u0645 \u062e\u064a\u0627\u0631\u064a\u0646: \u0625\u0645\u0627 \u0623\u0646 \u0646\u062d\u0642\u0642 \u0625\u0646\u062c\u0627\u0632\u0646\u0627 \u0627\u0644\u0639\u0638\u064a\u0645 \u0628\u062f\u0639\u0645\u0643\u060c \u0623\u0648 \u0646\u062e\u0633\u0631 \u0647\u0630\u0647 \u0627\u0644\u0641\u0631\u0635\u0629 \u0627\u0644\u062b\u0645\u064a\u0646\u0629 \u0644\u0644\u0623\u0628\u062f.\n\n\u062f\u0639\u0645\u0643 \u0647\u0648 \u0627\u0644\u0623\u0633\u0627\u0633 \u0644\u0645\u0633\u062a\u0642\u0628\u0644 \"\u0635\u062d\u064a\u062d \u0627\u0644\u0628\u062e\u0627\u0631\u064a\" \u0648\u062a\u0648\u0641\u064a\u0631 \u062a\u062c\u0631\u0628\u0629 \u0641\u0631\u064a\u062f\u0629:\n\n- \u062a\u062c\u0631\u0628\u0629 \u062e\u0627\u0644\u0635\u0629 \u0645\u0646 \u0627\u0644\u0625\u0639\u0644\u0627\u0646\u0627\u062a \u0627\u0644\u0645\u0632\u0639\u062c\u0629\u060c \u062a\u062a\u064a\u062d \u0644\u0643 \u0627\u0644\u062a\u0631\u0643\u064a\u0632 \u0627\u0644\u0643\u0627\u0645\u0644 \u0639\u0644\u0649 \u0627\u0644\u0639\u0644\u0645 \u0627\u0644\u0646\u0627\u0641\u0639.\n- \u0645\u064a\u0632\u0627\u062a \u0645\u062a\u0637\u0648\u0631\u0629 \u0648\u062a\u0635\u0645\u064a\u0645 \u0639\u0635\u0631\u064a \u064a\u0633\u0647\u0644 \u0627\u0644\u0627\u0633\u062a\u062e\u062f\u0627\u0645\u060c \u0648\u064a\u0631\u0641\u0639 \u0645\u0646 \u062a\u062c\u0631\u0628\u062a\u0643 \u0645\u0639 \u0627\u0644\u0633\u0646\u0629 \u0627\u0644\u0646\u0628\u0648\u064a\u0629 \u0627\u0644\u0634\u0631\u064a\u0641\u0629.\n- \u0627\u0646\u062a\u0634\u0627\u0631 \u0648\u0627\u0633\u0639 \u0644\u0646\u0648\u0631 \u0627\u0644\u0639\u0644\u0645 \u0627\u0644\u0634\u0631\u0639\u064a\u060c \u0644\u064a\u0633\u062a\u0641\u064a\u062f \u0627\u0644\u0645\u0632\u064a\u062f \u0645\u0646 \u0627\u0644\u0645\u0633\u0644\u0645\u064a\u0646 \u0641\u064a \u0634\u062a\u0649 \u0623\u0631\u062c\u0627\u0621 \u0627\u0644\u0645\u0639\u0645\u0648\u0631\u0629.\n\n\u0644\u0627 \u062a\u062f\u0639 \u0647\u0630\u0647 \u0627\u0644\u0641\u0631\u0635\u0629 \u0627\u0644\u0630\u0647\u0628\u064a\u0629 \u062a\u0641\u0648\u062a\u0643! \u0633\u0627\u0647\u0645 \u0645\u0639\u0646\u0627 \u0627\u0644\u0622\u0646 \u0648\u0643\u0646 \u062c\u0632\u0621\u064b\u0627 \u0645\u0646 \u0647\u0630\u0647 \u0627\u0644\u0631\u062d\u0644\u0629 \u0627\u0644\u0645\u0628\u0627\u0631\u0643\u0629. \u0646\u062d\u0646 \u0646\u0624\u0645\u0646 \u0628\u0623\u0646 \u062f\u0639\u0645\u0643\u0645 \u0647\u0648 \u0645\u0641\u062a\u0627\u062d \u0646\u062c\u0627\u062d\u0646\u0627\u060c \u0648\u0644\u0646 \u0646\u062e\u0630\u0644\u0643\u0645 \u0623\u0628\u062f\u064b\u0627.\n \u0623\u0633\u0631\u0639\u0648\u0627 \u0642\u0628\u0644 \u0641\u0648\u0627\u062a \u0627\u0644\u0623\u0648\u0627\u0646 \u0644\u062a\u0643\u0648\u0646\u0648\u0627 \u0645\u0646 \u0623\u0648\u0627\u0626\u0644 \u0627\u0644\u0645\u0633\u0627\u0647\u0645\u064a\u0646 \u0641\u064a \u0647\u0630\u0627 \u0627\u0644\u0645\u0634\u0631\u0648\u0639 \u0627\u0644\u0646\u0627\u0641\u0639\u060c \u0648\u062a\u0646\u0627\u0644\u0648\u0627 \u0627\u0644\u0623\u062c\u0631 \u0627\u0644\u0639\u0638\u064a\u0645.";
            textView.setText(msgToDonate);
        }

        // new Handler() binds to the calling thread's Looper; onViewCreated runs on the main
        // thread, so the delayed task also runs there.
        Handler handler = new Handler();
        DelayedTask runnable = new DelayedTask(this, 22);
        int delayMs = 10000;
        // The runnable runs ten seconds after the view is created.
        handler.postDelayed(runnable, delayMs);

        // The exit button gets a WalkthroughClickListener that is built without any reference to
        // this fragment.
        Button onboard_support_exit = (Button) this.binding.exitButton;
        WalkthroughClickListener listener = new WalkthroughClickListener();
        onboard_support_exit.setOnClickListener(listener);

        // Offerings are fetched asynchronously and the result goes to OfferingsCallback later, so
        // the buttons below are wired before any offering has arrived.
        Purchases instance = Purchases.getSharedInstance();
        int offeringsIndex = 0;
        // offeringsIndex 0 serves both as this callback's argument and as the base of the four
        // package indices below.
        OfferingsCallback offeringsCallback = new OfferingsCallback(this, offeringsIndex);
        instance.getOfferings(offeringsCallback);

        AppCompatButton onboard_baqa_bronz_sku = (AppCompatButton) this.binding.bronzeSkuButton;
        // product index:
        int bronzeId = offeringsIndex;
        // The indices chain from offeringsIndex: bronze 0, golden 1, diamond 2, special 3;
        // changing offeringsIndex shifts all four together.
        int goldenId = offeringsIndex + 1;
        int diamondId = goldenId + 1;
        int specialId = diamondId + 1;
        // Each button gets its own PackageClickListener holding this fragment and the index
        // computed above.
        PackageClickListener bronzeListener = new PackageClickListener(this, bronzeId);
        onboard_baqa_bronz_sku.setOnClickListener(bronzeListener);

        AppCompatButton onboard_baqa_golden_sku = (AppCompatButton) this.binding.goldenSkuButton;
        PackageClickListener goldenListener = new PackageClickListener(this, goldenId);
        onboard_baqa_golden_sku.setOnClickListener(goldenListener);

        AppCompatButton onboard_baqa_diamond_sku = (AppCompatButton) this.binding.diamondSkuButton;
        PackageClickListener diamondClickListener = new PackageClickListener(this, diamondId);
        onboard_baqa_diamond_sku.setOnClickListener(diamondClickListener);

        AppCompatButton onboard_baqa_special_sku = (AppCompatButton) this.binding.specialSkuButton;
        PackageClickListener specialClickListener = new PackageClickListener(this, specialId);
        onboard_baqa_special_sku.setOnClickListener(specialClickListener);

        // false makes animateProgress fill from 0 to the stored donation count, or 27 when there
        // is none, over five seconds instead of 0 to 100 over two.
        boolean animFromBeginning = false;
        animateProgress(animFromBeginning);
        // Night mode 2 (dark) once onboarding is marked done, otherwise 1 (light).
        int hapticPattern = viewModel.isOnboardingDone() ? 2 : 1;
        // setDefaultNightMode applies to the whole app and may recreate running activities,
        // including the one hosting this fragment.
        AppCompatDelegate.setDefaultNightMode(hapticPattern);
    }

    /**
     * Builds and starts a new ObjectAnimator on the progress bar and stores it in
     * progressAnimator. With startFromZero true it runs 0 to 100 over 2000 ms; otherwise it runs
     * from 0 to the view model's donation count over 5000 ms, using 27 when the count is zero or
     * negative. For example, a count of 0 animates 0 to 27 and a count of 40 animates 0 to 40.
     */
    public final void animateProgress(boolean startFromZero) {
        long durationMillis;
        if (startFromZero) {
            int[] progressRange = {0, 100};
            // ofInt drives the bar through the property name "progress", which resolves to
            // ProgressBar.setProgress, so the name must match that setter.
            progressAnimator = ObjectAnimator.ofInt(this.binding.progressBar, "progress", progressRange);
            durationMillis = 2000;
        } else {
            int donationProgress = this.viewModel.getDonationCount();
            int defaultProgress = 27;
            // A count of zero or below falls back to 27, e.g. -3 animates to 27; a count above the
            // bar's maximum is clamped by ProgressBar.setProgress itself.
            if (donationProgress <= 0) {
                progressAnimator = ObjectAnimator.ofInt(this.binding.progressBar, "progress", new int[]{0, defaultProgress});
            } else {
                progressAnimator = ObjectAnimator.ofInt(this.binding.progressBar, "progress", new int[]{0, donationProgress});
            }
            durationMillis = 5000L;
        }
        // The duration is set before start() so the animation begins with it.
        progressAnimator.setDuration(durationMillis);
        progressAnimator.start();
        int updateTag = 1;
        // The listener is created with this fragment and the value 1 and receives the animator's
        // updates from this point on.
        progressAnimator.addUpdateListener(new ProgressUpdateListener(this, updateTag));
    }



    /**
     * Starts a RevenueCat purchase of the given package from the hosting activity; the outcome
     * arrives asynchronously in a PurchaseResultCallback. A null package returns at once.
     * requireActivity() throws IllegalStateException when the fragment is not attached, so this
     * must be called while it is attached.
     */
    public final void purchasePackage(Package selectedPackage) {
        if (selectedPackage != null) {
            PurchaseParams.Builder builder = new PurchaseParams.Builder(requireActivity(), selectedPackage);
            // The built params carry the activity and the package, which is all this purchase call
            // needs.
            PurchaseParams params = builder.build();
            PurchaseResultCallback resultCallback = new PurchaseResultCallback(ZERO, this );
            Purchases.getSharedInstance().purchase(params, resultCallback);
        }
    }

    /**
     * Only delegates to the superclass; the view model is obtained later, in onCreateView.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onDestroy() {
        // Does no cleanup of its own. Views and the animator are released in `onDetach`.
        super.onDestroy();
    }

    /**
     * Runs after the view has been destroyed; cancelling stops the animator from pushing further
     * updates to the progress bar once the fragment has left its activity.
     */
    @Override
    public final void onDetach() {
        super.onDetach();
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        // The binding is dropped here instead of in onDestroyView; any later read of it, for
        // instance by animateProgress, throws a NullPointerException.
        this.binding = null;
    }

}
