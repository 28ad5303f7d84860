/*
 * Shows the current user's saved goods as a paged list that can be filtered to ended items,
 * checked in bulk and removed. loadPage fetches each page through CollectApi, appends its goods to
 * goodsList and passes the same page to the base class's onDataReceived for paging. goodsList is
 * the master copy of everything loaded. The filter menu swaps the adapter's items between
 * goodsList and filterExpired(goodsList), so deleteSelected removes checked items from both
 * goodsList and the adapter to keep them consistent. onRefresh empties goodsList so a reload
 * starts from nothing.
 */
package com.jalrevio.global.shaogood.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.adapter.CollectBabyAdapter;
import com.jalrevio.global.shaogood.api.CollectApi;
import com.jalrevio.global.shaogood.base.AdminBaseFragment;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.entity.BasicsEntity;
import com.jalrevio.global.shaogood.entity.CollectListEntity;
import com.jalrevio.global.shaogood.ui.activities.CommodityDetailsActivity;
import com.jalrevio.global.shaogood.ui.activities.WebViewActivity;
import com.jalrevio.global.shaogood.util.IndexedCallback;
import com.jalrevio.global.shaogood.util.RegionHelper;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.ValueCallback;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class CollectBabyFragment extends AdminBaseFragment<CollectListEntity.DataBean.GoodsBean> {
    @BindView(R.id.set_state)
    TextView setState;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.black_bg)
    View blackBg;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_text)
    TextView emptyText;
    /**
     * Every goods item loaded since the last refresh, in load order. The adapter may show only a
     * filtered subset of it, so the filters always rebuild from this list and never from the
     * adapter.
     */
    private List<CollectListEntity.DataBean.GoodsBean> goodsList;

    /**
     * Called when delete mode toggles. An open state menu is closed first, then the adapter shows
     * or hides its checkboxes.
     */
    @Override
    protected void onDeleteModeChanged(boolean isDeleteModeOn) {
        if (setState.isSelected())
            hideStateMenu();
        ((CollectBabyAdapter) getAdapter()).setCheckable(isDeleteModeOn);
    }

    @Override
    protected BaseRecyclerViewAdapter<CollectListEntity.DataBean.GoodsBean> createAdapter() {
        CollectBabyAdapter adapter = new CollectBabyAdapter();
        // The adapter reports whether every item is checked, and the select-all checkbox mirrors
        // it. setChecked does not raise a click, so this never loops back into setAllChecked.
        adapter.setSelectionListener(new ValueCallback<Boolean>() {
            @Override
            public void onValue(Boolean object) {
                checkbox.setChecked(object);
            }
        });
        // Only join_buy and original_page are handled; any other view id the adapter reports is
        // ignored.
        adapter.setListener(new IndexedCallback<CollectListEntity.DataBean.GoodsBean>() {
            @Override
            public void onItem(CollectListEntity.DataBean.GoodsBean item, int position, int viewId) {
                switch (viewId) {
                    case R.id.join_buy:
                        Intent intent = new Intent(getActivity(), CommodityDetailsActivity.class);
                        // The region code in W_cc is converted to the platform code the details
                        // screen takes, and the item extra carries W_jpnid.
                        intent.putExtra("platform", RegionHelper.toPlatformCode(item.getW_cc()));
                        intent.putExtra("item", item.getW_jpnid());
                        startActivity(intent);
                        break;
                    case R.id.original_page:
                        Intent view_intent = new Intent(getActivity(), WebViewActivity.class);
                        view_intent.putExtra("link", item.getW_link());
                        view_intent.putExtra("title", getString(R.string.original_page));
                        startActivity(view_intent);
                        break;
                }
            }
        });
        return adapter;
    }

    @Override
    protected void loadPage(String page) {
        // The list's tag is true while a request is in flight. It is set back to false as soon as
        // the callback runs, whatever the outcome.
        recyclerView.setTag(true);
        CollectApi.getInstance().getCollectList(ShaogoodApplication.currentUser.getId(),
                page, new ValueCallback<CollectListEntity>() {
                    @Override
                    public void onValue(CollectListEntity object) {
                        recyclerView.setTag(false);
                        // The dialog and refresh spinner are stopped before the result is checked,
                        // so they also stop on failure.
                        loadingDialog.dismiss();
                        refreshLayout.setRefreshing(false);
                        if (object != null && object.getData() != null) {
                            // Appending keeps every page available to the filters. onRefresh
                            // clears the list before a reload.
                            goodsList.addAll(object.getData().getGoods());

                            // The whole page goes through the paging, so a page without ended
                            // items does not end it. While the ended filter is selected, the list
                            // is then shown filtered so running items are not mixed in.
                            onDataReceived(object.getData().getGoods());
                            if (radioGroup.getCheckedRadioButtonId() == R.id.end_state) {
                                ((CollectBabyAdapter) getAdapter()).setItems(filterExpired(goodsList));
                            }
                        } else if (getUserVisibleHint()) {
                            // The failure toast appears only while this fragment is visible to the
                            // user, so a failed load in a hidden page stays silent.
                            SimpleToast.showResource(R.string.load_fail);
                        }
                    }
                });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setState.setVisibility(View.VISIBLE);
        // Creates the empty master list and sets the empty-state image and text to the collect
        // wording.
        goodsList = new ArrayList<>();
        emptyImg.setImageResource(R.drawable.ic_img_collect_empty);
        emptyText.setText(R.string.empty_collect_hint);
    }

    /**
     * Sends the ids of all checked goods in one request. On a success code it drops them from
     * goodsList and from the adapter, shows the empty view if nothing remains, and sends a local
     * UPDATE_STATE_NUMBER broadcast.
     */
    private void deleteSelected() {
        final List<CollectListEntity.DataBean.GoodsBean> checkedItems = ((CollectBabyAdapter) getAdapter()).getCheckedItems();
        // With nothing checked there is no request and no dialog.
        if (checkedItems.size() <= 0) return;

        // The dialog is made non-cancelable so it cannot be dismissed while the request runs.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        // Ids are joined with commas and no trailing comma. For example, ids 12, 7 and 30 give
        // "12,7,30", and a single id gives just that id.
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < checkedItems.size(); i++) {
            ids.append(checkedItems.get(i).getId());
            if (i != checkedItems.size() - 1)
                ids.append(",");
        }
        CollectApi.getInstance().addGoodsCollect(ShaogoodApplication.currentUser.getId(),
                ids.toString(), new ValueCallback<BasicsEntity>() {
                    @Override
                    public void onValue(BasicsEntity object) {
                        // The server's message is toasted for any non-null reply, success or not.
                        // Only isSuccess decides whether the local lists change.
                        loadingDialog.dismiss();
                        if (object != null) {
                            SimpleToast.show(object.getMsg());
                            if (isSuccess(object.getCode())) {
                                //删除成功
                                goodsList.removeAll(checkedItems);
                                ((CollectBabyAdapter) getAdapter()).removeCheckedItems();
                                // The empty check uses what the adapter shows. Removing every
                                // ended item under the ended filter therefore shows the empty
                                // view, even if goodsList still holds running items.
                                if (getAdapter().getItemCount() == 0)
                                    emptyGroup.setVisibility(View.VISIBLE);
                                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("UPDATE_STATE_NUMBER"));
                            }
                        } else {
                            SimpleToast.showResource(R.string.load_fail);
                        }
                    }
                });
    }

    /**
     * One handler covers the filter label, both filter options, select-all, the dim background and
     * the delete button.
     */
    @OnClick({R.id.set_state, R.id.all_state, R.id.end_state, R.id.checkbox, R.id.black_bg, R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_state:
                setState.setText(R.string.all_state);
                hideStateMenu();
                ((CollectBabyAdapter) getAdapter()).setItems(goodsList);
                break;
            case R.id.set_state:
                if (setState.isSelected())
                    hideStateMenu();
                else
                    showStateMenu();
                break;
            case R.id.end_state:
                setState.setText(R.string.bid_closed);
                hideStateMenu();
                ((CollectBabyAdapter) getAdapter()).setItems(filterExpired(goodsList));
                break;
            case R.id.checkbox:
                ((CollectBabyAdapter) getAdapter()).setAllChecked(checkbox.isChecked());
                break;
            case R.id.black_bg:
                hideStateMenu();
                break;
            case R.id.delete:
                deleteSelected();
                break;
        }
    }

    /**
     * Returns the items whose end time is now or already past, in source order. The end time comes
     * from RegionHelper.parseTime with the item's W_cc and W_overtime, and the remaining time is
     * end minus now. For example, an end 5000 ms ago gives -5000, so the item counts as ended.
     */
    private List<CollectListEntity.DataBean.GoodsBean> filterExpired(List<CollectListEntity.DataBean.GoodsBean> source) {
        List<CollectListEntity.DataBean.GoodsBean> expired = new ArrayList<>();
        for (int i = 0; i < source.size(); i++) {
            // Stays 0 when parsing throws, so an item with an unparseable end time is treated as
            // ended.
            long time = 0; //剩余时间
            try {
                //计算剩余时间
                time = RegionHelper.parseTime(source.get(i).getW_cc(), source.get(i).getW_overtime()) - System.currentTimeMillis();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Exactly zero remaining also counts as ended.
            if (time <= 0) expired.add(source.get(i));
        }
        return expired;
    }

    /**
     * Marks the label selected, which the set_state click uses to decide between show and hide. It
     * then slides the radio group in from the top over a fading-in dim background.
     */
    public void showStateMenu() {
        setState.setSelected(true);
        radioGroup.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.pickerview_slide_in_top);
        // setAnimation only attaches the animation; it plays when the view is next drawn, which
        // the visibility change above causes.
        radioGroup.setAnimation(animation);

        blackBg.setVisibility(View.VISIBLE);
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.bg_dialog_gradient_in);
        blackBg.setAnimation(animation);
    }

    /**
     * Clears the selected state at once, but sets the radio group and background to GONE only when
     * their out animations end, so both stay on screen while they animate out.
     */
    private void hideStateMenu() {
        setState.setSelected(false);
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.pickerview_slide_out_top);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                radioGroup.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        radioGroup.startAnimation(animation);

        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.bg_dialog_gradient_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                blackBg.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        blackBg.startAnimation(animation);
    }

    @Override
    public void onDestroy() {
        // Stops the adapter's timers when the fragment is destroyed so none keep running after it.
        super.onDestroy();
        ((CollectBabyAdapter) getAdapter()).cancelTimers();
    }

    @Override
    public void onRefresh() {
        // goodsList accumulates every loaded page, so it is emptied before the base refresh.
        // Otherwise the pages loaded by the refresh would be appended after the old ones and the
        // filters would show duplicates.
        goodsList.clear();
        super.onRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect_child;
    }
}
