/*
 * Common Activity setup. onCreate locks portrait orientation except on API 26, makes the status
 * bar transparent with automatic dark icons, inflates the subclass layout, binds Butter Knife
 * views, creates the loading dialog, then calls initView before initData. A subclass that
 * implements ActionListener receives the local broadcasts whose actions it passes to
 * registerActions; the shared receiver forwards each intent with a non-empty action. onDestroy
 * dismisses the dialog and unregisters the receiver if one was registered. getResources forces
 * font scale to 1.
 */
package com.jalrevio.global.shaogood.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.jalrevio.global.shaogood.receiver.ActionListener;
import com.jalrevio.global.shaogood.util.UiUtils;
import com.jalrevio.global.shaogood.view.dialog.LoadingDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Objects;

/**
 * Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected BaseBroadcastReceiver broadcastReceiver;
    protected ActionListener actionListener;
    protected LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        ImmersionBar.with(this)
                .transparentStatusBar()
                .autoStatusBarDarkModeEnable(true,0.2f)
                .statusBarColor(android.R.color.transparent)
                .fitsSystemWindows(false)
                .init();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        initView(savedInstanceState);
        initData(savedInstanceState);
        // Assigned after initView and initData; the receiver checks it for null before forwarding.
        if (this instanceof ActionListener) {
            actionListener = ((ActionListener) this);
        }
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        //屏蔽系统对文字的放大
        configuration.fontScale = 1;
        // Applied on every getResources call, so each caller gets font scale 1; for example, a
        // system scale of 1.3 is replaced by 1 and text ignores the system size setting.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData(Bundle savedInstanceState);


    protected static boolean isSuccess(String result) {
        return UiUtils.isSuccess(result);
    }

    /**
     * Each call builds a fresh receiver and stores it in broadcastReceiver, which onDestroy later
     * unregisters; the filter matches any one of the given action strings.
     */
    protected void registerActions(String... actions) {
        broadcastReceiver = new BaseBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        LocalBroadcastManager.getInstance(Objects.requireNonNull(this))
                .registerReceiver(broadcastReceiver, filter);
    }

    protected void unregisterActions() {
        LocalBroadcastManager.getInstance(Objects.requireNonNull(this))
                .unregisterReceiver(broadcastReceiver);
    }

    protected class BaseBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (actionListener != null && intent != null && !TextUtils.isEmpty(intent.getAction())) {
                actionListener.onAction(intent, intent.getAction());
            }
        }
    }

    @Override
    protected void onDestroy() {
        loadingDialog.dismissLoading();
        super.onDestroy();
        // Unregister only when registerActions was called, since broadcastReceiver stays null
        // otherwise.
        if (broadcastReceiver != null) {
            unregisterActions();
        }
    }
}
