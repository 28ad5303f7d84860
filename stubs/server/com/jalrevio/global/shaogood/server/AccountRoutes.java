// Stand-in for the app's own server, which can't be had here: the sign-in endpoints (auth/*).
package com.jalrevio.global.shaogood.server;

import static com.jalrevio.global.shaogood.server.ShaogoodServer.APP_API;
import static com.jalrevio.global.shaogood.server.ShaogoodServer.fail;
import static com.jalrevio.global.shaogood.server.ShaogoodServer.ok;

import com.google.gson.JsonObject;

class AccountRoutes {

    static void register(ShaogoodServer server, Store store) {
        // login.php serves several sign-in kinds, told apart by the "login" field
        server.route(APP_API + "/auth/login.php", request -> {
            if ("password".equals(request.get("login"))) {
                JsonObject user = store.userWhere("w_user", request.get("account"));
                if (user == null) {
                    user = store.userWhere("w_mobile", request.get("account"));
                }
                if (user == null || !user.get("password").getAsString().equals(request.text("password"))) {
                    return ShaogoodServer.Reply.json(fail("账号或密码错误"));
                }
                return ShaogoodServer.Reply.json(ok(loginData(user)));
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
    }

    /** The login reply's data: the user's fields without the password. */
    static JsonObject loginData(JsonObject user) {
        JsonObject data = user.deepCopy();
        data.remove("password");
        return data;
    }
}
