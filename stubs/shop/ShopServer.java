// The stand-in of the catalog app's shop server: a small HTTP server on loopback that answers the
// app's form posts from catalog.json (beside this file) and from the accounts, carts and orders it keeps.
// Its images are the placeholder PNGs in images/ beside it.
package shop;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each request names an endpoint by its path below basePath. handle routes images and the refused
 * PayU path itself and hands every other path to answer, whose handler builds the reply from
 * LinkedHashMaps, so JSON keys keep insertion order. Catalog data is read once from catalog.json
 * and is not changed afterwards. Accounts, carts, orders and messages live only in this instance's
 * memory, so a server made after stop() starts empty.
 */
public class ShopServer {

    /**
     * Products per page in products(): offset 0 gives items 0 to 5, and offset 6 gives items 6 to
     * 11.
     */
    private static final int PAGE_SIZE = 6;
    /**
     * The one server per JVM, set by start() and cleared by stop(), both under the class lock.
     */
    private static ShopServer running;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Catalog catalog;
    /**
     * Bytes served for any requested .png that has no resource of its own.
     */
    private final byte[] placeholderPng;
    private final HttpServer server;
    private final ExecutorService executor;
    /**
     * The URL's path, always ending in "/", which handle strips from each request path.
     */
    private final String basePath;
    private final String baseUrl;

    // State, guarded by this.
    private final Map<String, Account> accountsByEmail = new HashMap<>();
    /**
     * Login tokens to accounts. Each register or login adds a new token and none is ever removed,
     * so every token an account was given stays valid.
     */
    private final Map<String, Account> accountsByToken = new HashMap<>();
    /**
     * Each entry is a copy of one posted form.
     */
    private final List<Map<String, String>> contactMessages = new ArrayList<>();
    private final List<Map<String, String>> feedbackMessages = new ArrayList<>();
    /**
     * Each distinct push token, once, in order of first arrival.
     */
    private final List<String> pushTokens = new ArrayList<>();
    /**
     * The last id handed out by newId. The first is 1001, and cart ids, cart line ids and order
     * ids share this one sequence, so no two of them are equal.
     */
    private int lastId = 1000;

    /** Starts the server at the setting catalog.server.url once per JVM; later calls return the running one. */
    public static synchronized ShopServer start() {
        if (running == null) {
            try {
                running = new ShopServer(System.getProperty("catalog.server.url", "http://localhost:8089/"));
            } catch (IOException e) {
                // Wrapped because start() declares no checked exception; a port already in use
                // fails here.
                throw new UncheckedIOException(e);
            }
        }
        return running;
    }

    private ShopServer(String url) throws IOException {
        URI uri = URI.create(url.endsWith("/") ? url : url + "/");
        catalog = loadCatalog();
        placeholderPng = image("images/placeholder.png");
        // A URL without a port binds 80.
        int port = uri.getPort() == -1 ? 80 : uri.getPort();
        // Binds the loopback address whatever host the URL names; a backlog of 0 leaves the queue
        // length to the system.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        basePath = uri.getPath();
        baseUrl = uri.getScheme() + "://" + uri.getHost() + ":" + server.getAddress().getPort() + basePath;
        // One context at basePath receives every path below it.
        server.createContext(basePath, this::handle);
        // Requests run on up to 8 threads at once, which is why the state methods are
        // synchronized. Daemon threads let the JVM exit without stop().
        executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
    }

    /**
     * Clears running only if this instance is it, so a later start() builds a fresh server with
     * empty state. stop(0) does not wait for open exchanges, and shutdownNow interrupts the
     * workers.
     */
    public void stop() {
        synchronized (ShopServer.class) {
            if (running == this) {
                running = null;
            }
        }
        server.stop(0);
        executor.shutdownNow();
    }

    /** The base URL the server answers at, ending in "/". */
    public String baseUrl() {
        return baseUrl;
    }

    /**
     * Returns copies, so the caller sees a snapshot that later posts do not change.
     */
    public synchronized List<Map<String, String>> contactMessages() {
        return copy(contactMessages);
    }

    public synchronized List<Map<String, String>> feedbackMessages() {
        return copy(feedbackMessages);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            // The context matched basePath, so the path starts with it. With basePath "/", a
            // request to /images/a.png gives "images/a.png".
            String path = ex.getRequestURI().getPath().substring(basePath.length());
            if (path.startsWith("images/") && path.endsWith(".png")) {
                // Looked up beside this class; a missing file is answered with the placeholder and
                // status 200.
                byte[] image = image(path);
                send(ex, 200, "image/png", image != null ? image : placeholderPng);
            } else if (path.equals("payu/hash")) {
                // Hash requests always get 403 with a failure body.
                sendJson(ex, 403, failure("PayU hash requests are refused"));
            } else {
                // Every other path reads its body as a form, whatever the method. Only an unknown
                // endpoint gets 404; handler failures still go out as 200, and the app tells them
                // apart by response.result.
                Map<String, Object> reply = answer(path, readForm(ex));
                sendJson(ex, reply == null ? 404 : 200, reply == null ? failure("Not found: /" + path) : reply);
            }
        } finally {
            // In finally, so the exchange is released on every path, including when a handler
            // throws.
            ex.close();
        }
    }

    /**
     * Returns null only for an unknown path; each handler returns a success or failure envelope.
     */
    private Map<String, Object> answer(String path, Map<String, String> f) {
        switch (path) {
            case "launchdata": return launchData();
            case "screen": return screen(f);
            case "products": return products(f);
            case "productdetails": return productDetails(f);
            case "search": return search(f);
            case "register": return register(f);
            case "login": return login(f);
            case "profile": return profile(f);
            case "updateprofile": return updateProfile(f);
            case "address": return address(f);
            case "updateaddress": return updateAddress(f);
            case "addtocart": return addToCart(f);
            case "cart": return cart(f);
            case "deletefromcart": return deleteFromCart(f);
            case "placeorder": return placeOrder(f);
            case "orders": return orders(f);
            case "confirmorder": return confirmOrder(f);
            case "contactus": return keep(contactMessages, f);
            case "feedback": return keep(feedbackMessages, f);
            case "pushtoken": return pushToken(f);
            default: return null;
        }
    }

    /**
     * Parses the body as URL-encoded pairs whatever the content type. For example,
     * "a=1&b&c=x%20y+z" gives a="1", b="" and c="x y z". A repeated key keeps its last value, and
     * an empty body gives an empty map.
     */
    private static Map<String, String> readForm(HttpExchange ex) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private void sendJson(HttpExchange ex, int status, Map<String, Object> reply) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // The length is announced before the body is written, so it must equal the bytes written.
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    private static Map<String, Object> success(Map<String, Object> screenData) {
        return success(null, screenData);
    }

    /**
     * Gives {"response":{"result":"success","auth_token":...},"screen_data":...}; auth_token is
     * present only when given.
     */
    private static Map<String, Object> success(String authToken, Map<String, Object> screenData) {
        Map<String, Object> response = obj("result", "success");
        if (authToken != null) {
            response.put("auth_token", authToken);
        }
        return obj("response", response, "screen_data", screenData);
    }

    /**
     * A failure carries no screen_data.
     */
    private static Map<String, Object> failure(String errorMsg) {
        return obj("response", obj("result", "failure", "errorMsg", errorMsg));
    }

    // ---- Catalog screens ----

    private Map<String, Object> launchData() {
        // Only categories with a blank parent go on the home screen, and showcase ids with no
        // product are skipped.
        AppInfo a = catalog.app;
        List<Object> categories = new ArrayList<>();
        for (Category c : catalog.categories) {
            if (blank(c.parent)) {
                categories.add(categoryItem(c));
            }
        }
        // the showcase's prices are plain numbers: the home screen works out each one's discount from them
        List<Object> showcase = new ArrayList<>();
        for (String id : catalog.showcase) {
            Product p = product(id);
            if (p != null) {
                // Commas are removed, so "1,299" is sent as "1299".
                showcase.add(obj("imageurl", url(firstImage(p)), "itemdesc", p.desc, "itemheading", p.title,
                        "itemid", p.id, "actualprice", p.actualprice.replace(",", ""),
                        "special_price", p.price.replace(",", "")));
            }
        }
        // comp_array holds the categories first and the showcase second.
        return success(obj(
                "app", obj("app_id", a.app_id, "app_type", a.app_type, "title", a.title,
                        "theme_color", a.theme_color, "text_color", a.text_color,
                        "discount_color", a.discount_color, "background_image", url(a.background_image)),
                "defaultcurrency", catalog.defaultcurrency,
                "currencies", catalog.currencies,
                "ga_tracking", catalog.ga_tracking,
                "adData", catalog.adData,
                "screen_properties", obj("title", a.title),
                "comp_array", List.of(obj("elements", obj("main_category_array", categories)),
                        obj("elements", obj("showcase_array", showcase)))));
    }

    /**
     * A missing category_id also fails, since no id equals null. Children are the categories
     * naming this one as parent.
     */
    private Map<String, Object> screen(Map<String, String> f) {
        Category c = category(f.get("category_id"));
        if (c == null) {
            return failure("Category not found");
        }
        List<Object> children = new ArrayList<>();
        for (Category child : catalog.categories) {
            if (c.id.equals(child.parent)) {
                children.add(categoryItem(child));
            }
        }
        return success(obj("screen_properties", obj("title", c.name),
                "comp_array", List.of(obj("elements", obj("preference_array", children)))));
    }

    private Map<String, Object> products(Map<String, String> f) {
        Category c = category(f.get("category_id"));
        if (c == null) {
            return failure("Category not found");
        }
        List<Product> all = new ArrayList<>();
        for (Product p : catalog.products) {
            if (c.id.equals(p.category)) {
                all.add(p);
            }
        }
        // With 14 products: offset 6 gives items 6 to 11 and, since 12 < 14, "cof"; offset 12
        // gives items 12 to 13 and "end". An offset past the end is clamped, giving an empty page
        // and "end".
        int offset = Math.min(Integer.parseInt(f.getOrDefault("offset", "0")), all.size());
        int end = Math.min(offset + PAGE_SIZE, all.size());
        return success(obj("screen_properties", obj("title", c.name),
                "comp_array", List.of(obj("elements", obj("products_array", productItems(all.subList(offset, end))))),
                "pagination", end < all.size() ? "cof" : "end"));
    }

    /**
     * Prices go out as written in the catalog, commas included, unlike launchdata.
     */
    private Map<String, Object> productDetails(Map<String, String> f) {
        Product p = product(f.get("product_id"));
        if (p == null) {
            return failure("Product not found");
        }
        List<Object> images = new ArrayList<>();
        for (Image i : p.images) {
            images.add(obj("imageurl", url(i.path), "itemname", i.name));
        }
        return success(obj("screen_properties", obj("title", p.title),
                "elements", obj("itemid", p.id, "prod_title", p.title, "price", p.price,
                        "actualprice", p.actualprice, "leftLabel", p.leftLabel, "rightLabel", p.rightLabel,
                        "images", images, "properties", p.properties, "description", p.description)));
    }

    /**
     * Matches a trimmed, lowercased keyword anywhere in the lowercased title, in catalog order and
     * without paging. For example, "Jacket " matches "Blue Denim Jacket".
     */
    private Map<String, Object> search(Map<String, String> f) {
        String keyword = f.getOrDefault("keyword", "").trim().toLowerCase(Locale.ROOT);
        List<Product> found = new ArrayList<>();
        for (Product p : catalog.products) {
            // A blank keyword matches nothing rather than everything.
            if (!keyword.isEmpty() && p.title.toLowerCase(Locale.ROOT).contains(keyword)) {
                found.add(p);
            }
        }
        return success(obj("comp_array", List.of(obj("elements", obj("products_array", productItems(found))))));
    }

    private Map<String, Object> categoryItem(Category c) {
        // The flag is "1" when at least one category names this one as its parent, found by
        // scanning all categories for each item.
        boolean hasChildren = catalog.categories.stream().anyMatch(child -> c.id.equals(child.parent));
        return obj("imageurl", url(c.image), "itemdesc", c.desc, "itemheading", c.name, "itemid", c.id,
                "is_child_category", hasChildren ? "1" : "0");
    }

    private List<Object> productItems(List<Product> products) {
        List<Object> items = new ArrayList<>();
        for (Product p : products) {
            items.add(obj("imageurl", url(firstImage(p)), "itemid", p.id, "itemdesc", p.desc, "itemheading", p.title,
                    "actualprice", p.actualprice, "price", p.price, "discount", p.discount));
        }
        return items;
    }

    // ---- Accounts ----

    private synchronized Map<String, Object> register(Map<String, String> f) {
        String email = f.getOrDefault("email", "").trim();
        String loginType = f.getOrDefault("login_type", "");
        Account existing = accountsByEmail.get(email.toLowerCase(Locale.ROOT));
        if (loginType.equals("0") && existing != null && existing.facebook) {
            return loggedIn(existing);
        }
        // A login_type "0" sign-up for an email that already has a password account fails here
        // too.
        if (existing != null) {
            return failure("Email already registered");
        }
        Account a = new Account();
        // Accounts made with login_type "0" get no password, so login() always refuses them and
        // only this path signs them in.
        a.facebook = loginType.equals("0");
        a.name = f.getOrDefault("name", "").trim();
        a.email = email;
        a.password = a.facebook ? null : f.get("password");
        a.phone = f.getOrDefault("phone", "");
        a.gender = f.getOrDefault("gender", "");
        // The cart id is fixed at registration and returned with every cart.
        a.cartId = newId();
        accountsByEmail.put(email.toLowerCase(Locale.ROOT), a);
        return loggedIn(a);
    }

    private synchronized Map<String, Object> login(Map<String, String> f) {
        Account a = accountsByEmail.get(f.getOrDefault("email", "").trim().toLowerCase(Locale.ROOT));
        // A missing password fails, since equals(null) is false.
        if (a == null || a.password == null || !a.password.equals(f.get("password"))) {
            return failure("Invalid email or password");
        }
        return loggedIn(a);
    }

    /**
     * Writes accountsByToken without its own lock; register and login, its only callers, hold it.
     * Each call adds a fresh random token.
     */
    private Map<String, Object> loggedIn(Account a) {
        String token = UUID.randomUUID().toString();
        accountsByToken.put(token, a);
        return success(token, obj("name", a.name, "email", a.email));
    }

    private synchronized Map<String, Object> profile(Map<String, String> f) {
        Account a = account(f);
        if (a == null) {
            return failure("Please login");
        }
        return success(obj("profile", profileOf(a)));
    }

    private synchronized Map<String, Object> updateProfile(Map<String, String> f) {
        Account a = account(f);
        if (a == null) {
            return failure("Please login");
        }
        String email = f.getOrDefault("email", "").trim();
        // A new email, different even ignoring case, must be unused, and moving the key lets
        // login() find the account by it. A case-only change keeps the key and just updates the
        // stored spelling below.
        if (!email.isEmpty() && !email.equalsIgnoreCase(a.email)) {
            if (accountsByEmail.containsKey(email.toLowerCase(Locale.ROOT))) {
                return failure("Email already registered");
            }
            accountsByEmail.remove(a.email.toLowerCase(Locale.ROOT));
            accountsByEmail.put(email.toLowerCase(Locale.ROOT), a);
        }
        if (!email.isEmpty()) {
            a.email = email;
        }
        // Blank fields leave the saved value; the name comes from "fname".
        if (!blank(f.get("fname"))) {
            a.name = f.get("fname").trim();
        }
        if (!blank(f.get("phone"))) {
            a.phone = f.get("phone").trim();
        }
        if (!blank(f.get("gender"))) {
            a.gender = f.get("gender").trim();
        }
        return success(obj("status", "Profile updated successfully.", "profile", profileOf(a)));
    }

    private synchronized Map<String, Object> address(Map<String, String> f) {
        Account a = account(f);
        if (a == null) {
            return failure("Please login");
        }
        // Fails until updateaddress has been posted once.
        if (a.address == null) {
            return failure("No address found");
        }
        return success(obj("address", addressOf(a)));
    }

    private synchronized Map<String, Object> updateAddress(Map<String, String> f) {
        Account a = account(f);
        if (a == null) {
            return failure("Please login");
        }
        // Replaces the whole address. A blank fname falls back to the account name, and missing
        // keys are saved as "". mobile is not stored but added by addressOf.
        Map<String, String> address = new LinkedHashMap<>();
        address.put("name", blank(f.get("fname")) ? a.name : f.get("fname").trim());
        for (String key : List.of("address_1", "address_2", "city", "state", "postcode", "country")) {
            address.put(key, f.getOrDefault(key, "").trim());
        }
        a.address = address;
        return success(obj("address_status", "Address updated successfully.", "address", addressOf(a)));
    }

    // ---- Cart and orders ----

    private synchronized Map<String, Object> addToCart(Map<String, String> f) {
        Account a = account(f);
        if (a == null) {
            return failure("Please login");
        }
        // cart_data is a JSON object in a form field, such as
        // {"product_id":"12","qty":2,"size":"M","color":null}; a null or missing size or color
        // becomes "".
        JsonObject data = JsonParser.parseString(f.get("cart_data")).getAsJsonObject();
        Product p = product(text(data.get("product_id")));
        if (p == null) {
            return failure("Product not found");
        }
        int qty = data.get("qty").getAsInt();
        String size = text(data.get("size"));
        String color = text(data.get("color"));
        CartLine line = null;
        // Product, size and color together pick the line, so adding 2 and then 3 of the same item
        // gives one line of 5; there is never more than one match.
        for (CartLine l : a.cart) {
            if (l.productId.equals(p.id) && l.size.equals(size) && l.color.equals(color)) {
                line = l;
            }
        }
        if (line == null) {
            line = new CartLine();
            line.id = newId();
            line.productId = p.id;
            line.size = size;
            line.color = color;
            a.cart.add(line);
        }
        line.quantity += qty;
        return success(obj("status", "Cart updated successfully."));
    }

    private synchronized Map<String, Object> cart(Map<String, String> f) {
        Account a = account(f);
        if (a == null) {
            return failure("Please login");
        }
        return success(cartOf(a));
    }

    /**
     * Every line's product is found, since addToCart checks it and the catalog does not change.
     * Called only from synchronized methods.
     */
    private Map<String, Object> cartOf(Account a) {
        List<Object> items = new ArrayList<>();
        for (CartLine l : a.cart) {
            Product p = product(l.productId);
            items.add(obj("actualPrice", p.actualprice, "color", l.color, "itemImage", url(firstImage(p)),
                    "itemId", p.id, "material", material(p), "price", p.price, "quantity", l.quantity,
                    "size", l.size, "title", p.title, "cart_sequence_id", l.id));
        }
        return obj("cart", items, "cart_id", a.cartId);
    }

    private synchronized Map<String, Object> deleteFromCart(Map<String, String> f) {
        Account a = account(f);
        if (a == null) {
            return failure("Please login");
        }
        // Matches on the line id sent as cart_sequence_id; no match fails and leaves the cart as
        // it was.
        if (!a.cart.removeIf(l -> l.id.equals(f.get("cart_sequence_id")))) {
            return failure("Cart item not found");
        }
        // the reply lists the cart as it now stands
        Map<String, Object> screenData = cartOf(a);
        screenData.put("status", "Item removed from cart.");
        return success(screenData);
    }

    private synchronized Map<String, Object> placeOrder(Map<String, String> f) {
        Account a = account(f);
        if (a == null) {
            return failure("Please login");
        }
        if (a.cart.isEmpty()) {
            return failure("Your cart is empty");
        }
        // Uses price, or actualprice when price is blank or "0". For example, price "1,299" with
        // quantity 2 adds 2598, and price "0" with actualprice "999" and quantity 1 adds 999.
        long total = 0;
        for (CartLine l : a.cart) {
            Product p = product(l.productId);
            String price = p.price.replace(",", "").trim();
            if (price.isEmpty() || price.equals("0")) {
                price = p.actualprice.replace(",", "").trim();
            }
            total += Long.parseLong(price) * l.quantity;
        }
        Map<String, String> order = new LinkedHashMap<>();
        order.put("order_id", newId());
        // The server's local date in ISO form, such as 2024-01-31.
        order.put("date_added", LocalDate.now().toString());
        order.put("total", String.valueOf(total));
        order.put("status", "Pending");
        // Inserted first, so orders list newest first. The cart stays until a paid confirmation.
        a.orders.add(0, order);
        return success(obj("order_id", order.get("order_id")));
    }

    private synchronized Map<String, Object> orders(Map<String, String> f) {
        Account a = account(f);
        if (a == null) {
            return failure("Please login");
        }
        // Copied because the reply is serialized after this returns and the lock is released,
        // while confirmOrder may change an order's status.
        return success(obj("orders", copy(a.orders)));
    }

    private synchronized Map<String, Object> confirmOrder(Map<String, String> f) {
        Account a = account(f);
        if (a == null) {
            return failure("Please login");
        }
        Map<String, String> order = null;
        for (Map<String, String> o : a.orders) {
            // A missing order_id matches nothing, since equals(null) is false.
            if (o.get("order_id").equals(f.get("order_id"))) {
                order = o;
            }
        }
        if (order == null) {
            return failure("Order not found");
        }
        // Only this exact status string counts as paid; any other value, or none, marks the order
        // Failed. The order can be confirmed again and its status changed.
        boolean paid = "Transaction Successful!".equals(f.get("tranaction_status"));
        order.put("status", paid ? "Confirmed" : "Failed");
        if (paid) {
            // A paid order empties the whole cart.
            a.cart.clear();
        }
        return success(obj("order_id", order.get("order_id"), "order_status", order.get("status")));
    }

    // ---- Messages ----

    private synchronized Map<String, Object> keep(List<Map<String, String>> list, Map<String, String> f) {
        // Keeps a copy of the form; the reply's screen_data is empty.
        list.add(new LinkedHashMap<>(f));
        return success(obj());
    }

    private synchronized Map<String, Object> pushToken(Map<String, String> f) {
        String token = f.get("push_token");
        // A repeat token is not added again; a missing one is stored as null once.
        if (!pushTokens.contains(token)) {
            pushTokens.add(token);
        }
        return success(obj());
    }

    // ---- Helpers ----

    private Account account(Map<String, String> f) {
        // A missing auth_token finds no account, since every key is a random UUID.
        return accountsByToken.get(f.getOrDefault("auth_token", ""));
    }

    private static Map<String, Object> profileOf(Account a) {
        return obj("fullname", a.name, "email", a.email, "phone", a.phone, "gender", a.gender);
    }

    /** The saved address, its mobile being the account's phone at answer time. */
    private static Map<String, String> addressOf(Account a) {
        // Copied so the stored address never gains mobile, which always shows the phone as it is
        // now.
        Map<String, String> address = new LinkedHashMap<>(a.address);
        address.put("mobile", a.phone);
        return address;
    }

    private Category category(String id) {
        // A linear scan; a null or unknown id gives null.
        return catalog.categories.stream().filter(c -> c.id.equals(id)).findFirst().orElse(null);
    }

    private Product product(String id) {
        return catalog.products.stream().filter(p -> p.id.equals(id)).findFirst().orElse(null);
    }

    private static String firstImage(Product p) {
        // With no images the placeholder path is used, which handle serves.
        return p.images.isEmpty() ? "images/placeholder.png" : p.images.get(0).path;
    }

    private static String material(Product p) {
        // The first property titled "Material", ignoring case, or "" if none.
        for (Property property : p.properties) {
            if (property.property_title.equalsIgnoreCase("Material")) {
                return property.values;
            }
        }
        return "";
    }

    private String url(String relativePath) {
        return baseUrl + relativePath;
    }

    /**
     * Locks this, the same monitor the state methods hold, so calls from them re-enter it.
     */
    private synchronized String newId() {
        return String.valueOf(++lastId);
    }

    private static String text(JsonElement e) {
        // Null or JSON null gives "", and a number gives its text, so 12 becomes "12".
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /**
     * Takes key, value pairs in order: obj("a", 1, "b", 2) gives {"a":1,"b":2}. Keys must be
     * Strings, and an odd count throws.
     */
    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /**
     * Copies each map one level deep, so later edits to stored maps do not show in the copy.
     */
    private static List<Map<String, String>> copy(List<Map<String, String>> list) {
        List<Map<String, String>> copy = new ArrayList<>();
        for (Map<String, String> m : list) {
            copy.add(new LinkedHashMap<>(m));
        }
        return copy;
    }

    private static Catalog loadCatalog() throws IOException {
        try (InputStream in = ShopServer.class.getResourceAsStream("catalog.json")) {
            // Gson fills the data classes by field name, so a key in catalog.json must match a
            // field name exactly to be read.
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Catalog.class);
        }
    }

    /** The image file at that path beside this class; null if there is none (the placeholder then stands in). */
    private static byte[] image(String path) throws IOException {
        try (InputStream in = ShopServer.class.getResourceAsStream(path)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    // ---- Data ----

    private static class Catalog {
        /**
         * Field names here and in the classes below are the catalog.json keys, so renaming one
         * stops that key from loading.
         */
        AppInfo app;
        Currency defaultcurrency;
        List<Currency> currencies;
        String ga_tracking;
        List<Map<String, String>> adData;
        List<String> showcase;
        List<Category> categories;
        List<Product> products;
    }

    private static class AppInfo {
        String app_id;
        int app_type;
        String title;
        String theme_color;
        String text_color;
        String discount_color;
        String background_image;
    }

    private static class Currency {
        String code;
        /**
         * Passed to the app unchanged in launchdata.
         */
        int is_left;
    }

    private static class Category {
        String id;
        /**
         * A blank parent marks a top-level category; otherwise it is the id of the parent.
         */
        String parent;
        String name;
        String desc;
        String image;
    }

    private static class Product {
        String id;
        String category;
        String title;
        String desc;
        /**
         * Prices may contain commas, which placeOrder and the showcase strip.
         */
        String actualprice;
        String price;
        String discount;
        String leftLabel;
        String rightLabel;
        /**
         * Initialized so a product whose JSON lacks these keys keeps an empty list.
         */
        List<Image> images = new ArrayList<>();
        List<Property> properties = new ArrayList<>();
        Description description;
    }

    private static class Image {
        String path;
        String name;
    }

    private static class Property {
        String property_title;
        String property_type;
        String values;
    }

    private static class Description {
        String heading;
        String subheading;
    }

    private static class Account {
        boolean facebook;
        String name;
        String email;
        /**
         * Null for accounts made with login_type "0".
         */
        String password;
        String phone;
        String gender;
        String cartId;
        /**
         * Null until updateaddress is posted.
         */
        Map<String, String> address;
        final List<CartLine> cart = new ArrayList<>();
        /**
         * Newest first; each map holds order_id, date_added, total and status.
         */
        final List<Map<String, String>> orders = new ArrayList<>();
    }

    private static class CartLine {
        /**
         * Sent and matched as cart_sequence_id.
         */
        String id;
        String productId;
        String size;
        String color;
        int quantity;
    }
}
