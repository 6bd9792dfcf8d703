/*
 * Listener for a BaseImageView. When a load fails, it reloads the view's imageUrl through
 * setImageController and passes itself again, so later failures keep counting against the same
 * limit. A successful load resets the counter.
 */
package com.dortevel.catalog.widget;

import android.graphics.drawable.Animatable;
import android.net.Uri;

import com.facebook.drawee.c.h;
import com.facebook.imagepipeline.h.f;

/* Loads an image again when its load fails, a few times at most */
class RetryImageListener implements h<f> {

    private static final int MAX_RETRIES = 2;
    final BaseImageView baseImageView;
    private int retries = 0;

    RetryImageListener(BaseImageView imageView) {
        baseImageView = imageView;
    }

    @Override
    public void a(String id, f imageInfo, Animatable animatable) {
        retries = 0;
    }

    @Override
    public void b(String id, Throwable throwable) {
        // With MAX_RETRIES at 2, a URL that keeps failing gets three attempts in all: the first
        // load and two retries. A null imageUrl stops retrying at once.
        if (retries < MAX_RETRIES && baseImageView.imageUrl != null) {
            retries++;
            baseImageView.setImageController(this, Uri.parse(baseImageView.imageUrl));
        }
    }
}
