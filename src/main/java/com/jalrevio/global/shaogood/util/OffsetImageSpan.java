/*
 * An image span that draws its drawable centered vertically on the text line and shifted right by
 * a fixed offset in pixels.
 */
package com.jalrevio.global.shaogood.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class OffsetImageSpan extends ImageSpan {
    private float offset = 0;

    public OffsetImageSpan(Context context, int resId, int offset) {
        super(context, resId);
        this.offset = offset;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        //确定文字处于中间
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // The text's middle is the baseline plus the average of descent and ascent (ascent is
        // negative); subtracting half the drawable's height aligns the two centers. For example, y
        // 100, ascent -40 and descent 10 give 85, and a drawable 30 high then gives 85 - 15 = 70
        // before the extra 2-pixel lift.
        int offsetY = (y + fontMetricsInt.descent + y
                + fontMetricsInt.ascent) / 2 - drawable.getBounds().bottom / 2;
        // save and restore keep the translation from affecting later drawing on the shared canvas.
        canvas.save();
        canvas.translate(x + offset, offsetY-2);
        drawable.draw(canvas);
        canvas.restore();
    }
}
