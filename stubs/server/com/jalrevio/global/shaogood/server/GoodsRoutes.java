// Stand-in for the app's own server, which can't be had here: the endpoints of home page, categories, brands, search, goods lists and details, favourites, search history.
package com.jalrevio.global.shaogood.server;

import static com.jalrevio.global.shaogood.server.ShaogoodServer.APP_API;
import static com.jalrevio.global.shaogood.server.ShaogoodServer.FILES;
import static com.jalrevio.global.shaogood.server.ShaogoodServer.fail;
import static com.jalrevio.global.shaogood.server.ShaogoodServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrevio.global.shaogood.server.ShaogoodServer.Reply;
import com.jalrevio.global.shaogood.server.ShaogoodServer.Request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Seed keys read here: "goods" (the catalogue; "auction_items" are auctions found by id only, in the same form; platform "0" Yahoo or "5" eBay, a leaf category, cond
 * new/used, bidorbuy "" when bidding only, hours left from the server's start, quantity when not 1),
 * "categories" (a tree by parent id), "sellers" (ratings, type "1" business or "2" individual),
 * "brands", "home", "hotWords", "showPic". Per user: store.list("history", id).
 */
class GoodsRoutes {

    static final int PAGE_SIZE = 6;

    private final ShaogoodServer server;
    private final Store store;
    /** Each item ends its "hours" after this. */
    private final long start = System.currentTimeMillis();

    private GoodsRoutes(ShaogoodServer server, Store store) {
        this.server = server;
        this.store = store;
    }

    static void register(ShaogoodServer server, Store store) {
        GoodsRoutes routes = new GoodsRoutes(server, store);
        server.route(APP_API + "/home/home.php", routes::home);
        server.route("/api/app/show_pic", routes::showPic);
        server.route(APP_API + "/home/brand.php", routes::brands);
        server.route(APP_API + "/home/classify.php", routes::topCategories);
        server.route(APP_API + "/home/subclassify.php", routes::subCategories);
        server.route(APP_API + "/home/categorytree.php", routes::categoryTree);
        server.route(APP_API + "/home/searchhistory.php", routes::searchHistory);
        server.route(APP_API + "/home/searchclear.php", routes::clearHistory);
        server.route(APP_API + "/home/searchbar.php", routes::search);
        server.route(APP_API + "/home/goodslist.php", routes::goodsList);
        server.route(APP_API + "/home/goods.php", routes::details);
        server.route("/api/product/recommend", routes::recommend);
    }

    // ---- home ----

    private Reply home(Request request) {
        JsonObject home = store.seedObject("home");
        JsonObject data = new JsonObject();
        data.add("carousel", withUrls(home.getAsJsonArray("carousel"), "w_pic", "w_link"));
        data.add("notice", home.getAsJsonArray("notice"));
        data.add("subject", withUrls(home.getAsJsonArray("subject"), "a_picture", "link_url"));
        JsonArray brands = new JsonArray();
        for (JsonObject brand : seedList("brands")) {
            if (brand.has("hot")) {
                JsonObject hot = new JsonObject();
                hot.addProperty("a_keyword", text(brand, "title"));
                hot.addProperty("a_logo", url(text(brand, "logo")));
                brands.add(hot);
            }
        }
        data.add("brand", brands);
        JsonArray specials = new JsonArray();
        for (JsonElement element : home.getAsJsonArray("special")) {
            JsonObject special = element.getAsJsonObject().deepCopy();
            JsonObject keyword = new JsonObject();
            keyword.addProperty("cid", text(special, "cid"));
            special.addProperty("a_keyword", keyword.toString());
            JsonArray products = new JsonArray();
            for (JsonObject item : seedList("goods")) {
                if (text(item, "platform").equals(text(special, "platform")) && ids(path(text(item, "category"))).contains(text(special, "cid"))) {
                    products.add(row(item));
                }
            }
            special.remove("cid");
            special.add("product", products);
            specials.add(special);
        }
        data.add("special", specials);
        return Reply.json(ok(data));
    }

    private Reply showPic(Request request) {
        JsonObject pic = store.seedObject("showPic").deepCopy();
        pic.addProperty("picPath", url(text(pic, "picPath")));
        JsonObject reply = new JsonObject();
        reply.add("shaogood", pic);
        return Reply.json(reply);
    }

    /** One section a first letter, the letters in alphabetical order. */
    private Reply brands(Request request) {
        List<JsonObject> brands = seedList("brands");
        brands.sort(Comparator.comparing(brand -> text(brand, "title").toUpperCase(Locale.ROOT)));
        JsonObject data = new JsonObject();
        for (JsonObject brand : brands) {
            String letter = text(brand, "title").substring(0, 1).toUpperCase(Locale.ROOT);
            if (!data.has(letter)) data.add(letter, new JsonArray());
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(brands.indexOf(brand) + 1));
            row.addProperty("w_title", text(brand, "title"));
            row.addProperty("w_type", "0");
            row.addProperty("w_link", "");
            row.addProperty("w_cc", "0");
            data.getAsJsonArray(letter).add(row);
        }
        return Reply.json(ok(data));
    }

    // ---- categories ----

    private Reply topCategories(Request request) {
        JsonArray data = new JsonArray();
        for (JsonObject category : children(request.text("platform"), "")) {
            JsonObject row = new JsonObject();
            row.addProperty("id", text(category, "id"));
            row.addProperty("w_name_tw", text(category, "name"));
            data.add(row);
        }
        return Reply.json(ok(data));
    }

    /** The children of a category, each with its own children (the third level, with pictures). */
    private Reply subCategories(Request request) {
        JsonArray data = new JsonArray();
        for (JsonObject category : children(request.text("platform"), request.text("category"))) {
            JsonObject row = categoryRow(category);
            JsonArray sons = new JsonArray();
            for (JsonObject son : children(request.text("platform"), text(category, "id"))) {
                JsonObject sonRow = categoryRow(son);
                sonRow.addProperty("w_imgadd", url(text(son, "image")));
                sons.add(sonRow);
            }
            row.add("son_category", sons);
            data.add(row);
        }
        return Reply.json(ok(data));
    }

    /** The picker's list: [{"id":"name"}] of the children of a category, the top ones without one. */
    private Reply categoryTree(Request request) {
        JsonArray data = new JsonArray();
        for (JsonObject category : children(request.text("platform"), request.text("category"))) {
            JsonObject row = new JsonObject();
            row.addProperty(text(category, "id"), text(category, "name"));
            data.add(row);
        }
        return Reply.json(data);
    }

    private JsonObject categoryRow(JsonObject category) {
        JsonObject row = new JsonObject();
        row.addProperty("id", text(category, "id"));
        row.addProperty("w_categoryid", text(category, "id"));
        row.addProperty("w_name_tw", text(category, "name"));
        return row;
    }

    private List<JsonObject> children(String platform, String parent) {
        List<JsonObject> children = new ArrayList<>();
        for (JsonObject category : seedList("categories")) {
            if (text(category, "platform").equals(platform) && text(category, "parent").equals(parent)) children.add(category);
        }
        return children;
    }

    /** The categories from the top one down to id; empty for an unknown id. */
    private List<JsonObject> path(String id) {
        LinkedList<JsonObject> path = new LinkedList<>();
        for (JsonObject category = category(id); category != null; category = category(text(category, "parent"))) {
            path.addFirst(category);
        }
        return path;
    }

    private JsonObject category(String id) {
        for (JsonObject category : seedList("categories")) {
            if (text(category, "id").equals(id)) return category;
        }
        return null;
    }

    private static List<String> ids(List<JsonObject> categories) {
        List<String> ids = new ArrayList<>();
        for (JsonObject category : categories) ids.add(text(category, "id"));
        return ids;
    }

    /** [{"id":"name"}] from the top category down to id. */
    private JsonArray pathArray(String id) {
        JsonArray path = new JsonArray();
        for (JsonObject category : path(id)) {
            JsonObject step = new JsonObject();
            step.addProperty(text(category, "id"), text(category, "name"));
            path.add(step);
        }
        return path;
    }

    // ---- search and lists ----

    private Reply searchHistory(Request request) {
        JsonObject data = new JsonObject();
        data.add("history", request.text("customer").isEmpty() ? new JsonArray() : store.list("history", request.text("customer")));
        JsonArray hot = new JsonArray();
        for (JsonElement word : store.seed.getAsJsonArray("hotWords")) {
            JsonObject row = new JsonObject();
            row.add("word", word);
            hot.add(row);
        }
        data.add("hot", hot);
        return Reply.json(ok(data));
    }

    /** A visitor's words are kept by the app alone, so there is nothing to clear for one here. */
    private Reply clearHistory(Request request) {
        if (!request.text("customer").isEmpty()) {
            JsonArray history = store.list("history", request.text("customer"));
            while (history.size() > 0) history.remove(0);
        }
        return Reply.json(message(ok(null), "搜索记录已清空"));
    }

    /** The search bar: a user's keyword goes to the front of the user's history. */
    private Reply search(Request request) {
        String word = request.text("keyword").trim();
        if (!request.text("customer").isEmpty() && !word.isEmpty()) {
            JsonArray history = store.list("history", request.text("customer"));
            for (Iterator<JsonElement> it = history.iterator(); it.hasNext(); ) {
                if (text(it.next().getAsJsonObject(), "word").equals(word)) it.remove();
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("word", word);
            entry.addProperty("addtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            JsonArray moved = new JsonArray();
            moved.add(entry);
            moved.addAll(history);
            while (history.size() > 0) history.remove(0);
            history.addAll(moved);
        }
        return Reply.json(ok(page(find(request), request)));
    }

    /** Lists by category, brand keyword or seller, with the category's path when one is given. */
    private Reply goodsList(Request request) {
        JsonObject reply = ok(page(find(request), request));
        if (!request.text("category").isEmpty()) reply.add("patharr", pathArray(request.text("category")));
        return Reply.json(reply);
    }

    private JsonArray page(List<JsonObject> found, Request request) {
        JsonArray rows = new JsonArray();
        for (JsonObject item : slice(found, request, PAGE_SIZE)) rows.add(row(item));
        return rows;
    }

    /** The request's page ("page", from 1) of the list. */
    private static List<JsonObject> slice(List<JsonObject> all, Request request, int size) {
        int page = request.text("page").isEmpty() ? 1 : Integer.parseInt(request.text("page"));
        return all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
    }

    /** The platform's goods that pass every filter sent, sorted as asked. */
    private List<JsonObject> find(Request request) {
        String keyword = request.text("keyword").trim().toLowerCase(Locale.ROOT);
        Double min = number(request.text("min_price")), max = number(request.text("max_price"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : seedList("goods")) {
            double price = Double.parseDouble(text(item, "price"));
            boolean business = "1".equals(text(seller(item), "type"));
            if (!text(item, "platform").equals(request.text("platform"))
                    || !keyword.isEmpty() && !(text(item, "title") + " " + text(item, "brand")).toLowerCase(Locale.ROOT).contains(keyword)
                    || !request.text("category").isEmpty() && !ids(path(text(item, "category"))).contains(request.text("category"))
                    || !request.text("seller").isEmpty() && !text(item, "seller").equals(request.text("seller"))
                    || min != null && price < min || max != null && price > max
                    || "1".equals(request.get("condition")) && !"new".equals(text(item, "cond"))
                    || "2".equals(request.get("condition")) && "new".equals(text(item, "cond"))
                    || "1".equals(request.get("buy_type")) && text(item, "bidorbuy").isEmpty()
                    || "0".equals(request.get("buy_type")) && !text(item, "bidorbuy").isEmpty()
                    || "1".equals(request.get("free_ship")) && !item.get("freeShip").getAsBoolean()
                    || "1".equals(request.get("seller_type")) && !business
                    || "2".equals(request.get("seller_type")) && business) {
                continue;
            }
            found.add(item);
        }
        // Yahoo: bids, cbids (price) or end with sort_order a/d; eBay: the direction is in the name
        String sort = request.text("sort");
        Comparator<JsonObject> by = null;
        if (sort.equals("bids") || sort.startsWith("BidCount")) {
            by = Comparator.comparingInt(item -> Integer.parseInt(text(item, "bids")));
        } else if (sort.equals("cbids") || sort.startsWith("PricePlusShipping")) {
            by = Comparator.comparingDouble(item -> Double.parseDouble(text(item, "price")));
        } else if (sort.equals("end") || sort.startsWith("EndTime")) {
            by = Comparator.comparingInt(item -> item.get("hours").getAsInt());
        }
        if (by != null) {
            boolean descending = "d".equals(request.get("sort_order")) || sort.endsWith("Most") || sort.endsWith("Highest");
            found.sort(descending ? by.reversed() : by);
        }
        return found;
    }

    private static Double number(String text) {
        try {
            return text.isEmpty() ? null : Double.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A list row; its values sit in objects keyed "0", EndTime in epoch seconds. */
    private JsonObject row(JsonObject item) {
        JsonObject row = new JsonObject();
        row.add("AuctionID", wrap(text(item, "id")));
        row.add("Title", wrap(text(item, "title")));
        row.add("Image", wrap(url(item.getAsJsonArray("images").get(0).getAsString())));
        row.add("CurrentPrice", wrap(text(item, "price")));
        row.addProperty("ItemUrl", link(item));
        row.addProperty("EndTime", String.valueOf(end(item) / 1000));
        return row;
    }

    private static JsonObject wrap(String value) {
        JsonObject wrapped = new JsonObject();
        wrapped.addProperty("0", value);
        return wrapped;
    }

    // ---- details and recommendations ----

    private Reply details(Request request) {
        JsonObject item = item(request.text("platform"), request.text("goods_id"));
        if (item == null) return Reply.json(fail("商品不存在或已下架"));
        JsonObject seller = seller(item);
        int good = seller.get("good").getAsInt(), bad = seller.get("bad").getAsInt();
        String description = "<p>" + text(item, "title") + "</p><IMG src=\"" + url(item.getAsJsonArray("images").get(0).getAsString()) + "\">";
        JsonObject images = new JsonObject();
        JsonArray pictures = new JsonArray();
        for (JsonElement image : item.getAsJsonArray("images")) {
            images.addProperty(String.valueOf(images.size()), url(image.getAsString()));
            pictures.add(url(image.getAsString()));
        }
        JsonObject goods = new JsonObject(), data = new JsonObject(), sellerOut = new JsonObject();
        JsonObject out = new JsonObject();
        if ("0".equals(text(item, "platform"))) {
            StringBuilder idPath = new StringBuilder("0");
            for (String id : ids(path(text(item, "category")))) idPath.append(',').append(id);
            out.addProperty("CategoryIdPath", idPath.toString());
            out.addProperty("TaxRate", "0");
            out.addProperty("Quantity", item.has("quantity") ? text(item, "quantity") : "1");
            out.addProperty("AuctionID", text(item, "id"));
            out.add("ItemStatus", object("Condition", "new".equals(text(item, "cond")) ? "new" : "used20"));
            JsonObject returnable = new JsonObject();
            returnable.addProperty("Allowed", false);
            out.add("ItemReturnable", returnable);
            out.addProperty("IsAutomaticExtension", true);
            out.addProperty("IsEarlyClosing", false);
            out.addProperty("Price", text(item, "price"));
            out.addProperty("Bids", text(item, "bids"));
            if (item.has("bidder")) out.add("HighestBidders", object("Bidder", object("Id", text(item, "bidder"))));
            out.addProperty("AuctionItemUrl", link(item));
            out.addProperty("CategoryID", text(item, "category"));
            out.add("Img", images);
            out.add("Thumbnails", images);
            out.addProperty("Title", text(item, "title"));
            out.addProperty("EndTime", time("yyyy-MM-dd'T'HH:mm:ssZ", "GMT+09:00", end(item)));
            out.addProperty("Bidorbuy", text(item, "bidorbuy"));
            sellerOut.addProperty("Id", text(item, "seller"));
            JsonObject rating = new JsonObject();
            rating.addProperty("TotalGoodRating", String.valueOf(good));
            rating.addProperty("TotalBadRating", String.valueOf(bad));
            rating.addProperty("Point", String.valueOf(good - bad));
            sellerOut.add("Rating", rating);
            out.add("Seller", sellerOut);
            goods.add("Result", out);
            data.add("content", object("0", description));
        } else {
            out.addProperty("TaxRate", "0");
            out.addProperty("Description", description);
            out.addProperty("Quantity", item.has("quantity") ? text(item, "quantity") : "1");
            out.addProperty("ItemID", text(item, "id"));
            JsonArray specifics = new JsonArray();
            specifics.add(nameValue("Brand", text(item, "brand")));
            specifics.add(nameValue("Condition", "new".equals(text(item, "cond")) ? "New" : "Used"));
            out.add("ItemSpecifics", object("NameValueList", specifics));
            out.addProperty("BidCount", text(item, "bids"));
            out.addProperty("CurrentPrice", text(item, "price"));
            if (item.has("bidder")) out.add("HighBidder", object("UserID", text(item, "bidder")));
            out.addProperty("ViewItemURLForNaturalSearch", link(item));
            out.add("PictureURL", pictures);
            out.addProperty("GalleryURL", pictures.get(0).getAsString());
            out.addProperty("Title", text(item, "title"));
            out.addProperty("EndTime", time("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "UTC", end(item)));
            out.addProperty("PrimaryCategoryID", text(item, "category"));
            sellerOut.addProperty("UserID", text(item, "seller"));
            sellerOut.addProperty("PositiveFeedbackPercent", String.format(Locale.ROOT, "%.1f", good * 100.0 / (good + bad)));
            sellerOut.addProperty("FeedbackScore", String.valueOf(good - bad));
            out.add("Seller", sellerOut);
            goods.add("Item", out);
        }
        data.add("goods", goods);
        JsonObject reply = ok(data);
        reply.add("patharr", pathArray(text(item, "category")));
        return Reply.json(reply);
    }

    /** Goods of the same platform and category as the item shown ("yahoo" or "ebay" in source). */
    private Reply recommend(Request request) {
        String platform = "ebay".equals(request.get("source")) ? "5" : "0";
        JsonArray data = new JsonArray();
        for (JsonObject item : seedList("goods")) {
            if (text(item, "platform").equals(platform) && text(item, "category").equals(request.text("category"))
                    && !text(item, "id").equals(request.text("goods_id"))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", text(item, "id"));
                row.addProperty("title", text(item, "title"));
                row.addProperty("image", url(item.getAsJsonArray("images").get(0).getAsString()));
                row.addProperty("currentPrice", text(item, "price"));
                data.add(row);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 1);
        reply.addProperty("mes", "");
        reply.add("data", data);
        return Reply.json(reply);
    }

    /** The item of platform with id: in the catalogue, or one of the other auctions known by id only. */
    private JsonObject item(String platform, String id) {
        for (String key : new String[]{"goods", "auction_items"}) {
            for (JsonObject item : seedList(key)) {
                if (text(item, "platform").equals(platform) && text(item, "id").equals(id)) return item;
            }
        }
        return null;
    }

    private JsonObject seller(JsonObject item) {
        return store.seedObject("sellers").getAsJsonObject(text(item, "seller"));
    }

    private long end(JsonObject item) {
        return start + item.get("hours").getAsLong() * 3600_000L;
    }

    /** The item's page: kept on this server, so no run leaves the machine. */
    private String link(JsonObject item) {
        return server.origin() + "/item/" + text(item, "platform") + "/" + text(item, "id");
    }

    private static String time(String pattern, String zone, long millis) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone(zone));
        return format.format(new Date(millis));
    }

    private static JsonObject nameValue(String name, String value) {
        JsonObject pair = object("Name", name);
        pair.addProperty("Value", value);
        return pair;
    }

    // ---- helpers ----

    private List<JsonObject> seedList(String key) {
        List<JsonObject> list = new ArrayList<>();
        if (store.seed.has(key)) {
            for (JsonElement element : store.seed.getAsJsonArray(key)) list.add(element.getAsJsonObject());
        }
        return list;
    }

    /** Copies of the rows with the named fields turned from file names into addresses ("" stays). */
    private JsonArray withUrls(JsonArray rows, String... fields) {
        JsonArray copies = new JsonArray();
        for (JsonElement element : rows) {
            JsonObject copy = element.getAsJsonObject().deepCopy();
            for (String field : fields) {
                if (!text(copy, field).isEmpty()) copy.addProperty(field, url(text(copy, field)));
            }
            copies.add(copy);
        }
        return copies;
    }

    /** The address of a file this server serves. */
    private String url(String name) {
        return server.origin() + FILES + name;
    }

    private static String text(JsonObject object, String name) {
        return object != null && object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }

    private static JsonObject object(String name, Object value) {
        JsonObject object = new JsonObject();
        object.add(name, ShaogoodServer.GSON.toJsonTree(value));
        return object;
    }

    private static JsonObject message(JsonObject reply, String msg) {
        reply.addProperty("msg", msg);
        return reply;
    }
}
