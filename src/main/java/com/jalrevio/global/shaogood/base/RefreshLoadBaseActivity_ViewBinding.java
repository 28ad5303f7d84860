/*
 * Binds the views a RefreshLoadBaseActivity needs by looking up six ids in a source view and
 * storing them in the activity's fields: the toolbar, the refresh layout, the list, the
 * empty-state group, its text and its button. unbind sets those same fields back to null and drops
 * the target reference, so it can succeed only once.
 */
package com.jalrevio.global.shaogood.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.view.BottomListenerRecyclerView;
import com.jalrevio.global.shaogood.view.ShaogoodToolbar;

public class RefreshLoadBaseActivity_ViewBinding implements Unbinder {
  private RefreshLoadBaseActivity target;

  @UiThread
  public RefreshLoadBaseActivity_ViewBinding(RefreshLoadBaseActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error quoting the field name if the id is absent or the view has a
    // different type, so the layout must contain all six views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ShaogoodToolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", BottomListenerRecyclerView.class);
    target.emptyGroup = Utils.findRequiredViewAsType(source, R.id.empty_group, "field 'emptyGroup'", Group.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.enptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_btn, "field 'enptyBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefreshLoadBaseActivity target = this.target;
    // A second unbind reaches this check with a null target and throws, rather than clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is read into a local first, so it can be cleared here while its fields are still
    // nulled below.
    this.target = null;

    target.toolbar = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyGroup = null;
    target.emptyText = null;
    target.enptyBtn = null;
  }
}
