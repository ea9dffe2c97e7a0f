/*
 * Adapts a resource-loader callback to a FontResultCallback. On success it restyles the loaded
 * typeface with the appearance's textStyle before storing and forwarding it. On failure it only
 * marks the appearance as resolved and forwards the reason.
 */
package app.font;

import android.graphics.Typeface;

import res.FontCallbackBase;

import support.FontResultCallback;

/**
 * Stores the loaded typeface on the text appearance and forwards it.
 */
public final class FontLoadCallback extends FontCallbackBase {

    public final FontResultCallback callback;

    public final TextAppearance textAppearance;

    public FontLoadCallback(
            TextAppearance textAppearance,
            FontResultCallback callback) {
        this.textAppearance = textAppearance;
        this.callback = callback;
    }

    @Override
    public void onLoadFailed(int reason) {
        // Marking it resolved first means a later loadFont returns the stored font at once instead
        // of loading again.
        textAppearance.fontResolved = true;
        callback.onFontRetrievalFailed(reason);
    }

    @Override
    public void onLoaded(Typeface typeface) {
        textAppearance.font = Typeface.create(
                typeface,
                textAppearance.textStyle
        );
        textAppearance.fontResolved = true;
        // False marks this result as arriving after the request, unlike the true that fetchFont
        // passes for a synchronous result.
        callback.onFontRetrieved(textAppearance.font, false);
    }
}
