/*
 * Passes each scroll position change of this com.tencent.smtt.sdk WebView to one optional
 * listener, after the base class has handled it. The listener receives the new and old horizontal
 * and vertical offsets in the order onScrollChanged gives them.
 */
package com.jalrevio.global.shaogood.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

public class ScrollBottomWebView extends WebView {

    /**
     * Can be set directly or through setOnCustomScrollChangeListener; null means no callback.
     */
    public OnCustomScrollChangeListener scrollListener;

    public ScrollBottomWebView(Context context) {
        super(context);
    }

    public ScrollBottomWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScrollBottomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onCustomScroll(l,t,oldl,oldt);
        }
    }

    public void setOnCustomScrollChangeListener(OnCustomScrollChangeListener listener){
        this.scrollListener = listener;
    }

    public interface OnCustomScrollChangeListener{
        void onCustomScroll(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }


}
