/*
 * Passes a font result on to a FontCallback unless cancelled is set, and on failure hands over the
 * typeface given at construction instead.
 */
package app.font;

import android.graphics.Typeface;

import support.FontResultCallback;

public final class CancelableFontCallback extends FontResultCallback {

    public final FontCallback callback;

    public final Typeface typeface;

    /**
     * Set by the owner to drop any later result; once it is true, neither method reaches callback.
     */
    public boolean cancelled;

    public CancelableFontCallback(FontCallback callback,
                                  Typeface originalTypeface) {
        this.typeface = originalTypeface;
        this.callback = callback;
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        // Falls back to the original typeface when loading fails.
        if (!cancelled) {
            callback.apply(typeface);
        }
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean completed) {
        // The completed flag is ignored, so late and immediate results are handled the same.
        if (!cancelled) {
            callback.apply(typeface);
        }
    }
}
