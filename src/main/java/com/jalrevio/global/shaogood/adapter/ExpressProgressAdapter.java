/*
 * Binds logistics progress entries as a vertical timeline, with each row showing its time and
 * description.
 */
package com.jalrevio.global.shaogood.adapter;

import android.text.TextUtils;
import android.view.View;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.entity.OrderDetailsEntity;

public class ExpressProgressAdapter extends BaseRecyclerViewAdapter<OrderDetailsEntity.DataBean.Transport.DataBeanY> {
    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_express_progress;
    }

    @Override
    protected void convert(BaseRecyclerViewAdapter.BaseRecyclerViewHolder holder, OrderDetailsEntity.DataBean.Transport.DataBeanY o, int position) {
        // Hiding the top connector on the first row and the bottom connector on the last row keeps
        // the line between the first and last entries; a single entry shows neither.
        holder.findView(R.id.top_line).setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        holder.findView(R.id.bottom_line).setVisibility(position == items.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        // Every space in the time becomes a line break. An empty time clears the text.
        if (!TextUtils.isEmpty(o.getTime()))
            holder.getTextView(R.id.time).setText(o.getTime().replace(" ", "\n"));
        else
            holder.getTextView(R.id.time).setText("");
        // A date and time separated by a space appear above as two lines, and the entry's
        // description goes here.
        holder.getTextView(R.id.content).setText(o.getContext());
    }
}
