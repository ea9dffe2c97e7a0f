package callbacks;

import android.app.Activity;
import android.util.Log;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKOnboarding.walkthrough.AboutUserFragment;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKOnboarding.walkthrough.PersonalizationFragment;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKSupersFragments.home.SuperHomeFragment;
import com.cyvanix.hassan.nova.sahihalbukhri.SuperActivity;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.common.api.ApiException;
import com.polyak.iconswitch.IconSwitch;

import app.profile.ProfileFragment;

/**
 * A result or a choice handed back to the screen in owner. Kind tells them apart: 3 the
 * notification permission asked by SuperActivity, 17 a category card of the home screen, 1 the
 * Google sign-in result of the onboarding "about you" page (the account's name goes in the name
 * field), 2 the profile's Google sign-in result, 16 the personalization page's theme switch
 * (stores dark for right, light for left; the screens apply it when they start).
 */
public final class ItemSelectCallback implements ActivityResultCallback, IconSwitch.CheckedChangeListener {
    public final Object owner;
    public final int kind;

    public ItemSelectCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 1 -> {
                AboutUserFragment fragment = (AboutUserFragment) owner;
                ActivityResult activityResult = (ActivityResult) result;
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    try {
                        SignInCredential credential = fragment.googleSignInClient.getSignInCredentialFromIntent(activityResult.getData());
                        ((EditText) fragment.binding.nameInput).setText(credential.getDisplayName());
                    } catch (ApiException e) {
                        Log.d("AboutUserFragment", "Google sign-in failed: " + e.getMessage());
                    }
                }
            }
            case 2 -> {
                // The profile's Google sign-in: the account's name, email and photo are stored and
                // the name and email shown.
                ProfileFragment fragment = (ProfileFragment) owner;
                ActivityResult activityResult = (ActivityResult) result;
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    try {
                        SignInCredential credential = fragment.signInClient.getSignInCredentialFromIntent(activityResult.getData());
                        fragment.viewModel.store.putString("ACCESS_APP_USER_NAME_KEY", credential.getDisplayName());
                        fragment.viewModel.store.putString("ACCESS_USER_USER_EMAIL_KEY_APP", credential.getId());
                        if (credential.getProfilePictureUri() != null) {
                            fragment.viewModel.store.putString("ACCESS_Personal_Image_Url_KEY", credential.getProfilePictureUri().toString());
                        }
                        fragment.binding.nameText.setText(credential.getDisplayName());
                        fragment.binding.emailText.setText(credential.getId());
                    } catch (ApiException e) {
                        Log.d("ProfileFragment", "Google sign-in failed: " + e.getMessage());
                    }
                }
            }
            case 3 -> {
                // Once notifications are allowed, the daily quote is scheduled.
                SuperActivity activity = (SuperActivity) owner;
                if (Boolean.TRUE.equals(result)) {
                    activity.scheduleAlarm(activity.duaAdapter.getQuote());
                }
            }
        }
    }

    /**
     * The card at position (0 to 3) opens the story list of category position + 1.
     */
    public void onItemSelected(int position) {
        switch (kind) {
            case 17 -> ((SuperHomeFragment) owner).openMainStory(position + 1);
        }
    }

    @Override
    public final void onCheckChanged(IconSwitch.Checked current) {
        switch (kind) {
            case 16 -> ((PersonalizationFragment) owner).viewModel.setDarkTheme(current == IconSwitch.Checked.RIGHT);
        }
    }
}
