// Part of the stand-in for the CalendarView library (com.haibin.calendarview): what MonthView and WeekView share.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws its days in rows of seven through the subclass hooks and reports a tapped day to the CalendarView.
 */
abstract class BaseView extends View {
    protected int mItemHeight;
    protected int mItemWidth;
    /**
     * The colours are fixed in this stub, while the CalendarView library takes these paints'
     * colours from the view's XML attributes, such as the selected and scheme theme colours and
     * the text colours.
     */
    protected Paint mSelectedPaint = paint(0xFF8E3E52);
    protected Paint mSchemePaint = paint(0xFFD48896);
    protected Paint mCurDayTextPaint = paint(0xFFFFFFFF);
    protected Paint mSelectTextPaint = paint(0xFFFFFFFF);
    protected Paint mCurMonthTextPaint = paint(0xFF333333);
    protected Paint mOtherMonthTextPaint = paint(0xFFBBBBBB);
    CalendarView calendarView;
    List<Calendar> items = new ArrayList<>();

    BaseView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // The row height is fixed at 56dp in this stub, while the library reads it from the
        // calendar_height attribute.
        mItemHeight = Math.round(56 * density);
        for (Paint paint : new Paint[]{mCurDayTextPaint, mSelectTextPaint, mCurMonthTextPaint, mOtherMonthTextPaint}) {
            paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        }
    }

    private static Paint paint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setFakeBoldText(true);
        return paint;
    }

    /** Called once the item size is known, before drawing. */
    protected void onPreviewHook() {
    }

    abstract void drawDay(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (items.size() + 6) / 7 * mItemHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mItemWidth = w / 7;
        onPreviewHook();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < items.size(); i++) {
            Calendar day = items.get(i);
            drawDay(canvas, day, i % 7 * mItemWidth, i / 7 * mItemHeight,
                    calendarView.hasScheme(day), calendarView.isSelected(day));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0) {
            int index = (int) event.getY() / mItemHeight * 7 + Math.min((int) event.getX() / mItemWidth, 6);
            if (index >= 0 && index < items.size()) {
                performClick();
                calendarView.onDayClick(items.get(index));
            }
        }
        return true;
    }
}
