/*
 * Single lazily created store over the private preferences file "ShaogoodBasicData". It holds
 * exchange rates, browsed goods, a home-page cache string and a privacy-policy flag. Every setter
 * writes through one shared editor with apply(), which queues the disk write, and every getter
 * returns a fixed default when its key is absent.
 */
package com.jalrevio.global.shaogood.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalrevio.global.shaogood.config.ShaogoodApplication;

/**
 * 存储
 */
public class CacheStore {

    private static CacheStore instance = null;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private final String jpyToCnyKey = "JPY_TO_CNY";//日币转人民币
    private final String usdToCnyKey = "USD_TO_CNY";//美元转人民币
    private final String visitorHistoryKey = "VISITOR_HISTORY";//浏览过的商品
    private final String homeCacheKey = "HOME_CACHE";//首页缓存
    private final String privacyPolicyKey = "PRIVACY_POLICY";//隐私政策

    private CacheStore(Context context) {
        prefs = context.getSharedPreferences("ShaogoodBasicData", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * Double-checked creation under the class lock; the first call takes its context from
     * ShaogoodApplication.getAppContext.
     */
    public static CacheStore getInstance() {
        if (instance == null) {
            synchronized (CacheStore.class) {
                if (instance == null) {
                    instance = new CacheStore(ShaogoodApplication.getAppContext());
                }
            }
        }
        return instance;
    }

    /**
     * Builds the key from two codes: getRate("JPY", "CNY") reads "JPY_TO_CNY", the same key
     * setJpyToCny writes, and returns "0.00" when unset.
     */
    public String getRate(String inKey, String outKey) {
        return prefs.getString(inKey + "_TO_" + outKey, "0.00");
    }

    public void setHomeCache(String value) {
        editor.putString(homeCacheKey, value).apply();
    }

    public String getHomeCache() {
        // Returns the empty string until a home cache has been stored.
        return prefs.getString(homeCacheKey, "");
    }

    public void setJpyToCny(String value) {
        editor.putString(jpyToCnyKey, value).apply();
    }

    public String getJpyToCny() {
        return prefs.getString(jpyToCnyKey, "0.00");
    }

    public void setUsdToCny(String value) {
        editor.putString(usdToCnyKey, value).apply();
    }

    public String getUsdToCny() {
        return prefs.getString(usdToCnyKey, "0.00");
    }

    public void setVisitorHistory(String value) {
        editor.putString(visitorHistoryKey, value).apply();
    }

    public String getVisitorHistory() {
        // Returns the text "[]" rather than an empty string when no history is stored.
        return prefs.getString(visitorHistoryKey, "[]");
    }

    public void setPrivacyPolicy(boolean value) {
        editor.putBoolean(privacyPolicyKey, value).apply();
    }

    public boolean isPrivacyPolicy() {
        // Stays false until setPrivacyPolicy(true) is called.
        return prefs.getBoolean(privacyPolicyKey, false);
    }
}
