// Stand-in for the app's own server, which can't be had here: the endpoints of messages, notices, help, customer service, cost trial and the price games.
package com.jalrevio.global.shaogood.server;

import static com.jalrevio.global.shaogood.server.ShaogoodServer.APP_API;
import static com.jalrevio.global.shaogood.server.ShaogoodServer.FILES;
import static com.jalrevio.global.shaogood.server.ShaogoodServer.fail;
import static com.jalrevio.global.shaogood.server.ShaogoodServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrevio.global.shaogood.server.ShaogoodServer.Reply;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Help classes and articles, notices, the broadcast messages and the game's points come from the
 * seed. Per user (by the account email, the field the app sends on the bms host): messages in
 * store.list("messages", email), guesses in store.list("games", email). The cost trial is
 * computed in the app from the cached exchange rates (exrate.php), so it has no endpoint here.
 */
class MiscRoutes {

    static final int PAGE_SIZE = 10;

    static void register(ShaogoodServer server, Store store) {
        // ---- messages (bms): the seed's broadcast messages and the user's own, of one type ----
        server.route("/api/message/list", request -> {
            JsonArray all = new JsonArray();
            all.addAll(store.seed.has("messages") ? store.seed.getAsJsonArray("messages") : new JsonArray());
            all.addAll(store.list("messages", request.text("email")));
            JsonObject data = new JsonObject();
            data.add("data", page(where(all, "message_type", request.text("message_type")), request));
            JsonObject reply = new JsonObject();
            reply.addProperty("status", 1);
            reply.addProperty("mes", "");
            reply.add("data", data);
            return Reply.json(reply);
        });
        // ---- notices of one type; pictures as absolute addresses ----
        server.route(APP_API + "/home/notice.php", request -> {
            JsonArray notices = new JsonArray();
            for (JsonElement notice : page(where(store.seed.getAsJsonArray("notices"), "w_type", request.text("notice_type")), request)) {
                JsonObject copy = notice.getAsJsonObject().deepCopy();
                String pic = copy.get("pic").getAsString();
                copy.addProperty("pic", pic.isEmpty() ? "" : server.origin() + FILES + pic);
                notices.add(copy);
            }
            return Reply.json(ok(notices));
        });
        // ---- help: classes, a class's articles, one article, search over all articles ----
        server.route(APP_API + "/help/helplist.php", request -> {
            JsonArray classes = new JsonArray();
            for (JsonElement helpClass : store.seed.getAsJsonArray("help")) {
                JsonObject copy = helpClass.getAsJsonObject().deepCopy();
                copy.remove("articles");
                classes.add(copy);
            }
            return Reply.json(ok(classes));
        });
        server.route(APP_API + "/help/subhelplist.php", request -> {
            JsonArray found = where(store.seed.getAsJsonArray("help"), "id", request.text("id"));
            return Reply.json(found.size() == 0 ? fail("帮助分类不存在")
                    : ok(found.get(0).getAsJsonObject().get("articles")));
        });
        server.route(APP_API + "/help/help.php", request -> {
            JsonArray found = where(articles(store), "id", request.text("id"));
            return Reply.json(found.size() == 0 ? fail("文章不存在") : ok(found));
        });
        server.route(APP_API + "/help/helpsearch.php", request -> {
            String keyword = request.text("keyword").trim().toLowerCase();
            JsonArray found = new JsonArray();
            for (JsonElement article : articles(store)) {
                JsonObject a = article.getAsJsonObject();
                if (!keyword.isEmpty() && (a.get("title").getAsString().toLowerCase().contains(keyword)
                        || a.get("content").getAsString().toLowerCase().contains(keyword))) {
                    found.add(a);
                }
            }
            return Reply.json(ok(found));
        });
        // ---- the customer-service page ServiceActivity opens ----
        server.route("/shaogood/shaogood_Service/index.html", request -> Reply.bytes("text/html; charset=utf-8",
                store.seed.get("service_page").getAsString().getBytes(StandardCharsets.UTF_8)));
        // ---- guess-price game (bms, user = email, status 0 = ok, text in mes) ----
        server.route("/game/bidding/get_game", request -> {
            JsonObject points = new JsonObject();
            points.addProperty("base_point", basePoints(store));
            points.addProperty("point_val", remainingPoints(store, request.text("email")));
            JsonObject reply = new JsonObject();
            reply.add("user_point", points);
            JsonArray found = where(store.list("games", request.text("email")), "auction_id", request.text("goods_id"));
            if (found.size() > 0) {
                JsonObject guess = new JsonObject();
                guess.add("user_point", found.get(0).getAsJsonObject().get("user_point"));
                guess.addProperty("user_price", found.get(0).getAsJsonObject().get("user_price").getAsBigDecimal().stripTrailingZeros().toPlainString());
                reply.add("data", guess);
            }
            return Reply.json(reply);
        });
        server.route("/game/bidding/send_price", request -> {
            String email = request.text("email");
            int points = (int) number(request.text("points"));
            double guess = number(request.text("guess_price"));
            double price = number(request.text("price"));
            if (store.userWhere("w_user", email) == null) return game(1, "请先登录");
            if (points <= 0 || points % 100 != 0) return game(1, "抵押积分须为100的整数倍");
            if (points > remainingPoints(store, email)) return game(1, "积分不足");
            if (guess < price) return game(1, "竞猜价格不能低于当前价格");
            if (ended(request.text("end_time"))) return game(1, "该商品竞猜已结束");
            JsonArray games = store.list("games", email);
            if (where(games, "auction_id", request.text("goods_id")).size() > 0) return game(1, "您已参与过该商品的竞猜");
            JsonObject record = new JsonObject();
            record.addProperty("auction_id", request.text("goods_id"));
            record.addProperty("type", request.text("source"));
            record.addProperty("goods_img", request.text("image"));
            record.addProperty("goods_name", request.text("title"));
            record.addProperty("old_price", price);
            record.addProperty("user_price", guess);
            record.addProperty("user_point", points);
            record.addProperty("end_time", request.text("end_time"));
            record.addProperty("user_confirm", 0);
            games.add(record);
            return game(0, "竞猜成功");
        });
        server.route("/game/bidding/get_list", request -> {
            JsonArray guesses = new JsonArray();
            for (JsonElement guess : page(store.list("games", request.text("email")), request)) {
                JsonObject row = guess.getAsJsonObject().deepCopy();
                int status = status(store, row);
                row.addProperty("status", status);
                row.addProperty("need_confirm", status == 3 ? 1 : 0);
                guesses.add(row);
            }
            JsonObject list = new JsonObject();
            list.add("data", guesses);
            JsonObject reply = new JsonObject();
            reply.add("list", list);
            return Reply.json(reply);
        });
        server.route("/game/bidding/user_confirm", request -> {
            JsonArray found = where(store.list("games", request.text("email")), "auction_id", request.text("goods_id"));
            if (found.size() == 0) return game(1, "竞猜记录不存在");
            JsonObject guess = found.get(0).getAsJsonObject();
            if (status(store, guess) != 3) return game(1, "未猜中的商品无需确认收货");
            if (guess.get("user_confirm").getAsInt() == 1) return game(1, "已确认收货");
            guess.addProperty("user_confirm", 1);
            return game(0, "确认收货成功");
        });
    }

    /** The objects of list whose field has this value. */
    static JsonArray where(JsonArray list, String field, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement item : list) {
            if (item.getAsJsonObject().has(field) && item.getAsJsonObject().get(field).getAsString().equals(value)) {
                found.add(item);
            }
        }
        return found;
    }

    /** The request's page ("page", from 1) of list; past the end an empty array. */
    static JsonArray page(JsonArray list, ShaogoodServer.Request request) {
        int page = Math.max(1, (int) number(request.text("page")));
        JsonArray part = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(list.size(), page * PAGE_SIZE); i++) {
            part.add(list.get(i));
        }
        return part;
    }

    private static JsonArray articles(Store store) {
        JsonArray all = new JsonArray();
        for (JsonElement helpClass : store.seed.getAsJsonArray("help")) {
            all.addAll(helpClass.getAsJsonObject().getAsJsonArray("articles"));
        }
        return all;
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Reply game(int status, String mes) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("mes", mes);
        return Reply.json(reply);
    }

    private static int basePoints(Store store) {
        return store.seedObject("game").get("base_point").getAsInt();
    }

    /** The base points less the points staked on every guess. */
    private static int remainingPoints(Store store, String email) {
        int points = basePoints(store);
        for (JsonElement guess : store.list("games", email)) {
            points -= guess.getAsJsonObject().get("user_point").getAsInt();
        }
        return points;
    }

    /**
     * 1 while the auction runs; once it has ended, judged against the goods' price it was guessed
     * at: 3 (hit) when the guess is at most hit_range above that price, else 2.
     */
    private static int status(Store store, JsonObject guess) {
        if (!ended(guess.get("end_time").getAsString())) return 1;
        double price = guess.get("old_price").getAsDouble();
        double range = store.seedObject("game").get("hit_range").getAsDouble();
        return guess.get("user_price").getAsDouble() <= price * (1 + range) ? 3 : 2;
    }

    /** Whether the end time the app sends ("yyyy-MM-dd HH:mm:ss", the device's zone) has passed. */
    private static boolean ended(String endTime) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(endTime).getTime() <= System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }
}
