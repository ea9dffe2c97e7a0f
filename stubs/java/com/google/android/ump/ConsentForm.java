// Stand-in for Google UMP ConsentForm: holds the listener told when a consent or privacy-options form is done.
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {

        void onConsentFormDismissed(FormError formError);
    }
}
