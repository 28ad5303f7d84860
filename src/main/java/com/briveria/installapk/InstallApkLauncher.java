/*
 * Holds the static state that InstallApkActivity reads: the FileProvider authority, the APK path
 * and the result callback. Callers set the authority and path first, then call start. start stores
 * the callback and opens the activity, and each call replaces the previous callback.
 */
package com.briveria.installapk;

import android.content.Context;
import android.content.Intent;

/**
 * 安装APK Launcher，用于启动安装APK
 */

public class InstallApkLauncher {

    static ResultCallback callback; //回调
    static String authority; //FileProvider authority
    static String apkPath;  //APK存放路径

    /**
     * 设置authority
     */
    public static void setAuthority(String authority) {
        InstallApkLauncher.authority = authority;
    }

    /**
     * 设置APK存放路径
     */
    public static void setApkPath(String path) {
        apkPath = path;
    }

    /**
     * 启动安装Apk
     */
    public static void start(Context context, ResultCallback callback) {
        InstallApkLauncher.callback = callback;
        Intent intent = new Intent(context, InstallApkActivity.class);
        context.startActivity(intent);
    }

    /**
     * 返回结果
     */
    public interface ResultCallback {
        void onResult(boolean granted);
    }

}
