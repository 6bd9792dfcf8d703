// Stand-in for Fresco's ControllerListener (obfuscated as com.facebook.drawee.c.h):
// told when the final image is shown or the load failed.
package com.facebook.drawee.c;

import android.graphics.drawable.Animatable;

public interface h<INFO> {

    /** The final image was set. */
    void a(String id, INFO imageInfo, Animatable animatable);

    /** The image could not be loaded. */
    void b(String id, Throwable throwable);
}
