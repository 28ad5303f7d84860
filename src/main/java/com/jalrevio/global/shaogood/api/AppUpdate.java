/*
 * Downloads an APK into the app's external cache with a cancellable progress dialog and, once the
 * user agrees, hands the finished file to an external install launcher. checkUpdate compares the
 * version stored on ShaogoodApplication.currentUser with 24 and shows the update dialog when it is
 * greater. A true answer calls downloadUpdate, whose completion callback starts the installer.
 * downloadUpdate reports a path only on success; on failure it dismisses the dialog and never
 * invokes its callback.
 */
package com.jalrevio.global.shaogood.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.money.ApiClient;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.jalrevio.global.shaogood.view.dialog.ShaogoodDialogs;

import java.io.File;
import java.util.Objects;

import okhttp3.Call;

public class AppUpdate extends BaseApi {

    private static AppUpdate instance;

    /**
     * Created on the first call and reused afterwards; checkUpdate also reaches downloadUpdate
     * through it.
     */
    public static AppUpdate getInstance() {
        if (instance == null) instance = new AppUpdate();
        return instance;
    }
    public void downloadUpdate(Context context, ValueCallback<String> callback2) {
        // requireNonNull throws if the external cache directory is unavailable, before any dialog
        // or request exists; the old file is deleted so the download writes a fresh copy.
        File file = new File(Objects.requireNonNull( context.getExternalCacheDir()).getPath() + File.separator + "app-release24.apk");
        if (file.exists()) file.delete();
        final ProgressDialog progressDialog = ShaogoodDialogs.createUpdateProgressDialog(context);
        final Call call = client.downloadApk(file.getPath(), new ApiClient.DownloadCallback() {
            @Override
            public void onTotalBytes(long contentLength) {
                // Sizes are shown in whole megabytes: 15,728,640 bytes gives 15,728,640 / 1024 /
                // 1024 = 15, and anything under 1,048,576 bytes truncates to 0. The dialog is
                // shown only here, once the total is known.
                progressDialog.setMax((int) contentLength / 1024 / 1024);
                progressDialog.show();
            }

            @Override
            public void onProgress(int contentLength) {
                // Uses the same megabyte division as the maximum, so bar and limit stay in one
                // unit.
                progressDialog.setProgress(contentLength / 1024 / 1024);
            }

            @Override
            public void onComplete(String apkPath) {
                progressDialog.dismiss();
                callback2.onValue(apkPath);
            }

            @Override
            public void onError(Exception e) {
                // TextUtils.equals accepts a null message, so errors without a message still show
                // the failure toast; only the exact text "Socket closed" stays silent.
                if (!TextUtils.equals(e.getMessage(), "Socket closed")) {
                    SimpleToast.showResource(R.string.down_failed);
                }
                progressDialog.dismiss();
            }
        });
        // Registered after the request is started because the listener needs the returned Call to
        // cancel it.
        progressDialog.setButton(context.getString(R.string.cancel_update), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                call.cancel();
                progressDialog.dismiss();
            }
        });
    }

    public void checkUpdate(Context context) {
        if (ShaogoodApplication.currentUser.getVersion() > 24) {
            ShaogoodDialogs.showUpdateDialog(context,
                    ShaogoodApplication.currentUser.getVersionMsg(),
                    new ValueCallback<Boolean>() {
                        @Override
                        public void onValue(Boolean t) {
                            if (t) {
                                getInstance().downloadUpdate(context, new ValueCallback<String>() {
                                    @Override
                                    public void onValue(String t) {
                                        // The installer gets the downloaded path and a fixed
                                        // authority string; only a failed result shows a toast.
                                        com.briveria.installapk.InstallApkLauncher.setApkPath(t);
                                        com.briveria.installapk.InstallApkLauncher.setAuthority("com.jalrevio.global.shaogood");
                                        com.briveria.installapk.InstallApkLauncher.start(context, new com.briveria.installapk.InstallApkLauncher.ResultCallback() {
                                            @Override
                                            public void onResult(boolean isSuccess) {
                                                if (!isSuccess)
                                                    SimpleToast.showResource(R.string.cancel);
                                            }
                                        });
                                    }
                                });
                            }
                        }
                    });
        }
    }
}
