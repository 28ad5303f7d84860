/*
 * Installs the APK whose path and FileProvider authority are held in InstallApkLauncher's static
 * fields, and reports the outcome through that class's callback. On Android O and later it first
 * checks whether the app may request package installs. If it may not, it asks through
 * PermissionHelper, and on refusal it opens the unknown-sources settings page for this package. A
 * return from that page with RESULT_OK reruns the check. installApk builds the view intent,
 * reports true and finishes.
 */
package com.briveria.installapk;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.briveria.permissions.PermissionHelper;

import java.io.File;

/**
 * 安装APK Activity
 */

public class InstallApkActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //检查是否有安装应用权限（Android O之上需要安装权限）
        checkInstallPermission();
    }

    /**
     * 检查是否有安装应用权限（Android O之上需要安装权限）
     */
    private void checkInstallPermission() {
        // Below API 26 no install permission check is made, so installation starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //判断是否拥有安装应用权限
            boolean canRequestPackageInstalls = getPackageManager().canRequestPackageInstalls();
            if (canRequestPackageInstalls) {
                //开始安装
                installApk();
            } else {
                //没有权限，发起安装权限请求
                PermissionHelper.requestPermissions(this, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onResult(boolean granted) {
                        // granted comes from PermissionsActivity once the runtime request ends, or
                        // is true at once when PermissionHelper finds the permission already held.
                        if (granted) {
                            //开始安装
                            installApk();
                        } else {
                            //前往应用设置页，设置安装权限
                            gotoSettingPage();
                        }
                    }
                });
            }
        } else {
            //开始安装
            installApk();
        }
    }

    /**
     * 前往应用设置页，设置安装权限
     */
    private void gotoSettingPage() {
        // The package: Uri scopes the settings screen to this app; 10001 is the request code that
        // onActivityResult matches to rerun the check.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, 10001);
    }

    /**
     * 安装应用
     */
    private void installApk() {
        // apkPath must be set through InstallApkLauncher.setApkPath before start, because the file
        // is built from it as-is.
        File apkFile = new File(InstallApkLauncher.apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_NEW_TASK starts the installer in its own task, separate from this
        // activity, which finishes right after.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(this, InstallApkLauncher.authority, apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        } else {
            fileUri = Uri.fromFile(apkFile);
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        }
        startActivity(intent);
        // The callback gets true as soon as the installer is launched, before any install result
        // exists, and the activity then closes.
        InstallApkLauncher.callback.onResult(true);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //根据RESULT_OK和requestCode判断是否正常返回
        if (resultCode == RESULT_OK) {
            // The empty-path check keeps a return from settings from restarting installation when
            // no APK path is set.
            if (requestCode == 10001 && !TextUtils.isEmpty(InstallApkLauncher.apkPath)) {
                //从设置页返回，再次执行安装流程
                checkInstallPermission();
            }
        } else {
            // Any result other than RESULT_OK reports false to the launcher callback and closes
            // the activity.
            InstallApkLauncher.callback.onResult(false);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back reports false to the callback first, then the key passes on to the default
        // handling; the null check covers a back press with no callback registered.
        if (keyCode == KeyEvent.KEYCODE_BACK && InstallApkLauncher.callback != null) {
            InstallApkLauncher.callback.onResult(false);
        }
        return super.onKeyDown(keyCode, event);
    }

}
