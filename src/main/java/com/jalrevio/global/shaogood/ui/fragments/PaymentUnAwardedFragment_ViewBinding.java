/*
 * Connects PaymentUnAwardedFragment to its layout: the select-all checkbox is stored in the
 * fragment's field and, together with the delete view, routed to onViewClicked. unbind detaches
 * both listeners, clears the field and then releases the base binding.
 */
package com.jalrevio.global.shaogood.ui.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.AdminBaseFragment_ViewBinding;

public class PaymentUnAwardedFragment_ViewBinding extends AdminBaseFragment_ViewBinding {
    private PaymentUnAwardedFragment target;

    /**
     * Kept only so unbind can remove the listener from a view that has no fragment field.
     */
    private View deleteView;
    private View checkboxView;

    @UiThread
    public PaymentUnAwardedFragment_ViewBinding(final PaymentUnAwardedFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkBox' and method 'onViewClicked'");
        target.checkBox = Utils.castView(view, R.id.checkbox, "field 'checkBox'", CheckBox.class);
        checkboxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Throws if the layout lacks R.id.delete.
        view = Utils.findRequiredView(source, R.id.delete, "method 'onViewClicked'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PaymentUnAwardedFragment target = this.target;
        // Calling unbind a second time throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkBox = null;

        checkboxView.setOnClickListener(null);
        checkboxView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;

        super.unbind();
    }
}
