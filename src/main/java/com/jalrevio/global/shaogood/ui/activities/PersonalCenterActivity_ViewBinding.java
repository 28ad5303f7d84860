/*
 * Connects PersonalCenterActivity to its layout and disconnects it again in unbind. The
 * constructor finds each required view by id in the source hierarchy. It stores three of them in
 * the activity's fields and gives seven views a debouncing click listener. Every listener forwards
 * to the activity's single onViewClicked, so that method must branch on the view id. Each clicked
 * view is also kept in a private field so that unbind can remove its listener. unbind can succeed
 * only once; a second call throws.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind, and that null is how a repeated unbind is
   * detected.
   */
  private PersonalCenterActivity target;

  /**
   * Kept only so unbind can take the listener off the switch.
   */
  private View smsSwitchView;

  private View shareAppView;

  private View personalInformationView;

  private View accountSecurityView;

  private View versionInformationView;

  private View signOutView;

  private View toolbarView;

  @UiThread
  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target, View source) {
    this.target = target;

    View view;
    // The found view is both cast into the activity field and kept in the local for the listener
    // below. The description names both the field and the method, so an error for a missing id can
    // mention both uses.
    target.smsSwitch = Utils.castView(view = Utils.findRequiredView(source, R.id.sms_switch, "field 'smsSwitch' and method 'onViewClicked'"), R.id.sms_switch, "field 'smsSwitch'", Switch.class);
    smsSwitchView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so onViewClicked does not
    // run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a field only, with no listener, so no private view reference is needed for unbind.
    target.versionsGroup = Utils.findRequiredViewAsType(source, R.id.new_versions_group, "field 'versionsGroup'", Group.class);
    target.shareApp = Utils.castView(view = Utils.findRequiredView(source, R.id.share_app, "field 'shareApp' and method 'onViewClicked'"), R.id.share_app, "field 'shareApp'", TextView.class);
    shareAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These rows are bound for clicks only; the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.personal_information, "method 'onViewClicked'");
    personalInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_security, "method 'onViewClicked'");
    accountSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.version_information, "method 'onViewClicked'");
    versionInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_out, "method 'onViewClicked'");
    signOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar, "method 'onViewClicked'");
    toolbarView = view;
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
    PersonalCenterActivity target = this.target;
    // Guards against a second unbind, whose view fields would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call fails at the check above.
    this.target = null;

    target.smsSwitch = null;
    target.versionsGroup = null;
    target.shareApp = null;

    // Listeners are removed so the views no longer point through them to the activity.
    smsSwitchView.setOnClickListener(null);
    smsSwitchView = null;
    shareAppView.setOnClickListener(null);
    shareAppView = null;
    personalInformationView.setOnClickListener(null);
    personalInformationView = null;
    accountSecurityView.setOnClickListener(null);
    accountSecurityView = null;
    versionInformationView.setOnClickListener(null);
    versionInformationView = null;
    signOutView.setOnClickListener(null);
    signOutView = null;
    toolbarView.setOnClickListener(null);
    toolbarView = null;
  }
}
