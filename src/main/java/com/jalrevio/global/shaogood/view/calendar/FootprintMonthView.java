/*
 * Month page for the haibin CalendarView library that draws each day as centered text, a filled
 * circle behind the selected day and today, and a small dot near the bottom of days with a scheme.
 * The drawing methods use the radius, dot position and text baseline computed in onPreviewHook
 * from the item height. That hook also turns off fake bold on the library's paints.
 */
package com.jalrevio.global.shaogood.view.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.jalrevio.global.shaogood.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class FootprintMonthView extends MonthView {

    /**
     * Fill paint for today's circle; it only draws circles here, so its text settings have no
     * effect.
     */
    private Paint currentDayPaint = new Paint();

    /**
     * Pixels added to every vertical position, moving circles, text and dot down together.
     */
    private int verticalGap = 5;
    private int circleRadius;
    private int schemeY;
    private int textY;


    public FootprintMonthView(Context context) {
        super(context);
        currentDayPaint.setAntiAlias(true);
        currentDayPaint.setColor(context.getResources().getColor(R.color.color_D48896));
        currentDayPaint.setStyle(Paint.Style.FILL);
        currentDayPaint.setTextAlign(Paint.Align.CENTER);
        currentDayPaint.setFakeBoldText(true);
    }

    /**
     * 预览模式回调，可以在此做一些初始化工作
     */
    @Override
    protected void onPreviewHook() {
        circleRadius = mItemHeight / 8 * 3;
        schemeY = mItemHeight / 8 * 7;
        Rect bounds = new Rect();
        // Half the height of "0" is added to the circle radius so the digits center on the circle;
        // bounds of 20 give textY 46.
        mCurDayTextPaint.getTextBounds("0", 0, 1, bounds);
        textY = circleRadius + bounds.height() / 2;
        mSelectedPaint.setFakeBoldText(false);
        mCurDayTextPaint.setFakeBoldText(false);
        mSelectTextPaint.setFakeBoldText(false);
        mCurMonthTextPaint.setFakeBoldText(false);
        mOtherMonthTextPaint.setFakeBoldText(false);
    }

    /**
     * @param canvas     canvas
     * @param calendar   日历日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param hasScheme  是否是标记的日期
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y,
                                     boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        // The circle's top sits verticalGap below the cell's top.
        float cy = y + circleRadius + verticalGap;
        mSelectedPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, circleRadius, mSelectedPaint);
        return true;
    }

    /**
     * 绘制标记的背景
     *
     * @param canvas   canvas
     * @param calendar 标记的日历日历calendar
     * @param x        日历Card x起点坐标
     * @param y        日历Card y起点坐标
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

        int cx = x + mItemWidth / 2;
        float cy = y + schemeY + verticalGap;
        // Fixed 5-pixel dot radius whatever the screen density.
        canvas.drawCircle(cx, cy, 5, mSchemePaint);
    }

    /**
     * 绘制自定义的日历文本
     *
     * @param canvas     canvas
     * @param calendar   日历日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param hasScheme  是否是标记的日期
     * @param isSelected 是否选中
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                              boolean isSelected) {

        int cx = x + mItemWidth / 2;
        float cy = y + textY + verticalGap;

        if (isSelected) {
            // Every branch draws at cx - 1, moving the text one pixel left.
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx - 1,
                    cy,
                    mSelectTextPaint);
        } else if (calendar.isCurrentDay()) {
            // Today's circle is drawn here, so a selected today gets only the selected circle.
            int centerY = y + circleRadius + verticalGap;
            canvas.drawCircle(cx, centerY, circleRadius, currentDayPaint);
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx - 1,
                    cy,
                    mCurDayTextPaint);
        } else {
            // Days outside the shown month use the other-month paint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx - 1,
                    cy,
                    calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
