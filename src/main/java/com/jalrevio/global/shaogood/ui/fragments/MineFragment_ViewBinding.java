/*
 * Fills nineteen view fields of MineFragment by id and attaches one click listener to fifteen
 * views listed by id. The ids array and clickViews keep the same order, and unbind walks
 * clickViews to detach the listener. It does this after nulling every field, and a second unbind
 * throws.
 */
package com.jalrevio.global.shaogood.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v7.widget.GridLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;

/**
 * Binds MineFragment's fields and the header views its onViewClicked handles. The grid buttons get
 * their listeners in code.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Holds the click views in the order of ids so unbind can reach each one; it is null after
   * unbind.
   */
  private View[] clickViews;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    target.visPortrait = Utils.findRequiredViewAsType(source, R.id.vis_portrait, "field 'visPortrait'", ImageView.class);
    // gonePortrait is filled from R.id.portrait, a different view from the vis_portrait behind
    // visPortrait.
    target.gonePortrait = Utils.findRequiredViewAsType(source, R.id.portrait, "field 'gonePortrait'", ImageView.class);
    target.loginOrRegister = Utils.findRequiredViewAsType(source, R.id.login_or_register, "field 'loginOrRegister'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.userRank = Utils.findRequiredViewAsType(source, R.id.user_rank, "field 'userRank'", TextView.class);
    target.depositNumber = Utils.findRequiredViewAsType(source, R.id.deposit_number, "field 'depositNumber'", TextView.class);
    target.balanceNumber = Utils.findRequiredViewAsType(source, R.id.balance_number, "field 'balanceNumber'", TextView.class);
    target.collectNumber = Utils.findRequiredViewAsType(source, R.id.collect_number, "field 'collectNumber'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", ImageView.class);
    target.bGridLayout = Utils.findRequiredViewAsType(source, R.id.b_grid_layout, "field 'bGridLayout'", GridLayout.class);
    target.aGridLayout = Utils.findRequiredViewAsType(source, R.id.a_grid_layout, "field 'aGridLayout'", GridLayout.class);
    target.caseGridLayout = Utils.findRequiredViewAsType(source, R.id.case_grid_layout, "field 'caseGridLayout'", GridLayout.class);
    target.serviceGridLayout = Utils.findRequiredViewAsType(source, R.id.service_grid_layout, "field 'serviceGridLayout'", GridLayout.class);
    // loginGroup is a ConstraintLayout Group, a helper that sets the visibility of all the views
    // it references at once.
    target.loginGroup = Utils.findRequiredViewAsType(source, R.id.login_group, "field 'loginGroup'", Group.class);
    target.experienceHint = Utils.findRequiredViewAsType(source, R.id.experience_hint, "field 'experienceHint'", TextView.class);
    target.toRecharge = Utils.findRequiredViewAsType(source, R.id.to_recharge, "field 'toRecharge'", TextView.class);
    target.vipTitle = Utils.findRequiredViewAsType(source, R.id.vip_title, "field 'vipTitle'", TextView.class);
    target.vipSubtitle = Utils.findRequiredViewAsType(source, R.id.vip_subtitle, "field 'vipSubtitle'", TextView.class);

    // One debouncing listener serves every id that onViewClicked names.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // Nine of these ids are also bound as fields above, e.g. vis_portrait and message;
    // findRequiredView returns that same view, which then serves both as a field and as a click
    // source.
    int[] ids = {R.id.login_or_register, R.id.vis_portrait, R.id.name, R.id.email, R.id.deposit, R.id.deposit_number,
        R.id.balance, R.id.balance_number, R.id.collect, R.id.collect_number, R.id.message, R.id.start_bidding,
        R.id.start_payment, R.id.case_processing, R.id.experience_hint};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // A missing id throws during binding, with onViewClicked named in the message, so every id
      // in the array must exist in the layout.
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      clickViews[i].setOnClickListener(listener);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws instead of running over cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.visPortrait = null;
    target.gonePortrait = null;
    target.loginOrRegister = null;
    target.name = null;
    target.email = null;
    target.userRank = null;
    target.depositNumber = null;
    target.balanceNumber = null;
    target.collectNumber = null;
    target.message = null;
    target.bGridLayout = null;
    target.aGridLayout = null;
    target.caseGridLayout = null;
    target.serviceGridLayout = null;
    target.loginGroup = null;
    target.experienceHint = null;
    target.toRecharge = null;
    target.vipTitle = null;
    target.vipSubtitle = null;

    // Every click view loses the shared listener, so none of them keeps the fragment reachable.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
