/*
 * Builds and shows the app's dialogs through static helpers. Each helper inflates a layout, wires
 * click and text listeners to views looked up by id, and reports the user's choice through a
 * callback: DialogCallback receives the dialog plus a value, ValueCallback only a value. Centered
 * AlertDialogs share one background drawable and get a width set after show() as a fraction of
 * ConfigStore's screen width, while bottom sheets use ShaogoodBottomSheetsDialog. The region
 * picker holds the most state: one list adapter is reused for the province, city and area levels,
 * a TabLayout tracks the chosen path, and a shared three-slot index array tells the tab listener
 * what to list. Many public methods are thin wrappers that pass string and drawable resources into
 * a shared builder.
 */
package com.jalrevio.global.shaogood.view.dialog;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.StringRes;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.briveria.selectpicture.SelectPicture;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.adapter.SelectRegionAdapter;
import com.jalrevio.global.shaogood.adapter.SelectRegionChineseMainlandAdapter;
import com.jalrevio.global.shaogood.adapter.SelectRegionGroupTitleAdapter;
import com.jalrevio.global.shaogood.adapter.SelectRegionHotCityAdapter;
import com.jalrevio.global.shaogood.storage.CacheStore;
import com.jalrevio.global.shaogood.storage.ConfigStore;
import com.jalrevio.global.shaogood.money.MoneyUtils;
import com.jalrevio.global.shaogood.util.DialogCallback;
import com.jalrevio.global.shaogood.util.ImageLoader;
import com.jalrevio.global.shaogood.util.IndexedCallback;
import com.jalrevio.global.shaogood.util.RegionHelper;
import com.jalrevio.global.shaogood.util.UiUtils;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.jalrevio.global.shaogood.entity.BiddingStatusEntity;
import com.jalrevio.global.shaogood.entity.GoodsDetailsEntity;
import com.jalrevio.global.shaogood.entity.ShaogoodCityEntity;
import com.jalrevio.global.shaogood.entity.ShaogoodCityParentEntity;
import com.jalrevio.global.shaogood.entity.ShaogoodHotCityEntity;
import com.jalrevio.global.shaogood.ui.activities.SettingPayPsdCheckingActivity;
import com.jalrevio.global.shaogood.view.PasswordEditText;
import com.jalrevio.global.shaogood.view.PasswordKeyboardBinder;
import com.jalrevio.global.shaogood.view.ScrollBottomWebView;
import com.jalrevio.global.shaogood.view.TitleTextView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All members are static and there are no fields, so each call creates its own dialog, views and
 * listeners, and calls share no state.
 */
public class ShaogoodDialogs {
    /**
     * Fills a product-parameter bottom sheet from the entity and opens it fully expanded. The
     * parameter button and the outer container share one listener. Only the button dismisses the
     * sheet, but the callback fires for both with a null value, so a container tap reaches the
     * caller while the sheet stays open.
     */
    public static void showProductParameters(Context context, GoodsDetailsEntity entity, DialogCallback<Object> callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_product_parameters, null);
        ShaogoodBottomSheetsDialog dialog = new ShaogoodBottomSheetsDialog(context, R.style.TransparentBottomSheetDialogStyle);
        dialog.setExpanded(true);
        View.OnClickListener listener = (v) -> {
            if (v.getId() == R.id.parameter_btn) {
                dialog.dismiss();
            }
            // For the parameter button this runs after dismiss(); for the container it runs with
            // the sheet still showing.
            callback.accept(dialog, null);
        };
        ((TitleTextView) view.findViewById(R.id.unit)).setBodyText(String.format(context.getString(R.string.goods_unit_1_s), entity.getQuantity()));
        ((TitleTextView) view.findViewById(R.id.commodity_id)).setBodyText(entity.getGoodsId());
        ((TitleTextView) view.findViewById(R.id.parameter_end)).setBodyText(entity.isEnd() ? R.string.yes : R.string.no);
        // A null or empty goods situation hides the whole row instead of showing an empty body.
        if (TextUtils.isEmpty(entity.getGoodsSituation())) {
            view.findViewById(R.id.commodity_situation).setVisibility(View.GONE);
        } else {
            ((TitleTextView) view.findViewById(R.id.commodity_situation)).setBodyText(entity.getGoodsSituation());
        }
        ((TitleTextView) view.findViewById(R.id.parameter_extend)).setBodyText(entity.isExtend() ? R.string.yes : R.string.no);
        ((TitleTextView) view.findViewById(R.id.return_goods)).setBodyText(entity.isReturnGoods() ? R.string.goods_return : R.string.non_refundable);
        ((TitleTextView) view.findViewById(R.id.freight)).setTitleText(RegionHelper.freightLabel(entity.getGoodsShopSource()));
        ((TextView) view.findViewById(R.id.parameter_hint)).setText(RegionHelper.parametersHintRes(entity.getGoodsShopSource()));
        view.findViewById(R.id.parameter_btn).setOnClickListener(listener);
        view.findViewById(R.id.dialog_parent).setOnClickListener(listener);
        dialog.setContentView(view);
        dialog.show();
    }


    /**
     * Opens the system date picker preset to date, which must have three dash-separated integer
     * parts in year-month-day order; a null or empty date uses the fixed default below. The picked
     * date goes back to the caller as a string in the same order with month and day padded to two
     * digits, and the dialog argument of the callback is null.
     */
    public static void showDatePicker(Context context, String date, DialogCallback<String> callback) {
        Calendar calendar = Calendar.getInstance();
        if (TextUtils.isEmpty(date)) {
            date = "1990-01-01";
        }
        String[] ymd = date.split("-");
        // Calendar months are zero-based, so the parsed month is reduced by one: a middle part of
        // "01" becomes month index 0.
        calendar.set(Integer.valueOf(ymd[0]), Integer.valueOf(ymd[1]) - 1, Integer.valueOf(ymd[2]));
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker reports a zero-based month, so month + 1 restores it before padding.
                // Month index 2 and day 5 give "-03-05"; month index 10 and day 12 give "-11-12"
                // with no padding.
                callback.accept(null, year + "-" + (month + 1 < 10 ? "0" + (month + 1) : month + 1) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Square picture: aspect 1:1, output 400 by 400, delegated to showPictureChooserWithSize.
     */
    public static void showPictureChooser(Activity activity, DialogCallback<String> callback) {
        showPictureChooserWithSize(activity, 1, 1, 400, 400, callback);
    }

    /**
     * Bottom sheet offering a camera shot or a gallery pick, both cropped. with and height set the
     * crop aspect ratio, and outputWith and outputHeight set the output size. The picker settings
     * are static on SelectPicture and are applied on every click, just before the picker starts,
     * so this call's values are the ones in effect.
     */
    public static void showPictureChooserWithSize(Activity activity, int with, int height, int outputWith, int outputHeight, DialogCallback<String> callback) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_select_pictures, null);
        ShaogoodBottomSheetsDialog dialog = new ShaogoodBottomSheetsDialog(activity);
        View.OnClickListener listener = (v) -> {
            SelectPicture.setPackageName("com.jalrevio.global.shaogood");
            SelectPicture.setCrop(true);
            SelectPicture.setAspect(with, height);
            SelectPicture.setOutputSize(outputWith, outputHeight);
            // The icon and the label of each option fall into the same case. A tap on the parent
            // container reaches default and does nothing.
            switch (v.getId()) {
                case R.id.photograph_img:
                case R.id.photograph: {
                    SelectPicture.takePhoto(activity, new SelectPicture.OnResultListener() {
                        @Override
                        public void onResult(String path, String compressPath) {
                            // The compressed path, not the original, reaches the caller, and only
                            // when UiUtils.isSuccess accepts the original path. Otherwise neither
                            // the callback nor dismiss runs and the sheet stays open.
                            if (UiUtils.isSuccess(path)) {
                                callback.accept(dialog, compressPath);
                                dialog.dismiss();
                            }
                        }
                    });
                    break;
                }
                case R.id.select_pictures_img:
                case R.id.select_pictures: {
                    SelectPicture.pickPicture(activity, new SelectPicture.OnResultListener() {
                        @Override
                        public void onResult(String path, String compressPath) {
                            if (UiUtils.isSuccess(path)) {
                                callback.accept(dialog, compressPath);
                                dialog.dismiss();
                            }
                        }
                    });
                    break;
                }
                default: {
                }
            }
        };
        view.findViewById(R.id.photograph_img).setOnClickListener(listener);
        view.findViewById(R.id.photograph).setOnClickListener(listener);
        view.findViewById(R.id.select_pictures_img).setOnClickListener(listener);
        view.findViewById(R.id.select_pictures).setOnClickListener(listener);
        // Registering the container makes it clickable, so its taps are absorbed by the no-op
        // default branch.
        view.findViewById(R.id.parent).setOnClickListener(listener);
        dialog.setContentView(view);
        dialog.show();
    }


    /**
     * Re-bid dialog for an existing bidding entry. The current max pay plus an increment from
     * RegionHelper.bidIncrement gives a suggested new price for the hint, and the typed amount is
     * reformatted on each keystroke. On update, the typed amount and the bid mode are written back
     * onto the same entity object, which is then passed to the callback. The dialog is not
     * dismissed here, so the caller closes it through the dialog it receives.
     */
    public static void showAddMoneyDialog(BiddingStatusEntity.DataBean entity, Context context, DialogCallback<BiddingStatusEntity.DataBean> callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_money, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        EditText editText = view.findViewById(R.id.re_bid_et);
        TextView aboutRmbBody = view.findViewById(R.id.about_rmb_body);
        // The currency is derived once from getW_cc and reused by every formatter below, including
        // the text watcher.
        String currency = RegionHelper.currencyForCode(entity.getW_cc());
        ((TextView) view.findViewById(R.id.number_body)).setText(String.format(context.getString(R.string.order_details_bidding_winning_number_2_s), entity.getId(), entity.getW_jpnid()));
        ((TextView) view.findViewById(R.id.commodity_name_body)).setText(entity.getW_object());
        ((TextView) view.findViewById(R.id.tender_price_body)).setText(MoneyUtils.formatCurrencyUnit(entity.getW_jbj_jp(), currency));
        // The increment depends on w_cc, the current max pay and w_tbsl, all taken from the
        // entity.
        String addMoney = RegionHelper.bidIncrement(entity.getW_cc(), entity.getW_maxpay_jp(), entity.getW_tbsl());
        // The new price is the current max pay plus the increment from bidIncrement. Both go into
        // the hint text.
        String newMoney = String.valueOf(MoneyUtils.add(MoneyUtils.parseDouble(entity.getW_maxpay_jp()), MoneyUtils.parseDouble(addMoney)));
        ((TextView) view.findViewById(R.id.current_price_hint)).setText(MoneyUtils.getAddPriceHint(currency, addMoney, newMoney));
        ((TextView) view.findViewById(R.id.current_price_body)).setText(MoneyUtils.formatCurrencyUnit(entity.getW_maxpay_jp(), currency));
        ((TextView) view.findViewById(R.id.about_rmb)).setText(MoneyUtils.getCurrencySymbol(ConfigStore.getInstance().getUserCurrency()));
        ((TextView) view.findViewById(R.id.re_bid_body)).setText(MoneyUtils.getCurrencyUnit(currency));
        RadioButton beforeTheEnd = view.findViewById(R.id.before_the_end);
        // A w_ykj value of "2" selects immediate bidding. Any other value, including null, selects
        // bidding before the end. The two buttons are always set to opposite states.
        beforeTheEnd.setChecked(!TextUtils.equals(entity.getW_ykj(), "2"));
        RadioButton radioButton = view.findViewById(R.id.immediately_bid);
        radioButton.setChecked(TextUtils.equals(entity.getW_ykj(), "2"));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, so the converted line tracks the field; an empty field
                // passes an empty string to formatCurrencyUnit3.
                aboutRmbBody.setText(MoneyUtils.formatCurrencyUnit3(String.valueOf(s), currency));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        View.OnClickListener listener = (v) -> {
            switch (v.getId()) {
                case R.id.update: {
                    // An empty field leaves the entity's new max pay as it was, so the caller
                    // receives whatever value that field already held.
                    if (!TextUtils.isEmpty(editText.getText().toString())) {
                        entity.setNewW_maxpay_jp(editText.getText().toString());
                    }
                    // This is the inverse of the preset above: before-the-end writes an empty
                    // value and immediate bidding writes "2".
                    entity.setW_ykj(beforeTheEnd.isChecked() ? "" : "2");
                    callback.accept(dialog, entity);
                    break;
                }
                case R.id.close: {
                    dialog.dismiss();
                    break;
                }
                default: {
                }
            }
        };
        view.findViewById(R.id.close).setOnClickListener(listener);
        view.findViewById(R.id.update).setOnClickListener(listener);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_auction_state);
        }

        // The width is set after show(). Dividing first truncates: a 1085 px screen gives 1085 /
        // 10 = 108, times 9 = 972 px.
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ConfigStore.getInstance().getScreenWidth() / 10 * 9;
        dialog.getWindow().setAttributes(params);
    }


    /**
     * Bonus prompt. The callback receives R.id.determine for the use button and R.id.cancel for
     * the no-use button.
     */
    public static void showBonusConfirm(Context context, DialogCallback<Integer> callback) {
        showAuctionStateSimple(context, R.string.whether_to_use_bonus_or_not, R.string.use, R.string.no_use, callback);
    }


    /**
     * Queue prompt. R.id.determine means join and R.id.cancel means decline.
     */
    public static void showJoinQueueConfirm(Context context, DialogCallback<Integer> callback) {
        showAuctionStateSimple(context, R.string.whether_to_join_the_queue_or_not, R.string.join, R.string.cancel, callback);
    }


    /**
     * The labels are swapped against the ids here: the determine button shows the cancel text and
     * the cancel button shows the determine text. Callers must therefore branch on the returned
     * id, not on the label the user saw.
     */
    public static void showCancelAuctionConfirm(Context context, DialogCallback<Integer> callback) {
        showAuctionStateSimple(context, R.string.cancel_auction_hint, R.string.cancel, R.string.determine, callback);
    }


    /**
     * R.id.determine is returned for the register choice and R.id.cancel for the bind choice.
     */
    public static void showWechatLoginHint(Context context, DialogCallback<Integer> callback) {

        showAuctionStateSimple(context, R.string.wechat_login_hint_title, R.string.wechat_login_hint_register, R.string.wechat_login_hint_bind, callback);
    }

    /**
     * Generic two-button message dialog. Each button dismisses first and then passes its own view
     * id, R.id.determine or R.id.cancel, to the callback. title fills the message body, and
     * determine and cancel fill the button labels.
     */
    public static void showAuctionStateSimple(Context context, @StringRes int title, @StringRes int determine, @StringRes int cancel, DialogCallback<Integer> callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_auction_state_simple, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        View.OnClickListener listener = (v) -> {
            switch (v.getId()) {
                case R.id.determine: {
                    dialog.dismiss();
                    callback.accept(dialog, R.id.determine);
                    break;
                }
                case R.id.cancel: {
                    dialog.dismiss();
                    callback.accept(dialog, R.id.cancel);
                    break;
                }
                default: {
                }
            }
        };
        ((Button) view.findViewById(R.id.determine)).setText(determine);
        ((Button) view.findViewById(R.id.cancel)).setText(cancel);
        view.findViewById(R.id.determine).setOnClickListener(listener);
        view.findViewById(R.id.cancel).setOnClickListener(listener);
        ((TextView) view.findViewById(R.id.body)).setText(title);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_auction_state);
        }
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width is 7/9 of the screen width, truncated after dividing: 1080 px gives 120 * 7 = 840
        // px.
        params.width = ConfigStore.getInstance().getScreenWidth() / 9 * 7;
        dialog.getWindow().setAttributes(params);
    }


    /**
     * Same button contract as showAuctionStateSimple, but the body is fixed. UiUtils builds it
     * from two string resources and a highlight color, and the width is 8/9 of the screen width.
     */
    public static void showOrderFormHint(Context context, DialogCallback<Integer> callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_order_form_hint, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        View.OnClickListener listener = (v) -> {
            switch (v.getId()) {
                case R.id.determine: {
                    dialog.dismiss();
                    callback.accept(dialog, R.id.determine);
                    break;
                }
                case R.id.cancel: {
                    dialog.dismiss();
                    callback.accept(dialog, R.id.cancel);
                    break;
                }
                default: {
                }
            }
        };
        view.findViewById(R.id.determine).setOnClickListener(listener);
        view.findViewById(R.id.cancel).setOnClickListener(listener);
        ((TextView) view.findViewById(R.id.body)).setText(UiUtils.buildStringResSpannable(R.string.order_form_hint_0, R.string.order_form_hint_1, context.getResources().getColor(R.color.color_aa112d), null));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_auction_state);
        }
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ConfigStore.getInstance().getScreenWidth() / 9 * 8;
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Three-level region picker (province, city, area) in a bottom sheet. The sheet is returned so
     * the caller can keep or dismiss it. The list first shows a mainland header, a hot-city title,
     * a four-column hot-city grid, a region title and the province list. The first pick removes
     * the first three sections, and each tab then refills the one list adapter from selectedIndex.
     * Picking an area sends the joined names to the callback and dismisses the sheet.
     */
    public static ShaogoodBottomSheetsDialog showSelectRegion(Context context, DialogCallback<String> callback) {
        // Positions into cities: [0] is the province, [1] the city within it and [2] the area
        // within that city. An array is used so the anonymous listeners can write to it.
        final int[] selectedIndex = {0, 0, 0};
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
        ArrayList<ShaogoodCityEntity> cities = UiUtils.loadCities(context);
        ArrayList<ShaogoodHotCityEntity> hotCities = UiUtils.loadHotCities(context);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_region, null);
        ShaogoodBottomSheetsDialog dialog = new ShaogoodBottomSheetsDialog(context, R.style.TransparentBottomSheetDialogStyle);
        view.findViewById(R.id.close_img).setOnClickListener((v) -> dialog.dismiss());
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        TabLayout mTabLayout = view.findViewById(R.id.tab_layout);
        // The first tab starts with the please_select_city label. Because it is the only tab it
        // becomes selected, and it is added before the tab listener exists, so no refill runs.
        addRegionTab(mTabLayout, R.string.please_select_city);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Pool limits are keyed 0 to 3, matching the second constructor argument of the adapters
        // below. Both title adapters pass 1, which is why type 1 keeps two views.
        viewPool.setMaxRecycledViews(0, 1);
        viewPool.setMaxRecycledViews(1, 2);
        viewPool.setMaxRecycledViews(2, 12);
        viewPool.setMaxRecycledViews(3, 15);
        recyclerView.setRecycledViewPool(viewPool);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(delegateAdapter);


        SelectRegionChineseMainlandAdapter mainlandAdapter = new SelectRegionChineseMainlandAdapter(new SingleLayoutHelper(), 0);
        adapters.add(mainlandAdapter);
        delegateAdapter.addAdapter(mainlandAdapter);


        SelectRegionGroupTitleAdapter hotTitleAdapter = new SelectRegionGroupTitleAdapter(new SingleLayoutHelper(), 1, R.string.hot_city);
        adapters.add(hotTitleAdapter);
        delegateAdapter.addAdapter(hotTitleAdapter);


        GridLayoutHelper mGridLayoutHelper = new GridLayoutHelper(4);
        mGridLayoutHelper.setGap(UiUtils.dpToPx(5));
        mGridLayoutHelper.setMargin(UiUtils.dpToPx(24), UiUtils.dpToPx(0), UiUtils.dpToPx(24), UiUtils.dpToPx(0));

        // Hot-city cells go into a four-column grid with a 5 dp gap and 24 dp side margins.
        SelectRegionHotCityAdapter hotCityAdapter = new SelectRegionHotCityAdapter(mGridLayoutHelper, 2);
        hotCityAdapter.setItems(hotCities);
        // A hot-city tap resolves two levels at once. It matches getProvince() against province
        // names, then getKey() against that province's city names, stores both positions and
        // renames tabs 0 and 1, ending on the area tab with its prompt reset. With no province
        // match, only the header sections are removed. With no city match, the loop stops after
        // the province step.
        hotCityAdapter.setListener(new IndexedCallback<ShaogoodHotCityEntity>() {
            @Override
            public void onItem(ShaogoodHotCityEntity entity, int index, int position) {
                mTabLayout.setVisibility(View.VISIBLE);
                delegateAdapter.removeAdapter(mainlandAdapter);
                delegateAdapter.removeAdapter(hotTitleAdapter);
                delegateAdapter.removeAdapter(hotCityAdapter);

                for (int i = 0; i < cities.size(); i++) {
                    if (cities.get(i).getName().equals(entity.getProvince())) {
                        selectedIndex[0] = i;
                        setRegionTabTitle(mTabLayout, 0, entity.getProvince());
                        // The tab count shows how deep the previous path went. One tab is a first
                        // pick, so a city tab is added. Three tabs mean an area tab is left over
                        // from an earlier path, so it is removed before returning to the city tab.
                        switch (mTabLayout.getTabCount()) {
                            case 1: {
                                addRegionTab(mTabLayout, R.string.please_select_city);
                                break;
                            }
                            case 2: {
                                mTabLayout.getTabAt(1).select();
                                break;
                            }
                            case 3: {
                                mTabLayout.removeTabAt(2);
                                mTabLayout.getTabAt(1).select();
                                break;
                            }
                        }


                        for (int j = 0; j < cities.get(i).getCity().size(); j++) {
                            if (cities.get(i).getCity().get(j).getName().equals(entity.getKey())) {
                                selectedIndex[1] = j;
                                setRegionTabTitle(mTabLayout, 1, entity.getKey());
                                if (mTabLayout.getTabCount() < 3) {
                                    addRegionTab(mTabLayout, R.string.please_select_region);
                                } else {
                                    mTabLayout.getTabAt(2).select();
                                }
                                resetRegionTabTitle(mTabLayout, 2);
                                // return leaves the whole callback once the city is found, so the
                                // break below runs only when no city matched.
                                return;
                            }
                        }
                        break;
                    }
                }
            }
        });
        adapters.add(hotCityAdapter);
        delegateAdapter.addAdapter(hotCityAdapter);


        SingleLayoutHelper mTitleLayoutHelper = new SingleLayoutHelper();
        mTitleLayoutHelper.setMarginBottom(UiUtils.dpToPx(2));
        SelectRegionGroupTitleAdapter regionTitleAdapter = new SelectRegionGroupTitleAdapter(mTitleLayoutHelper, 1, R.string.select_region);
        adapters.add(regionTitleAdapter);
        delegateAdapter.addAdapter(regionTitleAdapter);


        LinearLayoutHelper mLinearLayoutHelper = new LinearLayoutHelper();
        mLinearLayoutHelper.setItemCount(12);
        SelectRegionAdapter cityAdapter = new SelectRegionAdapter(mLinearLayoutHelper, 3);
        // The adapter gets a shallow copy of cities, the same list that tab 0 reloads.
        cityAdapter.setItems(new ArrayList<>(cities));
        // A list tap is dispatched on the item's grade. A province stores its position and moves
        // on to a city tab, a city moves on to an area tab, and an area completes the selection.
        // index is used as the position within the level currently listed, which is why it is
        // stored straight into selectedIndex. Any other grade only removes the header sections.
        cityAdapter.setListener(new IndexedCallback<ShaogoodCityParentEntity>() {
            @Override
            public void onItem(ShaogoodCityParentEntity entity, int index, int position) {
                mTabLayout.setVisibility(View.VISIBLE);
                delegateAdapter.removeAdapter(mainlandAdapter);
                delegateAdapter.removeAdapter(hotTitleAdapter);
                delegateAdapter.removeAdapter(hotCityAdapter);
                switch (entity.getGrade()) {
                    case "province": {
                        selectedIndex[0] = index;
                        setRegionTabTitle(mTabLayout, 0, entity.getName());
                        switch (mTabLayout.getTabCount()) {
                            case 1: {
                                addRegionTab(mTabLayout, R.string.please_select_city);
                                break;
                            }
                            case 2: {
                                mTabLayout.getTabAt(1).select();
                                break;
                            }
                            case 3: {
                                mTabLayout.removeTabAt(2);
                                mTabLayout.getTabAt(1).select();
                                break;
                            }
                        }
                        // A new province makes any earlier city choice stale, so the city tab goes
                        // back to its prompt; this also selects that tab, which lists the new
                        // province's cities.
                        resetRegionTabTitle(mTabLayout, 1);
                        break;
                    }
                    case "city": {
                        selectedIndex[1] = index;
                        setRegionTabTitle(mTabLayout, 1, entity.getName());
                        // The area tab is added only when missing. If it already exists, the reset
                        // below renames and selects it, which lists the new city's areas.
                        if (mTabLayout.getTabCount() < 3) {
                            addRegionTab(mTabLayout, R.string.please_select_region);
                        }
                        resetRegionTabTitle(mTabLayout, 2);
                        break;
                    }
                    case "area": {
                        selectedIndex[2] = index;
                        setRegionTabTitle(mTabLayout, 2, entity.getName());
                        // The result joins the province, city and area names with tab characters:
                        // names A, B and C give "A\tB\tC".
                        String value = cities.get(selectedIndex[0]).getName()
                                + "\t" + cities.get(selectedIndex[0]).getCity().get(selectedIndex[1]).getName()
                                + "\t" + cities.get(selectedIndex[0]).getCity().get(selectedIndex[1]).getArea().get(index).getName();
                        callback.accept(dialog, value);
                        dialog.dismiss();
                        break;
                    }
                    default:
                }
            }
        });
        adapters.add(cityAdapter);
        delegateAdapter.addAdapter(cityAdapter);


        // Refills the shared list whenever a tab becomes selected. Tab 0 lists provinces and
        // restores all five sections if the mainland header is no longer first, tab 1 lists the
        // chosen province's cities, and tab 2 lists the chosen city's areas. Reselecting the
        // current tab changes nothing.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0: {
                        // second of the returned pair is the adapter that owns position 0. After
                        // the header sections are removed, that adapter is the region title, so
                        // the full set is put back.
                        if (!(delegateAdapter.findAdapterByPosition(0).second instanceof SelectRegionChineseMainlandAdapter)) {
                            delegateAdapter.setAdapters(adapters);
                        }
                        ArrayList<ShaogoodCityParentEntity> _cities = new ArrayList<>(cities);
                        cityAdapter.setItems(_cities);
                        break;
                    }
                    case 1: {
                        ArrayList<ShaogoodCityParentEntity> _cities = new ArrayList<>(cities.get(selectedIndex[0]).getCity());
                        cityAdapter.setItems(_cities);
                        break;
                    }
                    case 2: {
                        ArrayList<ShaogoodCityParentEntity> _cities = new ArrayList<>(cities.get(selectedIndex[0]).getCity().get(selectedIndex[1]).getArea());
                        cityAdapter.setItems(_cities);
                        break;
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Refreshes every section once the sheet is on screen.
                delegateAdapter.notifyDataSetChanged();
            }
        });
        dialog.setExpanded(true);
        // The height comes from the screen width at 7/5 of it, truncated after dividing: 1080 px
        // gives 216 * 7 = 1512 px.
        int height = ConfigStore.getInstance().getScreenWidth() / 5 * 7;
        dialog.setHeight(height);
        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }

    /**
     * 添加地区选择的标签
     */
    private static void addRegionTab(TabLayout tabLayout, @StringRes int name) {
        TabLayout.Tab tab = tabLayout.newTab();
        // Each tab uses a custom layout whose text view holds the label, and the tab's own view
        // gets a transparent background.
        tab.setCustomView(R.layout.item_dialog_select_region_tab);
        ((View) tab.view).setBackgroundColor(ContextCompat.getColor(tabLayout.getContext(), android.R.color.transparent));
        ((TextView) tab.getCustomView().findViewById(R.id.tab_tv)).setText(name);
        tabLayout.addTab(tab);
        // Selection is posted 100 ms later instead of done now. Callers may select other tabs in
        // the meantime, and this delayed select then runs afterwards, triggering the tab listener
        // again if this tab is not already current.
        tabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                tab.select();
            }
        }, 100);
    }

    /**
     * 在地区选择的标签上显示选择的名称
     */
    private static void setRegionTabTitle(TabLayout tabLayout, int index, String name) {
        // Renaming also selects the tab. That triggers the tab listener's refill, or the no-op
        // reselect path when the tab is already current, so renaming doubles as navigating.
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        ((TextView) tab.getCustomView().findViewById(R.id.tab_tv)).setText(name);
        tab.select();
    }

    /**
     * 重置地区选择的标签
     */
    private static void resetRegionTabTitle(TabLayout tabLayout, int index) {
        // Only indices 1 and 2 have prompts, and other indices are ignored. Because it goes
        // through setRegionTabTitle, a reset also selects that tab.
        switch (index) {
            case 1: {
                setRegionTabTitle(tabLayout, index, tabLayout.getContext().getString(R.string.please_select_city));
                break;
            }
            case 2: {
                setRegionTabTitle(tabLayout, index, tabLayout.getContext().getString(R.string.please_select_region));
                break;
            }
            default:
        }
    }

    public static void showRefundTypeSelector(Context context, ValueCallback<Integer> callback) {
        ShaogoodBottomSheetsDialog dialog = new ShaogoodBottomSheetsDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_refund_type, null);
        RadioGroup radioGroup = view.findViewById(R.id.radio_group);
        view.findViewById(R.id.determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the checked button's id, which RadioGroup gives as -1 when nothing is
                // checked, then dismisses.
                callback.onValue(radioGroup.getCheckedRadioButtonId());
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    public static void showRefundReasonSelector(Context context, ValueCallback<String> callback) {
        ShaogoodBottomSheetsDialog dialog = new ShaogoodBottomSheetsDialog(context);
        dialog.setExpanded(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_refund_reason, null);
        RadioGroup radioGroup = view.findViewById(R.id.radio_group);
        view.findViewById(R.id.determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text of the checked button is reported, not its id. The button is found in
                // the whole inflated view by the group's checked id.
                RadioButton radioButton = view.findViewById(radioGroup.getCheckedRadioButtonId());
                callback.onValue(radioButton.getText().toString());
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Payment-password bottom sheet. A PasswordKeyboardBinder is built over the view and the inner
     * EditText, and its reference is not kept. Each completed entry goes to the callback with the
     * dialog, and the field is then cleared. The sheet stays open for another attempt unless the
     * caller dismisses it.
     */
    public static void showPasswordInput(Context context, DialogCallback<String> callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input_password, null);
        ShaogoodBottomSheetsDialog dialog = new ShaogoodBottomSheetsDialog(context);
        PasswordEditText passwordEditText = view.findViewById(R.id.dialog_password);
        new PasswordKeyboardBinder(view, passwordEditText.getEditText());
        passwordEditText.setOnInputListener(new PasswordEditText.OnPasswordInputListener() {
            @Override
            public void onValue(String value) {
                callback.accept(dialog, value);
                // Clearing runs after the callback, so the caller reads the value before the field
                // is emptied.
                passwordEditText.clearText();
            }

            @Override
            public void onResult(boolean input) {

            }
        });
        // Passing null still makes the root clickable, so taps on it are absorbed without any
        // action.
        view.setOnClickListener(null);
        view.findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.dialog_forget_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the password-checking screen without dismissing the sheet.
                context.startActivity(new Intent(context, SettingPayPsdCheckingActivity.class));
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Progress variant: the subtitle is a fixed hint and the button reads complete.
     */
    public static void showBalanceRefundProgress(Context context, String balance, DialogCallback<String> callback) {
        showBalanceResult(context, R.drawable.ic_img_balance_progress, R.string.balance_refund_progress, context.getString(R.string.balance_refund_progress_hint), balance, R.string.complete, callback);
    }

    /**
     * Error variant: the caller's title becomes the subtitle, and the button leads back to the
     * balance.
     */
    public static void showBalanceRefundError(Context context, String balance, String title, DialogCallback<String> callback) {
        showBalanceResult(context, R.drawable.ic_img_balance_error, R.string.balance_refund_error, title, balance, R.string.balance_return, callback);
    }

    public static void showRechargeSuccess(Context context, String balance, DialogCallback<String> callback) {
        // An empty subtitle is passed, so showBalanceResult hides that line.
        showBalanceResult(context, R.drawable.ic_img_balance_success, R.string.recharge_success, "", balance, R.string.complete, callback);
    }

    public static void showRechargeError(Context context, String balance, String title, DialogCallback<String> callback) {
        showBalanceResult(context, R.drawable.ic_img_balance_error, R.string.recharge_error, title, balance, R.string.again_recharge, callback);
    }

    /**
     * Uses the progress image with a fixed bond hint as subtitle.
     */
    public static void showRefundBondSuccess(Context context, String balance, DialogCallback<String> callback) {
        showBalanceResult(context, R.drawable.ic_img_balance_progress, R.string.refund_bond_success_title, context.getString(R.string.bond_sub_title_hint), balance, R.string.confirm, callback);
    }

    /**
     * Shared result dialog: image, title, optional subtitle, formatted amount and one button. The
     * button calls the callback, if one is given, with the dialog and a null value, then
     * dismisses. The width is 3/4 of the screen width: 1080 px gives 270 * 3 = 810 px.
     */
    private static void showBalanceResult(Context context, int img, int title, String subTitle, String balance, int btn, DialogCallback<String> callback) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_balance_refund, null);
        ImageView imageView = view.findViewById(R.id.dialog_img);
        TextView titleView = view.findViewById(R.id.dialog_title);
        TextView subTitleView = view.findViewById(R.id.dialog_subtitle);
        TextView balanceView = view.findViewById(R.id.dialog_amount);
        TextView btnView = view.findViewById(R.id.dialog_btn);
        ImageLoader.displayResource(imageView, img);
        titleView.setText(title);
        // A null or empty subtitle hides its line so the layout does not keep an empty gap.
        if (!TextUtils.isEmpty(subTitle)) {
            subTitleView.setVisibility(View.VISIBLE);
            subTitleView.setText(subTitle);
        } else {
            subTitleView.setVisibility(View.GONE);
        }
        balanceView.setText(MoneyUtils.formatPrice(balance));
        btnView.setText(btn);
        btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.accept(dialog, null);
                }
                dialog.dismiss();
            }
        });
        // The view is set on the created dialog rather than on the builder, and before show() so
        // it is part of the shown content.
        dialog.setView(view);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_auction_state);
        }
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ConfigStore.getInstance().getScreenWidth() / 4 * 3;
        dialog.getWindow().setAttributes(params);
    }

    public static void showCollectGoodsConfirm(Context context, DialogCallback<Integer> callback) {
        // R.id.cancel means cancel and R.id.determine means collect.
        showBalanceHint(context, R.string.collect_goods_title, R.string.cancel, R.string.collect, callback);
    }

    public static void showPaymentPasswordError(Context context, DialogCallback<Integer> callback) {
        // R.id.cancel is the retry button and R.id.determine is the forgotten-password button.
        showBalanceHint(context, R.string.payment_password_error, R.string.again_input, R.string.forget_the_password, callback);
    }

    public static void showSetPaymentPasswordHint(Context context, DialogCallback<Integer> callback) {
        // R.id.determine means go to setup and R.id.cancel means decline.
        showBalanceHint(context, R.string.please_setting_payment_password, R.string.cancel, R.string.to_set, callback);
    }

    /**
     * Two-button hint. Either button passes its own view id, R.id.cancel or R.id.determine, and
     * the dialog is then dismissed. Unlike showAuctionStateSimple, the callback runs before
     * dismiss.
     */
    public static void showBalanceHint(Context context, @StringRes int title, @StringRes int cancel, @StringRes int confirm, DialogCallback<Integer> callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_balance_hint, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        ((TextView) view.findViewById(R.id.title)).setText(title);
        TextView cancelView = view.findViewById(R.id.cancel);
        TextView confirmView = view.findViewById(R.id.determine);
        cancelView.setText(cancel);
        confirmView.setText(confirm);
        View.OnClickListener listener = (v) -> {
            callback.accept(dialog, v.getId());
            dialog.dismiss();
        };
        cancelView.setOnClickListener(listener);
        confirmView.setOnClickListener(listener);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_auction_state);
        }
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ConfigStore.getInstance().getScreenWidth() / 7 * 6;
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Currency calculator. A spinner picks the source currency, the rate line shows that currency
     * with its cached CNY rate, and each edit converts the typed amount to CNY. The three arrays
     * are parallel by spinner position, and currency[0] carries the spinner's choice into the text
     * watcher.
     */
    public static void showExchangeRate(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_exchange_rate, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        // Starts as the first entry, matching the spinner's initial position 0.
        final String[] currency = {"JPY"};
        String[] currencyArray = new String[]{"JPY", "USD"};
        String[] currencyTitleArray = new String[]{context.getString(R.string.JPY_yuan_rate_title), context.getString(R.string.USD_yuan_rate_title)};
        // Both rates are read from CacheStore once, when the dialog opens.
        String[] currencyRateArray = new String[]{CacheStore.getInstance().getJpyToCny(), CacheStore.getInstance().getUsdToCny()};
        final EditText startNumber = view.findViewById(R.id.start_number);
        final TextView endNumber = view.findViewById(R.id.end_number);
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        final TextView exchangeRate = view.findViewById(R.id.exchange_rate);
        exchangeRate.setText(String.format(context.getString(R.string.calculation_exchange_rate_3), currencyTitleArray[0], currencyArray[0], currencyRateArray[0]));
        Spinner spinner = view.findViewById(R.id.start_currency);
        List<Map<String, String>> data = new ArrayList<>();
        // Each spinner row is a map with a single spinnerTitle key, which SimpleAdapter binds to
        // the spinner_title view.
        for (int i = 0; i < currencyTitleArray.length; i++) {
            Map<String, String> s = new HashMap<>();
            s.put("spinnerTitle", currencyTitleArray[i]);
            data.add(s);
        }
        SimpleAdapter adapter = new SimpleAdapter(context, data, R.layout.item_rate_spinner, new String[]{"spinnerTitle"}, new int[]{R.id.spinner_title});
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                currency[0] = currencyArray[position];
                exchangeRate.setText(String.format(context.getString(R.string.calculation_exchange_rate_3), currencyTitleArray[position], currencyArray[position], currencyRateArray[position]));
                // Setting the text to itself fires the watcher, so the result is recomputed with
                // the newly chosen currency. The cursor is then moved back to the end, since
                // setText places it at the start.
                startNumber.setText(startNumber.getText());
                startNumber.setSelection(startNumber.length());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        startNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The empty-string case goes through MoneyUtils.parseDouble before conversion to
                // CNY.
                endNumber.setText(MoneyUtils.convertAndFormat(MoneyUtils.parseDouble(String.valueOf(s)), currency[0], "CNY"));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_auction_state);
        }
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ConfigStore.getInstance().getScreenWidth() / 7 * 6;
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Shows HTML policy content in a web view. The confirm button starts enabled only when
     * agreeEnabled is true, and it becomes enabled once the user scrolls near the bottom. Both
     * buttons release the web view and then pass their id to the callback, leaving dismissal to
     * the caller. Cancelling by back or outside tap also releases it.
     */
    public static void showRegisterPolicy(Context context, String title, String content, boolean agreeEnabled, DialogCallback<Integer> callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_register_policy, null);
        ((TextView) view.findViewById(R.id.dialog_title)).setText(title);
        ScrollBottomWebView webView = view.findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        //不跳转浏览器，App内部显示
        webView.setWebViewClient(new WebViewClient());
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        TextView confirm = view.findViewById(R.id.dialog_confirm);
        confirm.setEnabled(agreeEnabled);
        webView.setOnCustomScrollChangeListener(new ScrollBottomWebView.OnCustomScrollChangeListener() {
            @Override
            public void onCustomScroll(int scrollX, int scrollY, int oldX, int oldY) {
                // WebView内容的总高度
                int contentHeight = (int) Math.floor(webView.getContentHeight() * webView.getScale());
                int webViewHeight = webView.getMeasuredHeight();

                // Near the bottom means the scroll offset plus the visible height reaches the
                // scaled content height minus 10 px. With content 2000 and view 600, confirm is
                // enabled from scrollY 1390. The callback then gets a null dialog and -1 on every
                // later scroll event, not just the first.
                if (scrollY + webViewHeight >= contentHeight - 10) {
                    confirm.setEnabled(true);
                    callback.accept(null, -1);
                }
            }
        });
        // The web view's height is set to the screen width in pixels.
        webView.getLayoutParams().height = ConfigStore.getInstance().getScreenWidth();

        builder.setView(view);
        Dialog dialog = builder.create();

        // Detaches the web view from its parent, turns JavaScript off and clears child views, all
        // before destroy().
        Runnable releaseWebView = () -> {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.getSettings().setJavaScriptEnabled(false);
            webView.removeAllViews();
            webView.destroy();
        };
        // Back or a tap outside cancels the dialog, which releases the WebView too.
        dialog.setOnCancelListener(d -> releaseWebView.run());

        View.OnClickListener listener = v -> {
            // The web view is released before the callback, so the caller cannot use it when
            // handling the tap.
            releaseWebView.run();
            //传递相关按钮点击动作
            callback.accept(dialog, v.getId());
        };

        confirm.setOnClickListener(listener);
        view.findViewById(R.id.dialog_cancel).setOnClickListener(listener);

        dialog.show();
    }

    /**
     * Builds a horizontal, non-cancelable progress dialog without showing it; the caller shows it
     * and updates it. ProgressDialog fills %1d and %2d with the progress and the max the caller
     * sets, and both are labelled MB.
     */
    public static ProgressDialog createUpdateProgressDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        //设置风格为长形
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        //设置标题
        progressDialog.setTitle(R.string.shaogood_update);
        //设置提示内容
        progressDialog.setMessage(context.getString(R.string.please_wait_a_little_later));
        //初始化当前进度为0
        progressDialog.setProgress(0);
        //显示格式为：当前进度/总进度
        progressDialog.setProgressNumberFormat("%1dMB/%2dMB");
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    /**
     * Dismisses first, then reports true for download and false for cancel. Back or an outside tap
     * closes the dialog without calling the callback.
     */
    public static void showUpdateDialog(Context context, String content, ValueCallback<Boolean/*true 开始下载，false 取消下载*/> callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        builder.setView(view);
        Dialog dialog = builder.create();

        View.OnClickListener listener = (v) -> {
            dialog.dismiss();
            switch (v.getId()) {
                case R.id.update_download: {
                    callback.onValue(true);
                    break;
                }
                case R.id.update_cancel: {
                    callback.onValue(false);
                    break;
                }
            }
        };
        TextView updateContent = view.findViewById(R.id.update_content);
        view.findViewById(R.id.update_cancel).setOnClickListener(listener);
        view.findViewById(R.id.update_download).setOnClickListener(listener);
        updateContent.setText(content);
        dialog.show();
    }

    public static void showShareDialog(Context context, ValueCallback<Integer> callback) {
        ShaogoodBottomSheetsDialog dialog = new ShaogoodBottomSheetsDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        // Taps on the background view are swallowed. Either share option passes its view id and
        // dismisses.
        View.OnClickListener listener = (v) -> {
            switch (v.getId()) {
                case R.id.bg_share: {
                    break;
                }
                default: {
                    callback.onValue(v.getId());
                    dialog.dismiss();
                }
            }
        };
        view.findViewById(R.id.wechat_session).setOnClickListener(listener);
        view.findViewById(R.id.wechat_timeline).setOnClickListener(listener);
        view.findViewById(R.id.bg_share).setOnClickListener(listener);
        dialog.setContentView(view);
        dialog.show();
    }

    public static void showFootprintMoreDialog(Context context, ValueCallback<Integer> callback) {
        ShaogoodBottomSheetsDialog dialog = new ShaogoodBottomSheetsDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_footprint_more, null);
        // Background taps are swallowed. The collect, delete and cancel buttons each pass their
        // own id, cancel included, and then dismiss.
        View.OnClickListener listener = (v) -> {
            switch (v.getId()) {
                case R.id.bg_view: {
                    break;
                }
                default: {
                    callback.onValue(v.getId());
                    dialog.dismiss();
                }
            }
        };
        view.findViewById(R.id.tv_collect).setOnClickListener(listener);
        view.findViewById(R.id.tv_delete).setOnClickListener(listener);
        view.findViewById(R.id.cancel).setOnClickListener(listener);
        view.findViewById(R.id.bg_view).setOnClickListener(listener);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Neither button dismisses. The caller gets the dialog and the tapped id, and the dialog is
     * returned as well. The same listener is given to UiUtils.buildHighlightSpannable for the
     * privacy-policy text, and LinkMovementMethod is what lets spans in that text receive taps.
     */
    public static Dialog showPermissionDescription(Context context, DialogCallback<Integer> callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_permission_description, null);
        builder.setView(view);
        Dialog dialog = builder.create();

        View.OnClickListener listener = (v) -> callback.accept(dialog, v.getId());
        TextView privacyPolicy = view.findViewById(R.id.privacy_policy);
        view.findViewById(R.id.agree).setOnClickListener(listener);
        view.findViewById(R.id.cancel).setOnClickListener(listener);
        privacyPolicy.setText(UiUtils.buildHighlightSpannable(context.getString(R.string.shaogood_tips_privacy_policy), context.getResources().getColor(R.color.color_4a90e2), listener, context.getString(R.string.login_privacy_policy_hint_end)));
        privacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_auction_state);
        }
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ConfigStore.getInstance().getScreenWidth() / 7 * 6;
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    /**
     * Same contract as showPermissionDescription without the policy text: the tapped id goes to
     * the callback, and dismissal is left to the caller.
     */
    public static Dialog showConfirmDescription(Context context, DialogCallback<Integer> callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_description, null);
        builder.setView(view);
        Dialog dialog = builder.create();

        View.OnClickListener listener = (v) -> callback.accept(dialog, v.getId());
        view.findViewById(R.id.agree).setOnClickListener(listener);
        view.findViewById(R.id.cancel).setOnClickListener(listener);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_auction_state);
        }
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ConfigStore.getInstance().getScreenWidth() / 7 * 6;
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    /**
     * The dialog is shown only after ImageLoader.loadBitmap calls back. displayPlain then fills
     * the image from the same URL, and the width is set to 5/7 of the screen width. The dialog is
     * not cancelable, so only the close button dismisses it.
     */
    public static void showHomeGif(Context context, String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_home_gif, null);
        builder.setView(view);
        Dialog dialog = builder.create();

        if (dialog.getWindow() != null) {
            // A transparent window background lets the image layout define the visible shape.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        dialog.setCancelable(false);

        view.findViewById(R.id.close).setOnClickListener(v -> dialog.dismiss());

        ImageView image = view.findViewById(R.id.image);

        ImageLoader.loadBitmap(context, url, new ValueCallback<Bitmap>() {
            @Override
            public void onValue(Bitmap bitmap) {
                ImageLoader.displayPlain(image, url);
                dialog.show();
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                params.width = ConfigStore.getInstance().getScreenWidth() / 7 * 5;
                dialog.getWindow().setAttributes(params);
            }
        });
    }

}
