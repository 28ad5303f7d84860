/*
 * Lists second-level categories in a vlayout section, showing each record's w_name_tw. A row tap
 * reports the record, the position captured at bind time and the view id to the shared listener.
 * The layout helper and count go unchanged to BaseVLayoutAdapter.
 */
package com.jalrevio.global.shaogood.adapter;

import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseVLayoutAdapter;
import com.jalrevio.global.shaogood.entity.ClassBCEntity;

public class ClassificationSecondaryAdapter extends BaseVLayoutAdapter<ClassBCEntity.DataBean> {

    public ClassificationSecondaryAdapter(LayoutHelper layoutHelper, int count) {
        super(layoutHelper, count);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_classification_secondary;
    }

    @Override
    protected void convert(BaseVLayoutViewHolder helper, final ClassBCEntity.DataBean item, final int position) {
        helper.getTextView(R.id.name).setText(item.getW_name_tw());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItem(item, position, view.getId());
            }
        });
    }

}
