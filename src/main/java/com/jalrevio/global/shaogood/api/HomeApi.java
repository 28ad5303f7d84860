/*
 * Sends the home-screen requests through the shared client. Each method parses the reply with
 * JsonUtils into its entity type and hands it to the caller's ValueCallback, giving null on a
 * client error. loadHomepage alone reads and writes CacheStore's home cache, so its callback can
 * run twice: first with the cached copy, then with fresh data only when the reply text differs.
 * loadExchangeRates stores two rate values in CacheStore before calling back. getInstance creates
 * one shared object lazily.
 */
package com.jalrevio.global.shaogood.api;

import android.text.TextUtils;

import com.jalrevio.global.shaogood.entity.BasicsEntity;
import com.jalrevio.global.shaogood.entity.DomainUrlEntity;
import com.jalrevio.global.shaogood.entity.ExchangeRateEntity;
import com.jalrevio.global.shaogood.entity.HomeGIFShowEntity;
import com.jalrevio.global.shaogood.entity.HomepageEntity;
import com.jalrevio.global.shaogood.entity.NoticeEntity;
import com.jalrevio.global.shaogood.entity.SearchHistoryEntity;
import com.jalrevio.global.shaogood.util.ErrorCallback;
import com.jalrevio.global.shaogood.util.JsonUtils;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.jalrevio.global.shaogood.storage.CacheStore;

/** 首页 */
public class HomeApi extends BaseApi {

    private static HomeApi instance;

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static HomeApi getInstance() {
        if (instance == null) {
            instance = new HomeApi();
        }
        return instance;
    }

    /** 获取域名 */
    public void loadDomainUrl(final ValueCallback<DomainUrlEntity> callback) {
        client.fetchConfig(new ErrorCallback() {
            @Override
            public void onError(Exception error) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String message) {
                DomainUrlEntity entity = JsonUtils.fromJson(message, DomainUrlEntity.class);
                callback.onValue(entity);
            }
        });
    }

    /** 首页数据，先返回缓存，内容有变化时再返回新数据 */
    public void loadHomepage(final ValueCallback<HomepageEntity> callback) {
        // The cache is read before the request so the reply can be compared with the exact cached
        // text.
        final String cached = CacheStore.getInstance().getHomeCache();
        // With an empty cache, nothing is delivered until the network reply or error arrives.
        if (!TextUtils.isEmpty(cached)) {
            HomepageEntity cacheEntity = JsonUtils.fromJson(cached, HomepageEntity.class);
            callback.onValue(cacheEntity);
        }

        client.fetchHome(new ErrorCallback() {
            @Override
            public void onError(Exception error) {
                // An error still sends null, even after a cached copy was delivered, so the
                // caller's second call can replace shown cached data with null.
                callback.onValue(null);
            }

            @Override
            public void onMessage(String message) {
                // A reply identical to the cached text produces no callback at all, so a caller
                // that got the cached copy hears nothing further. With no cache, any non-null
                // reply counts as changed.
                if (!TextUtils.equals(cached, message)) {
                    // Only replies that isSuccess accepts overwrite the cache. Any other reply
                    // sends null and leaves the old cache in place.
                    if (isSuccess(message)) {
                        CacheStore.getInstance().setHomeCache(message);
                        HomepageEntity entity = JsonUtils.fromJson(message, HomepageEntity.class);
                        callback.onValue(entity);
                    } else {
                        callback.onValue(null);
                    }
                }
            }
        });
    }

    /** 板块数据 */
    public void loadBasicsInfo(String code, final ValueCallback<BasicsEntity> callback) {
        // The code argument is forwarded unchanged, and the reply is parsed into the generic
        // BasicsEntity.
        client.clearSearch(code, new ErrorCallback() {
            @Override
            public void onError(Exception error) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String message) {
                BasicsEntity entity = JsonUtils.fromJson(message, BasicsEntity.class);
                callback.onValue(entity);
            }
        });
    }

    /** 历史搜索 */
    public void loadSearchHistory(String type, final ValueCallback<SearchHistoryEntity> callback) {
        client.fetchSearchHistory(type, new ErrorCallback() {
            @Override
            public void onError(Exception error) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String message) {
                SearchHistoryEntity entity = JsonUtils.fromJson(message, SearchHistoryEntity.class);
                callback.onValue(entity);
            }
        });
    }

    /** 实时汇率 */
    public void loadExchangeRates(final ValueCallback<ExchangeRateEntity> callback) {
        client.fetchExchangeRate(new ErrorCallback() {
            @Override
            public void onError(Exception error) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String message) {
                ExchangeRateEntity entity = JsonUtils.fromJson(message, ExchangeRateEntity.class);
                // Rates are stored only when the reply parsed with data. The callback receives a
                // second parse of the same message, not this instance.
                if (entity != null && entity.getData() != null) {
                    // 缓存汇率
                    CacheStore.getInstance().setJpyToCny(entity.getData().getW_tw_jp());
                    CacheStore.getInstance().setUsdToCny(entity.getData().getW_tw_us());
                }
                // The rate values were already written to CacheStore above, so by the time the
                // caller runs, the stored rates match this reply.
                callback.onValue(JsonUtils.fromJson(message, ExchangeRateEntity.class));
            }
        });
    }

    /** 信息/公告列表 */
    public void loadNotice(String type, String page, final ValueCallback<NoticeEntity> callback) {
        // type and page are passed through as strings; nothing here counts or checks pages.
        client.fetchNotices(type, page, new ErrorCallback() {
            @Override
            public void onError(Exception error) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String message) {
                NoticeEntity entity = JsonUtils.fromJson(message, NoticeEntity.class);
                callback.onValue(entity);
            }
        });
    }

    /** 首页分类轮播图 */
    public void loadHomeGif(final ValueCallback<HomeGIFShowEntity> callback) {
        client.fetchShowPic(new ErrorCallback() {
            @Override
            public void onError(Exception error) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String message) {
                HomeGIFShowEntity entity = JsonUtils.fromJson(message, HomeGIFShowEntity.class);
                callback.onValue(entity);
            }
        });
    }
}
