/*
 * Binds payment rows whose money text is selected on even positions (0, 2, 4) and unselected on
 * odd ones.
 */
package com.jalrevio.global.shaogood.adapter;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;

public class FeedbackPaymentAdapter extends BaseRecyclerViewAdapter<String> {
    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_feedback_payment;
    }

    @Override
    protected void convert(BaseRecyclerViewAdapter.BaseRecyclerViewHolder holder, String o, int position) {
        holder.getTextView(R.id.money_tv).setSelected(position % 2 == 0);
    }
}
