package listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKOnboarding.walkthrough.AboutUserFragment;

/**
 * Text watchers, by kind. Kind 2: the "about you" page's next button is enabled once a name is
 * typed.
 */
public final class NameTextWatcher implements TextWatcher {
    public final Object owner;
    public final int kind;

    public NameTextWatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (kind) {
            case 2 -> ((Button) ((AboutUserFragment) owner).binding.nextButton).setEnabled(!s.toString().isBlank());
        }
    }
}
