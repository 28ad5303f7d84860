/*
 * CoordinatorLayout behavior that shrinks a portrait view from its laid-out size toward a fixed
 * 40dp square near the top as a NestedScrollView moves up, and grows it back as it moves down.
 * Starting size, top, padding and scroll range are each captured on the first dependency change
 * while their field is still zero, and differences to the collapsed values are stored so later
 * calls only interpolate. Size, top margin and padding are rewritten on every call.
 */
package com.jalrevio.global.shaogood.view.behavior;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

import com.jalrevio.global.shaogood.util.UiUtils;

public class MinePortraitBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * Two thirds of the first gap between the scroll view's top and the child's height; growth
     * spans this distance.
     */
    private float scrollRange;

    private int initialHeight;
    private int initialWidth;
    private int initialPadding;
    private int initialTop;

    /**
     * Collapsed targets in pixels, set only by the XML constructor; with the no-argument
     * constructor they stay 0.
     */
    private int collapsedHeight;
    private int collapsedWidth;
    private int collapsedTopMargin;

    private int heightDelta;
    private int widthDelta;
    private int topMarginDelta;

    public MinePortraitBehavior() {
    }

    public MinePortraitBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDimens(context);
    }

    private void initDimens(Context context) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel; density 2.75 gives 110.5,
        // stored as 110.
        collapsedHeight = collapsedWidth = (int) (40 * scale + 0.5f);
        // The status bar height is added so the collapsed portrait sits below it.
        collapsedTopMargin = (int) (5 * scale + 0.5f) + UiUtils.getStatusBarHeight(context);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return dependency instanceof NestedScrollView;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        if (scrollRange == 0f) {
            scrollRange = (dependency.getY() - child.getHeight()) / 3 * 2;
        }

        // Zero means not captured, so a child whose value really is 0 is re-read on each call.
        if (initialHeight == 0) {
            initialHeight = child.getHeight();
            heightDelta = initialHeight - collapsedHeight;
        }

        if (initialWidth == 0) {
            initialWidth = child.getWidth();
            widthDelta = initialWidth - collapsedWidth;
        }

        if (initialTop == 0) {
            initialTop = child.getTop();
            topMarginDelta = initialTop - collapsedTopMargin;
        }

        if (initialPadding == 0) {
            initialPadding = child.getPaddingTop();
        }

        float tempY = dependency.getY() - child.getHeight();

        if (tempY < 0) {
            tempY = 0;
        }

        // part is 0 until the gap passes half the range and reaches 1 at one and a half ranges.
        // Example: range 300 keeps the view collapsed while the gap is at most 150, full size from
        // 450, and halfway at 300.
        float smallerScrollRange = scrollRange / 2;

        float part = (tempY - smallerScrollRange) / scrollRange;

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) child.getLayoutParams();

        // Fully expanded: restore every captured starting value.
        if (part >= 1) {

            child.setPadding(initialPadding, initialPadding, initialPadding,
                    initialPadding);
            layoutParams.height = initialHeight;
            layoutParams.width = initialWidth;
            layoutParams.topMargin = initialTop;
            child.setLayoutParams(layoutParams);
        } else if (part <= 0) {
            // Fully collapsed: no padding, 40dp square at the collapsed top margin.
            child.setPadding(0, 0, 0, 0);
            layoutParams.height = collapsedHeight;
            layoutParams.width = collapsedWidth;
            layoutParams.topMargin = collapsedTopMargin;
            child.setLayoutParams(layoutParams);
        } else {
            // Padding scales with part too; initial padding 16 at part 0.5 gives 8.
            int padding = (int) (initialPadding * part);
            child.setPadding(padding, padding, padding, padding);

            layoutParams.height = (int) (heightDelta * part + collapsedHeight);
            layoutParams.width = (int) (widthDelta * part + collapsedWidth);
            layoutParams.topMargin = (int) (topMarginDelta * part + collapsedTopMargin);
            child.setLayoutParams(layoutParams);
        }


        return true;
    }
}
