/*
 * Callback that receives a dialog together with a value produced in it.
 */
package com.jalrevio.global.shaogood.util;

import android.app.Dialog;

public interface DialogCallback<T> {
    void accept(Dialog dialog, T data);
}
