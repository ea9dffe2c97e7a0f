/*
 * Click handler whose kind picks the action. Kind 0 only writes a debug log line. Any other value
 * starts a sign-in request through the fragment's client, with success and failure both sent to a
 * SignInListener.
 */
package app.profile;

import android.util.Log;
import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final ProfileFragment fragment;

    public ClickListener(ProfileFragment fragment, int what) {
        this.kind=what;
        this.fragment=fragment;
    }

    @Override
    public void onClick(View v) {
        switch (kind){
            case 0:
                Log.d("SuperActivityLogs", "onUpgradeApp: ");

                break;
            default:
               signIn();
                break;

        }
    }

    /**
     * Success and failure each get their own SignInListener, but both hold only the fragment and
     * behave the same.
     */
    private void signIn() {
        // requireActivity throws if the fragment is not attached, so this must run while it is
        // shown; the activity also scopes both listeners to its lifecycle.
        fragment.signInClient
                .beginSignIn(fragment.signInRequest)
                .addOnSuccessListener(
                        fragment.requireActivity(),
                        new SignInListener(fragment)
                )
                .addOnFailureListener(
                        fragment.requireActivity(),
                        new SignInListener(fragment));
    }
}
