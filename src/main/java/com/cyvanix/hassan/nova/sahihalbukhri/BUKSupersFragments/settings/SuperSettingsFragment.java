/*
 * Builds the settings screen from a NestedScrollView layout. onCreateView collects its required
 * views into a SuperSettingsBinding. onViewCreated then reads stored preferences to set the
 * starting side of six IconSwitch toggles, and attaches a ToggleSettingListener to each. Text and
 * image entries get SettingsClickListener instances, each built with this fragment and its own
 * index. Whether the two purchase entries are shown depends on the onboarding and subscription
 * state read from DataStoreViewModel.
 */
package com.cyvanix.hassan.nova.sahihalbukhri.BUKSupersFragments.settings;

import static com.polyak.iconswitch.IconSwitch.Checked.LEFT;
import static com.polyak.iconswitch.IconSwitch.Checked.RIGHT;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.cyvanix.hassan.nova.sahihalbukhri.R;
import com.polyak.iconswitch.IconSwitch;

import app.favorites.FavoriteViewModel;

import settings.ui.SettingsClickListener;
import settings.ui.SettingsListener;
import settings.ui.ToggleSettingListener;

import helpers.PrivacyPolicyDialog;

import helpers.ContextHelper;

import app.preferences.DataStoreViewModel;

import databinding.SuperSettingsBinding;

/**
 * Settings screen. onCreateView binds 18 views and also creates viewModel, privacyPolicyDialog, helper and
 * sharedViewModel. All of these exist before onViewCreated reads them. The host context must
 * implement SettingsListener.
 */
public class SuperSettingsFragment extends Fragment {
    
    /**
     * Assigned in onAttach and nulled in onDetach.
     */
    public SettingsListener listener;
    public DataStoreViewModel viewModel;
    public PrivacyPolicyDialog privacyPolicyDialog;
    public ContextHelper helper;
    /**
     * Obtained from the activity's ViewModelProvider, so every fragment of that activity gets this
     * same FavoriteViewModel instance, unlike viewModel, which is scoped to this fragment.
     */
    public FavoriteViewModel sharedViewModel;
    /**
     * Non-null only from a successful onCreateView until onDestroyView.
     */
    public SuperSettingsBinding binding;
    
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the root must be a NestedScrollView for the cast in the
        // binding constructor below.
        View view = inflater.inflate(R.layout.fragment_super_settings, container, false);
        // Each ID is stored before its lookup, so the exception at the end names the first view
        // that was missing, for example R.id.setting_rate_IV when only that image is absent.
        int id = R.id.setting_change_mode;
        IconSwitch changeModeSwitch = ViewBindings.findChildViewById(view, R.id.setting_change_mode);
        if (changeModeSwitch != null) {
            id = R.id.setting_email_IV;
            AppCompatImageView emailImage = ViewBindings.findChildViewById(view,
                    R.id.setting_email_IV);
            if (emailImage != null) {
                id = R.id.setting_facebook_IV;
                AppCompatImageView facebookImage = ViewBindings.findChildViewById(view,
                        R.id.setting_facebook_IV);
                if (facebookImage != null) {
                    id = R.id.setting_free_ads_txt;
                    AppCompatTextView freeAdsText = ViewBindings.findChildViewById(view,
                            R.id.setting_free_ads_txt);
                    if (freeAdsText != null) {
                        id = R.id.setting_google_play_subs_txt;
                        AppCompatTextView googlePlaySubsText = ViewBindings.findChildViewById(view,
                                R.id.setting_google_play_subs_txt);
                        if (googlePlaySubsText != null) {
                            id = R.id.setting_help_users_txt;
                            AppCompatTextView helpUsersText = ViewBindings.findChildViewById(view,
                                    R.id.setting_help_users_txt);
                            if (helpUsersText != null) {
                                id = R.id.setting_more_app_txt;
                                AppCompatTextView moreAppText = ViewBindings.findChildViewById(view,
                                        R.id.setting_more_app_txt);
                                if (moreAppText != null) {
                                    id = R.id.setting_privacy_policy_txt;
                                    AppCompatTextView privacyPolicyText = ViewBindings.findChildViewById(view,
                                            R.id.setting_privacy_policy_txt);
                                    if (privacyPolicyText != null) {
                                        id = R.id.setting_rate_IV;
                                        AppCompatImageView rateImage = ViewBindings.findChildViewById(view,
                                                R.id.setting_rate_IV);
                                        if (rateImage != null) {
                                            id = R.id.setting_remove_ads_container;
                                            LinearLayout removeAdsContainer = ViewBindings.findChildViewById(view,
                                                    R.id.setting_remove_ads_container);
                                            if (removeAdsContainer != null) {
                                                id = R.id.setting_remove_ads_txt;
                                                AppCompatTextView removeAdsText = ViewBindings.findChildViewById(view,
                                                        R.id.setting_remove_ads_txt);
                                                if (removeAdsText != null) {
                                                    id = R.id.setting_remove_all_bookmark;
                                                    IconSwitch removeAllBookmarkSwitch = ViewBindings.findChildViewById(view,
                                                            R.id.setting_remove_all_bookmark);
                                                    if (removeAllBookmarkSwitch != null) {
                                                        id = R.id.setting_restore_user_purchase_txt;
                                                        AppCompatTextView restorePurchaseText = ViewBindings.findChildViewById(view,
                                                                R.id.setting_restore_user_purchase_txt);
                                                        if (restorePurchaseText != null) {
                                                            id = R.id.setting_screen_size;
                                                            IconSwitch screenSizeSwitch = ViewBindings.findChildViewById(view,
                                                                    R.id.setting_screen_size);
                                                            if (screenSizeSwitch != null) {
                                                                id = R.id.setting_stop_notification;
                                                                IconSwitch stopNotificationSwitch = ViewBindings.findChildViewById(view,
                                                                        R.id.setting_stop_notification);
                                                                if (stopNotificationSwitch != null) {
                                                                    id = R.id.setting_system_mode;
                                                                    IconSwitch systemModeSwitch = ViewBindings.findChildViewById(view,
                                                                            R.id.setting_system_mode);
                                                                    if (systemModeSwitch != null) {
                                                                        id = R.id.setting_text_size;
                                                                        IconSwitch textSizeSwitch = ViewBindings.findChildViewById(view,
                                                                                R.id.setting_text_size);
                                                                        if (textSizeSwitch != null) {
                                                                            id = R.id.setting_twitter_IV;
                                                                            AppCompatImageView twitterImage = ViewBindings.findChildViewById(view,
                                                                                    R.id.setting_twitter_IV);
                                                                            if (twitterImage != null) {
                                                                                // Several neighbouring arguments share a type (text
                                                                                // views, IconSwitches), so the compiler will not
                                                                                // catch a swapped pair; keep this order in step with
                                                                                // the SuperSettingsBinding constructor.
                                                                                binding = new SuperSettingsBinding((NestedScrollView) view,
                                                                                        changeModeSwitch, emailImage,
                                                                                        facebookImage, freeAdsText,
                                                                                        googlePlaySubsText, helpUsersText,
                                                                                        moreAppText, privacyPolicyText,
                                                                                        rateImage, removeAdsContainer,
                                                                                        removeAdsText, removeAllBookmarkSwitch,
                                                                                        restorePurchaseText, screenSizeSwitch,
                                                                                        stopNotificationSwitch, systemModeSwitch,
                                                                                        textSizeSwitch, twitterImage);
                                                                                // These four objects are created only after every
                                                                                // view was found, so a missing view leaves them null
                                                                                // along with binding. requireContext succeeds here
                                                                                // because onCreateView runs only after onAttach.
                                                                                viewModel = new ViewModelProvider(this)
                                                                                        .get(DataStoreViewModel.class);
                                                                                privacyPolicyDialog = new PrivacyPolicyDialog(requireContext(), 6);
                                                                                helper = new ContextHelper(requireContext());
                                                                                sharedViewModel = new ViewModelProvider(requireActivity())
                                                                                        .get(FavoriteViewModel.class);
                                                                                return binding.root;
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
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the full resource name
        // of the failing ID for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Only the binding is dropped; viewModel and the other objects from onCreateView stay
        // until the next onCreateView replaces them.
        binding = null;
    }
    
    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }
    
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // viewModel is non-null here because onCreateView created it on the same path that
        // returned the view.
        boolean nightMode = viewModel.isDarkTheme();


        // Light theme (false) puts the switch on LEFT, dark (true) on RIGHT.
        if (!nightMode) {
            binding.themeSwicher.setChecked(LEFT);
        }

        else {
            // dark mode
            binding.themeSwicher.setChecked(RIGHT);
        }

        // Each switch's listener is attached only after its starting side is set, so restoring the
        // stored state does not run the toggle handler. The six switches get indices 0 to 5 in the
        // order they are set up here.
        binding.themeSwicher.setCheckedChangeListener(new ToggleSettingListener(this, 0));


        // Read through viewModel.store with the given key; true puts the switch on LEFT.
        boolean systemModeNeed = viewModel.store.setFlagFalse("ACCESS_GET_USER_PHONE_SYSTEM_MODE_KEY");
        if (systemModeNeed) {
            binding.systemMode.setChecked(LEFT);
        }
        else {
            binding.systemMode.setChecked(RIGHT);
        }
        
        binding.systemMode.setCheckedChangeListener(new ToggleSettingListener(this, 1));
        

        boolean isFullScreen = viewModel.isFullScreen();
        
        
        // true (full screen) puts the switch on LEFT, false on RIGHT.
        if (isFullScreen) {
            binding.settingScreenSize.setChecked(LEFT);
        }
        else {
            binding.settingScreenSize.setChecked(RIGHT);
        }
        
        
        binding.settingScreenSize.setCheckedChangeListener(new ToggleSettingListener(this, 2));
        
        
        boolean removeAllBookmark = viewModel.store.setFlagFalse("sahihalbukhri@com.nova.dance.datastore.delete.my.book.mark.users.must");
        
        // This switch maps the other way round from the rest: true puts it on RIGHT and false on
        // LEFT.
        if (removeAllBookmark) {
            // remove all

            binding.removeAllBookmark.setChecked(RIGHT);
        }
        else {
            binding.removeAllBookmark.setChecked(LEFT);
        }
        
        
        binding.removeAllBookmark.setCheckedChangeListener(new ToggleSettingListener(this, 3));
        
        
        boolean textSizeChangeable = viewModel.store.setFlagFalse("sahihalbukhri@com.nova.dance.datastore.Q.can.user.change.Text.Size");
        
        // true puts the switch on LEFT, false on RIGHT.
        if (textSizeChangeable) {
            binding.textSize.setChecked(LEFT);
        }
        else {
            binding.textSize.setChecked(RIGHT);
        }
        
        
        binding.textSize.setCheckedChangeListener(new ToggleSettingListener(this, 4));

        
        // This value is read with setFlagTrue (default true) rather than setFlagFalse like the
        // other switches. true maps to LEFT.
        boolean stopNotificationAlarm = viewModel.store.setFlagTrue("sahihalbukhri@com.nova.dance.datastore.nova.Five.open.Alarm");
        
        if (stopNotificationAlarm) {
            binding.stopNotification.setChecked(LEFT);
        }
        else {
            binding.stopNotification.setChecked(RIGHT);
        }
        
        
        binding.stopNotification.setCheckedChangeListener(new ToggleSettingListener(this, 5));

        
        // Across this method each SettingsClickListener index from 0 to 10 appears once, each on a
        // different view; the numbers do not follow screen order (rate is 3, Facebook 10, Twitter
        // 7, email 4).
        binding.settingRateIV.setOnClickListener(new SettingsClickListener(this, 3));

        
        binding.settingFacebookIV.setOnClickListener(new SettingsClickListener(this, 10));

        
        binding.settingTwitterIV.setOnClickListener(new SettingsClickListener(this, 7));

        
        binding.settingEmailIV.setOnClickListener(new SettingsClickListener(this, 4));


        // When onboarding is done or a subscription exists, both purchase entries are removed from
        // the layout with GONE. Indices 0 and 5 are then never attached.
        if (viewModel.isOnboardingDone() || viewModel.isSubscribed()) {
            // GONE takes both entries out of the layout entirely, so the entries after them close
            // the gap.
            binding.removeAdsContainer.setVisibility(View.GONE);
            binding.googlePlaySubsTxt.setVisibility(View.GONE);
        }

        else {
            
            // Only in this branch do the remove-ads container and the subscription text get click
            // listeners.
            binding.removeAdsContainer.setOnClickListener(new SettingsClickListener(this, 0));
            
            
            binding.googlePlaySubsTxt.setOnClickListener(new SettingsClickListener(this, 5));
        }
        
        
        // Restore purchase lies outside the condition above, so it stays clickable whether or not
        // a subscription exists.
        binding.restoreUserPurchaseTxt.setOnClickListener(new SettingsClickListener(this, 6));
        
        
        binding.settingHelpUsersTxt.setOnClickListener(new SettingsClickListener(this, 8));
        
        
        binding.privacyPolicyTxt.setOnClickListener(new SettingsClickListener(this, 2));
        
        
        // Like restore purchase, the free-ads text is wired in both states, unlike the remove-ads
        // container.
        binding.settingFreeAdsTxt.setOnClickListener(new SettingsClickListener(this, 1));
        
        
        binding.settingMoreAppTxt.setOnClickListener(new SettingsClickListener(this, 9));

    }
    
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        
        // The host must implement SettingsListener; otherwise attaching throws a RuntimeException
        // before onCreateView, so no binding or view model is ever created.
        if (context instanceof SettingsListener) {
            listener = (SettingsListener) context;
        }
        else {
            throw new RuntimeException(context + "must impl super listener");
        }
    }

}
