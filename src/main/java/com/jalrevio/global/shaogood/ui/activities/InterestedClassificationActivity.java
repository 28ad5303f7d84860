/*
 * Shows the interest categories in a three-column grid and saves the user's choice. initData
 * fetches the list for the current user, records which ids arrive selected and hands both to the
 * adapter. Tile taps toggle items in the adapter, which calls back with whether the selection now
 * differs, and that flag drives the determine button. Determine sends the adapter's selected ids.
 * On a success code it starts the target activity from this activity's own intent and finishes.
 * Both requests read ShaogoodApplication.currentUser, so a user must be set first.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.adapter.InterestedClassificationAdapter;
import com.jalrevio.global.shaogood.api.InterestApi;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.entity.BasicsEntity;
import com.jalrevio.global.shaogood.entity.InterestedEntity;
import com.jalrevio.global.shaogood.util.IndexedCallback;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.UiUtils;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The categories the user is interested in: tapping a tile toggles it, determine saves the
 * selection once it differs from the stored one and goes on to the "targetClass" page, if any.
 */
public class InterestedClassificationActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.determine)
    Button determine;

    /**
     * Created in initView; both network callbacks use it, so it must exist before initData's reply
     * arrives.
     */
    private InterestedClassificationAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interested_classification;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        adapter = new InterestedClassificationAdapter();
        adapter.setListener(new IndexedCallback<InterestedEntity.DataBean.InterestBean>() {
            @Override
            public void onItem(InterestedEntity.DataBean.InterestBean item, int position, int viewId) {
                // Toggles by row position; the item itself is not used.
                adapter.toggleItem(position);
            }
        });
        adapter.setSelectionListener(new ValueCallback<Boolean>() {
            @Override
            public void onValue(Boolean changed) {
                // Follows every change the adapter reports, in either direction, so the button can
                // turn off again as well as on.
                determine.setEnabled(changed);
            }
        });
        // Three tiles per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The dialog stays up until the reply; hideLoading runs first in the callback on every
        // outcome.
        loadingDialog.showLoading();
        InterestApi.getInstance().loadInterested(ShaogoodApplication.currentUser.getId(), new ValueCallback<InterestedEntity>() {
            @Override
            public void onValue(InterestedEntity value) {
                loadingDialog.hideLoading();
                if (value == null) {
                    SimpleToast.showResource(R.string.load_fail);
                    return;
                }
                // The ids selected on arrival; determine is enabled only for a different choice.
                List<String> selectedIds = new ArrayList<>();
                // Each bean flagged isSelect gives its id, e.g. beans A (selected), B, C
                // (selected) give ["A", "C"].
                for (InterestedEntity.DataBean.InterestBean bean : value.getData().getInterest()) {
                    if (bean.isSelect()) selectedIds.add(bean.getId());
                }
                adapter.setAllIds(selectedIds);
                adapter.setItems(value.getData().getInterest());
            }
        });
    }

    @OnClick({R.id.toolbar, R.id.determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_return:
                finish();
                break;
            case R.id.determine:
                loadingDialog.showLoading();
                // Sends the ids currently selected in the adapter under the current user's id.
                InterestApi.getInstance().updateInterested(ShaogoodApplication.currentUser.getId(), adapter.getSelectedIds(), new ValueCallback<BasicsEntity>() {
                    @Override
                    public void onValue(BasicsEntity value) {
                        loadingDialog.hideLoading();
                        if (value == null) {
                            SimpleToast.showResource(R.string.load_fail);
                        } else if (isSuccess(value.getCode())) {
                            // This activity's intent is handed over so the next screen is chosen
                            // from its extras; finish then takes this page off the back stack.
                            UiUtils.startTargetActivity(InterestedClassificationActivity.this, getIntent());
                            finish();
                        } else {
                            // A non-success reply shows the server's own message text.
                            SimpleToast.show(value.getMsg());
                        }
                    }
                });
                break;
        }
    }
}
