/*
 * Binds SelectClassifyActivity's recycler view and sends clicks on the toolbar and determine views
 * to its onViewClicked method. unbind reverses this and may run only once.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;

public class SelectClassifyActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; the null check in unbind relies on this.
     */
    private SelectClassifyActivity target;

    private View toolbarView;
    /**
     * Both click views are kept only so unbind can remove their listeners.
     */
    private View determineView;

    @UiThread
    public SelectClassifyActivity_ViewBinding(SelectClassifyActivity target, View source) {
        this.target = target;

        // Throws at bind time if rv_classify is absent or is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_classify, "field 'recyclerView'", RecyclerView.class);
        View view;
        // The toolbar is bound only for its click, and the listener sits on the view found with
        // this id.
        view = Utils.findRequiredView(source, R.id.toolbar, "method 'onViewClicked'");
        toolbarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.determine, "method 'onViewClicked'");
        determineView = view;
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
        SelectClassifyActivity target = this.target;
        // A second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        // Detaching the listeners releases their reference to the activity.
        toolbarView.setOnClickListener(null);
        toolbarView = null;
        determineView.setOnClickListener(null);
        determineView = null;
    }
}
