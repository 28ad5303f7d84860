// Stand-in for the app's own server, which can't be had here: the endpoints of favourites (member/favorite*),
// browsing history (footprints, on the bms host) and addresses (member/address*).
package com.jalrevio.global.shaogood.server;

import static com.jalrevio.global.shaogood.server.ShaogoodServer.APP_API;
import static com.jalrevio.global.shaogood.server.ShaogoodServer.FILES;
import static com.jalrevio.global.shaogood.server.ShaogoodServer.fail;
import static com.jalrevio.global.shaogood.server.ShaogoodServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalrevio.global.shaogood.server.ShaogoodServer.Reply;
import com.jalrevio.global.shaogood.server.ShaogoodServer.Request;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class CollectRoutes {

    static final int FAVORITE_PAGE = 10;
    static final int FOOTPRINT_PAGE = 20;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern DATE_TIME = Pattern.compile("(\\d{4})[-/](\\d{2})[-/](\\d{2}) (\\d{2}:\\d{2}:\\d{2})");

    static void register(ShaogoodServer server, Store store) {
        // ---- favourites (www host; user = the "customer" id; "type" goods or saler) ----
        server.route(APP_API + "/member/favoritecheck.php", request -> {
            JsonArray favorites = store.list("favorites", request.text("customer"));
            JsonObject data = new JsonObject();
            data.addProperty("goods", idOf(find(favorites, "goods", "w_jpnid", request.get("goods_id"), request.get("area"))));
            data.addProperty("saler", idOf(find(favorites, "saler", "w_saler", request.get("seller"), request.get("area"))));
            return Reply.json(ok(data));
        });
        server.route(APP_API + "/member/favoriteadd.php", request -> {
            JsonObject user = store.users.get(request.text("customer"));
            String type = request.text("type");
            if (user == null) return Reply.json(fail("请先登录"));
            if (!type.equals("goods") && !type.equals("saler")) return Reply.json(fail("收藏类型错误"));
            JsonArray favorites = store.list("favorites", request.text("customer"));
            String key = type.equals("goods") ? "w_jpnid" : "w_saler";
            JsonObject favorite = find(favorites, type, key, request.get(key), request.text("area"));
            if (favorite == null) {
                favorite = new JsonObject();
                favorite.addProperty("id", store.nextId());
                favorite.addProperty("type", type);
                favorite.addProperty("w_cc", request.text("area"));
                favorite.addProperty("w_user", user.get("w_user").getAsString());
                favorite.addProperty("w_time", LocalDateTime.now().format(TIME));
                for (String field : Arrays.asList("w_main_category_id", "w_goods_category_id", "w_object", "w_link",
                        "w_jpnid", "w_imgsrc", "w_saler", "w_tag")) {
                    favorite.addProperty(field, request.text(field));
                }
                // the app sends "yyyy/MM/dd HH:mm:ss" (or a text holding it); kept as "yyyy-MM-dd HH:mm:ss"
                Matcher time = DATE_TIME.matcher(request.text("w_overtime"));
                favorite.addProperty("w_overtime", time.find() ? time.group(1) + "-" + time.group(2) + "-" + time.group(3) + " " + time.group(4) : "");
                favorites.add(favorite);
            }
            JsonObject reply = ok(favorite.get("id").getAsString());
            reply.addProperty("msg", "收藏成功");
            return Reply.json(reply);
        });
        server.route(APP_API + "/member/favoritedelete.php", request -> {
            List<String> ids = Arrays.asList(request.text("ids").split(","));
            JsonArray favorites = store.list("favorites", request.text("customer"));
            int before = favorites.size();
            for (int i = favorites.size() - 1; i >= 0; i--) {
                JsonObject favorite = favorites.get(i).getAsJsonObject();
                if (favorite.get("type").getAsString().equals(request.text("type")) && ids.contains(favorite.get("id").getAsString())) {
                    favorites.remove(i);
                }
            }
            return Reply.json(favorites.size() < before ? message(ok(null), "已取消收藏") : fail("收藏不存在"));
        });
        // one page of each list, newest first; empty lists end the paging
        server.route(APP_API + "/member/favorite.php", request -> {
            if (!store.users.containsKey(request.text("customer"))) return Reply.json(fail("请先登录"));
            JsonArray favorites = store.list("favorites", request.text("customer"));
            int page = Math.max(1, parseInt(request.get("page")));
            JsonObject data = new JsonObject();
            for (String type : new String[]{"goods", "saler"}) {
                List<JsonElement> ofType = new ArrayList<>();
                for (JsonElement favorite : favorites) {
                    if (favorite.getAsJsonObject().get("type").getAsString().equals(type)) ofType.add(0, favorite);
                }
                data.add(type, page(ofType, page, FAVORITE_PAGE));
            }
            return Reply.json(ok(data));
        });

        // ---- footprints (bms host; user = the account email; {status, mes, data} replies, status 1 = ok) ----
        // a view of goods; views while signed out (no email) are kept under the owner "" for the later upload
        server.route("/api/product/footmarkadd", request -> {
            if (request.text("goods_id").isEmpty()) return Reply.json(status(0, "参数错误", null));
            JsonObject view = new JsonObject();
            view.addProperty("auction_id", request.text("goods_id"));
            view.addProperty("source", request.text("source"));
            view.addProperty("goods_name", request.text("title"));
            view.addProperty("goods_img", request.text("images"));
            view.addProperty("goods_url", request.text("link"));
            view.addProperty("over_time", request.text("end_time"));
            view.addProperty("price", request.text("price"));
            view.addProperty("seller", request.text("seller"));
            addFootprint(store, request.text("email"), view, LocalDateTime.now().format(TIME));
            return Reply.json(status(1, "", null));
        });
        // the views a signed-out app kept: [{auction_id, read_time, source, terminal}]
        server.route("/api/product/save_footmark_cache", request -> {
            if (store.userWhere("w_user", request.get("email")) == null) return Reply.json(status(0, "用户不存在", null));
            JsonArray cached;
            try {
                cached = new JsonParser().parse(request.text("footprints")).getAsJsonArray();
            } catch (RuntimeException e) {
                return Reply.json(status(0, "数据格式错误", null));
            }
            JsonArray anonymous = store.list("footprints", "");
            for (JsonElement element : cached) {
                JsonObject entry = element.getAsJsonObject();
                JsonObject view = new JsonObject();
                for (JsonElement seen : anonymous) {
                    if (same(seen.getAsJsonObject(), entry)) view = seen.getAsJsonObject().deepCopy();
                }
                view.addProperty("auction_id", entry.get("auction_id").getAsString());
                view.addProperty("source", entry.get("source").getAsString());
                addFootprint(store, request.text("email"), view, entry.get("read_time").getAsString());
            }
            return Reply.json(status(1, "", cached.size()));
        });
        // one page of views, newest first, of one day ("yyyy-MM-dd") or of all days
        server.route("/api/product/footmark_list", request -> {
            List<JsonElement> views = new ArrayList<>();
            for (JsonElement view : footprints(store, request.text("email"))) {
                if (view.getAsJsonObject().get("read_time").getAsString().startsWith(request.text("date"))) views.add(view);
            }
            JsonObject data = new JsonObject();
            data.add("data", page(views, Math.max(1, parseInt(request.get("page"))), FOOTPRINT_PAGE));
            return Reply.json(status(1, "", data));
        });
        // the days that have views: {"yyyy-MM": ["dd", ...]}, newest month first (an empty list when none)
        server.route("/api/product/footmark_ym", request -> {
            Map<String, List<String>> months = new TreeMap<>(Comparator.reverseOrder());
            for (JsonElement view : footprints(store, request.text("email"))) {
                String day = view.getAsJsonObject().get("read_time").getAsString().substring(0, 10);
                List<String> days = months.computeIfAbsent(day.substring(0, 7), key -> new ArrayList<>());
                if (!days.contains(day.substring(8))) days.add(0, day.substring(8));
            }
            return Reply.json(status(1, "", months.isEmpty() ? new JsonArray() : new LinkedHashMap<>(months)));
        });
        server.route("/api/product/footmarkdel", request -> {
            List<String> ids = Arrays.asList(request.text("ids").split(","));
            JsonArray views = store.list("footprints", request.text("email"));
            int before = views.size();
            for (int i = views.size() - 1; i >= 0; i--) {
                if (ids.contains(views.get(i).getAsJsonObject().get("id").getAsString())) views.remove(i);
            }
            return Reply.json(views.size() < before ? status(1, "删除成功", null) : status(0, "足迹不存在", null));
        });

        // ---- addresses (www host; user = the "customer" id) ----
        server.route(APP_API + "/member/addresslist.php", request -> {
            if (!store.users.containsKey(request.text("customer"))) return Reply.json(fail("请先登录"));
            return Reply.json(ok(store.list("addresses", request.text("customer"))));
        });
        // adds (no address_id) or updates an address; ID photos come as the file parts front and back
        server.route(APP_API + "/member/addressmodifiy.php", request -> {
            JsonObject user = store.users.get(request.text("customer"));
            if (user == null) return Reply.json(fail("请先登录"));
            for (String field : new String[]{"name", "mobile", "region", "detail"}) {
                if (request.text(field).isEmpty()) return Reply.json(fail("收货信息不完整"));
            }
            JsonArray addresses = store.list("addresses", request.text("customer"));
            JsonObject address = byId(addresses, request.get("address_id"));
            if (request.get("address_id") != null && address == null) return Reply.json(fail("地址不存在"));
            if (address == null) {
                address = new JsonObject();
                address.addProperty("id", store.nextId());
                address.addProperty("w_user", user.get("w_user").getAsString());
                address.addProperty("if_default", addresses.size() == 0 ? "1" : "0");
                address.addProperty("w_idcard_num", "");
                address.addProperty("w_idcard_front", "");
                address.addProperty("w_idcard_back", "");
                address.add("idcard", null);
                addresses.add(address);
            }
            address.addProperty("w_name", request.text("name"));
            address.addProperty("w_mobile", request.text("mobile"));
            address.addProperty("w_address", request.text("region"));
            address.addProperty("w_address_detail", request.text("detail"));
            address.addProperty("postal", request.text("postal"));
            address.addProperty("w_other", request.text("remark"));
            // "auth" 1: the ID of the user's real-name record; else the photos sent, if any
            JsonElement auth = user.get("auth");
            if ("1".equals(request.get("auth")) && auth != null && auth.isJsonObject()) {
                address.addProperty("w_idcard_num", auth.getAsJsonObject().get("num").getAsString());
                setIdcard(address, auth.getAsJsonObject().get("front").getAsString(), auth.getAsJsonObject().get("back").getAsString());
            } else if (request.files.containsKey("front") && request.files.containsKey("back")) {
                String name = "idcard_" + address.get("id").getAsString() + "_";
                store.files.put(name + "front.jpg", request.files.get("front"));
                store.files.put(name + "back.jpg", request.files.get("back"));
                setIdcard(address, FILES + name + "front.jpg", FILES + name + "back.jpg");
            }
            return Reply.json(message(ok(null), "保存成功"));
        });
        // a deleted default passes the default on to the first address left
        server.route(APP_API + "/member/addressdelete.php", request -> {
            JsonArray addresses = store.list("addresses", request.text("customer"));
            JsonObject address = byId(addresses, request.get("address_id"));
            if (address == null) return Reply.json(fail("地址不存在"));
            addresses.remove(address);
            if ("1".equals(address.get("if_default").getAsString()) && addresses.size() > 0) {
                addresses.get(0).getAsJsonObject().addProperty("if_default", "1");
            }
            return Reply.json(message(ok(null), "删除成功"));
        });
        server.route(APP_API + "/member/addressdefault.php", request -> {
            JsonArray addresses = store.list("addresses", request.text("customer"));
            JsonObject address = byId(addresses, request.get("address_id"));
            if (address == null) return Reply.json(fail("地址不存在"));
            for (JsonElement other : addresses) {
                other.getAsJsonObject().addProperty("if_default", other == address ? "1" : "0");
            }
            return Reply.json(message(ok(null), "设置成功"));
        });
    }

    /** The favourite of this type whose field has value in area, or null. */
    private static JsonObject find(JsonArray favorites, String type, String field, String value, String area) {
        for (JsonElement element : favorites) {
            JsonObject favorite = element.getAsJsonObject();
            if (favorite.get("type").getAsString().equals(type) && favorite.get(field).getAsString().equals(value)
                    && favorite.get("w_cc").getAsString().equals(area)) {
                return favorite;
            }
        }
        return null;
    }

    private static String idOf(JsonObject record) {
        return record == null ? "0" : record.get("id").getAsString();
    }

    private static JsonObject byId(JsonArray records, String id) {
        for (JsonElement record : records) {
            if (record.getAsJsonObject().get("id").getAsString().equals(id)) return record.getAsJsonObject();
        }
        return null;
    }

    /** Records a view at readTime; an earlier view of the same goods on the same day gives way to it. */
    private static void addFootprint(Store store, String owner, JsonObject view, String readTime) {
        JsonArray views = store.list("footprints", owner);
        view.addProperty("id", Integer.parseInt(store.nextId()));
        view.addProperty("read_time", readTime);
        for (int i = views.size() - 1; i >= 0; i--) {
            JsonObject seen = views.get(i).getAsJsonObject();
            if (same(seen, view) && seen.get("read_time").getAsString().startsWith(readTime.substring(0, 10))) views.remove(i);
        }
        for (String field : new String[]{"goods_name", "goods_img", "goods_url", "over_time"}) {
            if (!view.has(field)) view.addProperty(field, "");
        }
        views.add(view);
    }

    private static boolean same(JsonObject view, JsonObject other) {
        return view.get("auction_id").getAsString().equals(other.get("auction_id").getAsString())
                && view.get("source").getAsString().equals(other.get("source").getAsString());
    }

    /** The owner's views, newest first. */
    private static List<JsonElement> footprints(Store store, String owner) {
        List<JsonElement> views = new ArrayList<>();
        store.list("footprints", owner).forEach(views::add);
        views.sort(Comparator.comparing((JsonElement view) -> view.getAsJsonObject().get("read_time").getAsString())
                .thenComparing(view -> view.getAsJsonObject().get("id").getAsInt()).reversed());
        return views;
    }

    private static void setIdcard(JsonObject address, String front, String back) {
        address.addProperty("w_idcard_front", front);
        address.addProperty("w_idcard_back", back);
        JsonObject idcard = new JsonObject();
        idcard.addProperty("front", front);
        idcard.addProperty("back", back);
        address.add("idcard", idcard);
    }

    private static JsonArray page(List<JsonElement> records, int page, int size) {
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(records.size(), page * size); i++) {
            result.add(records.get(i));
        }
        return result;
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** {"status":status,"mes":mes,"data":data} */
    private static JsonObject status(int status, String mes, Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("mes", mes);
        reply.add("data", ShaogoodServer.GSON.toJsonTree(data));
        return reply;
    }

    private static JsonObject message(JsonObject reply, String msg) {
        reply.addProperty("msg", msg);
        return reply;
    }
}
