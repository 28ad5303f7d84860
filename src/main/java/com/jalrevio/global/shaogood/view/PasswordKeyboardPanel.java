/*
 * Adds a custom password keypad to the bottom of a ConstraintLayout and lets taps on an EditText
 * toggle it. The constructor inflates the keypad layout, hands it to PasswordKeyboardBinder so its
 * keys edit the field, pins it to the parent's bottom edge and shows it at once with a fade-in.
 * The inflated view's visibility is the only state: the touch listener, hide and isShowing all
 * read it.
 */
package com.jalrevio.global.shaogood.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.util.ValueCallback;

public class PasswordKeyboardPanel {

    private Context context;
    /**
     * Inflated keypad, kept so the touch listener, hide and isShowing act on the same view.
     */
    private View keyboardView;

    public PasswordKeyboardPanel(ConstraintLayout root, final EditText editText,
                                 ValueCallback<String> cancelCallback) {
        context = root.getContext();
        keyboardView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_password_keyboard, root, false);
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the finger lift toggles, so one tap switches once rather than on every move
                // event.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (keyboardView.getVisibility() == View.GONE) {
                        editText.requestFocus();
                        keyboardView.setAnimation(
                                AnimationUtils.loadAnimation(context, R.anim.keyboard_fade_in));
                        keyboardView.setVisibility(View.VISIBLE);
                    } else {
                        keyboardView.setAnimation(
                                AnimationUtils.loadAnimation(context, R.anim.keyboard_fade_out));
                        keyboardView.setVisibility(View.GONE);
                    }
                }
                // Consuming every touch stops the EditText's own handling, including cursor
                // placement and the system keyboard, which is why focus is requested by hand
                // above.
                return true;
            }
        });
        // The binder is not kept; its listener holds the field and callback it needs.
        new PasswordKeyboardBinder(keyboardView, editText, cancelCallback);

        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // Only the bottom constraint is set, so the keypad spans the full width flush with the
        // parent's bottom.
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        root.addView(keyboardView, params);

        keyboardView.setAnimation(AnimationUtils.loadAnimation(context, R.anim.keyboard_fade_in));
        keyboardView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        if (keyboardView.getVisibility() == View.VISIBLE) {
            keyboardView.setAnimation(
                    AnimationUtils.loadAnimation(context, R.anim.keyboard_fade_out));
            keyboardView.setVisibility(View.GONE);
        }
    }

    public boolean isShowing() {
        // INVISIBLE counts as showing; only GONE gives false.
        return keyboardView.getVisibility() != View.GONE;
    }
}
