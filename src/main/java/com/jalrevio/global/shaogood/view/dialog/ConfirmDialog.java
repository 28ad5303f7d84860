/*
 * Shows a confirmation dialog built from dialog_confirm_cancellation and reports which of its two
 * buttons was pressed.
 */
package com.jalrevio.global.shaogood.view.dialog;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.util.DialogCallback;

/**
 * 注销账户确认弹窗，回调点击的按钮id（R.id.cancel 或 R.id.confirm_cancel）
 */
public class ConfirmDialog {

    public static void show(Activity activity, DialogCallback<Integer> callback) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_confirm_cancellation, null);
        final AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        // Both buttons share this listener. It closes the dialog before calling back, so the
        // callback gets the already dismissed dialog and the clicked view's id to tell the buttons
        // apart.
        View.OnClickListener listener = (v) -> {
            dialog.dismiss();
            callback.accept(dialog, v.getId());
        };
        view.findViewById(R.id.cancel).setOnClickListener(listener);
        view.findViewById(R.id.confirm_cancel).setOnClickListener(listener);
        dialog.show();
    }
}
