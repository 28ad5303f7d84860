/*
 * Butter Knife binding for the delete group. The constructor first lets the parent binding fill
 * its own fields, then looks up the required Group view. unbind clears this class's field before
 * delegating upward, and fails if it is called a second time.
 */
package com.jalrevio.global.shaogood.base;

import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;

import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;

public class AdminBaseFragment_ViewBinding extends RefreshLoadBaseFragment_ViewBinding {
  private AdminBaseFragment target;

  @UiThread
  public AdminBaseFragment_ViewBinding(AdminBaseFragment target, View source) {
    super(target, source);

    this.target = target;

    target.deleteGroup = Utils.findRequiredViewAsType(source, R.id.delete_group, "field 'deleteGroup'", Group.class);
  }

  @Override
  public void unbind() {
    AdminBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any later unbind call hit the exception above.
    this.target = null;

    target.deleteGroup = null;

    super.unbind();
  }
}
