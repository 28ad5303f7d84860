/*
 * Builds and sends favorite requests for goods and sellers through the inherited client, then
 * hands each JSON reply to a ValueCallback as an entity. Three add methods turn different goods
 * sources into one AddCollectEntity: a details page, a search result and a browsing-history item.
 * All three then pass it to submitCollect. Every network method reports a transport error as a
 * null value, so callers must treat null as failure. The add methods read
 * ShaogoodApplication.currentUser, so a user must be set before they run.
 */
package com.jalrevio.global.shaogood.api;

import android.text.TextUtils;

import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.entity.AddCollectEntity;
import com.jalrevio.global.shaogood.entity.BasicsEntity;
import com.jalrevio.global.shaogood.entity.CollectListEntity;
import com.jalrevio.global.shaogood.entity.FootprintHttpListEntity;
import com.jalrevio.global.shaogood.entity.GoodsDetailsEntity;
import com.jalrevio.global.shaogood.entity.IsCollectEntity;
import com.jalrevio.global.shaogood.entity.SearchGoodsEntity;
import com.jalrevio.global.shaogood.util.JsonUtils;
import com.jalrevio.global.shaogood.util.RegionHelper;
import com.jalrevio.global.shaogood.util.ValueCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CollectApi extends BaseApi {

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static CollectApi getInstance() {
        if (instance == null)
            instance = new CollectApi();
        return instance;
    }

    private static CollectApi instance;

    /**
     * 获取账号收藏列表
     *
     * @param customerId
     * @param type
     */
    public void getCollectList(String customerId, String type, final ValueCallback<CollectListEntity> callback) {
        // Passes the parsed list to the callback on success and null on a transport error;
        // whatever JsonUtils returns for an unparseable body is passed through as is.
        client.fetchFavorites(customerId, type, new com.jalrevio.global.shaogood.util.ErrorCallback() {

            @Override
            public void onError(Exception e) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String json) {
                callback.onValue(JsonUtils.fromJson(json, CollectListEntity.class));
            }
        });
    }

    /**
     * Copies a goods-details page into a favorite record. The record gets the caller's type and
     * the region code derived from platformCode, then it is submitted.
     */
    public void addDetailsCollect(GoodsDetailsEntity detailsEntity, String type, String platformCode, ValueCallback<BasicsEntity> callback) {
        AddCollectEntity addCollectEntity = new AddCollectEntity();
        addCollectEntity.setCustomer(ShaogoodApplication.currentUser.getId());
        addCollectEntity.setType(type);
        addCollectEntity.setArea(RegionHelper.codeOf(platformCode));

        // The category path is a comma list. Index 1 gives the main category when there are more
        // than two parts. Index 5 gives the goods category when there are six or more parts,
        // otherwise index 3 when there are four or five. For example, "0,10,20,30" gives main "10"
        // and goods "30", "0,10,20" gives main "10" only, and a two-part path sets neither.
        if (!TextUtils.isEmpty(detailsEntity.getCategoryIdPath())) {
            String[] spId = detailsEntity.getCategoryIdPath().split(",");

            if (spId.length > 2) {
                addCollectEntity.setW_main_category_id(spId[1]);
            }

            if (spId.length >= 6) {
                addCollectEntity.setW_goods_category_id(spId[5]);
            } else if (spId.length >= 4) {
                addCollectEntity.setW_goods_category_id(spId[3]);
            }
        }

        addCollectEntity.setW_object(detailsEntity.getGoodsNameStr());
        addCollectEntity.setW_link(detailsEntity.getOriginalPageLink());
        addCollectEntity.setW_overtime(detailsEntity.getEndTime());
        addCollectEntity.setW_jpnid(detailsEntity.getGoodsId());
        // Only the first image is kept; the image field stays unset when the list is null or
        // empty.
        if (detailsEntity.getImages() != null && detailsEntity.getImages().size() > 0)
            addCollectEntity.setW_imgsrc(detailsEntity.getImages().get(0));
        addCollectEntity.setW_saler(detailsEntity.getSellerNameStr());
        addCollectEntity.setW_tag("");
        submitCollect(addCollectEntity, callback);
    }

    /**
     * Builds a goods favorite from a search hit; unlike the details path it sets no category ids
     * and no seller.
     */
    public void addSearchCollect(SearchGoodsEntity.DataBean searchData, String platformCode, ValueCallback<BasicsEntity> callback) {
        AddCollectEntity addCollectEntity = new AddCollectEntity();
        addCollectEntity.setCustomer(ShaogoodApplication.currentUser.getId());
        addCollectEntity.setType("goods");
        addCollectEntity.setArea(RegionHelper.codeOf(platformCode));
        addCollectEntity.setW_object(searchData.getTitle().get_$0());
        addCollectEntity.setW_link(searchData.getItemUrl());

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        sdf.setTimeZone(RegionHelper.timeZoneOf(platformCode));
        // Three zeros are appended to the end time, turning seconds into milliseconds before it is
        // formatted in the platform's time zone; for example, "60" becomes 60000 ms. A non-numeric
        // value makes Long.valueOf throw NumberFormatException, which nothing here catches.
        String str = sdf.format(new Date(Long.valueOf(searchData.getEndTime() + "000")));
        addCollectEntity.setW_overtime(str);
        addCollectEntity.setW_jpnid(searchData.getAuctionID().get_$0());
        addCollectEntity.setW_imgsrc(searchData.getImage().get_$0());
        addCollectEntity.setW_tag("");
        submitCollect(addCollectEntity, callback);
    }

    /**
     * Builds a goods favorite from a browsing-history item, deriving the region from the item's
     * source name instead of a passed platform code.
     */
    public void addFootprintCollect(FootprintHttpListEntity.DataBeanX.DataBean entity, ValueCallback<BasicsEntity> callback) {
        AddCollectEntity addCollectEntity = new AddCollectEntity();
        addCollectEntity.setCustomer(ShaogoodApplication.currentUser.getId());
        addCollectEntity.setType("goods");
        addCollectEntity.setArea(RegionHelper.codeOf(RegionHelper.platformCode(entity.getSource())));
        addCollectEntity.setW_object(entity.getGoods_name());
        addCollectEntity.setW_link(entity.getGoods_url());

        try {
            // Over-time arrives as "yyyy-MM-dd HH:mm:ss" and is parsed in the device's default
            // zone. It is then rewritten with slashes in the source platform's zone, so the clock
            // text shifts by the difference between the two zones. On a parse failure the
            // over-time stays unset and the record is still submitted.
            SimpleDateFormat sdfOldFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat sdfNewFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            sdfNewFormat.setTimeZone(RegionHelper.platformTimeZone(entity.getSource()));
            String format = sdfNewFormat.format(sdfOldFormat.parse(entity.getOver_time()));
            addCollectEntity.setW_overtime(format);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        addCollectEntity.setW_jpnid(entity.getAuction_id());
        addCollectEntity.setW_imgsrc(entity.getShow_goods_img());
        addCollectEntity.setW_tag("");
        submitCollect(addCollectEntity, callback);
    }

    /**
     * Shared final step of the three add methods: it posts the record and passes the parsed
     * BasicsEntity, or null on a transport error, to the callback.
     */
    public void submitCollect(AddCollectEntity addCollectEntity, final ValueCallback<BasicsEntity> callback) {
        client.addFavorite(addCollectEntity, new com.jalrevio.global.shaogood.util.ErrorCallback() {

            @Override
            public void onError(Exception e) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String json) {
                BasicsEntity httpBaseEntity = JsonUtils.fromJson(json, BasicsEntity.class);
                callback.onValue(httpBaseEntity);
            }
        });
    }

    public void addSalerCollect(String customId, String salerId, ValueCallback<BasicsEntity> callback) {
        updateCollect(customId, "saler", salerId, callback);
    }

    public void addGoodsCollect(String customId, String itemId, ValueCallback<BasicsEntity> callback) {
        updateCollect(customId, "goods", itemId, callback);
    }

    /**
     * Sends a delete-favorite request for the customer, item type and id, then passes the parsed
     * reply, or null on a transport error, to the callback. addSalerCollect reaches it with type
     * "saler" and addGoodsCollect with type "goods".
     */
    public void updateCollect(String customerId, String itemType, String itemId, final ValueCallback<BasicsEntity> callback) {
        client.deleteFavorite(customerId, itemType, itemId, new com.jalrevio.global.shaogood.util.ErrorCallback() {

            @Override
            public void onError(Exception e) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String json) {
                BasicsEntity httpBaseEntity = JsonUtils.fromJson(json, BasicsEntity.class);
                callback.onValue(httpBaseEntity);
            }
        });
    }

    /**
     * 检查收藏状态是否被收藏
     *
     * @param customerId
     * @param itemType
     * @param area
     * @param itemId
     * @param callback
     */
    public void checkCollect(String customerId, String itemType, String area, String itemId, final ValueCallback<IsCollectEntity> callback) {
        // Yields null on a transport error and otherwise the parsed IsCollectEntity.
        client.fetchFavoriteCheck(customerId, itemType, area, itemId, new com.jalrevio.global.shaogood.util.ErrorCallback() {

            @Override
            public void onError(Exception e) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String json) {
                IsCollectEntity entity = JsonUtils.fromJson(json, IsCollectEntity.class);
                callback.onValue(entity);
            }
        });
    }
}
