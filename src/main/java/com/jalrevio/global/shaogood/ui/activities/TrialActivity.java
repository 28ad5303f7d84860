/*
 * Shows a price-estimate page for one item: name, image, the price in its own currency and in the
 * user's, and a calculator fragment chosen by platform. initView reads the item's values from the
 * launching intent, and initData relies on them to fill the views and attach the fragment. When
 * pageType is 1, the page also asks the server whether the item is in the user's collection. That
 * state lives in the collect button's selected flag and in collectId, which addCollect and
 * cancelCollect update after each server reply. The bid buttons forward the whole intent to the
 * order form.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.api.CollectApi;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.entity.AddCollectEntity;
import com.jalrevio.global.shaogood.entity.BasicsEntity;
import com.jalrevio.global.shaogood.entity.IsCollectEntity;
import com.jalrevio.global.shaogood.money.MoneyUtils;
import com.jalrevio.global.shaogood.storage.ConfigStore;
import com.jalrevio.global.shaogood.ui.fragments.EbayTrialFragment;
import com.jalrevio.global.shaogood.ui.fragments.YahooTrialFragment;
import com.jalrevio.global.shaogood.util.ImageLoader;
import com.jalrevio.global.shaogood.util.RegionHelper;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.UiUtils;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.jalrevio.global.shaogood.view.ShaogoodToolbar;
import com.gyf.immersionbar.ImmersionBar;

public class TrialActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    ShaogoodToolbar toolbar;
    @BindView(R.id.goods_img)
    ImageView goodsImg;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_price_body)
    TextView goodsPrice;
    @BindView(R.id.calculation_price)
    TextView calculationPrice;
    @BindView(R.id.collect)
    TextView collect;
    @BindView(R.id.to_bid_big)
    TextView toBidBig;
    /**
     * Fragments are cached, so loading the same platform again shows the existing instance instead
     * of adding another.
     */
    private FragmentManager fragmentManager;
    private EbayTrialFragment ebayFragment;
    private YahooTrialFragment yahooFragment;
    /**
     * collectId holds the collection record id from the server. It is "0" after a check that found
     * nothing and null after a successful cancel.
     */
    private String itemName, imageUrl, platform, currency, collectId;
    private double taxRate, price;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        fragmentManager = getSupportFragmentManager();
        itemName = getIntent().getStringExtra("name");
        // Price and taxRate arrive as strings and are parsed through MoneyUtils.
        price = MoneyUtils.parseDouble(getIntent().getStringExtra("price"));
        currency = getIntent().getStringExtra("currency");
        imageUrl = getIntent().getStringExtra("imageUrl");
        taxRate = MoneyUtils.parseDouble(getIntent().getStringExtra("taxRate"));
        platform = getIntent().getStringExtra("platform");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // pageType 0, also the default when the extra is missing, keeps the big bid button and
        // skips the collection check. pageType 1 hides that button and queries the collection
        // state.
        switch (getIntent().getIntExtra("pageType", 0)) {
            case 0:
                break;
            case 1:
                toBidBig.setVisibility(View.GONE);
                checkCollectStatus();
                break;
        }
        goodsPrice.setText(MoneyUtils.formatYuan(MoneyUtils.formatPrice(price), currency));
        // The second price line shows the amount converted into the user's configured currency,
        // marked as approximate.
        calculationPrice.setText(MoneyUtils.formatApproxYuan(MoneyUtils.formatConverted(price, currency), ConfigStore.getInstance().getUserCurrency()));
        goodsName.setText(itemName);
        ImageLoader.displayPlain(goodsImg, imageUrl);
        loadFragment(platform);
    }

    /**
     * Hides every visible fragment first. Code "0" then attaches the Yahoo calculator with
     * currency, tax rate and price, and code "5" attaches the eBay calculator with currency and
     * price. Any other code leaves the frame with all fragments hidden.
     */
    private void loadFragment(String platform) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragments(transaction);
        switch (platform) {
            case "0":
                if (yahooFragment == null) {
                    yahooFragment = YahooTrialFragment.newInstance(currency, taxRate, price);
                    transaction.add(R.id.frame_layout, yahooFragment, YahooTrialFragment.class.getName());
                } else {
                    transaction.show(yahooFragment);
                }
                break;
            case "5":
                if (ebayFragment == null) {
                    ebayFragment = EbayTrialFragment.newInstance(currency, price);
                    transaction.add(R.id.frame_layout, ebayFragment, EbayTrialFragment.class.getName());
                } else {
                    transaction.show(ebayFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets the transaction run even after the activity state has been
        // saved, at the cost of the change not being restored.
        transaction.commitAllowingStateLoss();
    }

    private void hideAllFragments(FragmentTransaction transaction) {
        // Each fragment the manager holds that is not already hidden gets a hide step in the
        // caller's transaction. Nothing is committed here.
        for (int i = 0; i < fragmentManager.getFragments().size(); i++) {
            if (!fragmentManager.getFragments().get(i).isHidden()) {
                transaction.hide(fragmentManager.getFragments().get(i));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trial;
    }

    private void checkCollectStatus() {
        CollectApi.getInstance().checkCollect(ShaogoodApplication.currentUser.getId(), RegionHelper.codeOf(platform), getIntent().getStringExtra("goodsId"), getIntent().getStringExtra("sellerNameStr"), new ValueCallback<IsCollectEntity>() {
            @Override
            public void onValue(IsCollectEntity result) {
                // A null result, a failed code or empty data leaves the button in its layout
                // default state.
                if (result == null || !isSuccess(result.getCode()) || result.getData() == null) {
                    return;
                }
                collectId = result.getData().getGoods();
                // The server reports "0" for an item that is not collected. Any other value is
                // kept as the record id, and the button is selected and labeled as collected.
                collect.setSelected(!TextUtils.equals(collectId, "0"));
                collect.setText(!TextUtils.equals(collectId, "0") ? R.string.have_been_collected : R.string.collect);
            }
        });
    }

    @OnClick({R.id.toolbar_return, R.id.goods_click, R.id.to_bid, R.id.to_bid_big, R.id.collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_return://返回
                finish();
                break;
            case R.id.goods_click:
                // Only pageType 1 opens the product detail page; on pageType 0 the tap does
                // nothing.
                if (getIntent().getIntExtra("pageType", 0) == 1) {
                    Intent intent = new Intent(this, CommodityDetailsActivity.class);
                    intent.putExtra("platform", platform);
                    intent.putExtra("item", getIntent().getStringExtra("goodsId"));
                    startActivity(intent);
                }
                break;
            case R.id.to_bid://立即出价
            case R.id.to_bid_big:
                // Both bid buttons pass every extra of this intent unchanged to the order form.
                UiUtils.startPageWithExtras(this, OrderFormActivity.class, getIntent().getExtras());
                break;
            case R.id.collect:
                // Guests are sent to the login page. For logged-in users, the selected flag
                // decides whether this tap removes or adds the collection.
                if (ShaogoodApplication.isLoggedIn()) {
                    if (collect.isSelected()) {
                        cancelCollect();
                    } else {
                        addCollect();
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }

    private void addCollect() {
        loadingDialog.showLoading();
        AddCollectEntity entity = new AddCollectEntity();
        entity.setCustomer(ShaogoodApplication.currentUser.getId());
        entity.setType("goods");
        entity.setArea(RegionHelper.codeOf(platform));
        String categoryIdPath = getIntent().getStringExtra("categoryIdPath");
        // The comma-separated path supplies the main category from element 1 when there are more
        // than two parts. It supplies the goods category from element 5 when there are six or more
        // parts, or else from element 3 when there are at least four. For "a,b,c,d" the main
        // category is b and the goods category is d; for "a,b,c" only the main category b is set.
        if (!TextUtils.isEmpty(categoryIdPath)) {
            String[] categoryIdS = categoryIdPath.split(",");
            if (categoryIdS.length > 2) {
                entity.setW_main_category_id(categoryIdS[1]);
            }
            if (categoryIdS.length >= 6) {
                entity.setW_goods_category_id(categoryIdS[5]);
            } else if (categoryIdS.length >= 4) {
                entity.setW_goods_category_id(categoryIdS[3]);
            }
        }
        // The remaining fields are copied from the launch extras, and a missing extra is passed on
        // as null.
        entity.setW_object(getIntent().getStringExtra("name"));
        entity.setW_link(getIntent().getStringExtra("originalPageLink"));
        entity.setW_overtime(getIntent().getStringExtra("endTime"));
        entity.setW_jpnid(getIntent().getStringExtra("goodsId"));
        entity.setW_imgsrc(getIntent().getStringExtra("imageUrl"));
        entity.setW_saler(getIntent().getStringExtra("sellerNameStr"));
        entity.setW_tag("");
        CollectApi.getInstance().submitCollect(entity, new ValueCallback<BasicsEntity>() {
            @Override
            public void onValue(BasicsEntity result) {
                loadingDialog.dismissLoading();
                if (result != null) {
                    // The server message is shown for any reply, whether it succeeded or not.
                    SimpleToast.show(result.getMsg());
                    if (isSuccess(result.getCode())) {
                        collect.setSelected(true);
                        collect.setText(R.string.have_been_collected);
                        // The returned id is kept so a later cancelCollect can name this record.
                        collectId = result.getData();
                        // Notifies receivers registered locally in this app for
                        // UPDATE_STATE_NUMBER.
                        LocalBroadcastManager.getInstance(TrialActivity.this).sendBroadcast(new Intent("UPDATE_STATE_NUMBER"));
                    }
                } else {
                    SimpleToast.showResource(R.string.load_fail);
                }
            }
        });
    }

    /**
     * Sends the user id and collectId to addGoodsCollect. On a success code the button returns to
     * its uncollected state and collectId is cleared, so the next tap adds the item again. The
     * server message is shown for any non-null reply.
     */
    public void cancelCollect() {
        loadingDialog.showLoading();
        CollectApi.getInstance().addGoodsCollect(ShaogoodApplication.currentUser.getId(), collectId, new ValueCallback<BasicsEntity>() {
            @Override
            public void onValue(BasicsEntity result) {
                loadingDialog.dismissLoading();
                if (result != null) {
                    SimpleToast.show(result.getMsg());
                    if (isSuccess(result.getCode())) {
                        collect.setSelected(false);
                        collect.setText(R.string.collect);
                        collectId = null;
                    }
                } else {
                    SimpleToast.showResource(R.string.load_fail);
                }
            }
        });
    }
}
