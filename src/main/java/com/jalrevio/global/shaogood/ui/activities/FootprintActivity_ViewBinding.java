/*
 * Binds FootprintActivity's view fields from a root view and routes clicks on the toolbar, the
 * delete button and the two month arrows to onViewClicked. unbind undoes this: it nulls the fields
 * and detaches the listeners, and it works only once.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.view.BottomListenerRecyclerView;
import com.jalrevio.global.shaogood.view.NoScrollViewPager;
import com.jalrevio.global.shaogood.view.ShaogoodToolbar;
import com.jalrevio.global.shaogood.view.VpSwipeRefreshLayout;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public class FootprintActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private FootprintActivity target;

    /**
     * The four clickable views are kept so unbind can remove their listeners.
     */
    private View toolbarView;
    private View deleteView;
    private View beforeView;
    private View nextView;

    @UiThread
    public FootprintActivity_ViewBinding(FootprintActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'onViewClicked'");
        target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", ShaogoodToolbar.class);
        toolbarView = view;
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are bound directly and not kept for unbind.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", BottomListenerRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
        target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", CalendarView.class);
        target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendar_layout, "field 'calendarLayout'", CalendarLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", NoScrollViewPager.class);
        view = Utils.findRequiredView(source, R.id.before, "field 'before' and method 'onViewClicked'");
        target.before = Utils.castView(view, R.id.before, "field 'before'", ImageView.class);
        beforeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
        target.next = Utils.castView(view, R.id.next, "field 'next'", ImageView.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vpGroup = Utils.findRequiredViewAsType(source, R.id.vp_group, "field 'vpGroup'", Group.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", VpSwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FootprintActivity target = this.target;
        // A second unbind throws instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the binding is already marked as unbound while
        // the cleanup runs.
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.btnDelete = null;
        target.calendarView = null;
        target.calendarLayout = null;
        target.viewPager = null;
        target.before = null;
        target.next = null;
        target.vpGroup = null;
        target.refreshLayout = null;

        // Detaching listeners drops the click callbacks' references to the activity along with the
        // view references.
        toolbarView.setOnClickListener(null);
        toolbarView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        beforeView.setOnClickListener(null);
        beforeView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
