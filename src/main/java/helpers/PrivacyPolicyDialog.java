/*
 * Reads the privacy policy from the app's assets, renders its HTML and shows it in a dialog. The
 * dialog has one OK button, which only closes it.
 */
package helpers;

import android.content.Context;
import android.text.Html;

import androidx.appcompat.app.AlertDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Context-bound helper chosen by kind. Kind 6 shows the bundled privacy policy.
 */
public final class PrivacyPolicyDialog {
    public final Context context;
    public final int kind;

    public PrivacyPolicyDialog(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public final void open() {
        // There is only a default branch, so any kind shows the policy.
        switch (kind) {
            default -> {
                StringBuilder policy = new StringBuilder();
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("buk_privacy_policy.html")))) {
                    for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                        // Each line break becomes a space so that words on adjacent lines stay
                        // apart once the HTML is rendered.
                        policy.append(line).append(' ');
                    }
                } catch (IOException e) {
                    e.fillInStackTrace();
                }
                new AlertDialog.Builder(context)
                        .setMessage(Html.fromHtml(policy.toString(), 0))
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            }
        }
    }
}
