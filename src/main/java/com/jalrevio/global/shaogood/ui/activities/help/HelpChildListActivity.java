/*
 * Lists the help articles of one category and opens a chosen article in LocalWebViewActivity. The
 * category id and toolbar title come from the intent extras that HelpAndServiceActivity sets.
 * initData reads them after initView has built the adapter that the load callback fills. Tapping a
 * row's title opens the article, and tapping its other-help hint opens ServiceActivity.
 */
package com.jalrevio.global.shaogood.ui.activities.help;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.adapter.HelpSearchAdapter;
import com.jalrevio.global.shaogood.api.HelpApi;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.entity.HelpClassBEntity;
import com.jalrevio.global.shaogood.ui.activities.LocalWebViewActivity;
import com.jalrevio.global.shaogood.ui.activities.ServiceActivity;
import com.jalrevio.global.shaogood.util.IndexedCallback;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.jalrevio.global.shaogood.view.ShaogoodToolbar;
import com.gyf.immersionbar.ImmersionBar;

public class HelpChildListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    ShaogoodToolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Built in initView; it reports which child view of a row was tapped, and onItem uses that id
     * to decide what to open.
     */
    private HelpSearchAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_child_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        adapter = new HelpSearchAdapter(false);
        adapter.setListener(new IndexedCallback<HelpClassBEntity.DataBean>() {
            @Override
            public void onItem(HelpClassBEntity.DataBean dataBean, int index, int id) {
                // The branch is chosen by the clicked view's id rather than the row position, so
                // one row can lead to two places.
                if (id == R.id.title) {
                    Intent intent = new Intent(HelpChildListActivity.this, LocalWebViewActivity.class);
                    // Along with the content, the web view screen receives the article title, the
                    // fixed type HELP and the isReplaceSrc flag.
                    intent.putExtra("isReplaceSrc", true);
                    intent.putExtra("title", dataBean.getTitle());
                    intent.putExtra("type", "HELP");
                    // TextUtils.equals is null-safe, so a missing flow is treated like any value
                    // other than "1" and takes the else branch.
                    if (TextUtils.equals(dataBean.getFlow(), "1")) {
                        // With flow "1", the content is wrapped by HelpApi.buildHtmlBody before it
                        // is handed over; otherwise it is sent unchanged.
                        intent.putExtra("content", HelpApi.getInstance().buildHtmlBody(dataBean.getContent()));
                    } else {
                        intent.putExtra("content", dataBean.getContent());
                    }
                    startActivity(intent);
                } else if (id == R.id.service_other_hint) {
                    startActivity(new Intent(HelpChildListActivity.this, ServiceActivity.class));
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The title comes from the category row that opened this screen.
        toolbar.setTitleText(getIntent().getStringExtra("title"));
        loadChildList();
    }

    private void loadChildList() {
        // Loading is shown before the request and hidden first thing in the callback, so it closes
        // on every result.
        loadingDialog.showLoading();
        HelpApi.getInstance().loadHelpB(getIntent().getStringExtra("id"), new ValueCallback<HelpClassBEntity>() {
            @Override
            public void onValue(HelpClassBEntity value) {
                loadingDialog.hideLoading();
                // A null response shows a generic load failure and a rejected code shows the
                // server's message. In both cases the list keeps its earlier items.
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

    @OnClick(R.id.toolbar_return)
    public void onViewClicked(View view) {
        // Only R.id.toolbar_return is handled; any other id does nothing.
        if (view.getId() == R.id.toolbar_return) {
            finish();
        }
    }
}
