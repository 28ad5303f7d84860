/*
 * Binds AddAddressActivity's views and click handling to its layout. The constructor looks up each
 * required view by id, stores it in the activity's field, and attaches debouncing click listeners
 * that forward the clicked view to onViewClicked. unbind reverses all of it. The constructor must
 * run after the layout is inflated, and unbind may run only once.
 */
package com.jalrevio.global.shaogood.ui.activities.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value here marks the binding as already released.
     */
    private AddAddressActivity target;

    /**
     * These click targets are kept only so unbind can detach their listeners.
     */
    private View regionView;
    private View userIdView;
    private View toolbarView;

    @UiThread
    public AddAddressActivity_ViewBinding(AddAddressActivity src, View view) {
        target = src;

        src.addressName = Utils.findRequiredViewAsType(view, R.id.address_name, "field 'addressName'", EditText.class);
        src.addressMobilePhone = Utils.findRequiredViewAsType(view, R.id.address_mobile_phone, "field 'addressMobilePhone'", EditText.class);
        src.addressDetailed = Utils.findRequiredViewAsType(view, R.id.address_detailed, "field 'addressDetailed'", EditText.class);
        src.addressPostal = Utils.findRequiredViewAsType(view, R.id.address_postal, "field 'addressPostal'", EditText.class);
        src.remarks = Utils.findRequiredViewAsType(view, R.id.address_remarks, "field 'remarks'", EditText.class);

        View clickView;
        // The region view is both a bound field and a click target, so it is looked up once and
        // then cast into the field.
        clickView = Utils.findRequiredView(view, R.id.address_region, "field 'addressRegion' and method 'onViewClicked'");
        src.addressRegion = Utils.castView(clickView, R.id.address_region, "field 'addressRegion'", TextView.class);
        regionView = clickView;
        // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
        // does not run onViewClicked twice.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                src.onViewClicked(v);
            }
        });
        // The toolbar has no field. Only the listener is attached, and the toolbar view itself is
        // passed to onViewClicked.
        clickView = Utils.findRequiredView(view, R.id.toolbar, "method 'onViewClicked'");
        toolbarView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                src.onViewClicked(v);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.address_user_id, "method 'onViewClicked'");
        userIdView = clickView;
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
        AddAddressActivity src = target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (src == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Nulling the fields and listeners drops the references between the activity and its
        // views.
        src.addressName = null;
        src.addressMobilePhone = null;
        src.addressDetailed = null;
        src.addressPostal = null;
        src.remarks = null;
        src.addressRegion = null;

        regionView.setOnClickListener(null);
        regionView = null;
        toolbarView.setOnClickListener(null);
        toolbarView = null;
        userIdView.setOnClickListener(null);
        userIdView = null;
    }
}
