/*
 * CoordinatorLayout behavior that shows and fades a view in as a NestedScrollView moves up, once
 * the gap between the scroll view's top and the child's height falls below half of the first gap
 * seen.
 */
package com.jalrevio.global.shaogood.view.behavior;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

public class ShowViewBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * Half the first gap; 0 means not yet computed.
     */
    private float showThreshold;

    public ShowViewBehavior() {
    }

    public ShowViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return dependency instanceof NestedScrollView;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        if (showThreshold == 0f) {
            showThreshold = (dependency.getY() - child.getHeight()) / 2;
        }

        float tempY = dependency.getY() - child.getHeight();

        if (tempY < showThreshold) {

            if (child.getVisibility() == View.GONE) {
                child.setVisibility(View.VISIBLE);
            }

            // Alpha is 0 at the threshold and 1 once the gap is 0 or less; threshold 200 and gap
            // 50 give 0.75.
            float alpha = 1 - (tempY < 0 ? 0 : tempY) / showThreshold;
            child.setAlpha(alpha);

        } else {
            // At or beyond the threshold the view is GONE, keeping the alpha last set.
            if (child.getVisibility() == View.VISIBLE) {
                child.setVisibility(View.GONE);
            }
        }

        return true;
    }
}
