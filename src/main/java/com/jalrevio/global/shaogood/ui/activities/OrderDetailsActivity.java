/*
 * Shows the details of one order. initData sets up a four-row progress list with blank
 * placeholders, shows the loading dialog and requests the order using the current user's id and
 * the "id" and "finish" intent extras. The callback dismisses the dialog, then either shows a
 * load-failure toast or fills every section (goods, dates, progress, logistics, totals, supplement
 * status, action costs and freight) and keeps the response in orderDetails. Most amounts are
 * formatted in the order's currency derived from W_cc, while the totals, the supplement amount,
 * actionCostBody5 and freightBody4 use the user's currency from ConfigStore. Clicks then read
 * orderDetails to decide which tracking screen to open.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.adapter.HandleProgressAdapter;
import com.jalrevio.global.shaogood.api.OrderApi;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.storage.ConfigStore;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.entity.OrderDetailsEntity;
import com.jalrevio.global.shaogood.money.MoneyUtils;
import com.jalrevio.global.shaogood.ui.activities.pay.BalanceActivity;
import com.jalrevio.global.shaogood.util.ImageLoader;
import com.jalrevio.global.shaogood.util.JsonUtils;
import com.jalrevio.global.shaogood.util.RegionHelper;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.UiUtils;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 委托列表进行中订单详情
 */
public class OrderDetailsActivity extends BaseActivity {

    @BindView(R.id.order_details_bid_number)
    TextView orderDetailsBidNumber;
    @BindView(R.id.goods_image)
    ImageView goodsImage;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_parameter)
    TextView goodsParameter;
    @BindView(R.id.goods_count)
    TextView goodsCount;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindView(R.id.end_time_body)
    TextView endTimeBody;
    @BindView(R.id.winning_bid_price_body)
    TextView winningBidPriceBody;
    @BindView(R.id.entrust_time_body)
    TextView entrustTimeBody;
    @BindView(R.id.progress_list)
    RecyclerView progressList;
    @BindView(R.id.logistics_mode_body)
    TextView logisticsModeBody;
    @BindView(R.id.weight_body)
    TextView weightBody;
    @BindView(R.id.express_number_body)
    TextView expressNumberBody;
    @BindView(R.id.express_msg_body)
    TextView expressMsgBody;
    @BindView(R.id.total_body_0)
    TextView totalBody0;
    @BindView(R.id.total_body_1)
    TextView totalBody1;
    @BindView(R.id.supplement)
    Button supplement;
    @BindView(R.id.action_cost_group_title)
    TextView actionCostGroupTitle;
    @BindView(R.id.action_cost_body_0)
    TextView actionCostBody0;
    @BindView(R.id.action_cost_body_1)
    TextView actionCostBody1;
    @BindView(R.id.action_cost_body_2)
    TextView actionCostBody2;
    @BindView(R.id.action_cost_body_3)
    TextView actionCostBody3;
    @BindView(R.id.action_cost_body_4)
    TextView actionCostBody4;
    @BindView(R.id.action_cost_body_5)
    TextView actionCostBody5;
    @BindView(R.id.freight_body_0)
    TextView freightBody0;
    @BindView(R.id.freight_body_1)
    TextView freightBody1;
    @BindView(R.id.freight_body_2)
    TextView freightBody2;
    @BindView(R.id.freight_body_3)
    TextView freightBody3;
    @BindView(R.id.freight_body_4)
    TextView freightBody4;

    @BindView(R.id.supplement_title)
    TextView supplementTitle;

    /**
     * 货币
     */
    private String currency;

    /**
     * Holds four placeholder rows from initData, which are replaced by four real timestamps once
     * the order loads.
     */
    private HandleProgressAdapter progressAdapter;
    /**
     * Null until a load succeeds; the express-info click handler checks it before reading any
     * field.
     */
    private OrderDetailsEntity orderDetails;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        progressAdapter = new HandleProgressAdapter(this);
        progressList.setLayoutManager(new LinearLayoutManager(this));
        progressList.setAdapter(progressAdapter);
        progressList.setNestedScrollingEnabled(false);
        // Four empty strings give the list its four rows before data arrives; the loaded list at
        // the end of the callback keeps the same count and order.
        progressAdapter.setItems(Arrays.asList("", "", "", ""));

        // The dialog is dismissed first thing in the callback, on success and failure alike.
        loadingDialog.show();
        loadOrderDetails();
    }

    /**
     * 加载订单详情
     */
    private void loadOrderDetails() {


        // The order id and the "finish" flag come straight from the launching intent's string
        // extras and are passed on as given, null if absent; currentUser must already be set or
        // this call fails.
        OrderApi.getInstance().getOrderDetails(ShaogoodApplication.currentUser.getId(), getIntent().getStringExtra("id"), getIntent().getStringExtra("finish"), new ValueCallback<OrderDetailsEntity>() {
            @Override
            public void onValue(OrderDetailsEntity entity) {
                loadingDialog.dismiss();
                // A null response, or one without data, counts as a failed load: only a toast is
                // shown, orderDetails keeps its previous value and the views keep their
                // placeholder content.
                if (entity == null || entity.getData() == null) {
                    SimpleToast.showResource(R.string.load_fail);
                } else {
                    orderDetails = entity;
                    // currency is set once per successful load and is used for every
                    // order-currency amount below.
                    currency = RegionHelper.currencyForCode(entity.getData().getW_cc());
                    //竞拍及编号
                    orderDetailsBidNumber.setText(String.format(getString(R.string.order_details_bidding_winning_number_2_s), entity.getData().getW_lsh(), entity.getData().getW_jpnid()));
                    //商品图片
                    ImageLoader.displayPlain(goodsImage, entity.getData().getW_imgsrc());
                    //商品名称
                    goodsName.setText(entity.getData().getW_object());
                    //商品参数
                    goodsParameter.setText(entity.getData().getW_zwpm());
                    //商品数量
                    goodsCount.setText(String.format(getString(R.string.count_d), MoneyUtils.parseInt(entity.getData().getW_tbsl())));
                    //商品价格
                    goodsPrice.setText(MoneyUtils.formatCurrencyUnit(entity.getData().getW_maxpay_jp(), currency));
                    //结算时间
                    endTimeBody.setText(entity.getData().getW_overtime());
                    //中标价
                    winningBidPriceBody.setText(MoneyUtils.formatCurrencyUnit(entity.getData().getW_jbj_jp(), currency));

                    //委托时间

                    entrustTimeBody.setText(entity.getData().getW_ordertime());


                    //进度管理
                    progressAdapter.setItems(Arrays.asList(entity.getData().getW_overtime(), entity.getData().getW_hktime(), entity.getData().getW_hwshtime(), entity.getData().getW_time_jp()));

                    //物流方式
                    logisticsModeBody.setText(entity.getData().getYsfwstr());
                    //公斤数
                    weightBody.setText(String.format(getString(R.string.kg_1_s), entity.getData().getW_kgs()));
                    //快递单号
                    if (TextUtils.isEmpty(entity.getData().getW_ems_zzfh())) {
                        // An empty tracking number shows the staff-processing notice in grey
                        // instead.
                        expressNumberBody.setText(R.string.express_number_staff_processing);
                        expressNumberBody.setTextColor(getResources().getColor(R.color.color_999999));
                    } else {

                        expressNumberBody.setText(entity.getData().getW_ems_zzfh());
                        expressNumberBody.setTextColor(getResources().getColor(R.color.color_666666));
                    }

                    //快递信息
                    if (TextUtils.isEmpty(entity.getData().getW_time_jp())) {
                        // W_time_jp decides both this label and, in onViewClicked, whether a tap
                        // on it does anything; the same field is also the last progress timestamp.
                        expressMsgBody.setText(R.string.express_msg_hint);
                        expressMsgBody.setTextColor(getResources().getColor(R.color.color_999999));
                    } else {
                        expressMsgBody.setTextColor(getResources().getColor(R.color.color_4a90e2));
                        expressMsgBody.setText(R.string.view_dynamics);
                    }

                    //总费用
                    totalBody1.setText(MoneyUtils.formatCurrencyUnit(entity.getData().getW_prepay_tw(), ConfigStore.getInstance().getUserCurrency()));
                    // totalBody0 shows the full total and totalBody1 the prepaid amount, both in
                    // the user's currency.
                    totalBody0.setText(MoneyUtils.formatCurrencyUnit(entity.getData().getW_total_tw(), ConfigStore.getInstance().getUserCurrency()));

                    // The difference, total minus prepaid, is formatted and then parsed back for
                    // each comparison below, and the branches follow its sign. For example, a
                    // total of 1200 with 1000 prepaid gives 200, a payment request; 1000 with 1200
                    // prepaid gives -200, a refund notice; equal amounts fall through to the
                    // freight status.
                    String payResult = MoneyUtils.formatPrice(MoneyUtils.subtract(
                            MoneyUtils.parseDouble(entity.getData().getW_total_tw()),
                            MoneyUtils.parseDouble(entity.getData().getW_prepay_tw())
                    ));
                    //待补充费用
                    if (MoneyUtils.parseDouble(entity.getData().getW_total_tw()) > 0) {
                        // A non-zero difference means money is owed one way or the other; zero
                        // goes on to the freight checks.
                        if (MoneyUtils.parseDouble(payResult )!= 0.d) {
                            if (MoneyUtils.parseDouble(payResult) > 0) {
                                // Colours the formatted amount inside the need-payment sentence.
                                SpannableStringBuilder spannableStringBuilder = UiUtils.buildHighlightSpannable(
                                        String.format(getString(R.string.need_payment_supplement),
                                                MoneyUtils.formatCurrencyUnit(payResult, ConfigStore.getInstance().getUserCurrency())),
                                        getResources().getColor(R.color.color_aa112d),
                                        null,
                                        MoneyUtils.formatCurrencyUnit(payResult, ConfigStore.getInstance().getUserCurrency()));
                                // Also enlarges the amount to 17dp, from its first occurrence in
                                // the text to that index plus its length; if the same amount text
                                // appeared earlier in the sentence, the span would land there.
                                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(17, true), spannableStringBuilder.toString().indexOf(MoneyUtils.formatCurrencyUnit(payResult, ConfigStore.getInstance().getUserCurrency())), spannableStringBuilder.toString().indexOf(MoneyUtils.formatCurrencyUnit(payResult, ConfigStore.getInstance().getUserCurrency())) + MoneyUtils.formatCurrencyUnit(payResult, ConfigStore.getInstance().getUserCurrency()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                supplementTitle.setText(
                                        spannableStringBuilder
                                );
                                // Only an amount owed enables the supplement button, which opens
                                // BalanceActivity.
                                supplement.setEnabled(true);
                            } else if (MoneyUtils.parseDouble(payResult) < 0) {//退款
                                // The negative difference is made positive before formatting, so
                                // -200.0 becomes "200.0" and the refund text shows an unsigned
                                // amount.
                                String result = String.valueOf(Math.abs(MoneyUtils.parseDouble(payResult)));
                                SpannableStringBuilder spannableStringBuilder = UiUtils.buildHighlightSpannable(
                                        String.format(getString(R.string.need_refund_supplement),
                                                MoneyUtils.formatCurrencyUnit(result, ConfigStore.getInstance().getUserCurrency())),
                                        getResources().getColor(R.color.color_aa112d),
                                        null,
                                        MoneyUtils.formatCurrencyUnit(result, ConfigStore.getInstance().getUserCurrency()));
                                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(17, true), spannableStringBuilder.toString().indexOf(MoneyUtils.formatCurrencyUnit(result, ConfigStore.getInstance().getUserCurrency())), spannableStringBuilder.toString().indexOf(MoneyUtils.formatCurrencyUnit(result, ConfigStore.getInstance().getUserCurrency())) + MoneyUtils.formatCurrencyUnit(result, ConfigStore.getInstance().getUserCurrency()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                supplementTitle.setText(
                                        spannableStringBuilder
                                );


                                // A refund leaves the supplement button disabled.
                                supplement.setEnabled(false);
                            }
                        } else {
                            // With nothing owed, the label names the first freight charge still at
                            // zero. International freight is checked before inland, and the order
                            // shows as cleared only when both are non-zero.
                            if (MoneyUtils.parseDouble(entity.getData().getW_gjyz_tw()) == 0.d) {
                                supplementTitle.setText(R.string.order_details_international_freight);
                            } else if (MoneyUtils.parseDouble(entity.getData().getW_gnyz_tw()) == 0.d) {
                                supplementTitle.setText(R.string.order_details_inland_freight);
                            } else {
                                supplementTitle.setText(R.string.cleared_up);
                            }

                            supplement.setEnabled(false);
                        }
                    } else {
                        // Any total not above zero shows the temporarily-uncertain text and keeps
                        // the button disabled.
                        supplementTitle.setText(R.string.temporarily_uncertain);
                        supplement.setEnabled(false);
                    }
                    //行动费
                    actionCostGroupTitle.setText(RegionHelper.formatActionCost(entity.getData().getW_cc(),entity.getData().getW_rate()));
                    // Action-cost rows 0 to 4 use the order's currency; the group title comes from
                    // RegionHelper, built from the currency code and W_rate.
                    actionCostBody0.setText(MoneyUtils.formatCurrencyUnit(entity.getData().getW_sj_jp(), currency));
                    actionCostBody1.setText(MoneyUtils.formatCurrencyUnit(entity.getData().getW_hf_jp(), currency));
                    actionCostBody2.setText(MoneyUtils.formatCurrencyUnit(entity.getData().getW_yz_jp(), currency));
                    actionCostBody3.setText(MoneyUtils.formatCurrencyUnit(entity.getData().getW_gs_tw(), currency));
                    actionCostBody4.setText(MoneyUtils.formatCurrencyUnit(entity.getData().getW_shlp_jp(), currency));
                    // Row 5, and freight row 4 below, use the user's currency; freight rows 0 to 3
                    // use the order's currency.
                    actionCostBody5.setText(MoneyUtils.formatCurrencyUnit(entity.getData().getW_dgf_tw(), ConfigStore.getInstance().getUserCurrency()));

                    //国际运费
                    freightBody0.setText(MoneyUtils.formatCurrencyUnit(entity.getData().getW_gjyz_tw(), currency));
                    //打包费
                    freightBody1.setText(MoneyUtils.formatCurrencyUnit(entity.getData().getW_newbag(), currency));
                    //仓储费
                    freightBody2.setText(MoneyUtils.formatCurrencyUnit(entity.getData().getW_cangchu(), currency));
                    //运费滞拍费
                    freightBody3.setText(MoneyUtils.formatCurrencyUnit(entity.getData().getW_zplp_jp(), currency));
                    //国内运费
                    freightBody4.setText(MoneyUtils.formatCurrencyUnit(entity.getData().getW_gnyz_tw(), ConfigStore.getInstance().getUserCurrency()));


                }
            }
        });
    }

    /**
     * Toolbar clicks and the two other listed ids all arrive here, and the switch picks the action
     * by the clicked view's id.
     */
    @OnClick({R.id.toolbar, 2131297184, 2131296619})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_return:
                finish();
                break;
            case R.id.supplement:

                // Opens the balance screen with no extras. It can only be reached while the button
                // is enabled, which the load callback allows just when a payment is owed.
                startActivity(new Intent(this, BalanceActivity.class));
                break;
            case R.id.express_msg_body:
                // Nothing happens until details have loaded with a non-empty W_time_jp, the same
                // check that turned the label into the blue view-dynamics link.
                if (orderDetails != null
                        && orderDetails.getData() != null
                        && !TextUtils.isEmpty(orderDetails.getData().getW_time_jp())) {
                    // Transport data must also be present, even though only the branch for codes
                    // other than "0" reads it.
                    if (orderDetails.getData().getTransport() != null
                            && orderDetails.getData().getTransport().getData() != null) {
                        Intent intent = new Intent();
                        // A W_cc of "0" sends the tracking number, W_ysfw and a title to
                        // JapanPostActivity; any other code passes the transport entries as a JSON
                        // list in the "express" extra.
                        if (TextUtils.equals(orderDetails.getData().getW_cc(),"0")){
                            //跳转日本邮政
                            intent.setClass(this, JapanPostActivity.class);
                            intent.putExtra("reqCodeNo", orderDetails.getData().getW_ems_zzfh());
                            intent.putExtra("w_ysfw", orderDetails.getData().getW_ysfw());
                            intent.putExtra("title", getString(R.string.express_msg));
                        }else {
                            intent.setClass(this, ExpressProgressActivity.class);
                            // The transport data is copied into an ArrayList before
                            // JsonUtils.toJsonList serialises it.
                            intent.putExtra("express", JsonUtils.toJsonList(new ArrayList<>(orderDetails.getData().getTransport().getData())));
                        }
                        startActivity(intent);
                    }
                }

                break;
            default:
                break;
        }
    }
}
