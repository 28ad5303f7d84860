/*
 * Binds the activity_guide banner into GuideActivity's guide field and clears it on unbind. A
 * missing id fails at bind time, and a second unbind throws IllegalStateException.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jalrevio.global.shaogood.R;

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;

    @UiThread
    public GuideActivity_ViewBinding(GuideActivity target, View source) {
        this.target = target;

        // The view must be a ConvenientBanner, or the typed lookup throws.
        target.guide = Utils.findRequiredViewAsType(source, R.id.guide, "field 'guide'", ConvenientBanner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.guide = null;
    }
}
