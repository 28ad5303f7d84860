/*
 * Shows logistics modes as a single-choice list of checkboxes. The chosen index lives in
 * selectedPosition: taps update it, getSelectedItem reads it, and setSelectedPosition overwrites
 * it without redrawing rows, so callers must refresh the list for the checkmarks to follow.
 */
package com.jalrevio.global.shaogood.adapter;

import android.view.View;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.entity.LogisticsModeEntity;

public class OrderFormModeAdapter extends BaseRecyclerViewAdapter<LogisticsModeEntity> {
    /**
     * Starts at 0, so the first mode counts as selected before any tap; getSelectedItem relies on
     * the list holding at least that index.
     */
    private int selectedPosition = 0;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public LogisticsModeEntity getSelectedItem() {
        return getItem(selectedPosition);
    }

    @Override
    protected void convert(BaseRecyclerViewHolder holder, LogisticsModeEntity item, int position) {
        holder.getCheckBox(R.id.mode_tv).setText(item.getTitle());
        holder.getCheckBox(R.id.mode_tv).setChecked(selectedPosition == position);
        holder.getCheckBox(R.id.mode_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the box that is already selected would toggle it off, so it is
                // re-checked and no event fires. A new choice notifies the listener first and then
                // records the new position.
                if (selectedPosition == position) {
                    holder.getCheckBox(R.id.mode_tv).setChecked(true);
                    return;
                }
                listener.onItem(item, position, v.getId());
                selectedPosition = position;
            }
        });
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_price_trial_mode;
    }
}
