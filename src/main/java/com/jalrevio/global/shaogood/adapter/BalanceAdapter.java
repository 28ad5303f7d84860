/*
 * Lists balance entries with their cause, time, goods number, the amount changed and the resulting
 * balance. Row taps are forwarded with the bind-time position.
 */
package com.jalrevio.global.shaogood.adapter;

import android.text.TextUtils;
import android.view.View;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.entity.BalanceEntity;

public class BalanceAdapter extends BaseRecyclerViewAdapter<BalanceEntity.DataBean> {

    @Override
    protected void convert(BaseRecyclerViewHolder holder, final BalanceEntity.DataBean item, final int position) {

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItem(item, position, v.getId());
            }
        });

        holder.getTextView(R.id.title).setText(item.getW_cause());
        holder.getTextView(R.id.time).setText(item.getW_time());

        holder.getTextView(R.id.goods_number).setText(
                String.format(holder.itemView.getContext().getString(R.string.goods_number_1_s),
                        item.getW_jpnid()));

        // An sz of "s" or "0" marks a credit: the amount text is selected and uses the add unit.
        // Any other value, null included, is shown with the reduce unit.
        holder.getTextView(R.id.money_tv).setSelected(TextUtils.equals(item.getW_sz(), "s") || TextUtils.equals(item.getW_sz(), "0"));

        holder.getTextView(R.id.money_tv).setText(String.format(holder.itemView.getContext().getString(
                (TextUtils.equals(item.getW_sz(), "s") || TextUtils.equals(item.getW_sz(), "0") )? R.string.balance_unit_add : R.string.balance_unit_reduce),
                item.getW_fse()));

        // The balance after this entry comes from yk and is inserted as a string argument.
        holder.getTextView(R.id.balance_tv).setText(String.format(holder.itemView.getContext().getString(R.string.balance_1_s), item.getW_yk()));
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_balance;
    }
}
