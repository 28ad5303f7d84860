/*
 * Makes the pull-to-refresh container leave a gesture to its children once the finger has moved
 * sideways past the system touch slop and further sideways than vertically. That choice lasts
 * until the gesture ends.
 */
package com.jalrevio.global.shaogood.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * SwipeRefreshLayout标准的只有上下滑动才可刷新,解决ViewPager嵌套水平滑动时候垂直滑动冲突
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    private float downY;
    private float downX;
    private final int touchSlop;
    private boolean isHorizontalDrag;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downX = ev.getX();
                // Each new gesture starts undecided.
                isHorizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isHorizontalDrag) {
                    return false; // 一旦判定为水平滑动，直接交给子View处理
                }
                float curY = ev.getY();
                float curX = ev.getX();
                float diffY = Math.abs(curY - downY);
                float diffX = Math.abs(curX - downX);
                // 如果水平滑动距离超过阈值且明显大于垂直距离，判定为水平拖拽
                if (diffX > touchSlop && diffX > diffY) {
                    isHorizontalDrag = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isHorizontalDrag = false;
                break;
        }
        // Vertical or still-undecided moves fall through to the normal refresh interception.
        return super.onInterceptTouchEvent(ev);
    }
}
