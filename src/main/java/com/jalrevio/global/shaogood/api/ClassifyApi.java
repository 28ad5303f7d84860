/*
 * Wraps the category endpoints on the shared ApiClient. getTopCategories and getSubCategories
 * parse replies into entities. getCategoryNames passes the raw reply through, and
 * getSelectClassifyList builds entities by hand from a JSON array of single-key objects. Each
 * method reports null to its callback when the client signals an error.
 */
package com.jalrevio.global.shaogood.api;

import com.jalrevio.global.shaogood.entity.ClassAEntity;
import com.jalrevio.global.shaogood.entity.ClassBCEntity;
import com.jalrevio.global.shaogood.entity.SelectClassifyListEntity;
import com.jalrevio.global.shaogood.util.ErrorCallback;
import com.jalrevio.global.shaogood.util.JsonUtils;
import com.jalrevio.global.shaogood.util.ValueCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassifyApi extends BaseApi {

    private static ClassifyApi instance;

    public static ClassifyApi getInstance() {
        return instance = (instance == null) ? new ClassifyApi() : instance;
    }

    /**
     * 获取一级分类
     */
    public void getTopCategories(String token, final ValueCallback<ClassAEntity> callback) {
        // The token is passed straight to ApiClient.fetchCategory, and the reply is parsed as a
        // ClassAEntity.
        client.fetchCategory(token, new ErrorCallback() {
            @Override
            public void onError(Exception e) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String message) {
                callback.onValue(JsonUtils.fromJson(message, ClassAEntity.class));
            }
        });
    }

    /**
     * 获取二级/三级分类
     */
    public void getSubCategories(String id, String scharset, final ValueCallback<ClassBCEntity> callback) {
        // id and scharset are forwarded unchanged, and both sub-levels share the ClassBCEntity
        // response type.
        client.fetchSubCategories(id, scharset, new ErrorCallback() {
            @Override
            public void onError(Exception e) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String message) {
                callback.onValue(JsonUtils.fromJson(message, ClassBCEntity.class));
            }
        });
    }

    /**
     * 获取分类名
     */
    public void getCategoryNames(final ValueCallback<String> callback) {
        // The reply string from fetchBrands goes to the callback unparsed, so callers do any
        // parsing.
        client.fetchBrands(new ErrorCallback() {
            @Override
            public void onError(Exception e) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String message) {
                callback.onValue(message);
            }
        });
    }

    /**
     * 获取分类列表(多选)
     */
    public void getSelectClassifyList(String id, String scharset, final ValueCallback<List<SelectClassifyListEntity>> callback) {
        client.fetchCategoryTree(id, scharset, new ErrorCallback() {
            @Override
            public void onError(Exception e) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String message) {
                // Each array element is an object whose first key becomes the classify ID and
                // whose value becomes the name; elements that are not objects, or have no keys,
                // are skipped. Example: [{"12":"Shoes"},{}] gives one entity with ID 12 and name
                // Shoes.
                List<SelectClassifyListEntity> list = new ArrayList<>();
                // Only the JSONArray constructor can throw here, so a reply that is not an array
                // prints the exception and an empty list, not null, goes to the callback.
                try {
                    JSONArray jsonArray = new JSONArray(message);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        if (jsonObject != null && jsonObject.keys().hasNext()) {
                            SelectClassifyListEntity entity = new SelectClassifyListEntity();
                            // Only the first key from the iterator is used, and any further keys
                            // in the same object are ignored.
                            String key = jsonObject.keys().next();
                            entity.setClassifyID(key);
                            entity.setClassifyName(jsonObject.optString(key));
                            list.add(entity);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.onValue(list);
            }
        });
    }
}
