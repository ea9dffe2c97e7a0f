// Stand-in for Google One Tap SignInClient: the device has no Google account, so every sign-in fails with a plain error.
package com.google.android.gms.auth.api.identity;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SignInClient {

    SignInClient() {
    }

    public Task<BeginSignInResult> beginSignIn(BeginSignInRequest request) {
        return Tasks.forException(new Exception("No Google account on this device."));
    }

    /** No sign-in ever completes here, so no intent holds a credential. */
    public SignInCredential getSignInCredentialFromIntent(Intent data) throws ApiException {
        throw new ApiException(Status.RESULT_CANCELED);
    }
}
