package callbacks;

import android.content.DialogInterface;

/**
 * Positive buttons of dialogs, by kind. Kind 3: the onboarding support page's thank-you dialog
 * closes.
 */
public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int kind;

    public PositiveClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 3 -> dialog.dismiss();
            // Kind 4: the support screen's thank-you dialog closes.
            case 4 -> dialog.dismiss();
        }
    }
}
