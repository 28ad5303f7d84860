/*
 * Fragment counterpart of the activity base. onCreateView inflates the subclass layout, binds
 * Butter Knife views and keeps the unbinder, creates the loading dialog with the host activity,
 * then calls initData before initView. Local broadcast registration, and forwarding to a subclass
 * that implements ActionListener, work as in BaseActivity but use the host activity as the
 * context. onDestroyView dismisses the dialog, unregisters any receiver and releases the bindings.
 */
package com.jalrevio.global.shaogood.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalrevio.global.shaogood.receiver.ActionListener;
import com.jalrevio.global.shaogood.util.UiUtils;
import com.jalrevio.global.shaogood.view.dialog.LoadingDialog;

import java.util.Objects;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {

    protected BaseBroadcastReceiver broadcastReceiver;
    protected ActionListener actionListener;
    protected LoadingDialog loadingDialog;
    private Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        loadingDialog = new LoadingDialog(getActivity());
        // initData runs before initView here, the reverse of BaseActivity, so initData must not
        // depend on setup done in initView.
        initData(savedInstanceState);
        initView(savedInstanceState);

        if (this instanceof ActionListener) {
            actionListener = ((ActionListener) this);
        }
        return view;
    }

    protected static boolean isSuccess(String result) {
        return UiUtils.isSuccess(result);
    }

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);


    protected void registerActions(String... actions) {
        broadcastReceiver = new BaseBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        // requireNonNull throws if the fragment is not attached to an activity, so call this only
        // while attached.
        LocalBroadcastManager.getInstance(Objects.requireNonNull(getActivity()))
                .registerReceiver(broadcastReceiver, filter);
    }

    protected void unregisterActions() {
        LocalBroadcastManager.getInstance(Objects.requireNonNull(getActivity()))
                .unregisterReceiver(broadcastReceiver);
    }


    protected class BaseBroadcastReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            if (actionListener != null && intent != null && !TextUtils.isEmpty(intent.getAction())) {
                actionListener.onAction(intent, intent.getAction());
            }
        }
    }

    @Override
    public void onDestroyView() {
        loadingDialog.dismissLoading();
        super.onDestroyView();
        if (broadcastReceiver != null) {
            unregisterActions();
        }
        // Unbinding nulls the bound view fields, so subclass code that touches them after
        // onDestroyView sees null.
        unbinder.unbind();
    }
}
