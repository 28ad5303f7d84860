/*
 * Shows the brand index letters as a vlayout section, with each string item becoming the text of
 * one row. A tap reports that string, the position captured at bind time and the tapped view's id
 * to the listener. The constructor only forwards the layout helper and count to
 * BaseVLayoutAdapter.
 */
package com.jalrevio.global.shaogood.adapter;

import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseVLayoutAdapter;

public class BrandLetterAdapter extends BaseVLayoutAdapter<String> {

    public BrandLetterAdapter(LayoutHelper layoutHelper, int count) {
        super(layoutHelper, count);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_brand_letter;
    }

    @Override
    protected void convert(BaseVLayoutAdapter.BaseVLayoutViewHolder helper, final String item, final int position) {
        helper.getTextView(R.id.brand_letter).setText(item);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItem(item, position, view.getId());
            }
        });
    }

}
