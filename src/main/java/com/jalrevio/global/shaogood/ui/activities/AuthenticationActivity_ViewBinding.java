/*
 * Butter Knife binding for AuthenticationActivity. The constructor looks up each annotated view in
 * the inflated layout, assigns it to the activity's fields, and wires click listeners that forward
 * to onViewClicked; unbind reverses all of this. The three listener views are kept in their own
 * fields so unbind can detach them even after the activity's fields are nulled.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  private View viewIdCardPhotoBack;

  private View viewIdCardPhotoFront;

  private View viewToolbar;

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view has
    // another type, so layout changes must keep these ids and types.
    target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", EditText.class);
    target.idNumber = Utils.findRequiredViewAsType(source, R.id.id_number, "field 'idNumber'", EditText.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_card_photo_back, "field 'idCardPhotoBack' and method 'onViewClicked'");
    target.idCardPhotoBack = Utils.castView(view, R.id.id_card_photo_back, "field 'idCardPhotoBack'", ImageView.class);
    viewIdCardPhotoBack = view;
    // Clicks go through Butter Knife's debouncing listener, which drops further clicks until the
    // main thread has run the pending one, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_photo_front, "field 'idCardPhotoFront' and method 'onViewClicked'");
    target.idCardPhotoFront = Utils.castView(view, R.id.id_card_photo_front, "field 'idCardPhotoFront'", ImageView.class);
    viewIdCardPhotoFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.menuTv = Utils.findRequiredViewAsType(source, R.id.toolbar_menu_tv, "field 'menuTv'", TextView.class);
    // The listener here goes on the view with id toolbar, so the view passed to onViewClicked
    // carries that id.
    view = Utils.findRequiredView(source, R.id.toolbar, "method 'onViewClicked'");
    viewToolbar = view;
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
    AuthenticationActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.realName = null;
    target.idNumber = null;
    target.phoneNumber = null;
    target.idCardPhotoBack = null;
    target.idCardPhotoFront = null;
    target.menuTv = null;

    viewIdCardPhotoBack.setOnClickListener(null);
    viewIdCardPhotoBack = null;
    viewIdCardPhotoFront.setOnClickListener(null);
    viewIdCardPhotoFront = null;
    viewToolbar.setOnClickListener(null);
    viewToolbar = null;
  }
}
