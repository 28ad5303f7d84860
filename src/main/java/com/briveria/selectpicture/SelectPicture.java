package com.briveria.selectpicture;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 选择图片Launcher：设置裁剪参数后，拍照或从相册选择，结果通过回调返回
 */
public class SelectPicture {

    static final int TYPE_ALBUM = 0;
    static final int TYPE_CAMERA = 1;

    /**
     * Static fields carry state from the caller into SelectPicturesActivity, as InstallApkLauncher
     * does. A later start replaces the callback of an earlier one.
     */
    static OnResultListener callback;
    static int type;
    static String authority; //FileProvider authority
    static boolean crop;
    static int aspectX = 1;
    static int aspectY = 1;
    static int outputX;
    static int outputY;

    /**
     * The FileProvider authority is the app's package name.
     */
    public static void setPackageName(String packageName) {
        authority = packageName;
    }

    public static void setCrop(boolean crop) {
        SelectPicture.crop = crop;
    }

    public static void setAspect(int x, int y) {
        aspectX = x;
        aspectY = y;
    }

    public static void setOutputSize(int x, int y) {
        outputX = x;
        outputY = y;
    }

    /**
     * 拍照
     */
    public static void takePhoto(Context context, OnResultListener listener) {
        start(context, TYPE_CAMERA, listener);
    }

    /**
     * 从相册选择
     */
    public static void pickPicture(Context context, OnResultListener listener) {
        start(context, TYPE_ALBUM, listener);
    }

    private static void start(Context context, int pictureType, OnResultListener listener) {
        callback = listener;
        type = pictureType;
        context.startActivity(new Intent(context, SelectPicturesActivity.class));
    }

    /**
     * The file path behind a picked Uri: a file Uri gives its path, a content Uri the media
     * store's DATA column, or null when it has none.
     */
    static String getPathFromUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }

    /**
     * status is "success", "cancel" or "error"; path is the picture on success.
     */
    public interface OnResultListener {
        void onResult(String status, String path);
    }
}
