/*
 * Searches the help articles for a keyword typed into the edit field. The keyboard's search action
 * trims the text and calls search. search hides the keyboard, asks HelpApi for matching summaries
 * and gives the adapter both the keyword and the results. A tapped result opens
 * LocalWebViewActivity with the article as HTML. Nothing is requested on start, so the list stays
 * empty until the first successful search.
 */
package com.jalrevio.global.shaogood.ui.activities.help;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.adapter.HelpSearchAdapter;
import com.jalrevio.global.shaogood.api.HelpApi;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.entity.HelpClassBEntity;
import com.jalrevio.global.shaogood.ui.activities.LocalWebViewActivity;
import com.jalrevio.global.shaogood.util.IndexedCallback;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.UiUtils;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Searches the help articles by keyword (the keyboard's search action); a result opens the
 * article as in HelpChildListActivity.
 */
public class HelpSearchActivity extends BaseActivity {

    @BindView(R.id.edit)
    EditText editText;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private HelpSearchAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        adapter = new HelpSearchAdapter(true);
        adapter.setListener(new IndexedCallback<HelpClassBEntity.DataBean>() {
            @Override
            public void onItem(HelpClassBEntity.DataBean dataBean, int index, int id) {
                Intent intent = new Intent(HelpSearchActivity.this, LocalWebViewActivity.class);
                // isReplaceSrc true makes LocalWebViewActivity give each image full width and put
                // the www host in front of its src path.
                intent.putExtra("isReplaceSrc", true);
                intent.putExtra("title", dataBean.getTitle());
                intent.putExtra("type", "HELP");
                // Content with flow "1" is wrapped by HelpApi.buildHtmlBody before display; any
                // other flow, null included, is passed on unchanged, since TextUtils.equals is
                // false when one side is null.
                intent.putExtra("content", TextUtils.equals(dataBean.getFlow(), "1")
                        ? HelpApi.getInstance().buildHtmlBody(dataBean.getContent()) : dataBean.getContent());
                startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(editText.getText().toString().trim());
                    // Returning true consumes the search action; any other action returns false
                    // and keeps its default handling.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    /**
     * keyword is final, so the callback works with the keyword of its own request, not whatever
     * the field holds when the reply arrives.
     */
    private void search(final String keyword) {
        // Trimming comes first, so input of only spaces also counts as empty: a hint is shown and
        // no request is sent.
        if (TextUtils.isEmpty(keyword)) {
            SimpleToast.showResource(R.string.search_content_not_null);
            return;
        }
        UiUtils.hideKeyboard(this);
        loadingDialog.showLoading();
        HelpApi.getInstance().loadHelpBSummary(keyword, new ValueCallback<HelpClassBEntity>() {
            @Override
            public void onValue(HelpClassBEntity value) {
                loadingDialog.hideLoading();
                if (value == null) {
                    SimpleToast.showResource(R.string.load_fail);
                } else if (isSuccess(value.getCode())) {
                    // The keyword and list change only on success; after a failure the previous
                    // results and keyword stay as they were.
                    adapter.setSearchKeyword(keyword);
                    adapter.setItems(value.getData());
                } else {
                    // A non-success reply shows the server's message.
                    SimpleToast.show(value.getMsg());
                }
            }
        });
    }

    @OnClick(R.id.toolbar)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.toolbar_return) {
            finish();
        }
    }
}
