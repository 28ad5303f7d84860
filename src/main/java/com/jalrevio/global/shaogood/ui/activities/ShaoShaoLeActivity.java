/*
 * Lists the current user's guess-price game entries as a refreshable list, one card per auction.
 * loadData asks AuxiliaryService for the rows matching a keyword and passes them to the inherited
 * onDataLoaded. The adapter from createAdapter binds each row: status text and color, prices in
 * the platform's currency, points, and a confirm-receipt button. Tapping the product card opens
 * CommodityDetailsActivity for that auction. Confirming receipt posts to the server and, when the
 * reply has status 0, switches the row to confirmed in place.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.api.AuxiliaryService;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.base.RefreshLoadBaseActivity;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.entity.ShaoShaoLeEntity;
import com.jalrevio.global.shaogood.entity.WangBasicsEntity;
import com.jalrevio.global.shaogood.money.MoneyUtils;
import com.jalrevio.global.shaogood.util.ImageLoader;
import com.jalrevio.global.shaogood.util.RegionHelper;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.UiUtils;
import com.jalrevio.global.shaogood.util.ValueCallback;

/**
 * describe : 燒燒樂
 */
public class ShaoShaoLeActivity extends RefreshLoadBaseActivity<ShaoShaoLeEntity.ListBean.DataBean> {

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The inherited setup runs first, so toolbar, recyclerView and emptyText exist before they
        // are changed below.
        super.initView(savedInstanceState);
        toolbar.setTitleText(R.string.shaogood_game);
        // Only the top padding is replaced, with 10dp; the other three sides keep the values the
        // base layout set.
        recyclerView.setPadding(recyclerView.getPaddingLeft(), UiUtils.dpToPx(10), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
        emptyText.setText(R.string.shaoshao_game_hint);
    }

    @Override
    protected BaseRecyclerViewAdapter<ShaoShaoLeEntity.ListBean.DataBean> createAdapter() {
        return new BaseRecyclerViewAdapter<ShaoShaoLeEntity.ListBean.DataBean>() {
            @Override
            protected void convert(BaseRecyclerViewHolder holder, ShaoShaoLeEntity.ListBean.DataBean item, int position) {
                holder.getConstraintLayout(R.id.include_goods).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ShaoShaoLeActivity.this, CommodityDetailsActivity.class);
                        // The detail page gets the platform code mapped from the row's numeric
                        // type, plus the auction id as the item.
                        intent.putExtra("platform", RegionHelper.platformCode(item.getType()));
                        intent.putExtra("item", item.getAuction_id());
                        startActivity(intent);
                    }
                });
                holder.getTextView(R.id.bid_number).setText(String.format(getString(R.string.bid_number_1_s), String.valueOf(items.get(holder.getAdapterPosition()).getAuction_id())));
                holder.getTextView(R.id.goods_offer).setText(R.string.guess_price_game);
                // Status 1, 2 and 3 each pick their own label. Any other value, such as 0, falls
                // back to the status 1 label.
                holder.getTextView(R.id.bid_state).setText(item.getStatus() == 1 ? R.string.guess_price_status_1 : (item.getStatus() == 2 ? R.string.guess_price_status_2 : (item.getStatus() == 3 ? R.string.guess_price_status_3 : R.string.guess_price_status_1)));
                // The color follows the same mapping as the label and also defaults to the status
                // 1 color for unknown values.
                holder.getTextView(R.id.bid_state).setTextColor(getResources().getColor(item.getStatus() == 1 ? R.color.color_f18e00 : (item.getStatus() == 2 ? R.color.color_009944 : (item.getStatus() == 3 ? R.color.color_aa112d : R.color.color_f18e00))));
                // The receiving tip shows only for status 3.
                holder.getTextView(R.id.receiving_tips).setVisibility(item.getStatus() == 3 ? View.VISIBLE : View.GONE);
                ImageLoader.displayPlain(holder.getImageView(R.id.goods_image), item.getGoods_img());
                holder.getTextView(R.id.goods_name).setText(item.getGoods_name());
                // The quantity is always shown as 1.
                holder.getTextView(R.id.goods_count).setText(String.format(holder.itemView.getContext().getString(R.string.count_d), 1));
                // The original price and the user's guess are both formatted in the currency of
                // the row's platform.
                holder.getTextView(R.id.goods_price_title).setText(MoneyUtils.formatTotalYuan(item.getOld_price(), RegionHelper.platformCurrency(item.getType())));
                holder.getTextView(R.id.guess_price_body).setText(MoneyUtils.formatTotalYuan(item.getUser_price(), RegionHelper.platformCurrency(item.getType())));
                holder.getTextView(R.id.integral_body).setText(String.format(getString(R.string.point_1_d), item.getUser_point()));
                // A confirmed row shows a disabled button. Otherwise the button is enabled only
                // when need_confirm is 1, so a row with user_confirm 0 and need_confirm 0 shows
                // the confirm label but cannot be tapped.
                if (item.getUser_confirm() == 1) {
                    holder.getTextView(R.id.confirm_receipt).setText(R.string.confirmed);
                    holder.getTextView(R.id.confirm_receipt).setEnabled(false);
                } else {
                    holder.getTextView(R.id.confirm_receipt).setText(R.string.confirm_receipt);
                    holder.getTextView(R.id.confirm_receipt).setEnabled(item.getNeed_confirm() == 1);
                }
                holder.getTextView(R.id.confirm_receipt).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingDialog.showLoading();
                        // The request is keyed by the current user's email and this row's auction
                        // id.
                        AuxiliaryService.getInstance().getWangBasicsByType(ShaogoodApplication.currentUser.getEmail(), item.getAuction_id(), new ValueCallback<WangBasicsEntity>() {
                            @Override
                            public void onValue(WangBasicsEntity result) {
                                loadingDialog.dismissLoading();
                                if (result != null) {
                                    // The server message is shown for every non-null reply, even
                                    // when its status is not 0.
                                    SimpleToast.show(result.getMes());
                                    if (result.getStatus() == 0) {
                                        // Status 0 means the receipt was accepted. Marking the
                                        // item locally and rebinding this row turns the button
                                        // into the disabled confirmed state without reloading the
                                        // list.
                                        item.setUser_confirm(1);
                                        notifyItemChanged(position);
                                    }
                                } else {
                                    // A null result means no usable reply arrived.
                                    SimpleToast.showResource(R.string.load_fail);
                                }
                            }
                        });
                    }
                });
            }

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.item_shaoshaole;
            }
        };
    }

    @Override
    protected void loadData(String keyword) {
        // The list view's tag is true while the request is in flight and is reset to false when
        // the callback runs.
        recyclerView.setTag(true);
        AuxiliaryService.getInstance().getShaoShaoLe(ShaogoodApplication.currentUser.getEmail(), keyword, new ValueCallback<ShaoShaoLeEntity>() {
            @Override
            public void onValue(ShaoShaoLeEntity result) {
                // The tag, loading dialog and refresh spinner are cleared before the null check,
                // so they are reset on failure too.
                recyclerView.setTag(false);
                loadingDialog.dismissLoading();
                refreshLayout.setRefreshing(false);
                if (result != null) {
                    // Only the data list inside the response's list wrapper is passed on to the
                    // base class.
                    onDataLoaded(result.getList().getData());
                } else {
                    SimpleToast.showResource(R.string.load_fail);
                }
            }
        });
    }

    @OnClick(R.id.toolbar_return)
    public void onViewClicked() {
        finish();
    }
}
