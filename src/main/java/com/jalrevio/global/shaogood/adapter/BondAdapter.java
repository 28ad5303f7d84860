/*
 * Renders a single-choice list of bond options, each showing a price, the number of bids available
 * and an amount limit. Text colours and background drawable levels depend first on the price and
 * then on whether the option is the current one. Tapping a row moves the check mark from the
 * previously checked item to the tapped one and reports the tap. The refund link appears only on
 * the current option and reports its own taps through the same listener. selectByPrice lets
 * callers preselect an option from a price string.
 */
package com.jalrevio.global.shaogood.adapter;

import android.graphics.Paint;
import android.view.View;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.money.MoneyUtils;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.entity.BondEntity;

public class BondAdapter extends BaseRecyclerViewAdapter<BondEntity> {

    @Override
    protected void convert(final BaseRecyclerViewHolder holder, final BondEntity item, final int position) {
        // A price of exactly 999 gets white text, drawable level 0, the excellence-account name
        // and the null_max_price limit text. Any other price gets dark text, level 1, the
        // general-account name and maxPrice inserted into the limit pattern.
        if (item.getPrice() == 999) {
            holder.getTextView(R.id.name).setTextColor(holder.itemView.getResources().getColor(R.color.color_FFFFFF));
            holder.getTextView(R.id.bid_number).setTextColor(holder.itemView.getResources().getColor(R.color.color_FFFFFF));
            holder.getTextView(R.id.price).setTextColor(holder.itemView.getResources().getColor(R.color.color_FFFFFF));
            holder.getTextView(R.id.apply_refund).setTextColor(holder.itemView.getResources().getColor(R.color.color_FFFFFF));
            holder.getTextView(R.id.price_unit).setTextColor(holder.itemView.getResources().getColor(R.color.color_FFFFFF));
            holder.getTextView(R.id.amount_limit).setTextColor(holder.itemView.getResources().getColor(R.color.color_aa112d));
            // The limit and row backgrounds take level 0 here, level 1 in the other branch and
            // level 2 for the current option, so their drawables are expected to respond to
            // setLevel.
            holder.getTextView(R.id.amount_limit).getBackground().setLevel(0);
            holder.itemView.getBackground().setLevel(0);
            holder.getTextView(R.id.name).setText(R.string.excellence_account);
            holder.getTextView(R.id.amount_limit).setText(holder.itemView.getResources().getString(R.string.null_max_price));
        } else {
            holder.getTextView(R.id.name).setTextColor(holder.itemView.getResources().getColor(R.color.color_333333));
            holder.getTextView(R.id.bid_number).setTextColor(holder.itemView.getResources().getColor(R.color.color_333333));
            holder.getTextView(R.id.price).setTextColor(holder.itemView.getResources().getColor(R.color.color_333333));
            holder.getTextView(R.id.apply_refund).setTextColor(holder.itemView.getResources().getColor(R.color.color_333333));
            holder.getTextView(R.id.price_unit).setTextColor(holder.itemView.getResources().getColor(R.color.color_333333));
            holder.getTextView(R.id.amount_limit).setTextColor(holder.itemView.getResources().getColor(R.color.color_333333));
            holder.getTextView(R.id.amount_limit).getBackground().setLevel(1);
            holder.itemView.getBackground().setLevel(1);
            holder.getTextView(R.id.name).setText(R.string.general_account);
            holder.getTextView(R.id.amount_limit).setText(String.format(holder.itemView.getResources().getString(R.string.bond_amount_limit_1_d), item.getMaxPrice()));
        }

        // This runs after the price styling, so for the current option its dark text, level-2
        // backgrounds and e5cfa4 limit colour override either price branch. It also swaps the
        // checkbox out for the refund link.
        if (item.isCurrentOptions()) {
            holder.getTextView(R.id.name).setTextColor(holder.itemView.getResources().getColor(R.color.color_333333));
            holder.getTextView(R.id.bid_number).setTextColor(holder.itemView.getResources().getColor(R.color.color_333333));
            holder.getTextView(R.id.price).setTextColor(holder.itemView.getResources().getColor(R.color.color_333333));
            holder.getTextView(R.id.apply_refund).setTextColor(holder.itemView.getResources().getColor(R.color.color_333333));
            holder.getTextView(R.id.price_unit).setTextColor(holder.itemView.getResources().getColor(R.color.color_333333));
            holder.getTextView(R.id.amount_limit).setTextColor(holder.itemView.getResources().getColor(R.color.color_e5cfa4));
            holder.getTextView(R.id.amount_limit).getBackground().setLevel(2);
            holder.itemView.getBackground().setLevel(2);
            holder.getTextView(R.id.apply_refund).setVisibility(View.VISIBLE);
            holder.getCheckBox(R.id.checkbox).setVisibility(View.GONE);
        } else {
            // Non-current rows hide the refund link and show the checkbox again, which resets a
            // recycled row that last showed the current option.
            holder.getTextView(R.id.apply_refund).setVisibility(View.GONE);
            holder.getCheckBox(R.id.checkbox).setVisibility(View.VISIBLE);
        }

        // The price is shown through String.valueOf, not formatted by MoneyUtils.
        holder.getTextView(R.id.price).setText(String.valueOf(item.getPrice()));
        holder.getTextView(R.id.bid_number).setText(String.format(holder.itemView.getResources().getString(R.string.bidding_available_1_d), item.getBidNumber()));
        // setFlags replaces every paint flag, including anti-aliasing, which is why the next call
        // turns anti-aliasing back on.
        holder.getTextView(R.id.apply_refund).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        holder.getTextView(R.id.apply_refund).getPaint().setAntiAlias(true);
        // The checkbox is set from the item's check flag on every bind, keeping recycled rows in
        // step with the data.
        holder.getCheckBox(R.id.checkbox).setChecked(item.isCheck());

        holder.getTextView(R.id.apply_refund).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItem(item, position, view.getId());
            }
        });
        // This keeps a single selection. The loop finds the first checked item: if it is this row
        // the tap is ignored and the listener is not called, otherwise that item is unchecked and
        // its row redrawn. This item is then checked, its checkbox is set directly without a
        // rebind, and the listener is told. Example: with item 1 checked, tapping row 3 unchecks
        // and refreshes row 1, checks item 3 and reports position 3.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isCheck()) {
                        if (i == position) {
                            //点击同一个选中的
                            return;
                        }

                        //取消当前选中的
                        items.get(i).setCheck(false);
                        notifyItemChanged(i);
                        break;
                    }
                }


                items.get(position).setCheck(true);
                holder.getCheckBox(R.id.checkbox).setChecked(true);
                listener.onItem(item, position, view.getId());
            }
        });

    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_bond;
    }

    /**
     * Checks every item whose price equals the parsed string and unchecks all others, returning
     * the last match or null if none matches. Example: "500" against prices 300, 500 and 999
     * checks only the second item and returns it. No notify call is made here, so the checkboxes
     * change only when the caller refreshes the list.
     */
    public BondEntity selectByPrice(String price) {
        BondEntity bond = null;
        for (int i = 0; i < items.size(); i++) {
            if (MoneyUtils.parseDouble(price) == items.get(i).getPrice()) {
                items.get(i).setCheck(true);
                bond = items.get(i);
            } else {
                items.get(i).setCheck(false);
            }
        }

        return bond;
    }
}
