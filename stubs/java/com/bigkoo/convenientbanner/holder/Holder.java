// Stands in for Holder of the ConvenientBanner library (com.bigkoo.convenientbanner), which no usable registry serves.
package com.bigkoo.convenientbanner.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * One banner page. The banner hosts its pages in a RecyclerView, so getAdapterPosition() is the page index.
 */
public abstract class Holder<T> extends RecyclerView.ViewHolder {
    public Holder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
