// Stands in for OnDismissListener of Android-PickerView (com.bigkoo.pickerview).
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
