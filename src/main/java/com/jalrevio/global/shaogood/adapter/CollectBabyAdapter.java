/*
 * Binds collected goods rows, each with a live countdown to its end time that keeps the buy button
 * enabled until it reaches zero and then marks the row as over. Every started CountDownTimer is
 * kept in timers and is also tagged on its row's time view. The tag lets a recycled row stop the
 * timer left from its previous item. The list lets the host stop all of them through cancelTimers.
 * In check mode the row's two action buttons are hidden.
 */
package com.jalrevio.global.shaogood.adapter;

import android.os.CountDownTimer;
import android.view.View;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.base.CheckBaseAdapter;
import com.jalrevio.global.shaogood.entity.CollectListEntity;
import com.jalrevio.global.shaogood.util.ImageLoader;
import com.jalrevio.global.shaogood.util.RegionHelper;
import com.jalrevio.global.shaogood.util.UiUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class CollectBabyAdapter extends CheckBaseAdapter<CollectListEntity.DataBean.GoodsBean> {
    /**
     * Timers started by convertChecked; an entry is removed when its row is bound to another item.
     */
    private List<CountDownTimer> timers = new ArrayList<>();

    /**
     * Stops every timer still tracked, so none keeps writing into row views after this call.
     */
    public void cancelTimers() {
        if (timers.size() > 0) {
            for (CountDownTimer timer : timers) {
                timer.cancel();
            }
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_collect_baby;
    }

    @Override
    protected void convertChecked(BaseRecyclerViewAdapter.BaseRecyclerViewHolder holder, boolean checked, CollectListEntity.DataBean.GoodsBean o, int position) {
        // Check mode hides both buttons; they show again when the row is bound unchecked.
        holder.getTextView(R.id.original_page).setVisibility(checked ? View.GONE : View.VISIBLE);
        holder.getTextView(R.id.join_buy).setVisibility(checked ? View.GONE : View.VISIBLE);
        holder.getTextView(R.id.goods_name).setText(o.getW_object());
        ImageLoader.displayPlain(holder.getImageView(R.id.goods_img), o.getW_imgsrc());
        long endTime = 0L;

        try {
            // Milliseconds left until the end time, parsed with the item's region code; a parse
            // failure leaves 0, so the row is shown as over.
            endTime = RegionHelper.parseTime(o.getW_cc(), o.getW_overtime()) - System.currentTimeMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A recycled row still carries the timer started for its earlier item; it is cancelled and
        // untracked first, or it would keep writing that item's countdown into this row.
        if (holder.getTextView(R.id.goods_time).getTag() != null && holder.getTextView(R.id.goods_time).getTag() instanceof CountDownTimer) {
            ((CountDownTimer) holder.getTextView(R.id.goods_time).getTag()).cancel();
            timers.remove((CountDownTimer) holder.getTextView(R.id.goods_time).getTag());
        }
        if (endTime > 0) {
            holder.getTextView(R.id.end_time_hint).setVisibility(View.GONE);
            holder.getTextView(R.id.join_buy).setEnabled(true);
            // The extra 1050 ms is taken off again in onTick, so the shown seconds match the real
            // time left: with 5000 ms left the timer runs 6050 ms, the first tick shows (6050 -
            // 1050) / 1000 = 5, and the tick near 1050 ms shows 0 before onFinish runs.
            CountDownTimer timer = new CountDownTimer(endTime + 1050, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    holder.getTextView(R.id.goods_time).setText(UiUtils.formatDownTime(holder.itemView.getContext(), (millisUntilFinished - 1050) / 1000));
                }

                @Override
                public void onFinish() {
                    holder.getTextView(R.id.goods_time).setText(holder.itemView.getContext().getString(R.string.over));
                    holder.getTextView(R.id.end_time_hint).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.join_buy).setEnabled(false);
                }
            }.start();
            timers.add(timer);
            holder.getTextView(R.id.goods_time).setTag(timer);
        } else {
            holder.getTextView(R.id.goods_time).setText(holder.itemView.getContext().getString(R.string.over));
            holder.getTextView(R.id.end_time_hint).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.join_buy).setEnabled(false);
        }
        // Reads the position at click time rather than at bind time, and passes the clicked view's
        // id so the receiver can tell the two buttons apart.
        View.OnClickListener listener1 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItem(o, holder.getAdapterPosition(), v.getId());
            }
        };
        holder.getTextView(R.id.original_page).setOnClickListener(listener1);
        holder.getTextView(R.id.join_buy).setOnClickListener(listener1);
    }
}
