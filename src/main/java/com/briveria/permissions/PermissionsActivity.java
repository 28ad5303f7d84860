/*
 * Shows the system permission dialog for the permissions PermissionHelper stored, then passes one
 * all-granted flag to PermissionHelper's callback and closes.
 */
package com.briveria.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

/**
 * 请求权限页面
 */

public class PermissionsActivity extends Activity {

    private int requestCode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // PermissionHelper.permissions must already be set by requestPermissions before this
        // activity starts.
        ActivityCompat.requestPermissions(this, PermissionHelper.permissions,requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == this.requestCode) {
            //判断权限是否授予
            boolean isAllGranted = true;
            // The result is true only when at least one result exists and every result is granted;
            // an empty grantResults array yields false.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
            PermissionHelper.callback.onResult(grantResults.length > 0 && isAllGranted);
            finish();
        }
    }
}
