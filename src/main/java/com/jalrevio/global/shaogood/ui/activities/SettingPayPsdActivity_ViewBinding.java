/*
 * Binds four views of SettingPayPsdActivity. The toolbar and complete button are both fields and
 * click sources that forward to onViewClicked; the password field and constraint layout are plain
 * fields. The two click views are also kept privately so unbind can detach their listeners. unbind
 * nulls every bound field and throws if it is called twice.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.view.PasswordEditText;
import com.jalrevio.global.shaogood.view.ShaogoodToolbar;

public class SettingPayPsdActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null until unbind clears it.
     */
    private SettingPayPsdActivity target;

    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View toolbarView;
    private View completeView;

    @UiThread
    public SettingPayPsdActivity_ViewBinding(SettingPayPsdActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so a failed lookup reports both
        // uses of the id.
        view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'onViewClicked'");
        // castView checks that the view already found is a ShaogoodToolbar and throws if it is
        // not.
        target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", ShaogoodToolbar.class);
        toolbarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwdEt'", PasswordEditText.class);
        // Required because the activity passes this layout to the keyboard panel as its host.
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", ConstraintLayout.class);
        // The complete button is found, type-checked as a Button, then given the shared click
        // forwarding.
        view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'onViewClicked'");
        target.complete = Utils.castView(view, R.id.complete, "field 'complete'", Button.class);
        completeView = view;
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
        SettingPayPsdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail the null check.
        this.target = null;

        target.toolbar = null;
        target.pwdEt = null;
        target.constraintLayout = null;
        target.complete = null;

        // Listeners are detached before the references are dropped, so neither view keeps pointing
        // at the activity.
        toolbarView.setOnClickListener(null);
        toolbarView = null;
        completeView.setOnClickListener(null);
        completeView = null;
    }
}
