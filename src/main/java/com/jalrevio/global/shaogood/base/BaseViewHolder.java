/*
 * Row holder that caches child views by id and offers typed getters over that cache. findView
 * searches the row only on a cache miss. Because a missing id stores null, that id is looked up
 * again on every later call. Each getter returns the view cast to the requested widget type, or
 * null when the id is absent or the view is of another type, so callers must check for null before
 * use.
 */
package com.jalrevio.global.shaogood.base;

import android.support.annotation.IdRes;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.android.flexbox.FlexboxLayout;

/**
 * ViewHolder 基类
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id; values may be null for ids that are not present in the row.
     */
    private ArrayMap<Integer, View> views;

    public BaseViewHolder(View itemView) {
        super(itemView);
        views = new ArrayMap<>();
    }

    public View findView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public TextView getTextView(@IdRes int viewId) {
        // instanceof also matches subclasses, so a CheckBox or Button id passes here as a
        // TextView; a null lookup fails the check and yields null.
        return findView(viewId) instanceof TextView ? (TextView) findView(viewId) : null;
    }

    public FlexboxLayout getFlexboxLayout(@IdRes int viewId) {
        return findView(viewId) instanceof FlexboxLayout ? (FlexboxLayout) findView(viewId) : null;
    }

    public ImageView getImageView(@IdRes int viewId) {
        return findView(viewId) instanceof ImageView ? (ImageView) findView(viewId) : null;
    }

    public CheckBox getCheckBox(@IdRes int viewId) {
        // A CheckBox id also satisfies getButton and getTextView, but a plain Button id returns
        // null here.
        return findView(viewId) instanceof CheckBox ? (CheckBox) findView(viewId) : null;
    }

    public Button getButton(@IdRes int viewId) {
        return findView(viewId) instanceof Button ? (Button) findView(viewId) : null;
    }

    public EditText getEditText(@IdRes int viewId) {
        return findView(viewId) instanceof EditText ? (EditText) findView(viewId) : null;
    }

    public RadioButton getRadioButton(@IdRes int viewId) {
        return findView(viewId) instanceof RadioButton ? (RadioButton) findView(viewId) : null;
    }

    public ConstraintLayout getConstraintLayout(@IdRes int viewId) {
        return findView(viewId) instanceof ConstraintLayout ? (ConstraintLayout) findView(viewId) : null;
    }

    public ViewFlipper getViewFlipper(@IdRes int viewId) {
        return findView(viewId) instanceof ViewFlipper ? (ViewFlipper) findView(viewId) : null;
    }

    public TabLayout getTabLayout(@IdRes int viewId){
        return findView(viewId) instanceof TabLayout ? (TabLayout) findView(viewId) : null;
    }

    public RecyclerView getRecyclerView(@IdRes int viewId){
        return findView(viewId) instanceof RecyclerView ? (RecyclerView) findView(viewId) : null;
    }

    public ConvenientBanner getConvenientBanner(@IdRes int viewId){
        return findView(viewId) instanceof ConvenientBanner ? (ConvenientBanner) findView(viewId) : null;
    }
}
