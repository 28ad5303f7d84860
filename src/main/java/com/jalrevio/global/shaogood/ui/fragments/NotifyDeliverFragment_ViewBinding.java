/*
 * Connects NotifyDeliverFragment to its layout: the constructor looks up each required view,
 * stores it in the fragment's field, and routes clicks on the checkbox, both radio buttons and the
 * delete view to onViewClicked. Views that carry a listener are also kept here so unbind can
 * detach them; unbind then clears the fragment's fields and finishes with the base binding.
 */
package com.jalrevio.global.shaogood.ui.fragments;

import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.RefreshLoadBaseFragment_ViewBinding;

public class NotifyDeliverFragment_ViewBinding extends RefreshLoadBaseFragment_ViewBinding {
    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    private NotifyDeliverFragment target;

    /**
     * The delete view has no field on the fragment, so this reference is the only handle for
     * removing its listener later.
     */
    private View deleteView;
    private View checkboxView;
    private View japanView;
    private View usaView;

    @UiThread
    public NotifyDeliverFragment_ViewBinding(final NotifyDeliverFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkBox' and method 'onViewClicked'");
        target.checkBox = Utils.castView(view, R.id.checkbox, "field 'checkBox'", CheckBox.class);
        checkboxView = view;
        // The debouncing listener drops a repeat click that comes before the previous one has been
        // handled, so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.japan, "field 'japanButton' and method 'onViewClicked'");
        target.japanButton = Utils.castView(view, R.id.japan, "field 'japanButton'", RadioButton.class);
        japanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.usa, "field 'usaButton' and method 'onViewClicked'");
        target.usaButton = Utils.castView(view, R.id.usa, "field 'usaButton'", RadioButton.class);
        usaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.deleteGroup = Utils.findRequiredViewAsType(source, R.id.delete_group, "field 'deleteGroup'", Group.class);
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
        NotifyDeliverFragment target = this.target;
        // A second unbind fails fast instead of clearing the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkBox = null;
        target.radioGroup = null;
        target.japanButton = null;
        target.usaButton = null;
        target.deleteGroup = null;

        // Listeners are removed so the views stop holding references back to the fragment.
        checkboxView.setOnClickListener(null);
        checkboxView = null;
        japanView.setOnClickListener(null);
        japanView = null;
        usaView.setOnClickListener(null);
        usaView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;

        // The base binding is released last, after this class's own fields.
        super.unbind();
    }
}
