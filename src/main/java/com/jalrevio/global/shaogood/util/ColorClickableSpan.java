/*
 * A clickable text span that passes taps to a stored View.OnClickListener and draws its text in a
 * fixed color with no underline. copy builds a new span with the same color and listener, because
 * one span object marks only one range in a Spannable.
 */
package com.jalrevio.global.shaogood.util;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ColorClickableSpan extends ClickableSpan {
    private View.OnClickListener listener;
    @ColorInt
    private  int color;

    public ColorClickableSpan(@ColorInt int color, View.OnClickListener listener) {
        this.listener=listener;
        this.color=color;
    }

    @Override
    public void onClick(@NonNull View view) {
        // Tap handling is fully delegated, so the listener given to the constructor must be
        // non-null.
        listener.onClick(view);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super sets the link color and turns on the underline first. The two lines after it
        // override both, so the span's own color wins and the text stays plain.
        super.updateDrawState(ds);
        ds.setColor(color);
        ds.setUnderlineText(false);
    }

    public int getColor() {
        return color;
    }

    public View.OnClickListener getListener() {
        return listener;
    }

    public static ColorClickableSpan copy(ColorClickableSpan clickableSpan){
        return new ColorClickableSpan(clickableSpan.getColor(), clickableSpan.getListener());
    }
}
