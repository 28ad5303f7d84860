/*
 * Same expandable pattern for used awards. A Boolean per row decides whether the side views and
 * title are selected and the instructions visible, and a tap toggles it.
 */
package com.jalrevio.global.shaogood.adapter;

import android.view.View;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;

public class AwardUsedAdapter extends BaseRecyclerViewAdapter<Boolean> {

    @Override
    protected void convert(final BaseRecyclerViewHolder holder, Boolean item,final int position) {

        // A null entry would fail when the Boolean is unboxed.
        holder.findView(R.id.left_view).setSelected(item);
        holder.findView(R.id.right_view).setSelected(item);
        holder.getTextView(R.id.instructions_title).setSelected(item);
        holder.findView(R.id.instructions).setVisibility(item ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writing the new value back into items lets a later bind of this row show the
                // same expanded state. The position used is the one captured at bind time.
                items.set(position,!items.get(position));
                holder.findView(R.id.left_view).setSelected(items.get(position));
                holder.findView(R.id.right_view).setSelected(items.get(position));
                holder.getTextView(R.id.instructions_title).setSelected(items.get(position));
                holder.findView(R.id.instructions).setVisibility(items.get(position) ?View.VISIBLE:View.GONE);

            }
        });

    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_award_used;
    }
}
