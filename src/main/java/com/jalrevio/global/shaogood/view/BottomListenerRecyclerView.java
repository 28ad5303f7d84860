/*
 * Extends RecyclerView to report, on every scroll event, whether the list is at or near its end
 * and whether its first item is laid out. Both checks compare the vertical scroll extent plus
 * offset with the scroll range. The "near" check subtracts the height of the last visible item
 * times loadItemSize. Callbacks repeat on each scroll while a condition holds, not only when it
 * changes.
 */
package com.jalrevio.global.shaogood.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Recycler view to listen there or not meet the bottom.
 * <p>
 *     We provide some method to do it. if you wish to know it is at bottom or not, use {@link #isAtBottom()},
 *     if you know it is at near bottom or not, use {@link #isNearBottom()}. We provide two type listener to
 *     make it does. One is {@link OnScrollBottomListener} and one is {@link OnScrollTopListener}.
 * </p>
 */

public class BottomListenerRecyclerView extends RecyclerView {
    /**
     * While null, onScrolled runs no bottom checks.
     */
    private OnScrollBottomListener scrollBottomListener =null;
    private OnScrollTopListener scrollTopListener = null;
    /**
     * Number of item heights that still count as near the bottom.
     */
    private int loadItemSize = 2;

    public BottomListenerRecyclerView(Context context) {
        super(context);
    }

    public BottomListenerRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomListenerRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (scrollBottomListener != null){
            if (isAtBottom()) {
                // An attached but empty adapter suppresses the callback; with no adapter it still
                // fires.
                if (getAdapter()!=null){
                    if (getAdapter().getItemCount()!=0){
                        scrollBottomListener.onReachBottom();
                    }
                }else{
                    scrollBottomListener.onReachBottom();
                }
            }
            // With a non-negative item height and loadItemSize, any bottom position is also near,
            // so both callbacks fire, reach-bottom first.
            if (isNearBottom()){
                if (getAdapter()!=null){
                    if (getAdapter().getItemCount()!=0){
                        scrollBottomListener.onNearBottom();
                    }
                }else{
                    scrollBottomListener.onNearBottom();
                }
            }
        }
        if (scrollTopListener!=null){
            // A missing view holder for position 0 means the first item is not laid out, so true
            // is passed on each scroll.
            if (findViewHolderForAdapterPosition(0) ==null){
                scrollTopListener.onTopVisibilityChanged(true);
            }else{
                scrollTopListener.onTopVisibilityChanged(false);
            }
        }
    }

    public boolean isAtBottom() {
        return computeVerticalScrollExtent() + computeVerticalScrollOffset() >= computeVerticalScrollRange();
    }

    public boolean isNearBottom() {
        // Example with item height 100 and loadItemSize 2: extent 800, offset 1200 and range 2200
        // give 2000 >= 2000, so near; offset 1100 gives 1900 and is not. With height 0 this
        // matches isAtBottom().
        return (computeVerticalScrollExtent() + computeVerticalScrollOffset()) >= computeVerticalScrollRange() - getItemHeight() * loadItemSize;
    }

    public int getItemHeight() {
        // The layout manager must be a LinearLayoutManager or a subclass, or this cast throws.
        LinearLayoutManager layoutManager = (LinearLayoutManager)getLayoutManager();
        if (layoutManager!=null){
            View view = layoutManager.findViewByPosition(layoutManager.findLastVisibleItemPosition());
            if (view!=null){
                LayoutParams params = (LayoutParams) view.getLayoutParams();
                // Returns 0 when there is no layout manager or no view at the last visible
                // position.
                int layoutHeight = view.getHeight() + params.topMargin + params.bottomMargin;
                return layoutHeight;
            }else{
                return 0;
            }
        }else{
            return 0;
        }
    }

    public void setOnScrollBottomListener(OnScrollBottomListener listener) {
        scrollBottomListener = listener;
    }

    public void setShowScrollTopButtonListener(OnScrollTopListener showScrollTopButtonListener) {
        scrollTopListener = showScrollTopButtonListener;
    }

    public void setLoadItemSize(int size){
        this.loadItemSize = size;
    }

    public interface OnScrollBottomListener{
        void onReachBottom();
        void onNearBottom();
    }

    public interface OnScrollTopListener{
        void onTopVisibilityChanged(boolean isVisibility);
    }
}
