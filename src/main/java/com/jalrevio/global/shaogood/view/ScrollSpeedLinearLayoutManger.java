/*
 * Lays out items like LinearLayoutManager, but smoothScrollToPosition runs at a speed set by
 * speedMultiplier. Each call builds a new LinearSmoothScroller. The scroller asks this manager for
 * the scroll direction and uses the custom time per pixel.
 */
package com.jalrevio.global.shaogood.view;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager{
    /**
     * Time per pixel factor; increasing this value makes the scroll slower.
     */
    private float speedMultiplier = 2;
    /**
     * The context.
     */
    private Context context;


    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       final int position) {
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Delegating to the manager gives the direction toward the target for its
                // orientation and layout direction.
                return ScrollSpeedLinearLayoutManger.this.computeScrollVectorForPosition(targetPosition);
            }

            //milliseconds per pixel; a larger value makes the scroll slower.
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Example: multiplier 2 on a density-2 screen gives 1 ms per pixel, roughly a
                // second for 1000 pixels.
                return speedMultiplier / displayMetrics.density;
            }
        };

        // The target must be set before startSmoothScroll begins the scroll.
        linearSmoothScroller.setTargetPosition(position);

        startSmoothScroll(linearSmoothScroller);
    }

}
