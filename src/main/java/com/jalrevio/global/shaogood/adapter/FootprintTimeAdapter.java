/*
 * Binds the date header rows of the history list. Each row shows a date and, in edit mode, a
 * checkbox whose state is stored on the header item and reported to the base adapter's listener
 * when tapped.
 */
package com.jalrevio.global.shaogood.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseVLayoutAdapter;
import com.jalrevio.global.shaogood.entity.FootprintFormatListEntity;
import com.jalrevio.global.shaogood.util.UiUtils;

/**
 * @描述:足迹时间Adapter
 */
public class FootprintTimeAdapter extends BaseVLayoutAdapter<FootprintFormatListEntity> {
    private boolean editMode = false;

    public FootprintTimeAdapter(LayoutHelper layoutHelper, int itemViewType) {
        super(layoutHelper, itemViewType);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * Changes only the first header and then redraws all rows; it expects at least one item.
     */
    public void setFirstChecked(boolean check) {
        items.get(0).setCheck(check);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseVLayoutViewHolder holder, FootprintFormatListEntity item, int position) {
        // Only the row at adapter position 1 gets a 15 dp top margin. Every other row resets its
        // margin to zero, because a recycled view keeps whatever margin an earlier bind set.
        if (holder.getAdapterPosition() == 1) {
            ((ViewGroup.MarginLayoutParams) holder.getTextView(R.id.tv_time).getLayoutParams()).setMargins(0, UiUtils.dpToPx(15), 0, 0);
        } else {
            ((ViewGroup.MarginLayoutParams) holder.getTextView(R.id.tv_time).getLayoutParams()).setMargins(0, 0, 0, 0);
        }
        holder.getTextView(R.id.tv_time).setText(item.getDate());
        holder.getCheckBox(R.id.checkbox).setChecked(item.isCheck());
        holder.getCheckBox(R.id.checkbox).setVisibility(editMode ? View.VISIBLE : View.GONE);
        // On click the checkbox has already toggled, so its state is copied into the item and the
        // tap is then passed on with the view id.
        holder.getCheckBox(R.id.checkbox).setOnClickListener(view -> {
            item.setCheck(holder.getCheckBox(R.id.checkbox).isChecked());
            listener.onItem(item, position, view.getId());
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_footprint_time;
    }
}
