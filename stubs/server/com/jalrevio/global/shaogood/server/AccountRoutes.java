// Stand-in for the app's own server, which can't be had here: the account endpoints (auth/*,
// member/updatemember, updatemessagenotice, interest*), the WeChat code lookup and cancellation.
package com.jalrevio.global.shaogood.server;

import static com.jalrevio.global.shaogood.server.ShaogoodServer.APP_API;
import static com.jalrevio.global.shaogood.server.ShaogoodServer.FILES;
import static com.jalrevio.global.shaogood.server.ShaogoodServer.fail;
import static com.jalrevio.global.shaogood.server.ShaogoodServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

class AccountRoutes {

    static void register(ShaogoodServer server, Store store) {
        // the code type each mobile's last code was sent for, and one-time tokens ("purpose:user id")
        Map<String, String> codeTypes = new HashMap<>();
        Map<String, String> tokens = new HashMap<>();
        Random random = new Random();
        // the interest tiles' pictures: "interests" in the seed, each with a colour
        for (JsonElement each : array(store, "interests")) {
            JsonObject interest = each.getAsJsonObject();
            store.files.put("interest_" + text(interest, "id") + ".png", Store.solidPng(Color.decode(text(interest, "color"))));
        }
        // the code is kept per mobile (the last one sent) with the type it was sent for:
        // 0 register and 3 new mobile need a free number, 1 (log in, verify) a registered one
        server.route(APP_API + "/auth/requestcheckcode.php", request -> {
            String mobile = request.text("mobile");
            String type = request.text("code_type");
            boolean registered = store.userWhere("w_mobile", mobile) != null;
            if (!mobile.matches("\\d{11}")) return reply(fail("请输入正确的手机号"));
            if ("1".equals(type) && !registered) return reply(fail("该手机号未注册"));
            if (("0".equals(type) || "3".equals(type)) && registered) return reply(fail("该手机号已注册"));
            store.smsCodes.put(mobile, String.format("%06d", random.nextInt(1000000)));
            codeTypes.put(mobile, type);
            return reply(done("验证码已发送"));
        });
        server.route(APP_API + "/auth/register.php", request -> {
            String mobile = request.text("mobile");
            if (request.text("password").isEmpty() || request.text("email").isEmpty()) return reply(fail("请填写完整的注册信息"));
            if (store.userWhere("w_user", request.get("email")) != null) return reply(fail("该邮箱已注册"));
            if (store.userWhere("w_mobile", mobile) != null) return reply(fail("该手机号已注册"));
            if (!useCode(store, codeTypes, mobile, "0", request.text("code"))) return reply(fail("验证码错误"));
            JsonObject user = store.addUser(request.get("email"), mobile, request.get("password"));
            user.addProperty("wechat_unionid", request.text("unionid"));
            return reply(ok(loginData(user)));
        });
        // login.php serves several sign-in kinds, told apart by the "login" field
        server.route(APP_API + "/auth/login.php", request -> {
            String login = request.text("login");
            JsonObject wechatUser = request.text("unionid").isEmpty() ? null : store.userWhere("wechat_unionid", request.get("unionid"));
            if ("password".equals(login)) {
                JsonObject user = store.userWhere("w_user", request.get("account"));
                if (user == null) {
                    user = store.userWhere("w_mobile", request.get("account"));
                }
                if (user == null || !user.get("password").getAsString().equals(request.text("password"))) {
                    return ShaogoodServer.Reply.json(fail("账号或密码错误"));
                }
                return ShaogoodServer.Reply.json(ok(loginData(user)));
            } else if ("code".equals(login)) {
                JsonObject user = store.userWhere("w_mobile", request.get("mobile"));
                if (user == null) return reply(fail("该手机号未注册"));
                if (!useCode(store, codeTypes, request.get("mobile"), "1", request.text("code"))) return reply(fail("验证码错误"));
                return reply(ok(loginData(user)));
            } else if ("wechat".equals(login)) {
                return reply(wechatUser == null ? fail("该微信未绑定账号") : ok(loginData(wechatUser)));
            } else if ("wechat_check".equals(login)) {
                // succeeds when the WeChat account is already bound to a user
                return reply(wechatUser == null ? fail("该微信未绑定账号") : done("该微信已绑定其他账号"));
            } else if ("wechat_bind".equals(login)) {
                JsonObject user = store.users.get(request.text("customer"));
                if (user == null) return reply(fail("请先登录"));
                if (request.text("unionid").isEmpty()) return reply(fail("微信授权失败"));
                if (wechatUser != null) return reply(fail("该微信已绑定其他账号"));
                user.addProperty("wechat_unionid", request.get("unionid"));
                return reply(done("绑定成功"));
            }
            return ShaogoodServer.Reply.json(fail("不支持的登录方式"));
        });
        // signs in again with the id and the token a login issued
        server.route(APP_API + "/auth/autologin.php", request -> {
            JsonObject user = store.users.get(request.text("customer"));
            if (user == null || !user.get("token").getAsString().equals(request.text("token"))) {
                return ShaogoodServer.Reply.json(fail("登录已失效，请重新登录"));
            }
            return ShaogoodServer.Reply.json(ok(loginData(user)));
        });
        // a new token: the stored one no longer signs in
        server.route(APP_API + "/auth/logout.php", request -> {
            JsonObject user = store.users.get(request.text("customer"));
            if (user != null) user.addProperty("token", UUID.randomUUID().toString());
            return reply(done("已退出登录"));
        });
        server.route(APP_API + "/auth/resetpassword.php", request -> {
            if (store.userWhere("w_mobile", request.get("mobile")) == null) return reply(fail("该手机号未注册"));
            if (request.text("password").isEmpty()) return reply(fail("请输入新密码"));
            if (!useCode(store, codeTypes, request.get("mobile"), "1", request.text("code"))) return reply(fail("验证码错误"));
            store.userWhere("w_mobile", request.get("mobile")).addProperty("password", request.get("password"));
            return reply(done("密码已重置"));
        });
        server.route(APP_API + "/auth/updatepassword.php", request -> {
            JsonObject user = store.users.get(request.text("customer"));
            if (user == null) return reply(fail("请先登录"));
            if (!text(user, "password").equals(request.text("old_password"))) return reply(fail("原密码错误"));
            if (request.text("password").isEmpty()) return reply(fail("请输入新密码"));
            user.addProperty("password", request.get("password"));
            return reply(done("密码已修改"));
        });
        // the pay password is set with a one-time token, issued for an SMS code or the old pay password
        server.route(APP_API + "/auth/createpaypasswordcheck.php", request -> {
            JsonObject user = store.users.get(request.text("customer"));
            if (user == null) return reply(fail("请先登录"));
            if (!useCode(store, codeTypes, text(user, "w_mobile"), "1", request.text("code"))) return reply(fail("验证码错误"));
            return reply(ok(issue(tokens, "pay", user)));
        });
        server.route(APP_API + "/auth/checkpaypassword.php", request -> {
            JsonObject user = store.users.get(request.text("customer"));
            if (user == null) return reply(fail("请先登录"));
            if (text(user, "pay_password").isEmpty()) return reply(fail("尚未设置支付密码"));
            if (!text(user, "pay_password").equals(request.text("pay_password"))) return reply(fail("支付密码错误"));
            return reply(ok(issue(tokens, "pay", user)));
        });
        server.route(APP_API + "/auth/setpaypassword.php", request -> {
            JsonObject user = store.users.get(request.text("customer"));
            if (user == null) return reply(fail("请先登录"));
            if (!("pay:" + text(user, "id")).equals(tokens.get(request.text("token")))) return reply(fail("验证已失效，请重新验证"));
            if (!request.text("pay_password").matches("\\d{6}")) return reply(fail("支付密码须为6位数字"));
            tokens.remove(request.get("token"));
            user.addProperty("pay_password", request.get("pay_password"));
            return reply(done("支付密码设置成功"));
        });
        // a new mobile: a token for a code sent to the old one, then a code sent to the new one
        server.route(APP_API + "/auth/checkmobile.php", request -> {
            JsonObject user = store.users.get(request.text("customer"));
            if (user == null) return reply(fail("请先登录"));
            if (!useCode(store, codeTypes, text(user, "w_mobile"), "1", request.text("code"))) return reply(fail("验证码错误"));
            return reply(ok(issue(tokens, "mobile", user)));
        });
        server.route(APP_API + "/auth/updatemobile.php", request -> {
            JsonObject user = store.users.get(request.text("customer"));
            if (user == null) return reply(fail("请先登录"));
            if (!("mobile:" + text(user, "id")).equals(tokens.get(request.text("token")))) return reply(fail("验证已失效，请重新验证"));
            if (store.userWhere("w_mobile", request.get("mobile")) != null) return reply(fail("该手机号已注册"));
            if (!useCode(store, codeTypes, request.get("mobile"), "3", request.text("code"))) return reply(fail("验证码错误"));
            tokens.remove(request.get("token"));
            user.addProperty("w_mobile", request.get("mobile"));
            return reply(done("手机号已更换"));
        });
        // multipart: the profile fields and, when chosen, the portrait; data = the portrait's path
        server.route(APP_API + "/member/updatemember.php", request -> {
            JsonObject user = store.users.get(request.text("customer"));
            if (user == null) return reply(fail("请先登录"));
            if (request.text("nickname").trim().isEmpty()) return reply(fail("请输入昵称"));
            user.addProperty("w_nickname", request.get("nickname"));
            user.addProperty("w_sex", request.text("sex"));
            user.addProperty("w_born", request.text("birthday"));
            if (request.files.containsKey("portrait")) {
                user.addProperty("w_photo", save(store, "portrait_" + text(user, "id"), request.files.get("portrait")));
            }
            JsonObject reply = ok(text(user, "w_photo"));
            reply.addProperty("msg", "保存成功");
            return reply(reply);
        });
        // multipart: name, id number, mobile and both ID photos (or neither: the stored ones stay)
        server.route(APP_API + "/auth/auth.php", request -> {
            JsonObject user = store.users.get(request.text("customer"));
            if (user == null) return reply(fail("请先登录"));
            JsonObject auth = user.has("auth") ? user.getAsJsonObject("auth").deepCopy() : new JsonObject();
            String[][] fields = {{"name", "name"}, {"id_number", "num"}, {"mobile", "mobile"}};
            for (String[] field : fields) {
                if (!request.text(field[0]).isEmpty()) auth.addProperty(field[1], request.get(field[0]));
            }
            if (text(auth, "name").isEmpty() || text(auth, "num").isEmpty()) return reply(fail("请填写真实姓名和证件号码"));
            if (!text(auth, "num").matches("\\d{17}[\\dXx]")) return reply(fail("证件号码格式错误"));
            if (request.files.containsKey("front") != request.files.containsKey("back")) return reply(fail("请上传身份证正反面照片"));
            if (request.files.containsKey("front")) {
                auth.addProperty("front", save(store, "idcard_front_" + text(user, "id"), request.files.get("front")));
                auth.addProperty("back", save(store, "idcard_back_" + text(user, "id"), request.files.get("back")));
            }
            user.add("auth", auth);
            JsonArray photos = new JsonArray();
            if (auth.has("front")) {
                photos.add(text(auth, "front"));
                photos.add(text(auth, "back"));
            }
            JsonObject reply = ok(photos);
            reply.addProperty("msg", "认证信息已提交");
            return reply(reply);
        });
        server.route(APP_API + "/member/updatemessagenotice.php", request -> {
            JsonObject user = store.users.get(request.text("customer"));
            if (user == null) return reply(fail("请先登录"));
            if (!request.text("message").matches("[01]")) return reply(fail("参数错误"));
            user.addProperty("w_message", request.get("message"));
            return reply(done("设置成功"));
        });
        // the seeded interest categories, each marked with whether the user chose it
        server.route(APP_API + "/member/interest.php", request -> {
            if (!store.users.containsKey(request.text("customer"))) return reply(fail("请先登录"));
            JsonArray chosen = store.list("interests", request.text("customer"));
            JsonArray interests = new JsonArray();
            for (JsonElement each : array(store, "interests")) {
                JsonObject interest = new JsonObject();
                interest.addProperty("id", text(each.getAsJsonObject(), "id"));
                interest.addProperty("name", text(each.getAsJsonObject(), "name"));
                interest.addProperty("src", FILES + "interest_" + text(each.getAsJsonObject(), "id") + ".png");
                interest.addProperty("select", chosen.contains(each.getAsJsonObject().get("id")));
                interests.add(interest);
            }
            JsonObject data = new JsonObject();
            data.add("interest", interests);
            return reply(ok(data));
        });
        server.route(APP_API + "/member/interestmodify.php", request -> {
            if (!store.users.containsKey(request.text("customer"))) return reply(fail("请先登录"));
            JsonArray ids = new JsonArray();
            for (String id : request.text("ids").split(",")) {
                boolean known = false;
                for (JsonElement each : array(store, "interests")) known |= id.equals(text(each.getAsJsonObject(), "id"));
                if (!known) return reply(fail("请选择感兴趣的分类"));
                ids.add(id);
            }
            JsonArray chosen = store.list("interests", request.text("customer"));
            while (chosen.size() > 0) chosen.remove(0);
            chosen.addAll(ids);
            return reply(done("保存成功"));
        });
        // stands in for WeChat's code-for-identity lookup: the code names the WeChat account
        server.route(APP_API + "/auth/wechattoken.php", request -> {
            JsonObject reply = new JsonObject();
            if (request.text("code").isEmpty()) {
                reply.addProperty("errcode", 40029);
                reply.addProperty("errmsg", "invalid code");
            } else {
                // WeChat's own code-for-token endpoint also returns access_token, expires_in,
                // refresh_token and scope. This stub returns only openid and unionid, and builds
                // both from the code itself, so any non-empty code succeeds.
                reply.addProperty("openid", "openid_" + request.get("code"));
                reply.addProperty("unionid", "unionid_" + request.get("code"));
            }
            return reply(reply);
        });
        // account cancellation: the check answers the mobile the code goes to (msg), then the
        // cancel with that code removes the user
        server.route(APP_API + "/auth/cancelcheck.php", request -> {
            JsonObject user = store.users.get(request.text("customer"));
            return reply(user == null ? fail("请先登录") : done(text(user, "w_mobile")));
        });
        server.route(APP_API + "/auth/cancel.php", request -> {
            JsonObject user = store.users.get(request.text("customer"));
            if (user == null) return reply(fail("请先登录"));
            if (!useCode(store, codeTypes, text(user, "w_mobile"), "1", request.text("code"))) return reply(fail("验证码错误"));
            store.users.remove(text(user, "id"));
            return reply(done("注销申请已提交"));
        });
    }

    /** The login reply's data: the user's fields without the password; the pay password only as set or not. */
    static JsonObject loginData(JsonObject user) {
        JsonObject data = user.deepCopy();
        data.remove("password");
        if (!text(data, "pay_password").isEmpty()) data.addProperty("pay_password", "1");
        return data;
    }

    /** True, and the code used up, when code is the one last sent to mobile for this type. */
    private static boolean useCode(Store store, Map<String, String> codeTypes, String mobile, String type, String code) {
        if (mobile == null || !code.equals(store.smsCodes.get(mobile)) || !type.equals(codeTypes.get(mobile))) return false;
        store.smsCodes.remove(mobile);
        codeTypes.remove(mobile);
        return true;
    }

    private static String issue(Map<String, String> tokens, String purpose, JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, purpose + ":" + text(user, "id"));
        return token;
    }

    /** Keeps an uploaded picture under a new name and returns the path it is served at. */
    private static String save(Store store, String name, byte[] content) {
        name += "_" + store.nextId() + ".jpg";
        store.files.put(name, content);
        return FILES + name;
    }

    private static JsonArray array(Store store, String key) {
        return store.seed.has(key) ? store.seed.getAsJsonArray(key) : new JsonArray();
    }

    private static String text(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : "";
    }

    /** {"code":"success","msg":msg} */
    private static JsonObject done(String msg) {
        JsonObject reply = ok(null);
        reply.addProperty("msg", msg);
        return reply;
    }

    private static ShaogoodServer.Reply reply(JsonObject body) {
        return ShaogoodServer.Reply.json(body);
    }
}
