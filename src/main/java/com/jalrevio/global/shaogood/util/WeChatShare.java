/*
 * Sends share and login requests to WeChat through its open SDK. shareAppLink shares the app
 * download page with the app icon as the thumbnail straight away. shareWebPage first loads the
 * given thumbnail asynchronously through ImageLoader, falls back to the app icon when loading
 * returns null, and only then sends the request and reports sendReq's result through the callback.
 * Both share paths shrink the thumbnail with compressThumb to a 32 KB target.
 */
package com.jalrevio.global.shaogood.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.money.ApiUrlConfig;
import com.jalrevio.global.shaogood.money.MoneyUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WeChatShare {

    /**
     * 分享应用下载页到微信
     */
    public static void shareAppLink(Context context, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        // The scene value is passed through unchanged as the share destination. The current time
        // in milliseconds serves as the transaction id.
        webpage.webpageUrl = ApiUrlConfig.wwwUrl("/shaogood/shaogood_DownloadApp/index.html");
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = context.getString(R.string.app_name);
        msg.description = context.getString(R.string.app_introduce);

        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_shaogood);
        msg.thumbData = compressThumb(thumb, 32);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        IWXAPI mWxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        mWxApi.sendReq(req);
    }

    public static void shareWebPage(final Context context, String baseUrl, String title, String desc, String thumb, String region, int scene, final ValueCallback<Boolean> callback) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = RegionHelper.detailUrl(baseUrl, region);
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        // Decoded before the load starts so a fallback thumbnail is ready if the image load gives
        // null. The title, description, scene and transaction are also set here; the message is
        // attached inside the callback.
        final Bitmap defaultThumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_shaogood);
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        msg.title = title;
        msg.description = desc;
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.scene = scene;
        ImageLoader.loadBitmap(context, thumb, new ValueCallback<Bitmap>() {
            @Override
            public void onValue(Bitmap obj) {
                if (obj != null) {
                    msg.thumbData = compressThumb(obj, 32);
                } else {
                    msg.thumbData = compressThumb(defaultThumb, 32);
                }
                req.message = msg;
                IWXAPI mWxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                // The callback receives whether the SDK accepted the request.
                callback.onValue(mWxApi.sendReq(req));
            }
        });
    }

    /**
     * Encodes at quality 100, then scales quality by target size over that size, clamps to 1..100
     * and encodes again. For 32768 over 65536 bytes the quality is 50. While the result is still
     * above the target, the bitmap is halved in width and height and encoded again.
     */
    public static byte[] compressThumb(Bitmap bitmap, int maxSizeKB) {
        // 32 KB becomes a target of 32 × 1024 = 32768 bytes. When the first encoding is already
        // under the target, the ratio exceeds 1 and the quality is capped at 100.
        final int maxSize = (int) MoneyUtils.multiply(maxSizeKB, 1024.0);
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        double micSizeValue = MoneyUtils.divide(maxSize, os.toByteArray().length);
        int quality = (int) Math.floor(MoneyUtils.multiply(micSizeValue, 100.0));
        if (quality <= 0) {
            quality = 1;
        }
        if (quality > 100) {
            quality = 100;
        }
        os.reset();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        Bitmap scaled = bitmap;
        // Halving stops once width or height reaches 1, so the result can still be above the
        // target. Integer division rounds down: 100×75 becomes 50×37.
        while (os.size() > maxSize && scaled.getWidth() > 1 && scaled.getHeight() > 1) {
            Bitmap next = Bitmap.createScaledBitmap(scaled, scaled.getWidth() / 2, scaled.getHeight() / 2, true);
            // Only intermediate bitmaps made here are recycled. The caller's bitmap is never
            // recycled and stays owned by the caller.
            if (scaled != bitmap) {
                scaled.recycle();
            }
            scaled = next;
            os.reset();
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, os);
        }
        if (scaled != bitmap) {
            scaled.recycle();
        }
        return os.toByteArray();
    }

    public static void requestWeChatLogin(Context context) {
        final SendAuth.Req req = new SendAuth.Req();
        // Asks for user-info scope. The state string is sent with the request and comes back
        // unchanged in WeChat's response.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        api.sendReq(req);
    }
}
