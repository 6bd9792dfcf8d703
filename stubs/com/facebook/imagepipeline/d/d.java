// Stand-in for Fresco's ResizeOptions (obfuscated as com.facebook.imagepipeline.d.d):
// the largest width and height the image is decoded to.
package com.facebook.imagepipeline.d;

public class d {

    private final int width;
    private final int height;

    public d(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
