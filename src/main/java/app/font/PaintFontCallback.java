/*
 * Joins a font result to a TextPaint. On success it styles paint through
 * textAppearance.applyToPaint with the received typeface, then passes the same typeface and flag
 * downstream. A failure is passed on without touching the paint.
 */
package app.font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import support.FontResultCallback;

/**
 * Receives the loaded typeface and uses it to style the given {@link TextPaint}
 */
public final class PaintFontCallback extends FontResultCallback {

    /**
     * Used by applyToPaint to read the current resources configuration.
     */
    public final Context context;

    public final FontResultCallback callback;

    public final TextPaint paint;

    public final TextAppearance textAppearance;

    public PaintFontCallback(
            TextAppearance textAppearance,
            Context context,
            TextPaint paint,
            FontResultCallback callback) {
        this.textAppearance = textAppearance;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        callback.onFontRetrievalFailed(reason);
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean completed) {
        // The paint is styled before the downstream callback runs, so that callback already sees
        // the new typeface, size and skew.
        textAppearance.applyToPaint(context, paint, typeface);
        callback.onFontRetrieved(typeface, completed);
    }
}
