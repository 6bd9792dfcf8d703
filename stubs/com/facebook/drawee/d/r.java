// Stand-in for Fresco's ScalingUtils.ScaleType (obfuscated as com.facebook.drawee.d.r):
// only the two scale types the app uses.
package com.facebook.drawee.d;

public enum r {
    FIT_CENTER,
    FIT_XY
}
