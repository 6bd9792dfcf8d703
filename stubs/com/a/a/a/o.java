// Stand-in for Volley's ImageLoader.ImageCache under its obfuscated name (com.a.a.a.o).
package com.a.a.a;

import com.android.volley.toolbox.ImageLoader;

public interface o extends ImageLoader.ImageCache {
}
