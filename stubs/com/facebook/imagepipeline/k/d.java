// Stand-in for Fresco's ImageRequestBuilder (obfuscated as com.facebook.imagepipeline.k.d).
package com.facebook.imagepipeline.k;

import android.net.Uri;

public class d {

    private final Uri uri;
    private com.facebook.imagepipeline.d.d resizeOptions;

    private d(Uri uri) {
        this.uri = uri;
    }

    /** A new builder for this URI. */
    public static d a(Uri uri) {
        return new d(uri);
    }

    public d a(com.facebook.imagepipeline.d.d resizeOptions) {
        this.resizeOptions = resizeOptions;
        return this;
    }

    /** Builds the request. */
    public a_2 l() {
        return new a_2(uri, resizeOptions);
    }
}
