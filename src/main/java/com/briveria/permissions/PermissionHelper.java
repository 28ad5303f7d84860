/*
 * Requests runtime permissions by storing the permissions and callback in static fields and
 * opening PermissionsActivity, which reads them and reports back. If every permission is already
 * granted, the callback runs at once, synchronously, and no activity opens. Only one request can
 * be pending, since each call overwrites the stored callback.
 */
package com.briveria.permissions;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

/**
 * 权限工具类
 */

public class PermissionHelper {

    static PermissionCallback callback;
    static String[] permissions;

    /**
     * 判断是否有权限
     */
    public static boolean hasPermissions(Activity activity, String[] permissions) {
        // Returns false at the first permission not granted; an empty array yields true.
        for(int i = 0; i < permissions.length; i++) {
            if(ActivityCompat.checkSelfPermission(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 请求权限
     * @param permissions 列表
     * @param callback 回调
     */
    public static void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        //先保存callback
        PermissionHelper.callback = callback;
        PermissionHelper.permissions = permissions;
        //判断是否有权限
        if(hasPermissions(activity, permissions)) {
            callback.onResult(true);
        } else {
            //显示授权界面
            Intent intent = new Intent(activity, PermissionsActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 权限请求结果回调
     */
    public interface PermissionCallback {
        void onResult(boolean granted);
    }

}
