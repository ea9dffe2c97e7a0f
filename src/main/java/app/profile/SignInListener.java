package app.profile;

import android.content.IntentSender;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import intents.IntentRequest;

import signin.SignInResult;

public final class SignInListener implements OnSuccessListener, OnFailureListener {
    public final ProfileFragment fragment;

    public SignInListener(ProfileFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onFailure(Exception e) {
        // A null message is appended as the text "null".
        Log.d("ProfileFragment", "No Google Accounts Found " + e.getMessage());
        Toast.makeText(fragment.requireActivity(), "try again later \n" + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object r) {
        // A success result that is not a SignInResult throws ClassCastException.
        SignInResult result = (SignInResult) r;
        IntentSender intentSender = result.pendingIntent.getIntentSender();
        // No fill-in intent, and zero flag mask and values.
        IntentRequest request = new IntentRequest(intentSender, null, 0, 0);
        fragment.signInLauncher.launch(request);
    }
}
