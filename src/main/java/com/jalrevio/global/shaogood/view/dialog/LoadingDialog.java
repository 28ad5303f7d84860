/*
 * A dialog that shows only a ProgressBar on a transparent window. Its show and dismiss methods
 * check isShowing, so repeated calls do nothing extra, and showing is skipped when the activity is
 * finishing.
 */
package com.jalrevio.global.shaogood.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * 加载中弹窗：屏幕中间一个转圈，请求返回前挡住页面
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Outside touches don't close it by default; setCancelEnabled changes that. The back key
        // still closes it unless setBackCancelable(false) is called.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Shows the dialog unless it is already up or its activity is finishing.
     */
    public void showLoading() {
        Context context = getContext();
        // Dialog wraps the context it is given in a ContextThemeWrapper, so one layer is removed
        // to reach the activity whose isFinishing is checked.
        if (context instanceof android.view.ContextThemeWrapper) {
            context = ((android.view.ContextThemeWrapper) context).getBaseContext();
        }
        if (!isShowing() && !(context instanceof Activity && ((Activity) context).isFinishing())) {
            show();
        }
    }

    public void hideLoading() {
        dismissLoading();
    }

    public void dismissLoading() {
        if (isShowing()) {
            dismiss();
        }
    }

    public void dismissImmediately() {
        dismissLoading();
    }

    /**
     * Whether a touch outside the spinner closes it.
     */
    public void setCancelEnabled(boolean enabled) {
        setCanceledOnTouchOutside(enabled);
    }

    /**
     * Whether the back key closes it.
     */
    public void setBackCancelable(boolean cancelable) {
        setCancelable(cancelable);
    }
}
