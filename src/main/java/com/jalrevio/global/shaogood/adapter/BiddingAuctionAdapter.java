/*
 * Binds active bid records to rows showing the goods, prices, bidder account and a live countdown
 * to the auction's end. Each row with time left starts a CountDownTimer, adds it to
 * countdownTimers and stores it as the tag of the duration view. The next bind of the same view
 * cancels that tagged timer and drops it from the list before starting another. Click handling
 * reads the record at the holder's current position, so updateItem and removeItem change what
 * later clicks report. cancelTimers stops every timer still held in the list.
 */
package com.jalrevio.global.shaogood.adapter;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.money.MoneyUtils;
import com.jalrevio.global.shaogood.util.ImageLoader;
import com.jalrevio.global.shaogood.util.RegionHelper;
import com.jalrevio.global.shaogood.util.UiUtils;
import com.jalrevio.global.shaogood.entity.BiddingStatusEntity;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class BiddingAuctionAdapter extends BaseRecyclerViewAdapter<BiddingStatusEntity.DataBean> {

    /**
     * Timers are added on each bind with time left and removed only when their view is rebound.
     * cancelTimers cancels them but leaves them in the list.
     */
    private List<CountDownTimer> countdownTimers = new ArrayList<>();

    public void cancelTimers() {
        if (countdownTimers.size() > 0) {
            for (CountDownTimer value : countdownTimers) {
                value.cancel();
            }
        }
    }

    public void updateItem(int position, BiddingStatusEntity.DataBean value) {
        items.set(position, value);
        notifyItemChanged(position);
    }

    public void removeItem(int position) {
        notifyItemRemoved(position);
        items.remove(position);
    }

    @Override
    protected void convert(final BaseRecyclerViewHolder holder, BiddingStatusEntity.DataBean item, int position) {

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record is looked up at click time, so the listener gets the current item
                // after updates or removals. A negative position means the holder is unbound, and
                // the tap is ignored.
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition < 0) {
                    return;
                }
                listener.onItem(items.get(currentPosition), currentPosition, v.getId());
            }
        };
        holder.getConstraintLayout(R.id.include_goods).setOnClickListener(clickListener);
        holder.getTextView(R.id.add_money).setOnClickListener(clickListener);
        holder.getTextView(R.id.handle_tv).setOnClickListener(clickListener);
        holder.getTextView(R.id.original_page).setOnClickListener(clickListener);

        final String cc = RegionHelper.currencyForCode(items.get(holder.getAdapterPosition()).getW_cc());

        long remaining = 0;
        try {
            // Remaining time is the end time, parsed with the record's region code, minus now. If
            // parsing fails, remaining stays 0 and the row shows the over text with no timer.
            remaining = RegionHelper.parseTime(items.get(holder.getAdapterPosition()).getW_cc(), items.get(holder.getAdapterPosition()).getW_overtime()) - System.currentTimeMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        holder.getTextView(R.id.bid_number).setText(
                String.format(holder.itemView.getContext().getString(R.string.bid_number_2_s),
                        items.get(holder.getAdapterPosition()).getId(),
                        items.get(holder.getAdapterPosition()).getW_jpnid()));

        // A ykj of "2" picks the immediate-offer label; any other value, null included, picks the
        // other one.
        holder.getTextView(R.id.goods_offer).setText(
                TextUtils.equals(item.getW_ykj(), "2") ? R.string.immediately_offer : R.string.before_bidding_offer);

        holder.getTextView(R.id.bid_state).setText(
                UiUtils.getOrderStateText(
                        item.getW_state(), R.string.order_state_auction));

        ImageLoader.displayPlain(holder.getImageView(R.id.goods_image), items.get(holder.getAdapterPosition()).getW_imgsrc());

        holder.getTextView(R.id.goods_name).setText(items.get(holder.getAdapterPosition()).getW_object());

        holder.getTextView(R.id.goods_count).setText(
                String.format(holder.itemView.getContext().getString(R.string.count_d),
                        MoneyUtils.parseInt(items.get(holder.getAdapterPosition()).getW_tbsl())
                ));

        holder.getTextView(R.id.goods_price_title).setText(MoneyUtils.formatCurrencyUnit(items.get(holder.getAdapterPosition()).getW_maxpay_jp(), cc));

        // The bidder account and signal are shown only when a bidder is set. Otherwise the text is
        // cleared, so a recycled view does not keep the previous record's account.
        if (!TextUtils.isEmpty(items.get(holder.getAdapterPosition()).getW_biduser())) {
            holder.getTextView(R.id.bid_account_body).setText(
                    String.format(holder.itemView.getContext().getString(R.string.yahoo_offer_account),
                            items.get(holder.getAdapterPosition()).getW_biduser(),
                            items.get(holder.getAdapterPosition()).getW_signal()));
        } else {
            holder.getTextView(R.id.bid_account_body).setText("");

        }

        holder.getTextView(R.id.start_time_body).setText(items.get(holder.getAdapterPosition()).getW_ordertime());
        holder.getTextView(R.id.end_time_body).setText(items.get(holder.getAdapterPosition()).getW_overtime());
        holder.getTextView(R.id.ceiling_price_body).setText(MoneyUtils.formatCurrencyUnit(items.get(holder.getAdapterPosition()).getW_maxpay_jp(), cc));

        // A recycled view may still carry the timer of its previous item
        if (holder.getTextView(R.id.duration).getTag() != null && holder.getTextView(R.id.duration).getTag() instanceof CountDownTimer) {
            ((CountDownTimer) (holder.getTextView(R.id.duration).getTag())).cancel();
            // Removing the timer from the list as well keeps cancelTimers from holding timers that
            // belong to rows already rebound.
            countdownTimers.remove(((CountDownTimer) (holder.getTextView(R.id.duration).getTag())));
        }

        if (remaining > 0) {
            // The timer runs 1050 ms longer than the real remaining time, and each tick subtracts
            // that margin back before dividing into whole seconds. For example, remaining 5000
            // gives a 6050 ms timer. Ticks near 6050, 5050 … 1050 show 5, 4, 3, 2, 1, 0, then
            // onFinish shows the over text.
            CountDownTimer countDownTimer = new CountDownTimer(remaining+1050, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    holder.getTextView(R.id.duration).setText(UiUtils.formatBiddingDownTime(holder.itemView.getContext(), (millisUntilFinished-1050) / 1000));
                }

                @Override
                public void onFinish() {
                    holder.getTextView(R.id.duration).setText(holder.itemView.getContext().getString(R.string.over));
                }
            }.start();
            countdownTimers.add(countDownTimer);
            // The tag lets the next bind of this view find this timer and cancel it.
            holder.getTextView(R.id.duration).setTag(countDownTimer);
        }else{
            holder.getTextView(R.id.duration).setText(holder.itemView.getContext().getString(R.string.over));
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_bidding_auction;
    }
}
