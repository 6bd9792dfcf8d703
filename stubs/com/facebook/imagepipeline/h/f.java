// Stand-in for Fresco's ImageInfo (obfuscated as com.facebook.imagepipeline.h.f):
// what is known of the image that was loaded.
package com.facebook.imagepipeline.h;

public interface f {
}
