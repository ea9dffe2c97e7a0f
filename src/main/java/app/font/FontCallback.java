package app.font;

import android.graphics.Typeface;

/**
 * Receives the typeface that should be applied once a font request has finished.
 */
public interface FontCallback {

    /**
     * Invoked with the {@link Typeface} to apply.
     */
    void apply(Typeface typeface);
}
