/*
 * Receives WeChat's callbacks. onCreate passes the launch intent to the WeChat API, which reports
 * back through onReq or onResp on this activity. A successful authorization response's code goes
 * to CommonApi.loadText, and the JSON reply becomes either a WECHAT_INFO_SUCCESS local broadcast
 * carrying openid and unionid, or a toast. Each handler ends by finishing the activity.
 */
package com.jalrevio.global.shaogood.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.api.CommonApi;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WeChat's answer to WeChatShare.requestWeChatLogin: the authorization code is turned into the
 * WeChat openid and unionid, which go out in the WECHAT_INFO_SUCCESS broadcast.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // If the API reports that it couldn't handle the intent, nothing is left to do, so the
        // screen closes.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Share results and a declined or cancelled login only close this screen.
        if (!(resp instanceof SendAuth.Resp) || resp.errCode != BaseResp.ErrCode.ERR_OK) {
            finish();
            return;
        }
        CommonApi.getInstance().loadText(((SendAuth.Resp) resp).code, new ValueCallback<String>() {
            @Override
            public void onValue(String value) {
                JSONObject json = null;
                try {
                    // A null reply and a body that isn't valid JSON both leave json null and end
                    // in the load-failure toast.
                    json = value == null ? null : new JSONObject(value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (json == null) {
                    SimpleToast.showResource(R.string.load_fail);
                } else if (!TextUtils.isEmpty(json.optString("unionid"))) {
                    Intent intent = new Intent("WECHAT_INFO_SUCCESS");
                    intent.putExtra("openid", json.optString("openid"));
                    intent.putExtra("unionid", json.optString("unionid"));
                    LocalBroadcastManager.getInstance(WXEntryActivity.this).sendBroadcast(intent);
                } else {
                    SimpleToast.show(json.optString("errmsg"));
                }
                // Closes the screen after any of the three outcomes above, failures included.
                finish();
            }
        });
    }
}
