/*
 * Looks up the fragment's refresh layout, its list under the id rv, the empty-state group and the
 * empty button in a source view, and assigns each to the matching fragment field. unbind nulls
 * those four fields and can run only once.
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

public class RefreshLoadBaseFragment_ViewBinding implements Unbinder {
  private RefreshLoadBaseFragment target;

  @UiThread
  public RefreshLoadBaseFragment_ViewBinding(RefreshLoadBaseFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes construction fail with an error naming the
    // field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", BottomListenerRecyclerView.class);
    target.emptyGroup = Utils.findRequiredViewAsType(source, R.id.empty_group, "field 'emptyGroup'", Group.class);
    target.enptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_btn, "field 'enptyBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefreshLoadBaseFragment target = this.target;
    // Throws on a repeated unbind, because the target was already cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyGroup = null;
    target.enptyBtn = null;
  }
}
