// Stand-in for Fresco's GenericDraweeHierarchyBuilder and the hierarchy it builds
// (obfuscated as com.facebook.drawee.e.c): a scale type and a placeholder drawable.
package com.facebook.drawee.e;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.facebook.drawee.d.r;

public class c {

    private r scaleType;
    private Drawable placeholder;

    public c(Resources resources) {
    }

    public c a(r scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public c a(Drawable placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    /** Builds the hierarchy (the builder itself carries it). */
    public c s() {
        return this;
    }

    public r getScaleType() {
        return scaleType;
    }

    public Drawable getPlaceholder() {
        return placeholder;
    }
}
