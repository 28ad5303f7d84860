/*
 * Lists one row per case item, followed by a single extra row for the delivery address and
 * shipping choices. Goods rows show the item's figures in its region's currency and an editable
 * maximum price. Each edit is stored on the item and reports through priceFilledListener whether
 * every item now has a price. The extra row is rebuilt on every bind from deliverAddress, which
 * keeps the chosen logistics mode, packaging, insurance, material options and address between
 * binds. Callers read the results through getDeliverAddress, getModeKey, joinIds, joinPrices and
 * getTotalWeight.
 */
package com.jalrevio.global.shaogood.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.config.LogisticsModes;
import com.jalrevio.global.shaogood.config.ShippingConfig;
import com.jalrevio.global.shaogood.entity.AddressEntity;
import com.jalrevio.global.shaogood.entity.CaseHandlingEntity;
import com.jalrevio.global.shaogood.entity.DeliverAddressEntity;
import com.jalrevio.global.shaogood.entity.LogisticsModeEntity;
import com.jalrevio.global.shaogood.entity.OptionEntity;
import com.jalrevio.global.shaogood.money.MoneyUtils;
import com.jalrevio.global.shaogood.ui.activities.help.HelpDetailsActivity;
import com.jalrevio.global.shaogood.util.ColorClickableSpan;
import com.jalrevio.global.shaogood.util.IndexedCallback;
import com.jalrevio.global.shaogood.util.OffsetImageSpan;
import com.jalrevio.global.shaogood.util.RegionHelper;
import com.jalrevio.global.shaogood.util.UiUtils;
import com.jalrevio.global.shaogood.util.ValueCallback;

import java.util.ArrayList;
import java.util.List;

public class DeliverInForAdapter extends BaseRecyclerViewAdapter<CaseHandlingEntity.DataBean> {
    /**
     * View type that getItemViewType returns for item rows; convert compares against it.
     */
    public final int typeGoods = 0;
    /**
     * View type of the extra last row.
     */
    public final int typeAddress = 1;
    public final int typeFooter = 1;
    /**
     * Holds the user's delivery choices; they live here because the address row's views and its
     * nested mode adapter are set up again on each bind.
     */
    private DeliverAddressEntity deliverAddress;
    /**
     * Called from each price watcher without a null check, so it has to be set before the first
     * price edit.
     */
    private ValueCallback<Boolean> priceFilledListener;

    /**
     * Starts with an empty address bean and the packing options, all unchecked.
     */
    public DeliverInForAdapter() {
        deliverAddress = new DeliverAddressEntity();
        deliverAddress.setAddressBean(new AddressEntity.DataBean());
        // Packing option names in display order; repeated names become separate options that are
        // toggled independently.
        String[] items = new String[]{"塑料泡", "木板", "泡沫", "塑料泡", "纸箱", "木板", "泡沫", "纸箱"};
        List<OptionEntity> optionEntities = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            OptionEntity optionEntity = new OptionEntity();
            optionEntity.setCheck(false);
            optionEntity.setOptionName(items[i]);
            optionEntities.add(optionEntity);
        }
        deliverAddress.setPackingItems(optionEntities);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // Any view type other than 1 falls back to the goods layout.
        switch (viewType) {
            case 0:
                return R.layout.item_deliver_information_goods;
            case 1:
                return R.layout.item_deliver_information_address;
            default:
                return R.layout.item_deliver_information_goods;
        }
    }

    // The extra last row holds the address and shipping options
    @Override
    public int getItemViewType(int position) {
        // With two items, positions 0 and 1 are goods rows and position 2 is the address row; with
        // no items, position 0 is the address row.
        return position == items.size() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // One row more than the items, for the address row.
        return super.getItemCount() + 1;
    }

    @Override
    protected void convert(BaseRecyclerViewAdapter.BaseRecyclerViewHolder holder, CaseHandlingEntity.DataBean o, int position) {
        if (getItemViewType(position) == typeGoods) {
            bindGoods(holder, o, position);
        } else if (getItemViewType(position) == typeAddress) {
            // The address row has no item of its own, so it is bound with the first item, whose
            // region code picks the modes and texts.
            bindAddress(holder, getItem(0), position);
        }
    }

    /**
     * Stores the new address and rebinds only the last row, which rebuilds the address row from
     * deliverAddress.
     */
    public void updateAddress(AddressEntity.DataBean addressBean) {
        deliverAddress.setAddressBean(addressBean);
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Joins item ids with commas in list order, e.g. ids 5 and 9 give "5,9"; no items give an
     * empty string.
     */
    public String joinIds() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            builder.append(items.get(i).getId());
            if (i != items.size() - 1) builder.append(",");
        }
        return builder.toString();
    }

    public String getTotalWeight() {
         // Sums every item's w_kgs through MoneyUtils and returns the double's string form, e.g.
         // "1.5" and "2" give "3.5"; no items give "0.0".
         double result = 0;
        for (int i = 0; i < items.size(); i++) {
            result = MoneyUtils.add(result, MoneyUtils.parseDouble(items.get(i).getW_kgs()).doubleValue());
        }
        return String.valueOf(result);
    }

    private void bindGoods(BaseRecyclerViewAdapter.BaseRecyclerViewHolder holder, CaseHandlingEntity.DataBean o, int position) {
        // Reports the item, its bound position and the hint view's id to the adapter's listener.
        holder.getTextView(R.id.input_hint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItem(items.get(position), position, v.getId());
            }
        });
        // The tag holds the watcher added when this EditText was last bound. It is removed before
        // setText; otherwise restoring this item's price would fire a watcher that writes it into
        // the previously bound item.
        if (holder.getEditText(R.id.max_price_et).getTag() != null && holder.getEditText(R.id.max_price_et).getTag() instanceof TextWatcher) {
            holder.getEditText(R.id.max_price_et).removeTextChangedListener((TextWatcher) holder.getEditText(R.id.max_price_et).getTag());
        }
        // Set before the new watcher is attached, so restoring the saved price neither changes the
        // item nor calls priceFilledListener.
        holder.getEditText(R.id.max_price_et).setText(items.get(position).getPrice());
        holder.getEditText(R.id.max_price_et).getTag();
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change stores the full text as this item's price. It then reports true only
                // when no item has an empty price, e.g. prices "100" and "" report false.
                items.get(position).setPrice(String.valueOf(s));
                boolean b = true;
                for (CaseHandlingEntity.DataBean b1 : items) {
                    if (TextUtils.isEmpty(b1.getPrice())) {
                        b = false;
                        break;
                    }
                }
                priceFilledListener.onValue(b);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
        holder.getEditText(R.id.max_price_et).addTextChangedListener(watcher);
        // Kept on the view so the next bind of this holder can detach it.
        holder.getEditText(R.id.max_price_et).setTag(watcher);


        // The item's region code selects the currency for all amounts below and for the unit
        // beside the price input.
        String currency = RegionHelper.currencyForCode(o.getW_cc());
        holder.getTextView(R.id.case_id).setText(String.format(holder.itemView.getContext().getString(R.string.bidding_winning_number_2_s), o.getW_lsh(), o.getW_jpnid()));
        holder.getTextView(R.id.goods_name).setText(o.getW_object());
        // w_tbsl is parsed to an int before formatting.
        holder.getTextView(R.id.goods_count).setText(String.format(holder.itemView.getContext().getString(R.string.count_d), MoneyUtils.parseInt(o.getW_tbsl())));
        holder.getTextView(R.id.winning_price_body).setText(MoneyUtils.formatCurrencyUnit(o.getW_jbj_jp(), currency));
        holder.getTextView(R.id.goods_weight_body).setText(String.format(holder.itemView.getContext().getString(R.string.kg_1_s), o.getW_kgs()));
        holder.getTextView(R.id.local_freight_body).setText(MoneyUtils.formatCurrencyUnit(o.getW_yz_jp(), currency));
        holder.getTextView(R.id.japan_tax_body).setText(MoneyUtils.formatCurrencyUnit(o.getW_sj_jp(), currency));
        String s1 = MoneyUtils.getCurrencyUnit(currency);
        holder.getTextView(R.id.max_price_unit).setText(s1);
    }

    private void bindAddress(BaseRecyclerViewAdapter.BaseRecyclerViewHolder holder, CaseHandlingEntity.DataBean o, int position) {
        Context context = holder.itemView.getContext();
        // Position 0 is a goods row only when there is at least one item, so with an empty list
        // the address row is left unbound and getItem(0) is never reached.
        if (getItemViewType(0) == typeGoods) {
            // The first item's platform code decides below whether the shipping fee line is filled
            // in and which help page id is opened for insurance.
            String platformCode = RegionHelper.toPlatformCode(getItem(0).getW_cc());
            // A new mode adapter is created on every bind and restored from deliverAddress, so a
            // selection survives rebinds only through the callback below.
            OrderFormModeAdapter orderFormModeAdapter = new OrderFormModeAdapter();
            holder.getRecyclerView(R.id.logistics_mode_list).setLayoutManager(new LinearLayoutManager(context));
            holder.getRecyclerView(R.id.logistics_mode_list).setHasFixedSize(true);
            // Nested scrolling is off, so the mode list moves with the outer list instead of
            // scrolling by itself.
            holder.getRecyclerView(R.id.logistics_mode_list).setNestedScrollingEnabled(false);
            holder.getRecyclerView(R.id.logistics_mode_list).setAdapter(orderFormModeAdapter);
            orderFormModeAdapter.setListener(new IndexedCallback<LogisticsModeEntity>() {
                @Override
                public void onItem(LogisticsModeEntity logisticsModeEntity, int captureFlag, int index) {
                    // The callback's captureFlag and mode key are saved first, so a later rebind
                    // and getModeKey see the new choice.
                    deliverAddress.setSelectionPos(captureFlag);
                    deliverAddress.setModeKey(logisticsModeEntity.getModeKey());
                    // Unchecks the mode_tv box of the row that the mode adapter reports as
                    // selected when the callback runs; if that row is not laid out, it is rebound
                    // instead.
                    BaseRecyclerViewHolder viewHolder = (BaseRecyclerViewHolder) holder.getRecyclerView(R.id.logistics_mode_list).findViewHolderForLayoutPosition(orderFormModeAdapter.getSelectedPosition());
                    if (viewHolder != null) {
                        viewHolder.getCheckBox(R.id.mode_tv).setChecked(false);
                    } else {
                        orderFormModeAdapter.notifyItemChanged(orderFormModeAdapter.getSelectedPosition());
                    }
                    if (TextUtils.equals(platformCode, "0")) {
                        // The fee is recalculated for the tapped mode and the current total weight
                        // and cut to a whole number. It is shown highlighted, followed by that
                        // mode's estimated time.
                        String price = String.valueOf((int) ShippingConfig.calcShippingFee(logisticsModeEntity.getId(), MoneyUtils.parseDouble(getTotalWeight()).doubleValue()));
                        SpannableStringBuilder spannableStringBuilder = UiUtils.buildHighlightSpannable(String.format(context.getString(R.string.japan_case_shipping_hint_1_s_start), price), context.getResources().getColor(R.color.color_aa112d), null, price)
                                .append(logisticsModeEntity.getEstimateTime());
                        holder.getTextView(R.id.shipping_type).setText(spannableStringBuilder);
                    }
                }
            });
            // The saved position is applied before the items are set, so the first bind of the
            // mode rows already shows it. The key is then read from that position, so getModeKey
            // has a value even if no mode is tapped. The saved position must lie within the modes
            // returned for the item.
            orderFormModeAdapter.setSelectedPosition(deliverAddress.getSelectionPos());
            orderFormModeAdapter.setItems(LogisticsModes.getModes(o.getW_cc(), o.getW_receive_place()));
            deliverAddress.setModeKey(orderFormModeAdapter.getItem(deliverAddress.getSelectionPos()).getModeKey());


            // Shared by the buttons and checkboxes below and by the clickable spans built with it;
            // it dispatches on the id of the view passed to onClick.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.buy_insurance_tv: {
                            Intent intent = new Intent(context, HelpDetailsActivity.class);
                            intent.putExtra("id", TextUtils.equals(platformCode, "0") ? "128" : "82");
                            context.startActivity(intent);
                            break;
                        }
                        case R.id.add_materials_tv:
                        case R.id.deliver_hint: {
                            Intent intent = new Intent(context, HelpDetailsActivity.class);
                            intent.putExtra("id", "173");
                            context.startActivity(intent);
                            break;
                        }
                        case R.id.address_click: {
                            // Qualified with the adapter because the local variable named listener
                            // hides the adapter's field.
                            DeliverInForAdapter.this.listener.onItem(o, position, v.getId());
                            break;
                        }
                        case R.id.buy_insurance: {
                            // The checkbox state is read after the click has toggled it.
                            deliverAddress.setInsurance(holder.getCheckBox(R.id.buy_insurance).isChecked());
                            break;
                        }
                        case R.id.add_materials: {
                            deliverAddress.setAddMaterials(holder.getCheckBox(R.id.add_materials).isChecked());
                            break;
                        }
                        case R.id.radio_no: {
                            deliverAddress.setPackaging(false);
                            // The packaging options are shown only while packaging is chosen.
                            holder.getFlexboxLayout(R.id.flex_box).setVisibility(View.GONE);
                            break;
                        }
                        case R.id.radio_yes: {
                            deliverAddress.setPackaging(true);
                            holder.getFlexboxLayout(R.id.flex_box).setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                }
            };
            holder.getRadioButton(R.id.radio_no).setOnClickListener(listener);
            holder.getRadioButton(R.id.radio_yes).setOnClickListener(listener);
            holder.getTextView(R.id.add_materials_tv).setOnClickListener(listener);
            holder.getTextView(R.id.buy_insurance_tv).setOnClickListener(listener);
            holder.findView(R.id.address_click).setOnClickListener(listener);
            holder.getCheckBox(R.id.buy_insurance).setOnClickListener(listener);
            holder.getCheckBox(R.id.add_materials).setOnClickListener(listener);

            // Only platform code "0" fills in and shows the shipping fee line.
            if (TextUtils.equals(platformCode, "0")) {
                holder.getTextView(R.id.shipping_type).setVisibility(View.VISIBLE);
                // The fee and the delivery estimate both come from the selected mode.
                String price = String.valueOf((int) ShippingConfig.calcShippingFee(orderFormModeAdapter.getSelectedItem().getId(), MoneyUtils.parseDouble(getTotalWeight()).doubleValue()));
                SpannableStringBuilder spannableStringBuilder = UiUtils.buildHighlightSpannable(String.format(context.getString(R.string.japan_case_shipping_hint_1_s_start), price), context.getResources().getColor(R.color.color_aa112d), null, price)
                        .append(orderFormModeAdapter.getSelectedItem().getEstimateTime());
                holder.getTextView(R.id.shipping_type).setText(spannableStringBuilder);
            }
            // Checkboxes and radio buttons are restored from deliverAddress, because the click
            // handlers only write to it.
            holder.getCheckBox(R.id.add_materials).setChecked(deliverAddress.isAddMaterials());
            holder.getTextView(R.id.buy_insurance_tv).setText(UiUtils.buildStringResSpannable(R.string.buy_transport_insurance, R.string.buy_transport_insurance_part,
                    context.getResources().getColor(R.color.color_aa112d), listener));
            // LinkMovementMethod is needed for the clickable spans in the text to receive taps.
            holder.getTextView(R.id.buy_insurance_tv).setMovementMethod(LinkMovementMethod.getInstance());
            holder.getCheckBox(R.id.buy_insurance).setChecked(deliverAddress.isInsurance());
            SpannableStringBuilder spannableStringBuilder = UiUtils.buildStringResSpannable(R.string.add_materials_hint, R.string.add_materials_hint_part,
                    context.getResources().getColor(R.color.color_aa112d), listener);
            // The last two characters get special spans. For a text of length n, the character at
            // n-2 is drawn as an icon shifted by 5 dp and made clickable with a transparent color,
            // and the character at n-1 is colored transparent. The text must be at least two
            // characters long.
            spannableStringBuilder.setSpan(new OffsetImageSpan(context, R.drawable.ic_img_order_form_shop_hint, UiUtils.dpToPx(5)), spannableStringBuilder.length() - 2, spannableStringBuilder.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ColorClickableSpan(context.getResources().getColor(android.R.color.transparent), listener), spannableStringBuilder.length() - 2, spannableStringBuilder.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(android.R.color.transparent)), spannableStringBuilder.length() - 1, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.getTextView(R.id.add_materials_tv).setText(spannableStringBuilder);
            holder.getTextView(R.id.add_materials_tv).setMovementMethod(LinkMovementMethod.getInstance());

            holder.getRadioButton(R.id.radio_yes).setChecked(deliverAddress.isPackaging());
            holder.getFlexboxLayout(R.id.flex_box).setVisibility(deliverAddress.isPackaging() ? View.VISIBLE : View.GONE);

            // Old chips are removed first; otherwise every rebind would append another full set.
            holder.getFlexboxLayout(R.id.flex_box).removeAllViews();
            for (int i = 0; i < deliverAddress.getPackingItems().size(); i++) {
                View inflate = LayoutInflater.from(context).inflate(R.layout.item_deliver_flex, null);
                final TextView flexTv = inflate.findViewById(R.id.flex_tv);
                flexTv.setText(deliverAddress.getPackingItems().get(i).getOptionName());
                // Each chip's selected state mirrors its option's check flag, and a tap flips both
                // together.
                flexTv.setSelected(deliverAddress.getPackingItems().get(i).isCheck());

                // Copied to a final local so the click handler reads this chip's own index.
                final int flexIndex = i;
                flexTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        flexTv.setSelected(!flexTv.isSelected());
                        deliverAddress.getPackingItems().get(flexIndex).setCheck(flexTv.isSelected());
                    }
                });
                holder.getFlexboxLayout(R.id.flex_box).addView(inflate);
            }


            // The agreement text depends on the platform code, and its clickable parts go to the
            // shared listener.
            holder.getTextView(R.id.deliver_hint).setText(RegionHelper.buildAgreementText(platformCode, listener));
            holder.getTextView(R.id.deliver_hint).setMovementMethod(LinkMovementMethod.getInstance());

            // An address without an id leaves these views as the layout or an earlier bind left
            // them.
            if (deliverAddress.getAddressBean() != null && !TextUtils.isEmpty(deliverAddress.getAddressBean().getId())) {
                holder.getTextView(R.id.address_name).setText(deliverAddress.getAddressBean().getW_name());
                holder.getTextView(R.id.address_mobile_phone).setText(UiUtils.maskPhone(deliverAddress.getAddressBean().getW_mobile()));
                // An empty or null detail is replaced with an empty string, so the format never
                // prints "null".
                holder.getTextView(R.id.address_body).setText(String.format(context.getString(R.string.address_details_2_s), deliverAddress.getAddressBean().getW_address(),
                        TextUtils.isEmpty(deliverAddress.getAddressBean().getW_address_detail()) ? "" : deliverAddress.getAddressBean().getW_address_detail()));
            }
        }
    }

    /**
     * Returns the live object, so the caller sees later choices, and changes the caller makes show
     * on the next bind.
     */
    public DeliverAddressEntity getDeliverAddress() {
        return deliverAddress;
    }

    /**
     * Uses the same order and separators as joinIds, so the n-th price belongs to the n-th id;
     * e.g. prices "100" and "" give "100,".
     */
    public String joinPrices() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            builder.append(items.get(i).getPrice());
            if (i != items.size() - 1) builder.append(",");
        }
        return builder.toString();
    }

    public String getModeKey() {
        // The key saved when the address row was bound or a mode was tapped.
        return deliverAddress.getModeKey();
    }

    /**
     * Has to be set before any price text changes, because the watchers call it without a null
     * check.
     */
    public void setPriceFilledListener(ValueCallback<Boolean> priceFilledListener) {
        this.priceFilledListener = priceFilledListener;
    }
}
