/*
 * Binds each notice entry to the item_notice row, showing its w_title, and forwards a tap anywhere
 * on the row to the base adapter's listener with the item, the position captured at bind time and
 * the row view's id.
 */
package com.jalrevio.global.shaogood.adapter;

import android.view.View;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.entity.NoticeEntity;

public class NoticeAdapter extends BaseRecyclerViewAdapter<NoticeEntity.DataBean> {

    @Override
    protected void convert(BaseRecyclerViewHolder holder, NoticeEntity.DataBean item, int position) {
        holder.getTextView(R.id.title).setText(item.getW_title());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItem(item, position, v.getId());

            }
        });
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_notice;
    }
}
