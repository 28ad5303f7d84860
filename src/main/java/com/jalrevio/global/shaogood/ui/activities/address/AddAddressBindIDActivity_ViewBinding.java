/*
 * Binds AddAddressBindIDActivity's two photo views and its toolbar to the activity. Each is looked
 * up as a required view, and the photos are cast into their fields. Every one gets a debouncing
 * listener that forwards the click to onViewClicked. unbind clears the fields and listeners and
 * throws if it is called a second time.
 */
package com.jalrevio.global.shaogood.ui.activities.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;

public class AddAddressBindIDActivity_ViewBinding implements Unbinder {
    private AddAddressBindIDActivity target;

    private View frontView;
    private View backView;
    private View toolbarView;

    @UiThread
    public AddAddressBindIDActivity_ViewBinding(AddAddressBindIDActivity src, View view) {
        target = src;

        View clickView;
        // Each photo view is found once and used both as the field and as the click target.
        clickView = Utils.findRequiredView(view, R.id.id_card_photo_back, "field 'idCardPhotoBack' and method 'onViewClicked'");
        src.idCardPhotoBack = Utils.castView(clickView, R.id.id_card_photo_back, "field 'idCardPhotoBack'", ImageView.class);
        backView = clickView;
        // Quick repeated taps are dropped, so one tap opens the chooser only once.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                src.onViewClicked(v);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.id_card_photo_front, "field 'idCardPhotoFront' and method 'onViewClicked'");
        src.idCardPhotoFront = Utils.castView(clickView, R.id.id_card_photo_front, "field 'idCardPhotoFront'", ImageView.class);
        frontView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                src.onViewClicked(v);
            }
        });
        // The toolbar is a click target only and has no field in the activity.
        clickView = Utils.findRequiredView(view, R.id.toolbar, "method 'onViewClicked'");
        toolbarView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                src.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAddressBindIDActivity src = target;
        if (src == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a second unbind call hit the exception above.
        target = null;

        src.idCardPhotoBack = null;
        src.idCardPhotoFront = null;

        backView.setOnClickListener(null);
        backView = null;
        frontView.setOnClickListener(null);
        frontView = null;
        toolbarView.setOnClickListener(null);
        toolbarView = null;
    }
}
