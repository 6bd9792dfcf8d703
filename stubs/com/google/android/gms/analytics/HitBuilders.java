// Stand-in for Google Analytics' HitBuilders: only the screen-view hit the app sends.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    static final String HIT_TYPE = "&t";
    static final String SCREEN_VIEW = "screenview";

    public static class ScreenViewBuilder {

        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<String, String>();
            hit.put(HIT_TYPE, SCREEN_VIEW);
            return hit;
        }
    }
}
