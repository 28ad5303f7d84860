/*
 * Attaches HelpAndServiceActivity's toolbar, list and two hours labels, and routes taps on the
 * toolbar, both labels, and the phone and online-service buttons to its onViewClicked. A view that
 * is both a field and a tap target is found once and then cast, so one lookup serves both roles.
 * unbind clears the fields first, then the listeners, and throws if run twice.
 */
package com.jalrevio.global.shaogood.ui.activities.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.view.ShaogoodToolbar;

public class HelpAndServiceActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here means the bindings are already cleared.
   */
  private HelpAndServiceActivity target;

  /**
   * Each view reference is kept only to detach its listener in unbind.
   */
  private View toolbarView;

  private View phoneTimeView;

  private View serviceTimeView;

  private View phoneView;

  private View onlineServiceView;

  @UiThread
  public HelpAndServiceActivity_ViewBinding(final HelpAndServiceActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar is both a field and a click source. findRequiredView throws if it is absent and
    // castView throws if it is not a ShaogoodToolbar, each naming the field in the error.
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'onViewClicked'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", ShaogoodToolbar.class);
    toolbarView = view;
    // Debouncing keeps a quick double tap from opening the dialer or the service screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.phone_time, "field 'phoneTime' and method 'onViewClicked'");
    target.phoneTime = Utils.castView(view, R.id.phone_time, "field 'phoneTime'", TextView.class);
    phoneTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view with id online_service_time is stored in the field serviceTime.
    view = Utils.findRequiredView(source, R.id.online_service_time, "field 'serviceTime' and method 'onViewClicked'");
    target.serviceTime = Utils.castView(view, R.id.online_service_time, "field 'serviceTime'", TextView.class);
    serviceTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The phone and online-service buttons get listeners only and have no field on the activity.
    view = Utils.findRequiredView(source, R.id.phone, "method 'onViewClicked'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_service, "method 'onViewClicked'");
    onlineServiceView = view;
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
    HelpAndServiceActivity target = this.target;
    // A second unbind call stops here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.phoneTime = null;
    target.serviceTime = null;

    // Removing the listeners drops the references they hold to the activity.
    toolbarView.setOnClickListener(null);
    toolbarView = null;
    phoneTimeView.setOnClickListener(null);
    phoneTimeView = null;
    serviceTimeView.setOnClickListener(null);
    serviceTimeView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    onlineServiceView.setOnClickListener(null);
    onlineServiceView = null;
  }
}
