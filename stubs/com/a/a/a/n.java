// Stand-in for Volley's ImageLoader under its obfuscated name (com.a.a.a.n):
// the real com.android.volley.toolbox.ImageLoader does the work.
package com.a.a.a;

import com.a.a.t;
import com.android.volley.toolbox.ImageLoader;

public class n extends ImageLoader {

    public n(t queue, o cache) {
        super(queue, cache);
    }
}
