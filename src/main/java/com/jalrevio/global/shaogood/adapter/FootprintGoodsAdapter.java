/*
 * Binds browsing-history goods rows in a vlayout list. Each row shows an image, a source icon, a
 * name and a live countdown to the item's end time, plus a checkbox that is visible only in edit
 * mode. Selection lives on each data item through setCheck/isCheck, so setAllChecked,
 * getCheckedIds, removeCheckedItems and the row checkboxes all read and write the same flags.
 * Every timer started here goes into the caller-supplied list and is also stored as the time
 * view's tag, so rebinding a holder cancels its earlier timer. Clicks and the all-checked state
 * are reported through FootprintGoodsListener.
 */
package com.jalrevio.global.shaogood.adapter;

import android.os.CountDownTimer;
import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseVLayoutAdapter;
import com.jalrevio.global.shaogood.entity.FootprintHttpListEntity;
import com.jalrevio.global.shaogood.util.ImageLoader;
import com.jalrevio.global.shaogood.util.IndexedCallback;
import com.jalrevio.global.shaogood.util.RegionHelper;
import com.jalrevio.global.shaogood.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述:足迹商品Adapter
 */
public class FootprintGoodsAdapter extends BaseVLayoutAdapter<FootprintHttpListEntity.DataBeanX.DataBean> {
    private FootprintGoodsListener footprintListener;
    /**
     * Only affects checkbox visibility on the next bind; setEditMode itself does not notify the
     * adapter.
     */
    private boolean editMode = false;
    /**
     * Shared with the caller: convert adds each new timer here and removes a holder's old timer
     * when that holder is rebound.
     */
    private List<CountDownTimer> countDownTimers;

    public FootprintGoodsAdapter(LayoutHelper layoutHelper, int viewTypeItem, List<CountDownTimer> countDownTimers) {
        super(layoutHelper, viewTypeItem);
        this.countDownTimers = countDownTimers;
    }

    public void setListener(FootprintGoodsListener listener) {
        this.footprintListener = listener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * Sets every item's flag, then redraws all rows so convert copies the new state into the
     * checkboxes.
     */
    public void setAllChecked(boolean isAllChecked) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setCheck(isAllChecked);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the read time of the first item, or an empty string when there are no items.
     */
    public String getFirstReadTime() {
        if (items.size() > 0) {
            return items.get(0).getRead_time();
        }
        return "";
    }

    /**
     * Collects the ids of checked items in list order, and returns an empty list when none are
     * checked.
     */
    public List<Integer> getCheckedIds() {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isCheck()) {
                list.add(items.get(i).getId());
            }
        }
        return list;
    }

    public void removeItem(int i) {
        items.remove(i);
        notifyDataSetChanged();
    }

    /**
     * Removes checked items in place and steps i back after each removal, so the element that
     * shifts into index i is also tested. Example: flags [T,T,F] remove index 0, i returns to 0,
     * the new index 0 is removed, and [F] remains. Returns true if anything was removed.
     */
    public boolean removeCheckedItems() {
        boolean result = false;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isCheck()) {
                items.remove(i);
                i--;
                result = true;
            }
        }
        return result;
    }

    @Override
    protected void convert(BaseVLayoutViewHolder holder, final FootprintHttpListEntity.DataBeanX.DataBean item, final int position) {
        if (null == item) return;
        // One listener serves both the more button and the whole row; the view id passed to onItem
        // tells the caller which one was tapped.
        View.OnClickListener listener = (v -> footprintListener.onItem(item, position, v.getId()));
        holder.getImageView(R.id.tv_more).setOnClickListener(listener);
        holder.itemView.setOnClickListener(listener);
        holder.getCheckBox(R.id.checkbox).setVisibility(editMode ? View.VISIBLE : View.INVISIBLE);
        // The change listener is cleared before setChecked, so restoring the state of a recycled
        // view does not write that value into the new item's flag.
        holder.getCheckBox(R.id.checkbox).setOnCheckedChangeListener(null);
        holder.getCheckBox(R.id.checkbox).setChecked(item.isCheck());
        holder.getCheckBox(R.id.checkbox).setOnCheckedChangeListener((compoundButton, b) -> {
            // position is captured at bind time and can reach or pass the list size after
            // removals, so the write is skipped rather than indexing past the end.
            if (items.size() <= position) {
                return;
            }
            items.get(position).setCheck(holder.getCheckBox(R.id.checkbox).isChecked());
        });
        // CompoundButton toggles, and so runs the change listener above, before the click
        // listener. By the time this runs, the flag is updated and the scan reports whether every
        // item is checked.
        holder.getCheckBox(R.id.checkbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean temp = true;
                for (int i = 0; i < items.size(); i++) {
                    if (!items.get(i).isCheck()) {
                        temp = false;
                        break;
                    }
                }
                footprintListener.onAllCheckedChanged(temp);
            }
        });
        ImageLoader.displayPlain(holder.getImageView(R.id.iv_pic), item.getShow_goods_img());
        ImageLoader.displayResource(holder.getImageView(R.id.iv_shop_source), RegionHelper.footprintIconRes(item.getSource()));
        holder.getTextView(R.id.tv_name).setText(item.getGoods_name());

        //用来判断当前竞拍是否已结束,并展示相关
        long countdown = item.getEndTimeStamp() - System.currentTimeMillis();
        // A recycled view may still carry its previous item's timer, so that timer is cancelled
        // and dropped before two timers can write into the same text view.
        if (holder.getTextView(R.id.tv_time).getTag() != null && holder.getTextView(R.id.tv_time).getTag() instanceof CountDownTimer) {
            ((CountDownTimer) holder.getTextView(R.id.tv_time).getTag()).cancel();
            countDownTimers.remove((CountDownTimer) holder.getTextView(R.id.tv_time).getTag());
        }
        if (countdown > 0) {
            holder.getTextView(R.id.tv_over).setVisibility(View.GONE);
            // The timer runs 1050 ms longer than the countdown, and each tick subtracts that back
            // before converting to seconds. Example: a countdown of 5000 gives a 6050 ms timer,
            // and a tick at 6050 shows (6050-1050)/1000 = 5 seconds.
            CountDownTimer countDownTimer = new CountDownTimer(countdown + 1050, 1000) {
                @Override
                public void onTick(long l) {
                    holder.getTextView(R.id.tv_time).setText(UiUtils.formatBiddingDownTime(holder.itemView.getContext(), (l - 1050) / 1000));
                }

                @Override
                public void onFinish() {
                    holder.getTextView(R.id.tv_over).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.tv_time).setText(UiUtils.formatBiddingDownTime(holder.itemView.getContext(), 0));
                }
            }.start();
            countDownTimers.add(countDownTimer);
            // The tag lets the next bind of this holder find and cancel this timer.
            holder.getTextView(R.id.tv_time).setTag(countDownTimer);
        } else {
            // An item that has already ended shows the over label and a zero countdown right away,
            // with no timer.
            holder.getTextView(R.id.tv_over).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_time).setText(UiUtils.formatBiddingDownTime(holder.itemView.getContext(), 0));
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_footprint_goods;
    }

    /**
     * Adds the all-checked callback to the indexed item callback used for clicks.
     */
    public interface FootprintGoodsListener extends IndexedCallback<FootprintHttpListEntity.DataBeanX.DataBean> {
        void onAllCheckedChanged(boolean b);
    }
}
