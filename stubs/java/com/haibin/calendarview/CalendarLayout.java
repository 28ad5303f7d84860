// Stands in for CalendarLayout of the CalendarView library (com.haibin.calendarview), which no usable registry
// serves: the container whose expanding and shrinking switch its CalendarView between month and week.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A vertical LinearLayout; its CalendarView must be a direct child. It starts expanded (month grid).
 */
public class CalendarLayout extends LinearLayout {
    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return calendarView().isMonthShown();
    }

    public void expand() {
        calendarView().showMonth(true);
    }

    public void shrink() {
        calendarView().showMonth(false);
    }

    private CalendarView calendarView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CalendarView) {
                return (CalendarView) getChildAt(i);
            }
        }
        return null;
    }
}
