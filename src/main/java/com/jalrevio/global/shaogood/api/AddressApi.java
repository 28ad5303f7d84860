/*
 * Wraps the address endpoints of the shared ApiClient. Each method turns the raw response into an
 * entity through JsonUtils and passes it to a ValueCallback, or passes null when the client
 * signals an error, so callers must handle null. getDefaultAddress and getAddressList use the same
 * fetch; the first reduces the list to a single entry.
 */
package com.jalrevio.global.shaogood.api;

import android.text.TextUtils;

import com.jalrevio.global.shaogood.entity.AddressEntity;
import com.jalrevio.global.shaogood.entity.BasicsEntity;
import com.jalrevio.global.shaogood.util.ErrorCallback;
import com.jalrevio.global.shaogood.util.JsonUtils;
import com.jalrevio.global.shaogood.util.ValueCallback;

public class AddressApi extends BaseApi {

    private static AddressApi instance;

    /**
     * The instance is created on the first call and reused after that.
     */
    public static AddressApi getInstance() {
        return instance = (instance == null) ? new AddressApi() : instance;
    }

    /**
     * 获取默认地址
     *
     * @param id 账号id
     */
    public void getDefaultAddress(String id, final ValueCallback<AddressEntity.DataBean> callback) {
        // The callback gets the first entry whose if_default equals "1"; if no entry is marked, it
        // gets the first entry; for a null entity, null data or an empty list, it gets null.
        // Example: flags ["0","1","1"] select index 1, and ["0","0"] select index 0.
        client.fetchAddressList(id, new ErrorCallback() {
            @Override
            public void onError(Exception e) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String message) {
                AddressEntity entity = JsonUtils.fromJson(message, AddressEntity.class);
                if (entity != null) {
                    if (entity.getData() != null) {
                        if (entity.getData().size() > 0) {
                            for (int i = 0; i < entity.getData().size(); i++) {
                                // TextUtils.equals handles null, so an entry with no if_default
                                // value is skipped rather than failing.
                                if (TextUtils.equals(entity.getData().get(i).getIf_default(), "1")) {
                                    callback.onValue(entity.getData().get(i));
                                    return;
                                }
                            }
                            callback.onValue(entity.getData().get(0));
                            return;
                        }
                    }
                }
                callback.onValue(null);
            }
        });
    }

    /**
     * 获取地址信息
     */
    public void getAddressList(String id, final ValueCallback<AddressEntity> callback) {
        client.fetchAddressList(id, new ErrorCallback() {
            @Override
            public void onError(Exception e) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String message) {
                // The whole parsed entity goes to the callback, with its list unfiltered.
                callback.onValue(JsonUtils.fromJson(message, AddressEntity.class));
            }
        });
    }

    /**
     * 添加或修改地址
     */
    public void saveAddress(String id, String shohtoname, String mobile, String cmbprovince,
                            String cmbcity, String cmbdistrict, String address, String zip, String if_default, String addressId, String mr, final ValueCallback<BasicsEntity> callback) {
        // All parameters go unchanged and in the same order to ApiClient.modifyAddress, and the
        // reply is parsed as a BasicsEntity.
        client.modifyAddress(id, shohtoname, mobile, cmbprovince,
                cmbcity, cmbdistrict, address, zip, if_default, addressId, mr, new ErrorCallback() {
                    @Override
                    public void onError(Exception e) {
                        callback.onValue(null);
                    }

                    @Override
                    public void onMessage(String message) {
                        callback.onValue(JsonUtils.fromJson(message, BasicsEntity.class));
                    }
                });
    }

    /**
     * 设置默认地址
     */
    public void setDefaultAddress(String id, String ao_a_id, final ValueCallback<BasicsEntity> callback) {
        // ao_a_id is passed unchanged along with the account id, and the reply is parsed as a
        // BasicsEntity.
        client.setDefaultAddress(id, ao_a_id, new ErrorCallback() {
            @Override
            public void onError(Exception e) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String message) {
                callback.onValue(JsonUtils.fromJson(message, BasicsEntity.class));
            }
        });
    }

    /**
     * 删除地址
     */
    public void deleteAddress(String id, String ao_a_id, final ValueCallback<BasicsEntity> callback) {
        // Same request shape as setDefaultAddress, through ApiClient.deleteAddress.
        client.deleteAddress(id, ao_a_id, new ErrorCallback() {
            @Override
            public void onError(Exception e) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String message) {
                callback.onValue(JsonUtils.fromJson(message, BasicsEntity.class));
            }
        });
    }

}
