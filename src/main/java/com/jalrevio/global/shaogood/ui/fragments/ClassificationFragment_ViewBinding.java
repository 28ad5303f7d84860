/*
 * Connects ClassificationFragment's three view fields and its search click to the inflated layout.
 * The constructor looks up the views, assigns them, and forwards taps on toolbar_search to
 * onViewClicked. unbind clears the fields, removes that click listener, and may run only once.
 */
package com.jalrevio.global.shaogood.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;

public class ClassificationFragment_ViewBinding implements Unbinder {
    private ClassificationFragment target;

    /**
     * The search view is kept so unbind can remove the listener it set.
     */
    private View toolbarSearchView;

    @UiThread
    public ClassificationFragment_ViewBinding(final ClassificationFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConstraintLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.classification_tl, "field 'tabLayout'", TabLayout.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.classification_fl, "field 'frameLayout'", FrameLayout.class);

        toolbarSearchView = Utils.findRequiredView(source, R.id.toolbar_search, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so a double tap does not open two search screens.
        toolbarSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The fragment is held by the listener, which is why unbind must remove the
                // listener as well.
                target.onViewClicked();
            }

        });

    }

    @Override
    @CallSuper
    public void unbind() {
        ClassificationFragment target = this.target;
        if (target == null) {
            // A second unbind fails, because the first one cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.tabLayout = null;
        target.frameLayout = null;

        // Removing the listener drops the view's reference to the fragment.
        toolbarSearchView.setOnClickListener(null);
        toolbarSearchView = null;
    }
}
