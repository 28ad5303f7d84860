/*
 * Shows the current user's saved sellers as a paged list with bulk check and removal, reading the
 * saler part of the same CollectApi collect list the goods list uses. Tapping a seller builds an
 * intent carrying requestMode 3, the platform code and the seller, and hands it to
 * PlatformIntentRouter. Unlike the goods list, it keeps no master copy and no filter. The adapter
 * alone holds the loaded sellers, and removal changes only the adapter.
 */
package com.jalrevio.global.shaogood.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.adapter.CollectBusinessAdapter;
import com.jalrevio.global.shaogood.api.CollectApi;
import com.jalrevio.global.shaogood.base.AdminBaseFragment;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.entity.BasicsEntity;
import com.jalrevio.global.shaogood.entity.CollectListEntity;
import com.jalrevio.global.shaogood.util.IndexedCallback;
import com.jalrevio.global.shaogood.util.PlatformIntentRouter;
import com.jalrevio.global.shaogood.util.RegionHelper;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.ValueCallback;

import java.util.List;

public class CollectBusinessFragment extends AdminBaseFragment<CollectListEntity.DataBean.SalerBean> {

    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_text)
    TextView emptyText;

    /**
     * The empty-state image and text are set after the base class has set up its views.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        emptyImg.setImageResource(R.drawable.ic_img_collect_empty);
        emptyText.setText(R.string.empty_collect_hint);
    }

    /**
     * Delete mode only toggles the adapter's checkboxes, because this list has no state menu to
     * close.
     */
    @Override
    protected void onDeleteModeChanged(boolean isDeleteModeOn) {
        ((CollectBusinessAdapter) getAdapter()).setCheckable(isDeleteModeOn);
    }

    @Override
    protected BaseRecyclerViewAdapter<CollectListEntity.DataBean.SalerBean> createAdapter() {
        CollectBusinessAdapter adapter = new CollectBusinessAdapter();
        // Keeps the select-all checkbox in step with the adapter. setChecked does not raise a
        // click, so it never re-enters setAllChecked.
        adapter.setSelectionListener(new ValueCallback<Boolean>() {
            @Override
            public void onValue(Boolean object) {
                checkbox.setChecked(object);
            }
        });
        // Any tap on a row opens the seller through the router, whatever viewId the adapter
        // reports.
        adapter.setListener(new IndexedCallback<CollectListEntity.DataBean.SalerBean>() {
            @Override
            public void onItem(CollectListEntity.DataBean.SalerBean item, int position, int viewId) {
                Intent intent = new Intent();
                intent.putExtra("requestMode", 3);
                intent.putExtra("platform", RegionHelper.toPlatformCode(item.getW_cc()));
                intent.putExtra("seller", item.getW_saler());
                PlatformIntentRouter.routeIntent(getActivity(), intent);
            }
        });
        return adapter;
    }

    @Override
    protected void loadPage(String page) {
        // The tag marks a request in flight until the callback runs. The dialog and spinner are
        // stopped before the result is checked.
        recyclerView.setTag(true);
        CollectApi.getInstance().getCollectList(ShaogoodApplication.currentUser.getId(),
                page, new ValueCallback<CollectListEntity>() {
                    @Override
                    public void onValue(CollectListEntity object) {
                        recyclerView.setTag(false);
                        loadingDialog.dismiss();
                        refreshLayout.setRefreshing(false);
                        if (object != null && object.getData() != null) {
                            // Only the saler list of the response is used; the goods in the same
                            // response are ignored here.
                            onDataReceived(object.getData().getSaler());
                        } else if (getUserVisibleHint()) {
                            // The failure toast appears only while this fragment is visible to the
                            // user.
                            SimpleToast.showResource(R.string.load_fail);
                        }
                    }
                });
    }

    /**
     * Sends the comma-joined ids of the checked sellers in one addSalerCollect call. On a success
     * code the checked rows leave the adapter, the empty view appears if none remain, and
     * UPDATE_STATE_NUMBER is broadcast locally.
     */
    private void deleteSelected() {
        final List<CollectListEntity.DataBean.SalerBean> checkedItems = ((CollectBusinessAdapter) getAdapter()).getCheckedItems();
        // Returns without a request or dialog when nothing is checked.
        if (checkedItems.size() <= 0) return;

        loadingDialog.setCancelable(false);
        loadingDialog.show();
        // Example: sellers with ids 4 and 9 give "4,9".
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < checkedItems.size(); i++) {
            ids.append(checkedItems.get(i).getId());
            if (i != checkedItems.size() - 1)
                ids.append(",");
        }
        CollectApi.getInstance().addSalerCollect(ShaogoodApplication.currentUser.getId(),
                ids.toString(), new ValueCallback<BasicsEntity>() {
                    @Override
                    public void onValue(BasicsEntity object) {
                        loadingDialog.dismiss();
                        if (object != null) {
                            // The server's message is toasted for any non-null reply, and
                            // isSuccess alone decides whether rows are removed.
                            SimpleToast.show(object.getMsg());
                            if (isSuccess(object.getCode())) {
                                //删除成功
                                ((CollectBusinessAdapter) getAdapter()).removeCheckedItems();
                                // The empty view is decided by the adapter's count after the
                                // removal.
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
     * Handles select-all, which is applied to every adapter item, and the delete button.
     */
    @OnClick({R.id.checkbox, R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkbox:
                ((CollectBusinessAdapter) getAdapter()).setAllChecked(checkbox.isChecked());
                break;
            case R.id.delete:
                deleteSelected();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect_child;
    }
}
