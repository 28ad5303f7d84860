// Stands in for CalendarView of the CalendarView library (com.haibin.calendarview), which no usable registry serves:
// a month grid (or one week row) of the MonthView/WeekView subclasses named by app:month_view / app:week_view.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrevio.global.shaogood.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the month (or, once its CalendarLayout shrinks, the week) around a focus day, weeks starting on
 * Sunday. Scheme dates are marked, a tapped day in range is selected, and the listeners hear of it.
 */
public class CalendarView extends LinearLayout {
    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /**
     * The library pages months with a swipeable pager, but this stub has no swiping, so the shown
     * month or week changes only through scrollToPre, scrollToNext, scrollToCalendar, a tapped day
     * or a switch of view.
     */
    private final MonthView monthView;
    private final WeekView weekView;
    private final java.util.Calendar focus = java.util.Calendar.getInstance();
    private Map<String, Calendar> schemes = new HashMap<>();
    private Calendar selected;
    private int minKey = 19000101;
    private int maxKey = 21001231;
    private OnViewChangeListener onViewChangeListener;
    private OnMonthChangeListener onMonthChangeListener;
    private OnCalendarInterceptListener onCalendarInterceptListener;
    private OnCalendarSelectListener onCalendarSelectListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        monthView = (MonthView) newView(context, array.getString(R.styleable.CalendarView_month_view));
        weekView = (WeekView) newView(context, array.getString(R.styleable.CalendarView_week_view));
        array.recycle();
        LinearLayout weekBar = new LinearLayout(context);
        // Weeks always start on Sunday in this stub, while the library lets the week start be
        // chosen with the week_start_with attribute.
        for (char name : "日一二三四五六".toCharArray()) {
            TextView label = new TextView(context);
            label.setText(String.valueOf(name));
            label.setGravity(Gravity.CENTER);
            weekBar.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekBar);
        addView(monthView);
        addView(weekView);
        weekView.setVisibility(GONE);
        focus.set(java.util.Calendar.DAY_OF_MONTH, 1);
        refresh();
    }

    private BaseView newView(Context context, String className) {
        try {
            BaseView view = (BaseView) Class.forName(className).getConstructor(Context.class).newInstance(context);
            view.calendarView = this;
            return view;
        } catch (Exception e) {
            throw new IllegalStateException("Cannot make calendar view " + className, e);
        }
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        onViewChangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        onMonthChangeListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        onCalendarInterceptListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        onCalendarSelectListener = listener;
    }

    /** Days outside the range can't be selected or scrolled to. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minKey = minYear * 10000 + minMonth * 100 + minDay;
        maxKey = maxYear * 10000 + maxMonth * 100 + maxDay;
        refresh();
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Shows and selects the given day. */
    public void scrollToCalendar(int year, int month, int day) {
        moveFocus(year, month, day);
        selected = day(year, month, day);
        if (onCalendarSelectListener != null) {
            onCalendarSelectListener.onCalendarSelect(selected, false);
        }
    }

    public void clearSingleSelect() {
        selected = null;
        refresh();
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = new HashMap<>(schemeDates);
        refresh();
    }

    public void removeSchemeDate(Calendar calendar) {
        schemes.remove(calendar.toString());
        refresh();
    }

    /** The month (or week) before; the smooth flag is not used. */
    public void scrollToPre(boolean smoothScroll) {
        scrollBy(-1);
    }

    public void scrollToNext(boolean smoothScroll) {
        scrollBy(1);
    }

    boolean isMonthShown() {
        return monthView.getVisibility() == VISIBLE;
    }

    /** Switches between the month grid and the week row, as CalendarLayout expands or shrinks. */
    void showMonth(boolean month) {
        if (month != isMonthShown()) {
            monthView.setVisibility(month ? VISIBLE : GONE);
            weekView.setVisibility(month ? GONE : VISIBLE);
            if (selected != null && !month && selected.getYear() == get(java.util.Calendar.YEAR)
                    && selected.getMonth() == get(java.util.Calendar.MONTH) + 1) {
                moveFocus(selected.getYear(), selected.getMonth(), selected.getDay());
            }
            if (onViewChangeListener != null) {
                onViewChangeListener.onViewChange(month);
            }
        }
    }

    boolean hasScheme(Calendar day) {
        return schemes.containsKey(day.toString());
    }

    boolean isSelected(Calendar day) {
        return selected != null && selected.key() == day.key();
    }

    void onDayClick(Calendar day) {
        if (onCalendarInterceptListener != null && onCalendarInterceptListener.onCalendarIntercept(day)) {
            onCalendarInterceptListener.onCalendarInterceptClick(day, true);
        } else if (day.key() < minKey || day.key() > maxKey) {
            if (onCalendarSelectListener != null) {
                onCalendarSelectListener.onCalendarOutOfRange(day);
            }
        } else {
            selected = day;
            moveFocus(day.getYear(), day.getMonth(), day.getDay());
            if (onCalendarSelectListener != null) {
                onCalendarSelectListener.onCalendarSelect(day, true);
            }
        }
    }

    private void scrollBy(int step) {
        java.util.Calendar target = (java.util.Calendar) focus.clone();
        int first;
        int last;
        if (isMonthShown()) {
            target.set(java.util.Calendar.DAY_OF_MONTH, 1);
            target.add(java.util.Calendar.MONTH, step);
            first = key(target) / 100 * 100 + 1;
            last = first + 30;
        } else {
            target.add(java.util.Calendar.DAY_OF_MONTH, 7 * step - target.get(java.util.Calendar.DAY_OF_WEEK) + 1);
            first = key(target);
            target.add(java.util.Calendar.DAY_OF_MONTH, 6);
            last = key(target);
        }
        if (last >= minKey && first <= maxKey) {
            moveFocus(target.get(java.util.Calendar.YEAR), target.get(java.util.Calendar.MONTH) + 1, target.get(java.util.Calendar.DAY_OF_MONTH));
        }
    }

    private void moveFocus(int year, int month, int day) {
        boolean monthChanged = year != get(java.util.Calendar.YEAR) || month != get(java.util.Calendar.MONTH) + 1;
        focus.set(year, month - 1, day);
        refresh();
        if (monthChanged && onMonthChangeListener != null) {
            onMonthChangeListener.onMonthChange(year, month);
        }
    }

    private int get(int field) {
        return focus.get(field);
    }

    private void refresh() {
        int todayKey = key(java.util.Calendar.getInstance());
        int month = get(java.util.Calendar.MONTH) + 1;
        java.util.Calendar start = (java.util.Calendar) focus.clone();
        start.set(java.util.Calendar.DAY_OF_MONTH, 1);
        start.add(java.util.Calendar.DAY_OF_MONTH, 1 - start.get(java.util.Calendar.DAY_OF_WEEK));
        monthView.items = days(start, 42, month, todayKey);
        start = (java.util.Calendar) focus.clone();
        start.add(java.util.Calendar.DAY_OF_MONTH, 1 - start.get(java.util.Calendar.DAY_OF_WEEK));
        weekView.items = days(start, 7, month, todayKey);
        monthView.invalidate();
        weekView.invalidate();
    }

    private static List<Calendar> days(java.util.Calendar start, int count, int month, int todayKey) {
        List<Calendar> days = new ArrayList<>();
        java.util.Calendar date = (java.util.Calendar) start.clone();
        for (int i = 0; i < count; i++) {
            Calendar day = day(date.get(java.util.Calendar.YEAR), date.get(java.util.Calendar.MONTH) + 1, date.get(java.util.Calendar.DAY_OF_MONTH));
            day.setCurrentMonth(day.getMonth() == month);
            day.setCurrentDay(day.key() == todayKey);
            days.add(day);
            date.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private static int key(java.util.Calendar date) {
        return date.get(java.util.Calendar.YEAR) * 10000 + (date.get(java.util.Calendar.MONTH) + 1) * 100 + date.get(java.util.Calendar.DAY_OF_MONTH);
    }
}
