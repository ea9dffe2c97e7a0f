/*
 * Inflates an onboarding page, checks that its card and next button exist, wraps them in an
 * OnboardingPageBinding and hands the button a ToggleClickListener. onCreateView must run before
 * onViewCreated, because onViewCreated reads the button back from the binding that onCreateView
 * stores, and onDestroyView clears that binding when the view is torn down.
 */
package com.cyvanix.hassan.nova.sahihalbukhri.BUKOnboarding.features;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cyvanix.hassan.nova.sahihalbukhri.R;

import ui.ToggleClickListener;

import androidx.viewbinding.ViewBindings;

import databinding.OnboardingPageBinding;

import androidx.fragment.app.Fragment;

public class ProFeaturesFragment extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the
     * fragment's view exists.
     */
    public OnboardingPageBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_onbord_features, container, false);
        int missingId = R.id.onboard_feature_card;
        // `missingId` holds the id being looked up, so the exception names the view that is missing from
        // the layout.
        LinearLayout onboard_feature_card = ViewBindings.findChildViewById(root, R.id.onboard_feature_card);
        // A missing view stops creation with an exception that names its resource id, instead of
        // failing later when the binding is used.
        if (onboard_feature_card == null) {
            String id = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(id));
        } else {
            missingId = R.id.onboard_feature_next_btn;
            Button onboard_feature_next_btn = ViewBindings.findChildViewById(root, R.id.onboard_feature_next_btn);
            if (onboard_feature_next_btn == null) {
                String id = root.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(id));
            } else {
                // The cast requires the layout's root to be a RelativeLayout; any other root type
                // throws ClassCastException here.
                RelativeLayout fragment_onbord_features = (RelativeLayout) root;
                this.binding = new OnboardingPageBinding(fragment_onbord_features, onboard_feature_card, onboard_feature_next_btn, 15);
                root = fragment_onbord_features;
            }
        }
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The next button was passed to the binding after the card, and this fragment reads it
        // back as `second`.
        Button button = (Button) this.binding.second;
        button.setOnClickListener(new ToggleClickListener(this, 6));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the destroyed view hierarchy be collected; the binding must
        // not be used after this point.
        this.binding = null;
    }
}
