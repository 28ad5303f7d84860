/*
 * Connects LoginActivity's annotated fields to views in the given source view, and routes eight
 * clickable views to onViewClicked through debouncing click listeners. The constructor performs
 * every lookup and listener assignment. unbind reverses them: it clears the activity's fields,
 * detaches each listener and drops the stored views. Because unbind nulls target before doing
 * anything else, it can succeed only once per binding.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and the first unbind. unbind uses it as the "already cleared"
     * marker.
     */
    private LoginActivity target;

    /**
     * Each clickable view is kept here only so that unbind can remove its listener later.
     */
    private View loginBtnView;
    private View policyView;
    private View visibilityView;

    private View wechatView;

    /**
     * 手机登录
     */
    private View phoneLoginView;
    /**
     * 新用户注册
     */
    private View newRegisterView;
    /**
     * 关闭
     */
    private View toolbarCloseView;
    /**
     * 忘记密码
     */
    private View forgetPasswordView;

    /**
     * Each required lookup throws when the id is missing from the source view, so a layout without
     * one of these views fails at bind time instead of later. Views that serve as both a field and
     * a click target are looked up once and then cast.
     */
    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
        // The description string names the field and the method, and it appears in the error if
        // the view is missing or has the wrong type.
        loginBtnView = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
        target.loginBtn = Utils.castView(loginBtnView, R.id.login_btn, "field 'loginBtn'", Button.class);

        // The debouncing listener drops clicks that come in right after one it already handled.
        // This keeps a double tap from starting two logins or two screens.
        loginBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        policyView = Utils.findRequiredView(source, R.id.policy, "field 'policy' and method 'onViewClicked'");
        target.policy = Utils.castView(policyView, R.id.policy, "field 'policy'", TextView.class);

        policyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        visibilityView = Utils.findRequiredView(source, R.id.password_visibility, "field 'visibilityImg' and method 'onViewClicked'");
        target.visibilityImg = Utils.castView(visibilityView, R.id.password_visibility, "field 'visibilityImg'", ImageView.class);
        visibilityView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // This view has no field in the activity, so it is looked up only so that the click
        // handler can be attached.
        phoneLoginView = Utils.findRequiredView(source, R.id.phone_login, "method 'onViewClicked'");
        phoneLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        newRegisterView = Utils.findRequiredView(source, R.id.new_register, "method 'onViewClicked'");
        newRegisterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        toolbarCloseView = Utils.findRequiredView(source, R.id.toolbar, "method 'onViewClicked'");
        toolbarCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        wechatView = Utils.findRequiredView(source, R.id.wechat, "method 'onViewClicked'");
        wechatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        forgetPasswordView = Utils.findRequiredView(source, R.id.forget_password, "method 'onViewClicked'");
        forgetPasswordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copies target to a local before clearing it, so a second unbind call sees null and
        // throws.
        LoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.name = null;
        target.password = null;
        target.loginBtn = null;
        target.policy = null;
        target.visibilityImg = null;

        // Each listener is set to null before its view reference is dropped, so the views no
        // longer hold on to the activity through the anonymous listeners.
        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
        policyView.setOnClickListener(null);
        policyView = null;
        visibilityView.setOnClickListener(null);
        visibilityView = null;
        phoneLoginView.setOnClickListener(null);
        phoneLoginView = null;
        newRegisterView.setOnClickListener(null);
        newRegisterView = null;
        toolbarCloseView.setOnClickListener(null);
        toolbarCloseView = null;
        wechatView.setOnClickListener(null);
        wechatView = null;
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;
    }
}
