/*
 * Application subclass that initializes the third-party SDKs in onCreate and holds process-wide
 * static state: the application context and the current user. isLoggedIn reads the current user's
 * id. logout swaps in an empty user, blanks the stored id and token, and broadcasts LOGOUT_SUCCESS
 * locally.
 */
package com.jalrevio.global.shaogood.config;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.multidex.MultiDex;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.jalrevio.global.shaogood.entity.UserTemporaryEntity;
import com.jalrevio.global.shaogood.storage.ConfigStore;
import cn.jpush.android.api.JPushInterface;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;

public class ShaogoodApplication extends Application {
    public static int timeoutMillis = 60 * 1000;
    /**
     * Null until onCreate runs; callers of getAppContext such as PriceUtils depend on it being
     * set.
     */
    private static Context appContext;//上下文
    /**
     * Null before onCreate, so isLoggedIn throws NullPointerException if called earlier.
     */
    public static UserTemporaryEntity currentUser;//当前登录用户


    @Override
    public void onCreate() {
        super.onCreate();
        // Set first because the SDK setup that follows reads it through getAppContext().
        appContext = this;
        QbSdk.initX5Environment(getAppContext(), null);
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getAppContext());
        strategy.setAppChannel("华为应用市场");
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
        currentUser = new UserTemporaryEntity();
        final IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Registers the app with WeChat again each time the refresh action is broadcast.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信，加载到微信客户端程序中
                api.registerApp("YOUR_WECHAT_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        JPushInterface.init(this);
    }


    /**
     * 判断是否已经登录
     *
     * @return 判断结果
     */
    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(currentUser.getId());
    }

    /**
     * 登出
     */
    public static void logout() {
        currentUser = new UserTemporaryEntity();
        // Empty strings rather than null mark the stored id and token as cleared.
        ConfigStore.getInstance().setUserId("");
        ConfigStore.getInstance().setUserToken("");
        // A local broadcast reaches only receivers within this app.
        LocalBroadcastManager.getInstance(getAppContext()).sendBroadcast(new Intent("LOGOUT_SUCCESS"));
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so that classes in secondary dex files
        // can load.
        MultiDex.install(this);
    }

    /**
     * 获取全局上下文
     *
     * @return 全局上下文
     */
    public static Context getAppContext() {
        return appContext;
    }

}
