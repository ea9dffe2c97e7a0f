// Stand-in for Google One Tap SignInCredential: the signed-in account's name (the stand-in never has one).
package com.google.android.gms.auth.api.identity;

public final class SignInCredential {

    private final String displayName;

    public SignInCredential(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
