package app.font;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import res.FontCallbackBase;
import res.FontLoader;

import styles.StyleableAttrs;

import support.FontResultCallback;

import util.PackedMath;

/**
 * Reads text-appearance attributes from a style resource and applies them to a TextPaint. Fonts
 * are loaded synchronously when cached, otherwise asynchronously through callbacks.
 */
public final class TextAppearance {
    public float textSize;
    public final ColorStateList textColor;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public final String fontFamily;

    public final int textStyle;
    public final int fontFamilyType;
    public final int fontId;
    public Typeface font;

    /**
     * Whether this object has loaded the font already.
     */
    public boolean fontResolved = false;

    public TextAppearance(Context context,
                          int id) {
        TypedArray appearance =
                context.obtainStyledAttributes(id, StyleableAttrs.TEXT_APPEARANCE);

        // Indices refer to StyleableAttrs.TEXT_APPEARANCE. An unset text size gives 0.
        textSize = appearance.getDimension(0 /* index */, 0);
        textColor = com.bumptech.glide.e_2.C(
                context,
                appearance,
                3 /* index */
        );
        com.bumptech.glide.e_2.C(
                context,
                appearance,
                4 /* index */
        );
        com.bumptech.glide.e_2.C(
                context,
                appearance,
                5 /* index */
        );
        textStyle = appearance.getInt(2 /* index */, 0);
        // The default 1 maps to sans-serif in resolveTypeface.
        fontFamilyType = appearance.getInt(1 /* index */, 1);

        // Index 12 is used whenever present, else 10. The chosen index feeds both fontId and
        // fontFamily, so they always describe the same attribute.
        int fontFamilyIndex = 12;
        if (!appearance.hasValue(fontFamilyIndex)) {
            fontFamilyIndex = 10;
        }

        // 0 means there is no font resource, and fetchFont then finishes synchronously.
        fontId = appearance.getResourceId(fontFamilyIndex, 0);
        fontFamily = appearance.getString(fontFamilyIndex);
        appearance.getBoolean(14 /* index */, false);

        shadowColor = com.bumptech.glide.e_2.C(
                context,
                appearance,
                6 /* index */
        );
        shadowDx = appearance.getFloat(7 /* index */, 0);
        shadowDy = appearance.getFloat(8 /* index */, 0);
        shadowRadius = appearance.getFloat(9 /* index */, 0);
        // Must be recycled before the variable is reused for the second obtainStyledAttributes.
        appearance.recycle();

        appearance = context.obtainStyledAttributes(id, StyleableAttrs.TEXT_APPEARANCE_LETTER_SPACING);
        // Tells an unset value apart from an explicit 0, so applyToPaint leaves the paint's
        // spacing alone when unset.
        hasLetterSpacing = appearance.hasValue(0);
        letterSpacing = appearance.getFloat(0, 0);
        appearance.recycle();
    }

    /**
     * Resolves this text appearance into a Typeface if it is valid.
     */
    public void resolveTypeface() {
        // Fills font only while it is null. A loaded font beats the family name, which beats the
        // generic family type.
        if (font == null) {
            String family = fontFamily;
            if (family != null) {
                font = Typeface.create(family, textStyle);
            }
        }

        if (font == null) {
            switch (fontFamilyType) {
                case 1:
                    font = Typeface.SANS_SERIF;
                    break;
                case 2:
                    font = Typeface.SERIF;
                    break;
                case 3:
                    font = Typeface.MONOSPACE;
                    break;
                default:
                    font = Typeface.DEFAULT;
                    break;
            }

            // Applies textStyle to the generic family. For example, type 3 with BOLD gives bold
            // monospace.
            font = Typeface.create(font, textStyle);
        }

    }

    /**
     * @return whether a cached font is available for this object's font resource.
     */
    public boolean hasFontResource(Context context) {
        Typeface cached = null;
        // A zero id or a restricted context reports false without calling the loader.
        if (fontId != 0) {
            if (!context.isRestricted()) {
                cached = FontLoader.loadFontResource(
                        context,
                        fontId,
                        new TypedValue(),
                        0,
                        null /* callback */,
                        false,
                        true);
            }
        }
        return cached != null;
    }

    /**
     * Loads the font from resources. If the font can not be loaded for any reason, it will
     * return the default font.
     */
    public Typeface loadFont(Context context) {
        // Once resolved, returns the stored font without touching resources again, including after
        // a failed asynchronous load.
        if (fontResolved) {
            return font;
        }

        if (!context.isRestricted()) {
            try {
                // May throw or return null. Either way, resolveTypeface below fills font from the
                // family.
                font = FontLoader.getFont(context, fontId);
                if (font != null) {
                    font = Typeface.create(font, textStyle);
                }

            } catch (UnsupportedOperationException | Resources.NotFoundException e) {
                // Ignored; the typeface is resolved from the family below.
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + fontFamily, e);
            }
        }

        resolveTypeface();
        // Set after resolveTypeface so repeated calls reuse this result.
        fontResolved = true;

        return font;
    }

    /**
     * Loads the font from resources in an async manner if the resource is, in fact
     * a Font resource. If the resource is not a Font, the callback will be
     * invoked with {@code Typeface.create(familyName, style)}. If there is an
     * error loading the font, the callback is notified of the failure.
     *
     * @param context {@link Context} used to resolve and load the font.
     * @param callback The callback to receive the loaded {@link Typeface}.
     */
    public void fetchFont(Context context, FontResultCallback callback) {
        // If the font is cached, loadFont sets fontResolved and the synchronous branch below
        // fires. Otherwise a provisional family-based font is stored.
        if (hasFontResource(context)) {
            loadFont(context);
        } else {
            resolveTypeface();
        }

        if (fontId == 0) {
            fontResolved = true;
        }

        if (fontResolved) {
            // Delivered before this method returns, on the caller's thread.
            callback.onFontRetrieved(font, true /* fontResolvedSynchronously */);
            return;
        }

        try {
            FontCallbackBase resourcesCallback = new FontLoadCallback(this, callback);

            // A restricted context cannot load resources, so failure code -4 goes through the
            // callback instead.
            if (context.isRestricted()) {
                resourcesCallback.failAsync(-4);
            } else {
                // Requested with Typeface.NORMAL. textStyle is applied afterwards in
                // FontLoadCallback.onLoaded.
                FontLoader.loadFontResource(
                        context,
                        fontId,
                        new TypedValue(),
                        Typeface.NORMAL,
                        resourcesCallback,
                        false,
                        false);
            }
        } catch (Resources.NotFoundException e) {
            // Both catch paths mark the font resolved so later loadFont calls stop retrying. Code
            // 1 marks a missing resource; -3 marks any other error.
            fontResolved = true;
            callback.onFontRetrievalFailed(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + fontFamily, e);
            fontResolved = true;
            callback.onFontRetrievalFailed(-3);
        }
    }

    /**
     * Binds the styles specified by this object to {@code textPaint}.
     *
     * @param context A valid context
     * @param textPaint the paint that will be updated
     * @param callback Callback to listen to the result of the font load.
     */
    public void applyTextAppearance(
            Context context,
            TextPaint textPaint,
            FontResultCallback callback) {
        // The font goes first. Colour and shadow are set synchronously even when the real font
        // arrives later.
        applyFontOrLoad(context, textPaint, callback);
        textPaint.setColor(
                textColor != null
                        ? textColor.getColorForState(
                        textPaint.drawableState, textColor.getDefaultColor())
                        : Color.BLACK);

        final int shadowColorValue;
        if (shadowColor != null) {
            shadowColorValue =
                    shadowColor.getColorForState(
                            textPaint.drawableState, shadowColor.getDefaultColor());
        } else {
            // With no shadow colour, a transparent shadow layer hides any shadow.
            shadowColorValue = Color.TRANSPARENT;
        }
        textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColorValue);
    }

    /**
     * Loads the font, and then applies it to the text paint.
     */
    public void applyFontOrLoad(Context context, TextPaint paint, FontResultCallback callback) {
        // In the cached branch the callback is never invoked.
        if (hasFontResource(context)) {
            Typeface font = loadFont(context);
            applyToPaint(context, paint, font);
        } else {
            resolveTypeface();
            // Applies the provisional font now. PaintFontCallback restyles the paint if fetchFont
            // later delivers another one.
            applyToPaint(context, paint, font);
            fetchFont(context, new PaintFontCallback(this, context, paint, callback));
        }
    }

    public void applyToPaint(Context context, TextPaint paint,
                             Typeface font) {
        // A non-null configuration-specific variant replaces the given font.
        Typeface fontVariant = PackedMath.adjustForConfiguration(context.getResources().getConfiguration(), font);
        if (fontVariant != null) {
            font = fontVariant;
        }

        paint.setTypeface(font);
        // Style bits requested but missing from the typeface are faked. For example, textStyle
        // BOLD_ITALIC (3) on a bold font (1) gives fake 2, so only the -0.25 skew is applied.
        int fake = textStyle & ~font.getStyle();
        paint.setFakeBoldText((fake & Typeface.BOLD) != 0);
        paint.setTextSkewX((fake & Typeface.ITALIC) != 0 ? -0.25f : 0);
        paint.setTextSize(textSize);
        if (hasLetterSpacing) {
            paint.setLetterSpacing(letterSpacing);
        }
    }
}
