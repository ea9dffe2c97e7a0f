package ads;

import android.content.Context;
import android.widget.Toast;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * Told when a consent form closes, by kind. Kind 1: SuperActivity's privacy-options form; a form
 * that could not be shown is reported in a toast.
 */
public final class ConsentFormListener implements ConsentForm.OnConsentFormDismissedListener {
    public final Object owner;
    public final int kind;

    public ConsentFormListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        switch (kind) {
            case 1 -> {
                if (formError != null) {
                    Toast.makeText((Context) owner, formError.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
