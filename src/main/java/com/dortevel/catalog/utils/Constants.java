/*
 * Holds the server base URL and the table of API endpoints. Each RequestParam pairs a path, which
 * getUrl appends to BASE_URL, with a request tag that getRequestTag returns.
 */
package com.dortevel.catalog.utils;

public class Constants {

    /**
     * The shop server's base URL: the setting "catalog.server.url" (a system property) points it at
     * the server this app talks to.
     */
    public static final String BASE_URL = System.getProperty("catalog.server.url", "http://localhost:8089/");

    /**
     * The first argument of each constant is a path relative to BASE_URL and the second is its
     * request tag; the tags do not follow the paths' spelling or case.
     */
    public enum RequestParam {
        LAUNCH_DATA("launchdata", "LaunchData"),
        SCREEN_DETAIL("screen", "ScreenDetail"),
        VIEWPRODUCTS("products", "ViewProducts"),
        PRODUCT_DETAILS("productdetails", "productDetails"),
        GET_SEARCH_RESULTS("search", "SearchResults"),
        REGISTER("register", "Register"),
        LOGIN("login", "Login"),
        GET_PROFILE("profile", "GetProfile"),
        UPDATE_PROFILE("updateprofile", "UpdateProfile"),
        FETCH_ADDRESS("address", "FetchAddress"),
        UPDATE_CUSTOMER_ADDRESS("updateaddress", "UpdateAddress"),
        ADD_TO_CART("addtocart", "AddToCart"),
        GET_CART_ITEMS("cart", "GetCartItems"),
        DELETE_FROM_CART("deletefromcart", "DeleteFromCart"),
        PLACE_ORDER("placeorder", "PlaceOrder"),
        MY_ORDER("orders", "MyOrder"),
        CONFIRM_ORDER("confirmorder", "ConfirmOrder"),
        CONTACT_US("contactus", "ContactUs"),
        FEEDBACK("feedback", "Feedback"),
        SEND_PUSH_TOKEN("pushtoken", "PushToken"),
        /**
         * This path contains a slash, so getUrl yields a path two segments deep under the base.
         */
        PRODUCTION_FETCH_DATA_URL("payu/hash", "FetchPayUData");

        private final String path;
        private final String requestTag;

        RequestParam(String path, String requestTag) {
            this.path = path;
            this.requestTag = requestTag;
        }

        /**
         * Plain string concatenation, so the base must end with "/": with such a base, LOGIN gives
         * the base followed by "login", while a base set without the trailing slash runs the two
         * together.
         */
        public String getUrl() {
            return BASE_URL + path;
        }

        public String getRequestTag() {
            return requestTag;
        }
    }
}
