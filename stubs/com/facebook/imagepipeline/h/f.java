// Stand-in for Fresco's ImageInfo (obfuscated as com.facebook.imagepipeline.h.f):
// the size of the image that was loaded.
package com.facebook.imagepipeline.h;

public interface f {

    int getWidth();

    int getHeight();
}
