/*
 * Binds auction-stage bids to rows that show the goods, bid account, times and a live countdown to
 * the item's w_overtime. Each bind starts a CountDownTimer and stores it both in timers and as the
 * duration view's tag. The tag lets a later bind of the recycled row cancel the old timer, and
 * cancelAllTimers stops every timer still in the list. Most fields are read from items through
 * holder.getAdapterPosition() rather than from the bound dataBean.
 */
package com.jalrevio.global.shaogood.adapter;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.entity.BiddingStatusEntity;
import com.jalrevio.global.shaogood.money.MoneyUtils;
import com.jalrevio.global.shaogood.util.ImageLoader;
import com.jalrevio.global.shaogood.util.RegionHelper;
import com.jalrevio.global.shaogood.util.UiUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class PaymentAuctionAdapter extends BaseRecyclerViewAdapter<BiddingStatusEntity.DataBean> {

    /**
     * Holds every countdown started by convert; an entry leaves the list when its row is rebound,
     * while cancelAllTimers stops the timers without emptying the list.
     */
    private List<CountDownTimer> timers = new ArrayList<>();

    public void cancelAllTimers() {
        if (timers.size() > 0) {
            for (CountDownTimer timer : timers) {
                timer.cancel();
            }
        }
    }

    /**
     * Replaces the bean in place and redraws just that row, which restarts its countdown from the
     * new bean's end time.
     */
    public void updateItem(int position, BiddingStatusEntity.DataBean dataBean) {
        items.set(position, dataBean);
        notifyItemChanged(position);
    }

    /**
     * Animates the removal and drops the bean from items, so every later row's index falls by one.
     */
    public void removeItem(int position) {
        notifyItemRemoved(position);
        items.remove(position);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_payment_auction;
    }

    @Override
    protected void convert(BaseRecyclerViewHolder holder, BiddingStatusEntity.DataBean dataBean, int position) {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not captured at bind time, so a tap after
                // removals still reaches the current item. A negative value means the row has no
                // adapter position, and the tap is ignored.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition < 0) {
                    return;
                }
                listener.onItem(items.get(adapterPosition), adapterPosition, v.getId());
            }
        };
        holder.getConstraintLayout(R.id.include_goods).setOnClickListener(clickListener);
        holder.getTextView(R.id.add_money).setOnClickListener(clickListener);
        holder.getTextView(R.id.handle_tv).setOnClickListener(clickListener);
        holder.getTextView(R.id.original_page).setOnClickListener(clickListener);
        String currencySymbol = RegionHelper.currencyForCode(items.get(holder.getAdapterPosition()).getW_cc());
        long downTime = 0;
        try {
            // Remaining milliseconds until the item's w_overtime, parsed with the item's region
            // code. If parsing fails, downTime stays 0 and the row shows the over text instead of
            // a countdown.
            downTime = RegionHelper.parseTime(items.get(holder.getAdapterPosition()).getW_cc(), items.get(holder.getAdapterPosition()).getW_overtime()) - System.currentTimeMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }


        holder.getTextView(R.id.bid_number).setText(String.format(holder.itemView.getContext().getString(R.string.bid_number_2_s), items.get(holder.getAdapterPosition()).getId(), items.get(holder.getAdapterPosition()).getW_jpnid()));
        // A w_ykj equal to "2" selects the immediately-offer label; any other value, including
        // null, selects the before-bidding label.
        holder.getTextView(R.id.goods_offer).setText(TextUtils.equals(dataBean.getW_ykj(), "2") ? R.string.immediately_offer : R.string.before_bidding_offer);
        holder.getTextView(R.id.bid_state).setText(UiUtils.getOrderStateText(dataBean.getW_state(), R.string.order_state_auction));
        ImageLoader.displayPlain(holder.getImageView(R.id.goods_image), items.get(holder.getAdapterPosition()).getW_imgsrc());
        holder.getTextView(R.id.goods_name).setText(items.get(holder.getAdapterPosition()).getW_object());
        holder.getTextView(R.id.goods_count).setText(String.format(holder.itemView.getContext().getString(R.string.count_d), MoneyUtils.parseInt(items.get(holder.getAdapterPosition()).getW_tbsl())));
        holder.getTextView(R.id.goods_price_title).setText(MoneyUtils.formatCurrencyUnit(items.get(holder.getAdapterPosition()).getW_maxpay_jp(), currencySymbol));
        // With no bid user the account field is blanked, so a recycled row does not keep the
        // previous item's account.
        if (!TextUtils.isEmpty(items.get(holder.getAdapterPosition()).getW_biduser())) {
            holder.getTextView(R.id.bid_account_body).setText(String.format(holder.itemView.getContext().getString(R.string.eBay_offer_account), items.get(holder.getAdapterPosition()).getW_biduser(), items.get(holder.getAdapterPosition()).getW_signal()));
        } else {
            holder.getTextView(R.id.bid_account_body).setText("");
        }
        holder.getTextView(R.id.start_time_body).setText(items.get(holder.getAdapterPosition()).getW_ordertime());
        holder.getTextView(R.id.end_time_body).setText(items.get(holder.getAdapterPosition()).getW_overtime());
        holder.getTextView(R.id.ceiling_price_body).setText(MoneyUtils.formatCurrencyUnit(items.get(holder.getAdapterPosition()).getW_maxpay_jp(), currencySymbol));

        // a recycled view may still carry the timer of its previous item
        if (holder.getTextView(R.id.duration).getTag() != null && holder.getTextView(R.id.duration).getTag() instanceof CountDownTimer) {
            ((CountDownTimer) holder.getTextView(R.id.duration).getTag()).cancel();
            timers.remove(((CountDownTimer) holder.getTextView(R.id.duration).getTag()));
        }
        if (downTime > 0) {
            // The 1050 ms added here is subtracted again in onTick. With downTime 5000 the timer
            // runs 6050 ms, and the first tick sees about 6050 and shows (6050 - 1050) / 1000 = 5
            // seconds.
            CountDownTimer countDownTimer = new CountDownTimer(downTime + 1050, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    holder.getTextView(R.id.duration).setText(UiUtils.formatBiddingDownTime(holder.itemView.getContext(), (millisUntilFinished - 1050) / 1000));
                }

                @Override
                public void onFinish() {
                    holder.getTextView(R.id.duration).setText(holder.itemView.getContext().getString(R.string.over));
                }
            }.start();
            timers.add(countDownTimer);
            // The tag is what the next bind of this recycled view uses to find this timer, cancel
            // it and remove it from timers.
            holder.getTextView(R.id.duration).setTag(countDownTimer);
        } else
            holder.getTextView(R.id.duration).setText(holder.itemView.getContext().getString(R.string.over));


    }
}
