/*
 * Single lazily created store over the private preferences file "ShaogoodConfig". It keeps screen
 * size, density and drawable scale, the user id and token, the chosen currency, guide flags, a
 * logged-out browsing footprint and two server domains. Setters share one editor and commit with
 * apply(), and getters fall back to defaults when a key is missing. All keys are literal strings,
 * so a getter and its setter must spell the key the same way.
 */
package com.jalrevio.global.shaogood.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.money.ApiUrlConfig;

/**
 * 配置类
 */
public class ConfigStore {

    private static ConfigStore instance = null;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private ConfigStore(Context context) {
        prefs = context.getSharedPreferences("ShaogoodConfig", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * Double-checked creation under the class lock, using the application context on the first
     * call.
     */
    public static ConfigStore getInstance() {
        if (instance == null) {
            synchronized (ConfigStore.class) {
                if (instance == null) {
                    instance = new ConfigStore(ShaogoodApplication.getAppContext());
                }
            }
        }
        return instance;
    }

    /**
     * 屏幕宽
     * @param screenWidth 宽
     */
    public void setScreenWidth(int screenWidth) {
        editor.putInt("SCREEN_WIDTH", screenWidth).apply();
    }

    public int getScreenWidth() {
        // Returns 0 until a width has been stored; the height getter below behaves the same way.
        return prefs.getInt("SCREEN_WIDTH", 0);
    }

    public void setScreenHeight(int screenHeight) {
        editor.putInt("SCREEN_HEIGHT", screenHeight).apply();
    }

    public int getScreenHeight() {
        return prefs.getInt("SCREEN_HEIGHT", 0);
    }

    public void setUserId(String id) {
        editor.putString("USER_ID", id).apply();
    }

    public String getUserId() {
        // Returns the empty string when no user id is saved; the token getter below does the same.
        return prefs.getString("USER_ID", "");
    }

    public void setUserToken(String token) {
        editor.putString("USER_TOKEN", token).apply();
    }

    public String getUserToken() {
        return prefs.getString("USER_TOKEN", "");
    }

    /**
     * Stored under "SCREEN_DPI" as a float.
     */
    public void setScreenDpi(float dpi) {
        editor.putFloat("SCREEN_DPI", dpi).apply();
    }


    public void setScreenDrawable(String sp) {
        editor.putString("SCREEN_DRAWABLE", sp).apply();
    }

    public String getScreenDrawable() {
        // Falls back to "2x" when no drawable scale has been stored.
        return prefs.getString("SCREEN_DRAWABLE", "2x");
    }

    /**
     * 返回用户设置的币种，默认为人民币
     * @return 货币名称
     */
    public String getUserCurrency() {
        return prefs.getString("USER_CURRENCY", "CNY");
    }

    /**
     * 未登录前查看商品的足迹
     */
    public void setNotLoginFootprint(String json) {
        editor.putString("NOT_LOGIN_FOOTPRINT", json).apply();
    }

    public String getNotLoginFootprint() {
        // Returns the empty string until a footprint has been saved.
        return prefs.getString("NOT_LOGIN_FOOTPRINT", "");
    }

    /**
     * 收藏的引导提示
     */
    public void setGoodsListCollectGuide(boolean show) {
        editor.putBoolean("GOODS_LIST_COLLECT_GUIDE", show).apply();
    }

    public boolean isGoodsListCollectGuide() {
        // Defaults to true, so the guide counts as pending until setGoodsListCollectGuide(false)
        // is called.
        return prefs.getBoolean("GOODS_LIST_COLLECT_GUIDE", true);
    }

    /**
     * 第一次向导引导页面
     */
    public void setFirstGuide(boolean show) {
        editor.putBoolean("FIRST_GUIDE", show).apply();
    }

    public boolean isFirstGuide() {
        // Defaults to true until setFirstGuide(false) is stored.
        return prefs.getBoolean("FIRST_GUIDE", true);
    }

    public String getDomainNameRelease() {
        // A domain saved with setDomainNameRelease overrides ApiUrlConfig.wwwHost, which is
        // returned until one is saved.
        return prefs.getString("SHAOGOOD_DOMAIN_NAME_RELEASE", ApiUrlConfig.wwwHost);
    }

    public void setDomainNameRelease(String domain) {
        editor.putString("SHAOGOOD_DOMAIN_NAME_RELEASE", domain).apply();
    }

    public String getGameDomainName() {
        // A stored game domain overrides ApiUrlConfig.bmsHost in the same way.
        return prefs.getString("SHAOGOOD_GAME_DOMAIN_NAME", ApiUrlConfig.bmsHost);
    }

    public void setGameDomainName(String domain) {
        editor.putString("SHAOGOOD_GAME_DOMAIN_NAME", domain).apply();
    }

}
