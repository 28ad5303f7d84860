// Stands in for TimePickerView of Android-PickerView (com.bigkoo.pickerview), which no usable registry serves:
// a date picker shown inside a given ViewGroup.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;

import java.util.Calendar;

/**
 * The custom layout is inflated over a full-size backdrop in the builder's outside colour. The wheels
 * (NumberPickers, one per field switched on by setType) go into the layout's view with id "timepicker",
 * or into the layout's root if it has none. The chosen value is kept within the range.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder builder;
    private final FrameLayout root;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Calendar selected;
    private OnDismissListener onDismissListener;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        Context context = builder.context;
        selected = (Calendar) (builder.date != null ? builder.date : Calendar.getInstance()).clone();
        root = new FrameLayout(context);
        root.setBackgroundColor(builder.outSideColor);
        if (builder.outSideCancelable) {
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        View content = LayoutInflater.from(context).inflate(builder.layoutRes, root, false);
        ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = builder.topAnim ? Gravity.TOP : Gravity.BOTTOM;
        content.setClickable(true);
        root.addView(content);
        int boxId = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
        View box = boxId != 0 ? content.findViewById(boxId) : null;
        ViewGroup wheelBox = (ViewGroup) (box != null ? box : content);
        for (int i = 0; i < FIELDS.length; i++) {
            if (builder.type[i]) {
                wheels[i] = new NumberPicker(context);
                wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        readWheels();
                    }
                });
                wheelBox.addView(wheels[i]);
            }
        }
        clampAndShow();
        if (builder.customListener != null) {
            builder.customListener.customLayout(content);
        }
    }

    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }

    /** Hands the chosen date to the select listener. */
    public void returnData() {
        builder.timeSelectListener.onTimeSelect(selected.getTime(), null);
    }

    /**
     * withAnim is ignored: the picker appears at once, with none of the library's slide-in
     * animation.
     */
    public void show(boolean withAnim) {
        if (!isShowing()) {
            builder.decorView.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public boolean isShowing() {
        return root.getParent() != null;
    }

    /**
     * The backdrop is removed and the listener called at once, with no exit animation as in the
     * library.
     */
    public void dismiss() {
        if (isShowing()) {
            builder.decorView.removeView(root);
            if (onDismissListener != null) {
                onDismissListener.onDismiss(this);
            }
        }
    }

    private void readWheels() {
        int day = selected.get(Calendar.DAY_OF_MONTH);
        selected.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null) {
                if (FIELDS[i] == Calendar.DAY_OF_MONTH) {
                    day = wheels[i].getValue();
                } else {
                    selected.set(FIELDS[i], wheels[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0));
                }
            }
        }
        selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        clampAndShow();
    }

    private void clampAndShow() {
        if (builder.startDate != null && selected.before(builder.startDate)) {
            selected.setTimeInMillis(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null && selected.after(builder.endDate)) {
            selected.setTimeInMillis(builder.endDate.getTimeInMillis());
        }
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null) {
                int offset = FIELDS[i] == Calendar.MONTH ? 1 : 0;
                int min = selected.getActualMinimum(FIELDS[i]) + offset;
                int max = selected.getActualMaximum(FIELDS[i]) + offset;
                if (FIELDS[i] == Calendar.YEAR) {
                    // With no range set, the year wheel spans a hundred years either side of the
                    // chosen year, unlike the library, whose default years run from 1900 to 2100.
                    min = builder.startDate != null ? builder.startDate.get(Calendar.YEAR) : selected.get(Calendar.YEAR) - 100;
                    max = builder.endDate != null ? builder.endDate.get(Calendar.YEAR) : selected.get(Calendar.YEAR) + 100;
                }
                wheels[i].setMinValue(min);
                wheels[i].setMaxValue(max);
                wheels[i].setValue(selected.get(FIELDS[i]) + offset);
            }
        }
    }
}
