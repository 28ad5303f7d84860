/*
 * CoordinatorLayout behavior that fades a view out as a NestedScrollView it depends on moves up
 * toward it, and takes it out of layout once fully transparent. The first callback fixes a
 * threshold from the starting gap, and later positions map linearly to alpha.
 */
package com.jalrevio.global.shaogood.view.behavior;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

public class HideViewBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * Half the first-seen gap between the scroll view's top and the child's height; 0 means not
     * yet computed, so a real gap of 0 is recomputed on each call.
     */
    private float hideThreshold;

    public HideViewBehavior() {
    }

    public HideViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return dependency instanceof NestedScrollView;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        if (hideThreshold == 0f) {
            hideThreshold = (dependency.getY() - child.getHeight()) / 2;
        }

        // Example: a first gap of 400 gives threshold 200; at gap 400 tempY is 200 and alpha 1, at
        // gap 300 alpha is 0.5, at gap 200 or less alpha is 0.
        float tempY = dependency.getY() - child.getHeight() - hideThreshold;

        // Beyond the starting gap alpha would pass 1, so the view is left unchanged.
        if (tempY > hideThreshold) {
            return true;
        }

        float alpha = (tempY < 0 ? 0 : tempY) / hideThreshold;

        child.setAlpha(alpha);

        // GONE also frees the view's space; it comes back as soon as alpha rises above 0.
        if (alpha == 0) {
            if (child.getVisibility() == View.VISIBLE) {
                child.setVisibility(View.GONE);
            }
        } else {
            if (child.getVisibility() == View.GONE) {
                child.setVisibility(View.VISIBLE);
            }
        }

        return true;
    }
}
