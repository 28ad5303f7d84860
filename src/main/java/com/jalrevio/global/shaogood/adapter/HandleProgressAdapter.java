/*
 * Draws an order progress timeline. Each item is the time string for one step, empty if that step
 * has not happened yet, and the step titles come from a resource array read once in the
 * constructor.
 */
package com.jalrevio.global.shaogood.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.View;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;

/**
 * 确认收货 购物Adapter
 */

public class HandleProgressAdapter extends BaseRecyclerViewAdapter<String> {
    private int[] titleResIds;

    public HandleProgressAdapter(Context context) {
        TypedArray typedArray = context.getResources().obtainTypedArray(R.array.order_details_progress);             //注：typedArray.recycle() 必须调用
        // Each title resource id is read by index, with the winning-bid string as the fallback for
        // an entry that has none.
        titleResIds = new int[typedArray.length()];
        for (int i = 0; i < typedArray.length(); i++) {
            titleResIds[i] = typedArray.getResourceId(i, R.string.winning_bid);
        }
        typedArray.recycle();
    }

    @Override
    protected void convert(BaseRecyclerViewHolder holder, String data, int position) {
        boolean isValid = !TextUtils.isEmpty(data);              //有过瞬间记录

        // The first row hides its upper connector and the last row its lower one, so the line runs
        // only between steps.
        holder.findView(R.id.top_line).setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        holder.findView(R.id.bottom_line).setVisibility(position == items.size() - 1 ? View.INVISIBLE : View.VISIBLE);

        // The selected state marks steps that have happened, so the views' selectors can style
        // them.
        holder.findView(R.id.top_line).setSelected(isValid);
        holder.findView(R.id.bottom_line).setSelected(isValid);
        holder.findView(R.id.circular).setSelected(isValid);
        holder.getTextView(R.id.title).setSelected(isValid);

        holder.getTextView(R.id.time).setVisibility(isValid ? View.VISIBLE : View.GONE);

        // Titles are looked up by position, so the list must not be longer than the title array.
        holder.getTextView(R.id.title).setText(titleResIds[position]);
        if (isValid) {
            // Only the first ten characters of the time are shown, so a non-empty time must be at
            // least that long.
            holder.getTextView(R.id.time).setText(data.substring(0, 10));
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_order_details_handle_progress;
    }
}
