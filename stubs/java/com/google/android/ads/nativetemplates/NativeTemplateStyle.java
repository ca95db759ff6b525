// Stand-in for Google's AdMob native templates (com.google.android.ads.nativetemplates), a source
// module no registry serves: the style for a TemplateView.
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {
    NativeTemplateStyle() {
    }

    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
