package actions;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.IntentSenderRequest;
import androidx.navigation.fragment.NavHostFragment;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKOnboarding.walkthrough.AboutUserFragment;
import com.cyvanix.hassan.nova.sahihalbukhri.R;
import com.google.android.material.chip.Chip;

/**
 * Taps on the onboarding "about you" page, by kind. Kind 0 starts the Google sign-in and shows its
 * account picker, or tells why it could not. Kind 1 stores the name and the gender ("male" or
 * "female") and goes on to the personalization page.
 */
public final class ClickListener implements View.OnClickListener {
    public final AboutUserFragment fragment;
    public final int kind;

    public ClickListener(AboutUserFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> fragment.googleSignInClient.beginSignIn(fragment.signInRequest)
                    .addOnSuccessListener(fragment.requireActivity(), result -> fragment.signInLauncher.launch(
                            new IntentSenderRequest.Builder(result.getPendingIntent().getIntentSender()).build()))
                    .addOnFailureListener(fragment.requireActivity(), e -> Toast.makeText(fragment.requireActivity(),
                            e.getMessage(), Toast.LENGTH_SHORT).show());
            case 1 -> {
                String name = ((EditText) fragment.binding.nameInput).getText().toString().trim();
                fragment.viewModel.store.putString("ACCESS_APP_USER_NAME_KEY", name);
                fragment.viewModel.store.putString("USER_gender_KEY_ACCESS_APP",
                        ((Chip) fragment.binding.chipMale).isChecked() ? "male" : "female");
                NavHostFragment.findNavController(fragment).navigate(R.id.action_aboutUserFragment_to_personalizationFragment);
            }
        }
    }
}
