/*
 * Turns a KeyboardView inside a given root view into an on-screen keypad that edits one EditText
 * directly, in place of the system soft keyboard. The constructor first keeps the system input
 * method from opening for the field, then loads the key layout from XML and attaches a listener
 * that inserts, deletes or clears text at the field's cursor. One reserved key code is passed to
 * the optional cancel callback with a null value; no other key reaches the callback.
 */
package com.jalrevio.global.shaogood.view;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.util.ValueCallback;

public class PasswordKeyboardBinder {

    /**
     * Same as the three-argument form with no cancel callback, so the cancel key does nothing.
     */
    public PasswordKeyboardBinder(View root, final EditText editText) {
        this(root, editText, null);
    }

    public PasswordKeyboardBinder(View root, final EditText editText,
                                  final ValueCallback<String> cancelCallback) {
        int sdkInt = Build.VERSION.SDK_INT;
        // setShowSoftInputOnFocus exists only from API 21; older devices use TYPE_NULL input
        // instead, which also keeps the system keyboard from opening on focus.
        if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
            editText.setShowSoftInputOnFocus(false);
        } else {
            editText.setInputType(InputType.TYPE_NULL);
        }
        Context context = root.getContext();
        Keyboard keyboard = new Keyboard(context, R.xml.password_keyboard);
        try {
            // If the root has no such view, the cast or the calls below throw and the catch at the
            // end returns with no listener set.
            KeyboardView keyboardView = (KeyboardView) root.findViewById(R.id.password_keyboard);
            keyboardView.setKeyboard(keyboard);
            keyboardView.setPreviewEnabled(false);
            keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
                @Override
                public void onPress(int primaryCode) {
                }

                @Override
                public void onRelease(int primaryCode) {
                }

                @Override
                public void onKey(int primaryCode, int[] keyCodes) {
                    Editable editable = editText.getText();
                    // The selection start serves as the cursor for every edit, so a selected range
                    // is never replaced; new text goes in at its start.
                    int start = editText.getSelectionStart();
                    // -5 removes the one character just before the cursor and nothing at position
                    // 0; for "12.5" with the cursor at 4, index 3 goes and "12." is left.
                    if (primaryCode == -5) {
                        if (editable != null && editable.length() > 0) {
                            if (start > 0) {
                                editable.delete(start - 1, start);
                            }
                        }
                    } else if (primaryCode == 514627521) {
                        if (cancelCallback != null) {
                            cancelCallback.onValue(null);
                        }
                    } else if (primaryCode == 46) {
                        // only one decimal point is allowed
                        String str = editText.getText().toString();
                        // The whole text is searched, so once any "." exists further presses are
                        // ignored wherever the cursor is.
                        if (TextUtils.isEmpty(str) || !str.contains(".")) {
                            editText.getText().insert(start, Character.toString(
                                    (char) primaryCode));
                        }
                    } else if (primaryCode == 514627520) {
                        // Clears the whole field whatever the cursor position.
                        editable.delete(0, editable.length());
                    } else {
                        // Any other code is cast to a char and inserted, so the XML layout's key
                        // codes must be character values; code 55 inserts "7".
                        editText.getText().insert(start, Character.toString(
                                (char) primaryCode));
                    }
                }

                @Override
                public void onText(CharSequence text) {
                }

                @Override
                public void swipeLeft() {
                }

                @Override
                public void swipeRight() {
                }

                @Override
                public void swipeDown() {
                }

                @Override
                public void swipeUp() {
                }
            });
        } catch (Exception e) {
        }
    }
}
