/*
 * Drives the first-level category list. Each row shows a name whose selected state and text size
 * (16 when selected, 14 otherwise) follow the item's select flag. selectedPosition records which
 * item holds that flag, and a tap moves the flag and reports the item to the listener.
 */
package com.jalrevio.global.shaogood.adapter;

import android.view.View;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.entity.ClassAEntity;

public class ClassificationMainAdapter extends BaseRecyclerViewAdapter<ClassAEntity.DataBean> {

    /**
     * Starts at 0, so the first tap clears item 0's flag. Calls to setSelectedPosition must keep
     * this in step with whichever item actually has select set, or a tap clears the wrong flag.
     */
    private int selectedPosition = 0;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    protected void convert(BaseRecyclerViewHolder holder,  final ClassAEntity.DataBean item, final int position) {

        holder.getTextView(R.id.tv).setText(item.getW_name_tw());
        holder.getTextView(R.id.tv).setSelected(item.isSelect());

        if (item.isSelect()) {
            holder.getTextView(R.id.tv).setTextSize(16);
        } else {
            holder.getTextView(R.id.tv).setTextSize(14);
        }

        // Clears only the flag at selectedPosition, then sets the tapped item's flag. No redraw
        // happens here, so the views change on the next bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // selectedPosition still holds the old row here and is updated only after the
                // listener returns, so the listener sees the previous value through
                // getSelectedPosition.
                getItem(selectedPosition).setSelect(false);
                getItem(position).setSelect(true);
                listener.onItem(item, position, view.getId());

                selectedPosition = position;
            }
        });

    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_classification_main;
    }
}
