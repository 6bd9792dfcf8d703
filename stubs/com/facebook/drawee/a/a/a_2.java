// Stand-in for Fresco's PipelineDraweeControllerBuilder and the controller it builds
// (obfuscated as com.facebook.drawee.a.a.a_2): one class is both builder and controller.
package com.facebook.drawee.a.a;

import android.net.Uri;

import com.facebook.drawee.c.h;
import com.facebook.imagepipeline.h.f;

public class a_2 {

    private Uri uri;
    private h<f> listener;
    private com.facebook.imagepipeline.k.a_2 imageRequest;

    private a_2() {
    }

    /** A new builder. */
    public static a_2 a() {
        return new a_2();
    }

    public a_2 a(Uri uri) {
        this.uri = uri;
        return this;
    }

    /** The controller shown before; nothing of it is reused in this stand-in. */
    public a_2 a(a_2 oldController) {
        return this;
    }

    public a_2 a(h<f> listener) {
        this.listener = listener;
        return this;
    }

    public a_2 b(com.facebook.imagepipeline.k.a_2 imageRequest) {
        this.imageRequest = imageRequest;
        return this;
    }

    /** Builds the controller (the builder itself is the controller). */
    public a_2 h() {
        return this;
    }

    /** The URI to load: the one set directly, else the image request's. */
    public Uri getUri() {
        if (uri == null && imageRequest != null) {
            return imageRequest.getUri();
        }
        return uri;
    }

    public h<f> getListener() {
        return listener;
    }

    public com.facebook.imagepipeline.k.a_2 getImageRequest() {
        return imageRequest;
    }
}
