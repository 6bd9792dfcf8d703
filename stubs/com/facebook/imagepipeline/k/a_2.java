// Stand-in for Fresco's ImageRequest (obfuscated as com.facebook.imagepipeline.k.a_2):
// the URI to load and the resize options to load it with.
package com.facebook.imagepipeline.k;

import android.net.Uri;

import com.facebook.imagepipeline.d.d;

public class a_2 {

    private final Uri uri;
    private final d resizeOptions;

    a_2(Uri uri, d resizeOptions) {
        this.uri = uri;
        this.resizeOptions = resizeOptions;
    }

    public Uri getUri() {
        return uri;
    }

    public d getResizeOptions() {
        return resizeOptions;
    }
}
