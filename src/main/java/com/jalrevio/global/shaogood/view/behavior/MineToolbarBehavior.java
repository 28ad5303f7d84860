/*
 * CoordinatorLayout behavior that keeps a toolbar-like view as tall as the top of a
 * NestedScrollView, down to a minimum height read from UiUtils.getTitleBarHeight, and fades it in
 * as the scroll view nears that minimum. The gap between the scroll view's top and that minimum
 * drives both alpha and height. Distances are captured on the first dependency change and kept
 * while nonzero.
 */
package com.jalrevio.global.shaogood.view.behavior;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

import com.jalrevio.global.shaogood.util.UiUtils;

public class MineToolbarBehavior extends CoordinatorLayout.Behavior<View> {
    /**
     * Full first gap; height scales from 0 to 1 across it.
     */
    private float scrollDistance;
    /**
     * Two thirds of the first gap, so the view stays hidden for the first third of travel.
     * Example: top at 600 and minimum 150 give gap 450 and fade 300; the view is GONE until the
     * gap drops under 300 and at half alpha when it is 150.
     */
    private float fadeDistance;
    private int initialY;
    private int heightRange;
    /**
     * Holds the value from getTitleBarHeight; it is both the minimum height and the reference line
     * for every gap.
     */
    private int statusBarHeight;

    public MineToolbarBehavior() {
    }

    public MineToolbarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStatusBarHeight(context);
    }

    private void initStatusBarHeight(Context context) {
        statusBarHeight = UiUtils.getTitleBarHeight(context);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return dependency instanceof NestedScrollView;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        if (fadeDistance == 0f) {
            //渐变距离
            fadeDistance = (dependency.getY() - statusBarHeight) / 3 * 2;
        }

        if (scrollDistance == 0f) {
            //整体滑动距离
            scrollDistance = dependency.getY() - statusBarHeight;
        }

        if (initialY == 0) {
            initialY = (int) dependency.getY();
            // Same span as scrollDistance in whole pixels, so the height below follows the scroll
            // view's top.
            heightRange = initialY - statusBarHeight;
        }
        float tempY = dependency.getY() - statusBarHeight;

        if (tempY < 0) {
            tempY = 0;
        }

        float alpha = 1 - tempY / fadeDistance;

        // Alpha reaches 1 only when the gap is 0, that is the scroll view at or above the minimum
        // line.
        if (alpha >= 1) {
            child.setVisibility(View.VISIBLE);
            alpha = 1;
        } else if (alpha <= 0) {
            if (child.getVisibility() == View.VISIBLE) {
                child.setVisibility(View.GONE);
            }
            alpha = 0;
        } else {
            if (child.getVisibility() == View.GONE) {
                child.setVisibility(View.VISIBLE);
            }
        }

        child.setAlpha(alpha);

        // Clamped so the height never exceeds the starting top or falls under the minimum; a
        // scroll view top at 400 with minimum 150 gives height 400.
        float heightScale = tempY / scrollDistance;

        if (heightScale >= 1) {
            heightScale = 1;
        } else if (heightScale <= 0) {
            heightScale = 0;
        }

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        layoutParams.height = (int) (statusBarHeight + heightRange * heightScale);

        child.setLayoutParams(layoutParams);
        return true;
    }
}
