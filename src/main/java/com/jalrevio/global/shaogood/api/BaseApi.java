/*
 * Base for the API wrappers: gives each subclass the shared ApiClient, plus helpers that read a
 * status or message field from a raw JSON response. For empty text, bad JSON or a missing key,
 * each helper returns false or an empty string and prints the JSONException instead of throwing
 * it.
 */
package com.jalrevio.global.shaogood.api;

import android.text.TextUtils;

import com.jalrevio.global.shaogood.money.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseApi {

    protected ApiClient client = ApiClient.getInstance();

    /**
     * Returns true only for exactly "success"; null and empty strings return false.
     */
    protected static boolean isSuccessText(String code) {
        return TextUtils.isEmpty(code) ? false : TextUtils.equals(code, "success");
    }

    /**
     * 是不是成功
     */
    public boolean isSuccess(String json) {
        boolean result = false;
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // getString throws JSONException when "code" is absent, so such a reply counts as
                // failure.
                String code = jsonObject.getString("code");
                if (code.equals("success")) {
                    result = true;
                } else {
                    result = false;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 获取状态
     */
    public boolean isStatusOk(String json) {
        boolean result = false;
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // getInt also coerces numeric strings, so status 1 and "1" both give true, while
                // 0, or a missing key, gives false.
                int status = jsonObject.getInt("status");
                if (status == 1) {
                    result = true;
                } else {
                    result = false;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 获取错误信息
     */
    public String getErrorMessage(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // The error text is read from the "mes" key, while getMessage reads "msg"; a reply
                // lacking the key returns "".
                return jsonObject.getString("mes");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";

    }


    /**
     * 获取信息
     */
    public String getMessage(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                return jsonObject.getString("msg");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";

    }
}
