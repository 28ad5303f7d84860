// Stand-in for the app's own server, which can't be had here: the data it keeps. Everything lives
// in memory, seeded from seed.json (stubs/server, copied to the test class path root).
package com.jalrevio.global.shaogood.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The server's data. Handlers run one at a time on it (the server locks the store around each),
 * so the maps need no locking of their own.
 */
public class Store {

    /** seed.json as read: the fixed data (rates, catalogue, categories, help, notices...). */
    public final JsonObject seed;
    /** Users by id; each a JSON object of the fields the login reply carries, plus password. */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** The last SMS code "sent" to each mobile number. */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    /**
     * Per-user records, each list a JSON array of objects, by key "kind:owner": the owner is the
     * user id the app sends as "customer", or the account email for footprints and games (the
     * fields the app identifies those by). Kinds: addresses, favorites, footprints, orders, bills,
     * history (search words), messages, games.
     */
    public final Map<String, com.google.gson.JsonArray> lists = new LinkedHashMap<>();
    /** Files served under /files/, by name: images named in the seed and uploaded photos. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    private int lastId;

    public Store(JsonObject seed) {
        this.seed = seed;
        // "images": {"name.png": "#rrggbb"} - each becomes a small solid PNG of that colour
        if (seed.has("images")) {
            for (Map.Entry<String, JsonElement> image : seed.getAsJsonObject("images").entrySet()) {
                files.put(image.getKey(), solidPng(Color.decode(image.getValue().getAsString())));
            }
        }
        byte[] release = new byte[300 * 1024];
        java.util.Arrays.fill(release, (byte) 'a');
        files.put(ShaogoodServer.RELEASE_APK, release);
    }

    /** The store seeded from /seed.json on the class path. */
    public static Store fromSeed() throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IOException("seed.json not on the class path");
            return new Store(new JsonParser().parse(new InputStreamReader(in, "UTF-8")).getAsJsonObject());
        }
    }

    /**
     * Adds a user with the fields the login reply carries (plus the password and the token the
     * app logs in again with) and returns it.
     */
    public JsonObject addUser(String email, String mobile, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("id", nextId());
        user.addProperty("token", java.util.UUID.randomUUID().toString());
        user.addProperty("w_user", email);
        user.addProperty("w_nickname", email == null ? mobile : email.replaceAll("@.*", ""));
        user.addProperty("w_mobile", mobile);
        user.addProperty("pay_password", "");
        user.addProperty("w_born", "");
        user.addProperty("w_sex", "1");
        user.addProperty("w_photo", "");
        user.addProperty("w_message", "1");
        user.addProperty("version", "24");
        user.addProperty("version_message", "");
        user.addProperty("wechat_unionid", "");
        user.addProperty("password", password);
        users.put(user.get("id").getAsString(), user);
        return user;
    }

    /** The user whose field has this value (e.g. "w_mobile", "w_user"), or null. */
    public JsonObject userWhere(String field, String value) {
        for (JsonObject user : users.values()) {
            if (value != null && user.has(field) && value.equals(user.get(field).getAsString())) {
                return user;
            }
        }
        return null;
    }

    /** The list under "kind:owner", created empty on first use. */
    public com.google.gson.JsonArray list(String kind, String owner) {
        return lists.computeIfAbsent(kind + ":" + owner, key -> new com.google.gson.JsonArray());
    }

    /** A fresh id for a new record of any kind. */
    public String nextId() {
        return String.valueOf(++lastId);
    }

    /** A JSON object of the seed, or an empty one when the seed has none under that key. */
    public JsonObject seedObject(String key) {
        return seed.has(key) ? seed.getAsJsonObject(key) : new JsonObject();
    }

    static byte[] solidPng(Color color) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
