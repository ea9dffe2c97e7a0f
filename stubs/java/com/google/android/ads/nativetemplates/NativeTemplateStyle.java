// Stand-in for the Google Mobile Ads native templates' NativeTemplateStyle: the look of a TemplateView (no settings are used).
package com.google.android.ads.nativetemplates;

public final class NativeTemplateStyle {

    private NativeTemplateStyle() {
    }

    public static final class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
