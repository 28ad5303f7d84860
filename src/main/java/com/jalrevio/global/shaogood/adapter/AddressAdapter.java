/*
 * Shows a list of address records followed by one footer row, so the row count is always the
 * record count plus one. Rows whose index is below items.size() use the item layout. They forward
 * edit, delete, set-default and whole-row taps to the shared listener, together with the view id.
 * The row at index items.size() uses the footer layout and forwards its add button. The default
 * record is the one whose if_default is "1": getDefaultPosition finds it by scanning, and
 * setDefaultPosition moves that flag.
 */
package com.jalrevio.global.shaogood.adapter;

import android.text.TextUtils;
import android.view.View;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.util.UiUtils;
import com.jalrevio.global.shaogood.entity.AddressEntity;

public class AddressAdapter extends BaseRecyclerViewAdapter<AddressEntity.DataBean> {
    /**
     * These are compile-time constants, so they can serve as case labels in getItemLayoutId as
     * well as return values of getItemViewType.
     */
    private final int itemViewType = 0;
    private final int footViewType = 1;
    private final int viewTypeCount = 1;


    @Override
    protected void convert(final BaseRecyclerViewHolder holder, final AddressEntity.DataBean item, int position) {

        if (getItemViewType(holder.getAdapterPosition()) == itemViewType) {

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A negative adapter position means the holder is no longer bound to a row, so
                    // the tap is dropped.
                    if (holder.getAdapterPosition() < 0) {
                        return;
                    }
                    switch (v.getId()) {
                        case R.id.modify:
                            listener.onItem(item, holder.getAdapterPosition(), v.getId());
                            break;
                        case R.id.delete:
                            listener.onItem(item, holder.getAdapterPosition(), v.getId());
                            break;
                        case R.id.checkbox_click:
                            // Tapping the checkbox of the row that is already the default sends no
                            // event.
                            if (getDefaultPosition() == holder.getAdapterPosition()) return;
                            listener.onItem(item, holder.getAdapterPosition(), v.getId());
                            break;
                        default:
                            listener.onItem(item, holder.getAdapterPosition(), v.getId());
                            break;
                    }
                }
            };

            holder.itemView.setOnClickListener(clickListener);

            holder.findView(R.id.checkbox_click).setOnClickListener(clickListener);

            holder.getTextView(R.id.delete).setOnClickListener(clickListener);
            holder.getTextView(R.id.modify).setOnClickListener(clickListener);


            // TextUtils.equals treats a null flag as not equal, so a missing value leaves the box
            // unchecked.
            holder.getCheckBox(R.id.default_check).setChecked(TextUtils.equals(getItem(holder.getAdapterPosition()).getIf_default(), "1"));

            holder.getTextView(R.id.user_name).setText(item.getW_name());
            holder.getTextView(R.id.user_mobile_phone).setText(UiUtils.maskPhone(item.getW_mobile()));
            holder.getTextView(R.id.user_address).setText(
                    String.format(holder.itemView.getContext().getString(R.string.address_details_2_s),
                            item.getW_address(),
                            item.getW_address_detail()));
        } else if (getItemViewType(holder.getAdapterPosition()) == footViewType) {
            holder.getButton(R.id.add_address).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItem(item, holder.getAdapterPosition(), v.getId());
                }
            });
        }
    }

    /**
     * Returns the index of the first record flagged "1", or -1 when no record is flagged or the
     * list is empty.
     */
    public int getDefaultPosition() {
        for (int i = 0; i < items.size(); i++) {

            if (TextUtils.equals(items.get(i).getIf_default(), "1")) return i;
        }
        return -1;
    }

    /**
     * Clears the old flag before setting the new one, so at most one record stays flagged. The
     * position must index a record, not the footer. Only the data changes here; there is no notify
     * call.
     */
    public void setDefaultPosition(int position) {
        if (getDefaultPosition() != -1)
            items.get(getDefaultPosition()).setIf_default("0");
        items.get(position).setIf_default("1");
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        // The footer is counted too, so an empty list still shows one row holding the add button.
        return super.getItemCount() + getFootCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Index items.size() is one past the last record, which is where the footer sits.
        if (position == items.size()) return footViewType;
        return itemViewType;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        switch (viewType) {
            case itemViewType:
                return R.layout.item_address;
            case footViewType:
                return R.layout.item_address_foot;
        }
        return R.layout.item_address;
    }

    public int getFootCount() {
        return 1;
    }
}
