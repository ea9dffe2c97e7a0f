/*
 * Shows an HTML policy bundled in the app's assets inside a WebView, with a button wired to a
 * ToggleClickListener. onCreateView checks that the button and WebView exist and stores them in an
 * OnboardingPageBinding. onViewCreated then reads the asset line by line, loads the joined text
 * into the WebView as UTF-8 HTML and attaches the click listener. onDestroyView drops the binding,
 * so the two view callbacks must run in that order.
 */
package com.cyvanix.hassan.nova.sahihalbukhri.BUKOnboarding.privacy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

import com.cyvanix.hassan.nova.sahihalbukhri.R;

import ui.ToggleClickListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import androidx.viewbinding.ViewBindings;

import databinding.OnboardingPageBinding;

import androidx.fragment.app.Fragment;

public class PrivacyFragment extends Fragment {
    /**
     * Holds the button as `first` and the WebView as `second`; it is valid only between
     * onCreateView and onDestroyView.
     */
    public OnboardingPageBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_onbord_privacy, container, false);
        // `missingId` holds the id being looked up, so the exception names the view that is missing.
        int missingId = R.id.onboard_privacy_but;
        Button onboard_privacy_but = ViewBindings.findChildViewById(root, R.id.onboard_privacy_but);
        if (onboard_privacy_but == null) {
            String id = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(id));
        } else {
            missingId = R.id.onboard_privacy_web;
            WebView onboard_privacy_web = ViewBindings.findChildViewById(root, R.id.onboard_privacy_web);
            if (onboard_privacy_web == null) {
                String id = root.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(id));
            } else {
                // The cast requires the layout root to be a FrameLayout; another root type throws
                // ClassCastException.
                FrameLayout fragment_onbord_privacy = (FrameLayout) root;
                this.binding = new OnboardingPageBinding(fragment_onbord_privacy, onboard_privacy_but, onboard_privacy_web, 16);
                root = fragment_onbord_privacy;
            }
        }
        return root;
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        InputStream iss;
        InputStreamReader isr;
        BufferedReader reader;
        // Collects the whole file; if opening or reading throws, whatever was read so far,
        // possibly nothing, is still loaded into the WebView below.
        StringBuilder sb = new StringBuilder();
        try {
            iss = requireActivity().getAssets().open("buk_privacy_policy.html");
            isr = new InputStreamReader(iss);
            reader = new BufferedReader(isr);
            while (true) {
                String line = reader.readLine();
                if (line != null) {
                    // readLine strips line breaks, so each line is followed by a space, which HTML
                    // treats like the break it replaces; e.g. the lines "<p>a" and "b</p>" become
                    // "<p>a b</p> ".
                    sb.append(line).append(" ");
                } else {
                    break;
                }
            }
            // Closing the BufferedReader also closes the InputStreamReader and the asset stream it
            // wraps.
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        WebView webView = (WebView) this.binding.second;
        WebSettings settings = webView.getSettings();
        String charset = "utf-8";
        // Setting the default encoding and passing the same charset to loadDataWithBaseURL keeps
        // non-ASCII text in the policy from being misread.
        settings.setDefaultTextEncodingName(charset);
        // With a null base URL the page loads as about:blank, so relative links in the HTML are
        // not resolved against any location.
        webView.loadDataWithBaseURL(null, String.valueOf(sb), "text/html", charset, null);
        Button button = (Button) this.binding.first;
        button.setOnClickListener(new ToggleClickListener(this, 7));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the binding so the fragment no longer holds the destroyed views.
        this.binding = null;
    }
}
