/*
 * Looks up an auction item from a link or a typed id and, once the details arrive, opens
 * TrialActivity with them as extras. A lookup starts in one of three ways: a "shareLink" argument
 * read in initView, an outside call to searchLink, or the Next button with the text field's
 * contents. For links, the platform radio is chosen by whether the text contains "ebay"; for typed
 * input, whatever radio the user checked is used. GoodsService returns the details, and only a
 * success code opens the next screen; otherwise a message is shown.
 */
package com.jalrevio.global.shaogood.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.api.GoodsService;
import com.jalrevio.global.shaogood.base.BaseFragment;
import com.jalrevio.global.shaogood.entity.GoodsDetailsEntity;
import com.jalrevio.global.shaogood.ui.activities.TrialActivity;
import com.jalrevio.global.shaogood.util.CustomToast;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.UiUtils;
import com.jalrevio.global.shaogood.util.ValueCallback;

public class BiddingOrderFragment extends BaseFragment {

    /**
     * The link is stored under "shareLink", the same key initView reads back, so the two keys must
     * stay identical.
     */
    public static BiddingOrderFragment newInstance(String link) {
        BiddingOrderFragment fragment = new BiddingOrderFragment();
        Bundle args = new Bundle();
        args.putString("shareLink", link);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The two radio buttons decide the platform code sent with each lookup; the fields are filled
     * by the generated view binding.
     */
    @BindView(R.id.radio_yahoo)
    RadioButton radioYahoo;
    @BindView(R.id.radio_ebay)
    RadioButton radioEbay;
    @BindView(R.id.goods_id_et)
    EditText biddingIdEt;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bidding_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A link containing "ebay" anywhere checks eBay; any other non-empty link checks Yahoo,
        // and the lookup starts at once. With no arguments or an empty link, nothing is requested.
        if (getArguments() != null){
            String link = getArguments().getString("shareLink");
            if (!TextUtils.isEmpty(link)){
                if (link.contains("ebay")) {
                    radioEbay.setChecked(true);
                    radioYahoo.setChecked(false);
                } else {
                    radioEbay.setChecked(false);
                    radioYahoo.setChecked(true);
                }
                requestGoodsDetails(link);
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    private void requestGoodsDetails(String link) {
        loadingDialog.showLoading();
        // Yahoo checked gives "0" and anything else gives "5"; for example, a link containing
        // "ebay" leaves Yahoo unchecked, so both the request and the "platform" extra get "5". The
        // final copy lets the callback use the value chosen when the request started.
        final String platform = radioYahoo.isChecked() ? "0" : "5";
        GoodsService.getInstance().fetchGoodsDetails(radioYahoo.isChecked() ? "0" : "5",
                link, new ValueCallback<GoodsDetailsEntity>() {
                    @Override
                    public void onValue(GoodsDetailsEntity entity) {
                        loadingDialog.dismissLoading();
                        if (entity != null) {
                            // Only a success code opens TrialActivity; every field of the response
                            // is copied into a named extra for that screen.
                            if (isSuccess(entity.getCode())) {
                                Intent intent = new Intent(getActivity(), TrialActivity.class);
                                intent.putExtra("title", getString(R.string.auction_order));
                                intent.putExtra("platform", platform);
                                intent.putExtra("name", entity.getGoodsNameStr());
                                intent.putExtra("price", entity.getPrice());
                                intent.putExtra("currency", entity.getGoodsCurrency());
                                intent.putExtra("taxRate", entity.getTaxRate());
                                intent.putExtra("purchasePrice", entity.getBidorbuy());
                                intent.putExtra("minOffer", entity.getMinOffer());
                                intent.putExtra("endTimeNotText", entity.getEndTimeNotText());
                                intent.putExtra("endTimeStamp", entity.getEndTimeStamp());
                                intent.putExtra("quantity", entity.getQuantity());
                                intent.putExtra("goodsId", entity.getGoodsId());
                                intent.putExtra("sellerNameStr", entity.getSellerNameStr());
                                intent.putExtra("categoryIdPath", entity.getCategoryIdPath());
                                intent.putExtra("originalPageLink", entity.getOriginalPageLink());
                                intent.putExtra("endTime", entity.getEndTime());
                                intent.putExtra("pageType", 1);
                                // Only the first image is passed, and only when the list is
                                // non-null and non-empty; otherwise the "imageUrl" extra is
                                // absent.
                                if (entity.getImages() != null && entity.getImages().size() > 0) {
                                    intent.putExtra("imageUrl", entity.getImages().get(0));
                                }
                                startActivity(intent);
                            } else {
                                // A failure code shows the server's message through CustomToast; a
                                // null response shows the generic load_fail text instead.
                                CustomToast.show(entity.getMsg());
                            }
                        } else {
                            SimpleToast.showResource(R.string.load_fail);
                        }
                    }
                });
    }
    /**
     * Applies the same platform choice and lookup as initView for callers that already hold the
     * fragment. It touches the radio buttons, so it needs the views to be bound; an empty link is
     * ignored.
     */
    public void searchLink(@NonNull String link){
        if (!TextUtils.isEmpty(link)){
            if (link.contains("ebay")) {
                radioEbay.setChecked(true);
                radioYahoo.setChecked(false);
            } else {
                radioEbay.setChecked(false);
                radioYahoo.setChecked(true);
            }
            requestGoodsDetails(link);
        }
    }

    @OnClick({R.id.next, R.id.et_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clear empties the input. Next rejects empty input with a prompt; otherwise it hides
            // the keyboard and looks up the typed text using the radio the user has checked, with
            // no "ebay" detection.
            case R.id.et_clear:
                biddingIdEt.setText("");
                break;
            case R.id.next:
                if (TextUtils.isEmpty(biddingIdEt.getText())) {
                    SimpleToast.showResource(R.string.please_input_goods_id);
                } else {
                    UiUtils.hideKeyboard(getActivity());
                    requestGoodsDetails(biddingIdEt.getText().toString());
                }
                break;
        }
    }
}
