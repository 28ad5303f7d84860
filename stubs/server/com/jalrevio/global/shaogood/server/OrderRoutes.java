// Stand-in for the app's own server, which can't be had here: the endpoints of bidding, orders, cases, delivery, deposit, balance, payment and the order counts.
package com.jalrevio.global.shaogood.server;

import static com.jalrevio.global.shaogood.server.ShaogoodServer.APP_API;
import static com.jalrevio.global.shaogood.server.ShaogoodServer.FILES;
import static com.jalrevio.global.shaogood.server.ShaogoodServer.fail;
import static com.jalrevio.global.shaogood.server.ShaogoodServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrevio.global.shaogood.server.ShaogoodServer.Reply;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Orders live in store.list("orders", customer), oldest first, one JSON object each: the fields
 * the app's lists read, plus "kind" ("a" pay before bidding, "b" bid before paying) and "stage":
 * auction, won, loss, cancel, storage (in handling), notice (arrived, waiting for a delivery
 * request), send (in delivery), sent (shipped), finish (closed). The user's balance is "remain" on
 * the user record, its bills are store.list("bills", customer), its payment orders
 * store.list("payments", customer). The auction site's and the warehouse's part (an auction
 * ending, goods arriving, a parcel leaving) is moveTo, which a run calls when it wants that time
 * to have passed.
 */
public class OrderRoutes {
    private static final int PAGE_SIZE = 10;
    private static final List<String> STAGES = Arrays.asList("auction", "won", "loss", "cancel",
            "storage", "notice", "send", "sent", "finish");

    static void register(ShaogoodServer server, Store store) {
        server.route(APP_API + "/home/offer.php", request -> {
            JsonObject user = store.users.get(request.text("customer"));
            if (user == null) return Reply.json(fail("请先登录"));
            if (money(request.get("max_bid")).signum() <= 0) return Reply.json(fail("请输入出价"));
            // bids of a deposit holder on Yahoo are paid after winning; all others are paid first
            String kind = "0".equals(request.get("platform")) && money(text(user, "coin")).signum() > 0 ? "b" : "a";
            JsonObject order = newOrder(server, request.text("customer"), request.text("platform"),
                    request.text("goods_id"), kind, request.text("quantity"), request.text("max_bid"),
                    request.text("method"), request.text("notify"), request.text("insurance"),
                    request.text("address_id"), request.text("mode"));
            return Reply.json(order == null ? fail("商品不存在") : done("委托成功"));
        });
        server.route(APP_API + "/order/list.php", request -> {
            String stage = "1".equals(request.get("status")) ? "auction" : "2".equals(request.get("status")) ? "won" : "loss";
            return Reply.json(ok(page(orders(store, request.text("customer"), stage, request.get("kind"), null), request)));
        });
        server.route(APP_API + "/order/add.php", request -> {
            JsonObject order = order(store, request, "auction");
            if (order == null) return Reply.json(fail("该竞拍已结束"));
            String max = request.get("max_bid");
            if (max != null) {
                if (money(max).compareTo(money(text(order, "w_jbj_jp"))) <= 0) return Reply.json(fail("最高出价须高于当前价格"));
                order.addProperty("w_maxpay_jp", max);
            }
            order.addProperty("w_ykj", request.text("w_ykj"));
            order.addProperty("w_zplp_jp", request.text("w_zplp_jp"));
            return Reply.json(done("修改成功"));
        });
        server.route(APP_API + "/order/cut.php", request -> {
            JsonObject order = order(store, request, "auction");
            if (order == null) return Reply.json(fail("该竞拍已结束"));
            order.addProperty("stage", "cancel");
            order.addProperty("w_state", "16");
            return Reply.json(done("已取消竞拍"));
        });
        server.route(APP_API + "/order/lossdelete.php", request -> {
            JsonArray orders = store.list("orders", request.text("customer"));
            List<String> ids = Arrays.asList(request.text("ids").split(","));
            int before = orders.size();
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject order = orders.get(i).getAsJsonObject();
                if (ids.contains(text(order, "id")) && "loss".equals(text(order, "stage")) && text(order, "kind").equals(request.text("kind"))) {
                    orders.remove(i);
                }
            }
            return Reply.json(orders.size() == before ? fail("没有可删除的记录") : done("删除成功"));
        });
        server.route(APP_API + "/order/queue.php", request -> {
            JsonObject order = order(store, request, "won");
            if (order == null) return Reply.json(fail("该订单不能加入排队"));
            order.addProperty("stage", "storage");
            order.addProperty("used_lucky_type", request.text("ee_info"));
            return Reply.json(done("已加入排队"));
        });
        server.route(APP_API + "/order/manager.php", request -> {
            String warehouse = request.get("warehouse");
            String area = "notice".equals(request.get("state")) ? ("1".equals(warehouse) ? "1" : "0") : null;
            return Reply.json(ok(page(orders(store, request.text("customer"), request.text("state"), null, area), request)));
        });
        server.route(APP_API + "/order/detail.php", request -> {
            JsonObject order = find(store, request.text("customer"), request.text("order_id"));
            if (order == null || "1".equals(request.get("finish")) && !"finish".equals(text(order, "stage"))) {
                return Reply.json(fail("订单不存在"));
            }
            JsonObject data = order.deepCopy();
            data.addProperty("ysfwstr", modeName(text(order, "w_ysfw"), text(order, "w_cc")));
            return Reply.json(ok(data));
        });
        server.route(APP_API + "/order/send.php", request -> {
            String customer = request.text("customer");
            JsonObject address = null;
            for (JsonElement each : store.list("addresses", customer)) {
                if (text(each.getAsJsonObject(), "id").equals(request.text("address_id"))) address = each.getAsJsonObject();
            }
            if (address == null) return Reply.json(fail("请选择收货地址"));
            String[] ids = request.text("ids").split(",");
            String[] prices = request.text("prices").split(",", -1);
            for (String id : ids) {
                JsonObject order = find(store, customer, id);
                if (order == null || !"notice".equals(text(order, "stage"))) return Reply.json(fail("订单状态已变更，请刷新"));
            }
            for (int i = 0; i < ids.length; i++) {
                JsonObject order = find(store, customer, ids[i]);
                order.addProperty("stage", "send");
                order.addProperty("price", i < prices.length ? prices[i] : "");
                order.addProperty("w_ysfw", request.text("mode"));
                order.addProperty("w_name", text(address, "w_name"));
                order.addProperty("w_phone", text(address, "w_mobile"));
                order.addProperty("w_address", text(address, "w_address") + text(address, "w_address_detail"));
                order.addProperty("w_sendbag", request.text("packing"));
                order.addProperty("w_insurance", request.text("insurance"));
                order.addProperty("w_materials", request.text("materials"));
                order.addProperty("w_send_weight", request.text("weight"));
            }
            return Reply.json(done("发货申请已提交"));
        });
        server.route(APP_API + "/member/ordercount.php", request -> {
            String customer = request.text("customer");
            JsonObject user = store.users.get(customer);
            if (user == null) return Reply.json(fail("请先登录"));
            JsonObject data = new JsonObject();
            for (String type : new String[]{"goods", "saler"}) {
                int count = 0;
                for (JsonElement favorite : store.list("favorites", customer)) {
                    if (type.equals(text(favorite.getAsJsonObject(), "type"))) count++;
                }
                data.addProperty(type, String.valueOf(count));
            }
            data.addProperty("remain", text(user, "remain").isEmpty() ? "0.00" : text(user, "remain"));
            data.addProperty("remainappear", text(user, "remainappear").isEmpty() ? "1" : text(user, "remainappear"));
            data.addProperty("coin", text(user, "coin").isEmpty() ? "0.00" : text(user, "coin"));
            for (String key : new String[]{"auction-a", "auction-b", "close-a", "close-b", "loss-a", "loss-b"}) {
                String stage = key.startsWith("auction") ? "auction" : key.startsWith("close") ? "won" : "loss";
                data.addProperty(key, String.valueOf(orders(store, customer, stage, key.substring(key.length() - 1), null).size()));
            }
            for (String stage : new String[]{"storage", "send", "sent", "finish"}) {
                data.addProperty(stage, String.valueOf(orders(store, customer, stage, null, null).size()));
            }
            data.addProperty("notice-j", String.valueOf(orders(store, customer, "notice", null, "0").size()));
            data.addProperty("notice-u", String.valueOf(orders(store, customer, "notice", null, "1").size()));
            return Reply.json(ok(data));
        });
        server.route(APP_API + "/member/log.php", request -> {
            JsonArray bills = new JsonArray();
            String type = request.text("bill");
            JsonArray all = store.list("bills", request.text("customer"));
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject bill = all.get(i).getAsJsonObject();
                boolean income = "s".equals(text(bill, "w_sz")) || "0".equals(text(bill, "w_sz"));
                if ((type.isEmpty() || type.equals(income ? "s" : "z")) && text(bill, "w_time").startsWith(request.text("month"))) {
                    bills.add(bill);
                }
            }
            return Reply.json(ok(page(bills, request)));
        });
        server.route(APP_API + "/member/updateremainappear.php", request -> {
            JsonObject user = store.users.get(request.text("customer"));
            if (user == null) return Reply.json(fail("请先登录"));
            user.addProperty("remainappear", "1".equals(request.get("remainappear")) ? "1" : "0");
            return Reply.json(done("设置成功"));
        });
        // a payment order for the payment service: its serial number (tn) is what the app pays
        // with; the payment service tells this server the outcome, which no run here receives
        server.route(APP_API + "/member/allpayxrequest.php", request -> {
            if (!store.users.containsKey(request.text("customer"))) return Reply.json(fail("请先登录"));
            BigDecimal amount = money(request.get("amount"));
            if (amount.signum() <= 0 || amount.compareTo(new BigDecimal(3000)) > 0) return Reply.json(fail("充值金额须在0到3000之间"));
            JsonObject payment = new JsonObject();
            payment.addProperty("tn", UUID.randomUUID().toString().replace("-", ""));
            payment.addProperty("purpose", request.text("purpose"));
            payment.addProperty("amount", amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            payment.addProperty("pay_type", request.text("pay_type"));
            payment.addProperty("currency", request.text("currency"));
            payment.addProperty("state", "unpaid");
            payment.addProperty("time", now());
            store.list("payments", request.text("customer")).add(payment);
            JsonObject reply = done("");
            reply.addProperty("tn", payment.get("tn").getAsString());
            return Reply.json(reply);
        });
        server.route(APP_API + "/member/back.php", request -> {
            JsonObject user = store.users.get(request.text("customer"));
            if (user == null) return Reply.json(fail("请先登录"));
            if (text(user, "pay_password").isEmpty()) return Reply.json(fail("请先设置支付密码"));
            if (!text(user, "pay_password").equals(request.text("pay_password"))) return Reply.json(fail("支付密码错误"));
            BigDecimal amount = money(request.get("amount"));
            BigDecimal remain = money(text(user, "remain"));
            if (amount.signum() <= 0 || amount.compareTo(remain) > 0) return Reply.json(fail("提现金额超出可用余额"));
            String left = remain.subtract(amount).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
            user.addProperty("remain", left);
            JsonObject bill = new JsonObject();
            bill.addProperty("id", store.nextId());
            bill.addProperty("w_cause", "余额提现（" + request.text("refund_type") + "）");
            bill.addProperty("w_time", now());
            bill.addProperty("w_jpnid", "");
            bill.addProperty("w_object", request.text("reason"));
            bill.addProperty("w_jk", request.text("bank_account"));
            bill.addProperty("w_cc", "0");
            bill.addProperty("w_sz", "z");
            bill.addProperty("w_fse", amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            bill.addProperty("w_yk", left);
            store.list("bills", request.text("customer")).add(bill);
            return Reply.json(done("提现申请已提交"));
        });
    }

    /** A new order of customer on a seed auction item, in auction, as offer.php makes it; null when there is no such item. */
    public static JsonObject newOrder(ShaogoodServer server, String customer, String platform, String goodsId,
                                      String kind, String quantity, String maxBid, String method, String notify,
                                      String insurance, String addressId, String mode) {
        Store store = server.store();
        JsonObject item = item(store, platform, goodsId);
        if (item == null) return null;
        String cc = "5".equals(platform) ? "1" : "0";
        JsonObject order = new JsonObject();
        order.addProperty("id", store.nextId());
        order.addProperty("kind", kind);
        order.addProperty("stage", "auction");
        order.addProperty("w_state", "1");
        order.addProperty("w_cc", cc);
        order.addProperty("w_jpnid", goodsId);
        order.addProperty("w_object", text(item, "title"));
        order.addProperty("w_imgsrc", server.origin() + FILES + image(item));
        order.addProperty("w_link", text(item, "link"));
        order.addProperty("w_tbsl", quantity.isEmpty() ? "1" : quantity);
        order.addProperty("w_maxpay_jp", maxBid);
        order.addProperty("w_jbj_jp", text(item, "price"));
        order.addProperty("w_ykj", method);
        order.addProperty("w_zplp_jp", "0");
        order.addProperty("w_smsnotice", notify);
        order.addProperty("w_insurance", insurance);
        order.addProperty("w_address_id", addressId);
        order.addProperty("w_receive_place", mode);
        order.addProperty("w_ysfw", "");
        order.addProperty("w_rate", text(store.seedObject("rates"), "0".equals(cc) ? "w_tw_jp" : "w_tw_us"));
        order.addProperty("w_ordertime", now());
        // the item's end in the time of its site, as the app reads it (Japan +9, USA items +8)
        order.addProperty("w_overtime", format(end(item), "0".equals(cc) ? "GMT+09:00" : "GMT+08:00"));
        for (String empty : new String[]{"w_lsh", "w_biduser", "w_signal", "w_hktime", "w_hwshtime", "w_time_jp",
                "w_ems_zzfh", "dhsj", "w_hwsh"}) {
            order.addProperty(empty, "");
        }
        for (String zero : new String[]{"w_kgs", "w_prepay_tw", "w_total_tw", "w_sj_jp", "w_yz_jp", "w_hf_jp",
                "w_gs_tw", "w_shlp_jp", "w_dgf_tw", "w_gjyz_tw", "w_gnyz_tw", "w_newbag", "w_cangchu"}) {
            order.addProperty(zero, "0");
        }
        store.list("orders", customer).add(order);
        return order;
    }

    /**
     * The auction site's and the warehouse's part of an order's life, done now: an auction ending
     * (won, loss), goods reaching the warehouse (notice), the parcel leaving (sent), the case
     * closing (finish), or any other stage. Fills what that step brings and returns the order.
     */
    public static JsonObject moveTo(Store store, String customer, String id, String stage) {
        if (!STAGES.contains(stage)) throw new IllegalArgumentException(stage);
        JsonObject order = find(store, customer, id);
        String now = format(new Date(), "GMT+09:00");
        order.addProperty("stage", stage);
        switch (stage) {
            case "won":
                order.addProperty("w_state", "2");
                order.addProperty("w_lsh", "W" + id);
                break;
            case "loss":
                order.addProperty("w_state", "0");
                break;
            case "notice":
                order.addProperty("w_state", "3");
                order.addProperty("w_hwsh", "1");
                order.addProperty("w_hktime", now);
                order.addProperty("w_hwshtime", now);
                order.addProperty("dhsj", now);
                if (money(text(order, "w_kgs")).signum() == 0) order.addProperty("w_kgs", "1.5");
                break;
            case "sent":
                order.addProperty("w_time_jp", now);
                order.addProperty("w_ems_zzfh", "EJ" + id + "JP");
                JsonObject step = new JsonObject();
                step.addProperty("time", now);
                step.addProperty("context", "包裹已从仓库发出");
                JsonObject transport = new JsonObject();
                transport.add("data", new JsonArray());
                transport.getAsJsonArray("data").add(step);
                order.add("transport", transport);
                break;
            default:
                break;
        }
        return order;
    }

    /** customer's order with this id, or null. */
    public static JsonObject find(Store store, String customer, String id) {
        for (JsonElement order : store.list("orders", customer)) {
            if (text(order.getAsJsonObject(), "id").equals(id)) return order.getAsJsonObject();
        }
        return null;
    }

    /** The order the request names (customer, order_id) when it is in stage and of the kind sent, if any. */
    private static JsonObject order(Store store, ShaogoodServer.Request request, String stage) {
        JsonObject order = find(store, request.text("customer"), request.text("order_id"));
        boolean kind = request.get("kind") == null || text(order == null ? new JsonObject() : order, "kind").equals(request.get("kind"));
        return order != null && kind && stage.equals(text(order, "stage")) ? order : null;
    }

    /** customer's orders in stage, newest first, of kind and region code (w_cc) when those are not null. */
    private static JsonArray orders(Store store, String customer, String stage, String kind, String cc) {
        JsonArray result = new JsonArray();
        JsonArray all = store.list("orders", customer);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject order = all.get(i).getAsJsonObject();
            if (stage.equals(text(order, "stage")) && (kind == null || kind.equals(text(order, "kind")))
                    && (cc == null || cc.equals(text(order, "w_cc")))) {
                result.add(order);
            }
        }
        return result;
    }

    /** The request's page (1-based "page") of all; empty past the end. */
    private static JsonArray page(JsonArray all, ShaogoodServer.Request request) {
        int page = Math.max(1, (int) money(request.get("page")).intValue());
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            result.add(all.get(i));
        }
        return result;
    }

    /** The seed's item (the auctions known by id, "auction_items", else the catalogue "goods") of platform with id, or null. */
    private static JsonObject item(Store store, String platform, String id) {
        for (String key : new String[]{"auction_items", "goods"}) {
            for (JsonElement each : store.seed.getAsJsonArray(key)) {
                JsonObject item = each.getAsJsonObject();
                if (text(item, "platform").equals(platform) && text(item, "id").equals(id)) return item;
            }
        }
        return null;
    }

    private static String image(JsonObject item) {
        return item.has("images") ? item.getAsJsonArray("images").get(0).getAsString() : text(item, "image");
    }

    /** An item's end: its "end_utc" ("yyyy-MM-ddTHH:mm:ss"), else "hours" (default 24) from now. */
    private static Date end(JsonObject item) {
        if (text(item, "end_utc").isEmpty()) {
            return new Date(System.currentTimeMillis() + (long) (money(text(item, "hours")).signum() > 0 ? money(text(item, "hours")).doubleValue() : 24) * 3600000L);
        }
        return parse(text(item, "end_utc"));
    }

    private static String modeName(String mode, String cc) {
        if ("1".equals(cc)) return "UCS";
        switch (mode) {
            case "1": return "EMS";
            case "2": return "海运";
            case "3": return "SAL";
            case "4": return "空运";
            default: return "";
        }
    }

    private static JsonObject done(String msg) {
        JsonObject reply = fail(msg);
        reply.addProperty("code", "success");
        return reply;
    }

    static String text(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    private static BigDecimal money(String value) {
        try {
            return new BigDecimal(value.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String now() {
        return format(new Date(), "GMT+09:00");
    }

    private static String format(Date date, String zone) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone(zone));
        return format.format(date);
    }

    /** "yyyy-MM-ddTHH:mm:ss" in UTC. */
    private static Date parse(String utc) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format.parse(utc);
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }
}
