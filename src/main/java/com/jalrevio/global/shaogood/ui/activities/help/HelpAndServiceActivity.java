/*
 * Shows help categories loaded from HelpApi in a list and offers phone and online-service contact.
 * Row 0 of the adapter acts as a search entry that opens HelpSearchActivity, animating its search
 * box and the toolbar across when possible. Other rows open HelpChildListActivity for that
 * category. initView must build the adapter before initData runs, because the load callback fills
 * that adapter.
 */
package com.jalrevio.global.shaogood.ui.activities.help;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.adapter.HelpAndServiceAdapter;
import com.jalrevio.global.shaogood.api.HelpApi;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.entity.HelpClassAEntity;
import com.jalrevio.global.shaogood.ui.activities.ServiceActivity;
import com.jalrevio.global.shaogood.util.IndexedCallback;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.jalrevio.global.shaogood.view.ShaogoodToolbar;
import com.gyf.immersionbar.ImmersionBar;

public class HelpAndServiceActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    ShaogoodToolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.phone_time)
    TextView phoneTime;
    @BindView(R.id.online_service_time)
    TextView serviceTime;


    /**
     * Created in initView and filled by the load callback; it also delivers row taps through its
     * listener.
     */
    private HelpAndServiceAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_and_service;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        adapter = new HelpAndServiceAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The callback gets the tapped item, its adapter position and the clicked view's id, but
        // only the position is used to choose the target.
        adapter.setListener(new IndexedCallback<HelpClassAEntity.DataBean>() {
            @Override
            public void onItem(HelpClassAEntity.DataBean dataBean, int index, int id) {
                // Position 0 is treated as the search header, and its dataBean is not read.
                if (index == 0) {
                    Intent intent = new Intent(HelpAndServiceActivity.this, HelpSearchActivity.class);
                    // Shared-element transition into the search screen when the header row is on screen
                    if (Build.VERSION.SDK_INT >= 21) {
                        // findViewHolderForAdapterPosition returns null when row 0 is scrolled off
                        // or not yet laid out. There are then no views to animate, so the plain
                        // start is used.
                        BaseRecyclerViewAdapter.BaseRecyclerViewHolder viewHolder = (BaseRecyclerViewAdapter.BaseRecyclerViewHolder) recyclerView.findViewHolderForAdapterPosition(0);
                        if (viewHolder != null) {
                            // The animation pairs views by transition name, so the search screen's
                            // matching views need these same names for them to move across.
                            Pair<View, String> editBg = new Pair<>(viewHolder.findView(R.id.edit_bg), getString(R.string.transitionHelpSearchEditBg));
                            Pair<View, String> edit = new Pair<>(viewHolder.getEditText(R.id.edit), getString(R.string.transitionHelpSearchEdit));
                            Pair<View, String> toolbar = new Pair<>(HelpAndServiceActivity.this.toolbar, getString(R.string.transitionHelpToolbar));
                            ActivityOptionsCompat options = ActivityOptionsCompat
                                    .makeSceneTransitionAnimation(HelpAndServiceActivity.this, editBg, edit, toolbar);
                            startActivity(intent, options.toBundle());
                        } else {
                            startActivity(intent);
                        }
                    } else {
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(HelpAndServiceActivity.this, HelpChildListActivity.class);
                    // HelpChildListActivity reads these extras: id selects the category to load
                    // and title labels its toolbar.
                    intent.putExtra("id", dataBean.getId());
                    intent.putExtra("title", dataBean.getName());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadHelpClasses();
    }

    private void loadHelpClasses() {
        // The dialog is hidden first thing in the callback, so it closes on every outcome,
        // including a null response.
        loadingDialog.showLoading();
        HelpApi.getInstance().loadHelpA(new ValueCallback<HelpClassAEntity>() {
            @Override
            public void onValue(HelpClassAEntity value) {
                loadingDialog.hideLoading();
                // A null value is reported as a generic load failure. A response whose code
                // isSuccess rejects shows the server's own message. In both cases the list keeps
                // what it held before.
                if (value != null) {
                    if (isSuccess(value.getCode())) {
                        adapter.setItems(value.getData());
                    } else {
                        SimpleToast.show(value.getMsg());
                    }
                } else {
                    SimpleToast.showResource(R.string.load_fail);
                }
            }
        });
    }

    @OnClick({R.id.toolbar_return, R.id.online_service_time, R.id.phone_time, R.id.online_service, R.id.phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The hours label and the phone button both dial, and the online-service label and
            // button both open ServiceActivity.
            case R.id.phone_time:
            case R.id.phone:
                // ACTION_DIAL only opens the dialer with the number filled in. The user still
                // places the call, so no call permission is needed.
                Intent intentCall = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4001234567"));
                startActivity(intentCall);
                break;
            case R.id.online_service_time:
            case R.id.online_service:
                startActivity(new Intent(this, ServiceActivity.class));
                break;
            case R.id.toolbar_return:
                finish();
                break;
        }
    }
}
