/*
 * Wraps a response outcome and its screen data; the fields are public, so the getters are
 * optional.
 */
package com.dortevel.catalog.beans;

public class ResponseBean  {

    public ResponseDetail response;
    public ScreenData screen_data;

    public ResponseDetail getResponse() {
        return response;
    }

    public ScreenData getScreen_data() {
        return screen_data;
    }
}
