/*
 * Binds SettingPayPsdCheckingActivity's views. The phone hint and code field are plain fields;
 * send_code and next are fields that also forward clicks to onViewClicked; the toolbar forwards
 * clicks only. The three click views are kept privately so unbind can detach their listeners.
 * unbind nulls every field once, and a second call throws IllegalStateException.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;

public class SettingPayPsdCheckingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the binding as cleared.
     */
    private SettingPayPsdCheckingActivity target;

    /**
     * Kept only so unbind can remove the click listeners; the toolbar has no activity field.
     */
    private View sendCodeView;
    private View nextView;
    private View toolbarView;

    @UiThread
    public SettingPayPsdCheckingActivity_ViewBinding(SettingPayPsdCheckingActivity target, View source) {
        this.target = target;

        // Each required lookup throws at bind time if the id is missing or the view has the wrong
        // type.
        target.phoneNumberHint = Utils.findRequiredViewAsType(source, R.id.phone_number_hint, "field 'phoneNumberHint'", TextView.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
        View view;
        // send_code is the view the activity's countdown writes to, so it is bound as a field as
        // well as a click source.
        view = Utils.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'onViewClicked'");
        target.sendCode = Utils.castView(view, R.id.send_code, "field 'sendCode'", TextView.class);
        sendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The next button is bound as a Button, and the activity toggles its enabled state from
        // the code field.
        view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
        target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The toolbar is bound only for its click.
        view = Utils.findRequiredView(source, R.id.toolbar, "method 'onViewClicked'");
        toolbarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingPayPsdCheckingActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phoneNumberHint = null;
        target.code = null;
        target.sendCode = null;
        target.next = null;

        // Each listener is removed before its reference is dropped, which releases the activity.
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        toolbarView.setOnClickListener(null);
        toolbarView = null;
    }
}
