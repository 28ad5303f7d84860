/*
 * Connects BrandFragment's three view fields to views in the inflated layout and disconnects them
 * again. The constructor looks up each view by id and type and assigns it to the fragment, and
 * unbind clears the fields and may be called only once.
 */
package com.jalrevio.global.shaogood.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.view.SideIndexBar;

public class BrandFragment_ViewBinding implements Unbinder {
    private BrandFragment target;

    @UiThread
    public BrandFragment_ViewBinding(BrandFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception when the id is missing from the layout or
        // the view has a different type.
        target.websiteList = Utils.findRequiredViewAsType(source, R.id.website_list, "field 'websiteList'", RecyclerView.class);
        target.websiteSide = Utils.findRequiredViewAsType(source, R.id.website_side, "field 'websiteSide'", SideIndexBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        BrandFragment target = this.target;
        if (target == null) {
            // A second unbind fails, because the first one cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping target first makes any later unbind call fail.
        this.target = null;

        target.websiteList = null;
        target.websiteSide = null;
        target.refreshLayout = null;

    }
}
