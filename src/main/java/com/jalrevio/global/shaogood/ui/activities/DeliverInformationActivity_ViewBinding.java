/*
 * Connects DeliverInformationActivity to its layout. The confirm_delivery button is stored in
 * confirm and the recycler view in recyclerView. Clicks on that button and on the toolbar both
 * call the activity's onViewClicked through debouncing listeners. The toolbar has no activity
 * field, so it is held only in viewToolbar for unbind. unbind nulls both fields and removes both
 * listeners, and it throws if called again.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;

public class DeliverInformationActivity_ViewBinding implements Unbinder {
    private DeliverInformationActivity target;
    private View viewConfirm;
    private View viewToolbar;

    @UiThread
    public DeliverInformationActivity_ViewBinding(DeliverInformationActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.confirm_delivery, "field 'confirm' and method 'onViewClicked'");
        target.confirm = Utils.castView(view, R.id.confirm_delivery, "field 'confirm'", Button.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.toolbar, "method 'onViewClicked'");
        viewToolbar = view;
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
        DeliverInformationActivity target = this.target;
        // this.target is cleared right after this check, so a second unbind call stops here with
        // the exception instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.confirm = null;
        target.recyclerView = null;

        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewToolbar.setOnClickListener(null);
        viewToolbar = null;
    }
}
