/*
 * Receives both outcomes of a sign-in request. A failure is logged and shown as a short toast with
 * the exception message. A success takes the result's pending intent and launches it through the
 * fragment's signInLauncher.
 */
package app.profile;

import android.content.IntentSender;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.auth.api.identity.BeginSignInResult;

public final class SignInListener implements OnSuccessListener, OnFailureListener {
    public final ProfileFragment fragment;

    public SignInListener(ProfileFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onFailure(Exception e) {
        // If the exception has no message, string concatenation prints "null".
        Log.d("ProfileFragment", "No Google Accounts Found " + e.getMessage());
        // requireActivity throws if the fragment has been detached by the time the task fails.
        Toast.makeText(fragment.requireActivity(), "try again later \n" + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object r) {
        // A success result that is not a BeginSignInResult throws ClassCastException.
        BeginSignInResult result = (BeginSignInResult) r;
        IntentSender intentSender = result.getPendingIntent().getIntentSender();
        // The null fill-in intent and zero flag mask and values launch the sender unchanged.
        IntentSenderRequest request = new IntentSenderRequest(intentSender, null, 0, 0);
        fragment.signInLauncher.launch(request);
    }
}
