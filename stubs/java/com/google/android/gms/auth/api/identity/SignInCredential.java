// Stand-in for Google One Tap SignInCredential: the signed-in account's id (its email), name and photo (the stand-in never has one).
package com.google.android.gms.auth.api.identity;

import android.net.Uri;

public final class SignInCredential {

    private final String id;
    private final String displayName;
    private final Uri profilePictureUri;

    public SignInCredential(String id, String displayName, Uri profilePictureUri) {
        this.id = id;
        this.displayName = displayName;
        this.profilePictureUri = profilePictureUri;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getProfilePictureUri() {
        return profilePictureUri;
    }
}
