/*
 * Volley image cache that keeps decoded bitmaps by URL and evicts the least recently used one when
 * full.
 */
package com.dortevel.catalog.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public class BitmapLruCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

    public BitmapLruCache() {
        // The limit is in kilobytes, one eighth of the heap: 256 MB of max memory gives 32768 KB,
        // and sizeOf also counts in kilobytes.
        super((int) (Runtime.getRuntime().maxMemory() / 1024 / 8));
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount() / 1024;
    }

    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
}
