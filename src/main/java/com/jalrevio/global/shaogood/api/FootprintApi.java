/*
 * Records, checks, lists and deletes a user's browsing history through the inherited client.
 * Writing an entry sends the request and ignores the reply. The query methods reshape the server
 * JSON before calling back: getFootprintList normalizes images and times and groups entries by
 * day. getFootprintDates flattens a month-to-days map into day strings plus the first and last
 * months seen. Every method with a callback reports a transport error, and most parse failures, as
 * null.
 */
package com.jalrevio.global.shaogood.api;

import android.text.TextUtils;

import com.jalrevio.global.shaogood.entity.FootprintDateEntity;
import com.jalrevio.global.shaogood.entity.FootprintFormatListEntity;
import com.jalrevio.global.shaogood.entity.FootprintHttpListEntity;
import com.jalrevio.global.shaogood.entity.GoodsDetailsEntity;
import com.jalrevio.global.shaogood.util.JsonUtils;
import com.jalrevio.global.shaogood.util.RegionHelper;
import com.jalrevio.global.shaogood.util.ValueCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FootprintApi extends BaseApi {

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static FootprintApi getInstance() {
        if (instance == null)
            instance = new FootprintApi();
        return instance;
    }

    private static FootprintApi instance;

    /**
     * 新增商品到浏览记录
     *
     * @param currentUserId
     */
    public void addFootprint(String currentUserId, GoodsDetailsEntity goodsEntity) {
        // Joins the classify chain into two parallel strings, ids separated by "," and names by
        // ">". For example, ids 1,5,9 with names A,B,C give "1,5,9" and "A>B>C". An empty list
        // yields two empty strings.
        StringBuilder goodsFathers = new StringBuilder();
        StringBuilder goodsFathersName = new StringBuilder();
        for (int i = 0; i < goodsEntity.getClassifyList().size(); i++) {
            goodsFathers.append(goodsEntity.getClassifyList().get(i).getClassifyID());
            goodsFathersName.append(goodsEntity.getClassifyList().get(i).getName());
            if (i != goodsEntity.getClassifyList().size() - 1) {
                goodsFathers.append(",");
                goodsFathersName.append(">");
            }
        }

        // The buy-now flag is sent as "1" when getBidorbuy is empty and "2" otherwise. Both
        // response handlers are empty, so the caller gets no sign of success or failure.
        client.addFootmark(currentUserId, goodsEntity.getGoodsId(), goodsEntity.getGoodsNameStr(),
                RegionHelper.platformName(goodsEntity.getGoodsShopSource()), goodsFathers.toString(),
                goodsFathersName.toString(),
                goodsEntity.getSellerNameStr(), goodsEntity.getPictureImages(), goodsEntity.getThumbnailImages(),
                goodsEntity.getPrice(), goodsEntity.getEndTimeNotText(), goodsEntity.getOriginalPageLink(), goodsEntity.getQuantity(),
                TextUtils.isEmpty(goodsEntity.getBidorbuy()) ? "1" : "2", "0", goodsEntity.getFootprintSituation(), goodsEntity.getBids(),
                new com.jalrevio.global.shaogood.util.ErrorCallback() {

                    @Override
                    public void onError(Exception e) {
                    }

                    @Override
                    public void onMessage(String json) {
                    }
                });
    }

    /**
     * 检查商品浏览记录
     *
     * @param currentUserId
     * @param watchGoodsId
     * @param callback
     */
    public void checkFootprintStatus(String currentUserId, String watchGoodsId, final ValueCallback<String> callback) {
        // Goes through the client's saveFootmarkCache call. The callback gets the raw reply only
        // when its "status" field is 1. A missing status counts as 0, and any other status, a
        // transport error or an unparseable body all yield null.
        client.saveFootmarkCache(currentUserId, watchGoodsId, new com.jalrevio.global.shaogood.util.ErrorCallback() {

            @Override
            public void onError(Exception e) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int status = jsonObject.optInt("status", 0);
                    if (status == 1) {
                        callback.onValue(json);
                    } else {
                        callback.onValue(null);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onValue(null);
                }
            }
        });
    }

    public void getFootprintList(String customerId, String date, String pageSize, final ValueCallback<List<FootprintFormatListEntity>> callback) {
        client.fetchFootmarks(customerId, date, pageSize, new com.jalrevio.global.shaogood.util.ErrorCallback() {

            @Override
            public void onError(Exception e) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String json) {
                FootprintHttpListEntity entity = JsonUtils.fromJson(json, FootprintHttpListEntity.class);
                List<FootprintFormatListEntity> footprintFormatListEntities = new ArrayList<>();
                // A reply without the nested data list yields null, while a list with zero entries
                // yields an empty result, so callers can tell failure apart from an empty history.
                if (entity == null || entity.getData() == null || entity.getData().getData() == null) {
                    callback.onValue(null);
                    return;
                }
                if (entity.getData().getData().size() == 0) {
                    callback.onValue(footprintFormatListEntities);
                    return;
                }
                SimpleDateFormat sdfOldFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat sdfNewFormat = new SimpleDateFormat("yyyy-MM-dd");
                for (int i = 0; i < entity.getData().getData().size(); i++) {
                    try {
                        // The value under goods_img's first key becomes the display image, and an
                        // empty object leaves it unset. A string that is not a JSON object is used
                        // as the image unchanged.
                        JSONObject goodsImages = new JSONObject(entity.getData().getData().get(i).getGoods_img());
                        if (goodsImages.keys().hasNext())
                            entity.getData().getData().get(i).setShow_goods_img(goodsImages.optString(goodsImages.keys().next()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        entity.getData().getData().get(i).setShow_goods_img(entity.getData().getData().get(i).getGoods_img());
                    }
                    try {
                        // Cuts read_time down to its day so it can act as the group key; if
                        // parsing fails, the full original text stays and becomes its own key.
                        Date oldDate = sdfOldFormat.parse(entity.getData().getData().get(i).getRead_time());
                        entity.getData().getData().get(i).setRead_time(sdfNewFormat.format(oldDate));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    try {
                        // Over-time is also stored as epoch milliseconds, parsed in the device's
                        // default zone; a parse failure leaves the timestamp unset.
                        Date dateTemp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(entity.getData().getData().get(i).getOver_time());
                        entity.getData().getData().get(i).setEndTimeStamp(dateTemp.getTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                    // Each entry is compared only with the last group, so same-day entries merge
                    // only when adjacent. A sequence of days D1, D1, D2, D1 gives three groups,
                    // not two.
                    if (footprintFormatListEntities.size() != 0 &&
                            TextUtils.equals(footprintFormatListEntities.get(footprintFormatListEntities.size() - 1).getDate(), entity.getData().getData().get(i).getRead_time())) {
                        footprintFormatListEntities.get(footprintFormatListEntities.size() - 1).getList().add(entity.getData().getData().get(i));
                    } else {
                        FootprintFormatListEntity footprintFormatListEntity = new FootprintFormatListEntity();
                        footprintFormatListEntity.setDate(entity.getData().getData().get(i).getRead_time());
                        footprintFormatListEntity.getList().add(entity.getData().getData().get(i));
                        footprintFormatListEntities.add(footprintFormatListEntity);
                    }
                }

                callback.onValue(footprintFormatListEntities);
            }
        });
    }

    /**
     * 查询所有有浏览数据的日期
     *
     * @param customerId
     * @param callback
     */
    public void getFootprintDates(String customerId, final ValueCallback<FootprintDateEntity> callback) {
        client.fetchFootmarkMonths(customerId, new com.jalrevio.global.shaogood.util.ErrorCallback() {

            @Override
            public void onError(Exception e) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String json) {
                FootprintDateEntity result = new FootprintDateEntity();
                List<String> dates = new ArrayList<>();
                try {
                    // The "data" object maps "year-month" keys to arrays of day strings. Each day
                    // becomes key + "-" + day, so a key with two days adds two strings. A missing
                    // data object raises JSONException and yields null.
                    JSONObject jsonObject = new JSONObject(json).getJSONObject("data");
                    Iterator keys = jsonObject.keys();
                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        String[] keyArray = key.split("-");
                        // The first key containing "-" sets the max month and year, and the last
                        // key iterated sets the min, so both follow key iteration order. With a
                        // single key, max and min are the same month.
                        if (TextUtils.isEmpty(result.getMaxYear()) && keyArray.length > 1) {
                            result.setMaxMonth(keyArray[1]);
                            result.setMaxYear(keyArray[0]);
                        }
                        if (!keys.hasNext()) {
                            result.setMinMonth(keyArray[1]);
                            result.setMinYear(keyArray[0]);
                        }

                        JSONArray array = jsonObject.getJSONArray(key);
                        for (int i = 0; i < array.length(); i++)
                            dates.add(key + "-" + array.getString(i));
                    }
                    result.setList(dates);
                    callback.onValue(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onValue(null);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    callback.onValue(null);
                }
            }
        });
    }

    /**
     * Deletes history for the given date and passes the raw reply, or null on a transport error,
     * without checking its status.
     */
    public void removeFootprint(String customerId, String date, final ValueCallback<String> callback) {
        client.deleteFootmark(customerId, date, new com.jalrevio.global.shaogood.util.ErrorCallback() {

            @Override
            public void onError(Exception e) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String json) {
                callback.onValue(json);
            }
        });
    }
}
