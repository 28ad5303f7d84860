/*
 * Runs the product search screen, with a keyword box, two platform tabs, an original/Chinese
 * language toggle, and chips for past and popular searches. History starts from the visitor list
 * cached in CacheStore. When the login check returns, the server's history is merged in,
 * deduplicated by word, sorted and redrawn, and hot words are added. Typed, keyboard and chip
 * searches all go through the search button into performSearch. That method moves the word to the
 * front of the history, saves it locally for visitors and hands an intent to PlatformIntentRouter.
 * searchHistory backs the chips on screen, while cachedHistory mirrors only what is stored
 * locally.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.api.HomeApi;
import com.jalrevio.global.shaogood.base.AloneBaseActivity;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.entity.SearchHistoryEntity;
import com.jalrevio.global.shaogood.storage.CacheStore;
import com.jalrevio.global.shaogood.util.JsonUtils;
import com.jalrevio.global.shaogood.util.Logger;
import com.jalrevio.global.shaogood.util.PlatformIntentRouter;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.UiUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class SearchActivity extends AloneBaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.search_original)
    TextView searchOriginal;
    @BindView(R.id.search_chinese)
    TextView searchChinese;
    @BindView(R.id.search_btn)
    TextView searchBtn;
    @BindView(R.id.history_flex)
    FlexboxLayout historyFlex;
    @BindView(R.id.hot_flex)
    FlexboxLayout hotFlex;
    @BindView(R.id.parent)
    ConstraintLayout parentView;
    /**
     * Tab order matters: performSearch sends platform "0" for the first tab and "5" for any other.
     */
    private int[] tabTitles = {R.string.japan_yahoo, R.string.america_ebay};
    /**
     * History shown as chips; performSearch removes chips at the same indices as entries, so its
     * order has to match historyFlex.
     */
    private List<SearchHistoryEntity.DataBean.HistoryBean> searchHistory;
    /**
     * Only the locally stored visitor history; it is written back to CacheStore as JSON whenever
     * it changes.
     */
    private List<SearchHistoryEntity.DataBean.HistoryBean> cachedHistory;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        UiUtils.setPaddingTopToStatusBar(parentView);
        searchHistory = new ArrayList<>();
        cachedHistory = JsonUtils.fromJsonList(CacheStore.getInstance().getVisitorHistory(), SearchHistoryEntity.DataBean.HistoryBean.class);
        // Copied rather than shared, so merging and deduplicating searchHistory later leaves the
        // cached list as stored.
        searchHistory.addAll(cachedHistory);
        // A "chinese" extra selects the Chinese toggle; a missing, empty or any other value
        // selects the original one.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("language"))) {
            switch (getIntent().getStringExtra("language")) {
                case "original":
                    searchOriginal.setSelected(true);
                    searchChinese.setSelected(false);
                    break;
                case "chinese":
                    searchOriginal.setSelected(false);
                    searchChinese.setSelected(true);
                    break;
                default:
                    searchOriginal.setSelected(true);
                    searchChinese.setSelected(false);
                    break;
            }
        } else {
            searchOriginal.setSelected(true);
            searchChinese.setSelected(false);
        }
        // The keyboard's search key clicks the search button, so it takes the same path as a tap;
        // returning false leaves other actions unhandled here.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        searchBtn.performClick();
                        return true;
                    default:
                        return false;
                }
            }
        });
        // The selection listener is set only after the tabs are added, so the first tab's text is
        // marked selected here by hand.
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(R.layout.item_search_tab);
            TextView tabText = tab.getCustomView().findViewById(R.id.tab_text_tv);
            tabText.setText(tabTitles[i]);
            if (i == 0) {
                tabText.setSelected(true);
            }
            tabLayout.addTab(tab);
        }
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_text_tv).setSelected(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_text_tv).setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onLoginChecked(boolean top) {
        loadingDialog.dismissLoading();
        loadSearchHistory();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Focus is requested again on every resume so the box is ready for typing when the user
        // comes back.
        searchEdit.setFocusable(true);
        searchEdit.setFocusableInTouchMode(true);
        searchEdit.setCursorVisible(true);
        searchEdit.requestFocus();
    }

    /**
     * 给flexLayout添加tag
     */
    private void addHotWords(List<SearchHistoryEntity.DataBean.HotBean> hotList) {
        // Each chip fills the box, moves the cursor to the end and clicks the search button, so
        // hot words go through performSearch like typed text.
        for (int i = 0; i < hotList.size(); i++) {
            TextView tagHot = (TextView) LayoutInflater.from(this).inflate(R.layout.item_search_history, null);
            tagHot.setText(hotList.get(i).getWord());
            tagHot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    searchEdit.setText(tagHot.getText());
                    searchEdit.setSelection(searchEdit.getText().length());
                    searchBtn.performClick();
                }
            });
            hotFlex.addView(tagHot);
        }
    }

    /**
     * 排序、去重、展示
     */
    private void refreshHistory() {
        // Sorting by the entries' natural order first means that, when two entries share a word,
        // the TreeSet keeps the one that sorts first.
        Collections.sort(searchHistory);
        Logger.logInfo(JsonUtils.toJsonList(new ArrayList<>(searchHistory)));
        // The set compares by word only. Example: entries b at one time, a, and b at another time
        // collapse to one a and one b.
        Set<SearchHistoryEntity.DataBean.HistoryBean> set = new TreeSet<>(new Comparator<SearchHistoryEntity.DataBean.HistoryBean>() {
            @Override
            public int compare(SearchHistoryEntity.DataBean.HistoryBean o1, SearchHistoryEntity.DataBean.HistoryBean o2) {
                return compareByWord(o1, o2);
            }

            public int compareByWord(SearchHistoryEntity.DataBean.HistoryBean ceo1, SearchHistoryEntity.DataBean.HistoryBean ceo2) {
                return ceo1.getWord().compareTo(ceo2.getWord());
            }
        });
        set.addAll(searchHistory);
        searchHistory.clear();
        // The set returns entries in word order, so the list is sorted again by its natural order
        // before drawing.
        searchHistory.addAll(set);
        Collections.sort(searchHistory);
        Logger.logInfo(JsonUtils.toJsonList(new ArrayList<>(searchHistory)));
        // All chips are rebuilt from the list, so chip i shows entry i after this runs.
        historyFlex.removeAllViews();
        for (int i = 0; i < searchHistory.size(); i++) {
            TextView tagHistory = (TextView) LayoutInflater.from(this).inflate(R.layout.item_search_history, null);
            tagHistory.setText(searchHistory.get(i).getWord());
            tagHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    searchEdit.setText(tagHistory.getText());
                    searchEdit.setSelection(searchEdit.getText().length());
                    searchBtn.performClick();
                }
            });
            historyFlex.addView(tagHistory);
        }
    }

    public void loadSearchHistory() {
        HomeApi.getInstance().loadSearchHistory(ShaogoodApplication.currentUser.getId(), ret -> {
            if (ret != null) {
                // Server entries are added after the local ones and merged in refreshHistory; a
                // null result leaves the screen unchanged.
                if (ret.getData().getHistory() != null) {
                    searchHistory.addAll(ret.getData().getHistory());
                }
                refreshHistory();
                // Hot word chips are added after the history has been redrawn.
                if (ret.getData().getHot() != null) {
                    addHotWords(ret.getData().getHot());
                }
            }
        });
    }

    public void clearHistory() {
        loadingDialog.showLoading();
        // The server's message is shown whatever the code; only a success code clears the chips,
        // both lists and the stored visitor history.
        HomeApi.getInstance().loadBasicsInfo(ShaogoodApplication.currentUser.getId(), ret -> {
            loadingDialog.dismissLoading();
            if (ret != null) {
                SimpleToast.show(ret.getMsg());
                if (isSuccess(ret.getCode())) {
                    historyFlex.removeAllViews();
                    searchHistory.clear();
                    cachedHistory.clear();
                    CacheStore.getInstance().setVisitorHistory("[]");
                }
            } else {
                SimpleToast.showResource(R.string.load_fail);
            }
        });
    }

    private void performSearch() {
        // An empty box only shows a hint, and nothing is recorded or routed.
        if (!TextUtils.isEmpty(searchEdit.getText())) {
            String searchContent = searchEdit.getText().toString();
            // An earlier entry with the same word is removed from the list and, where a chip
            // exists, the flexbox at the same index, so the word reappears only at the front.
            for (int i = searchHistory.size() - 1; i >= 0; i--) {
                // Counting down keeps lower indices valid after each removal. Example: with
                // history [a, b, a] and a search for a, the loop removes index 2 and then index 0,
                // leaving [b]. The new entry then makes it [a, b].
                if (TextUtils.equals(searchHistory.get(i).getWord(), searchContent)) {
                    if (i < historyFlex.getChildCount()) {
                        historyFlex.removeViewAt(i);
                    }
                    searchHistory.remove(i);
                }
            }
            TextView searchHistoryItem = (TextView) LayoutInflater.from(this).inflate(R.layout.item_search_history, null);
            searchHistoryItem.setText(searchContent);
            searchHistoryItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    searchEdit.setText(searchHistoryItem.getText());
                    searchEdit.setSelection(searchEdit.getText().length());
                    searchBtn.performClick();
                }
            });
            SearchHistoryEntity.DataBean.HistoryBean currentSearch = new SearchHistoryEntity.DataBean.HistoryBean();
            // Each entry is stamped with the local time of the search.
            currentSearch.setAddtime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
            currentSearch.setWord(searchContent);
            // Entry and chip are both inserted at index 0, keeping the list and the chips in the
            // same order.
            searchHistory.add(0, currentSearch);
            historyFlex.addView(searchHistoryItem, 0);
            // 游客的历史记录缓存到本地
            if (!ShaogoodApplication.isLoggedIn()) {
                // 游客搜索历史记录使用缓存
                cachedHistory.add(currentSearch);
                // The whole cached list is rewritten each time; repeated words in it are merged
                // for display when refreshHistory runs after the next load.
                CacheStore.getInstance().setVisitorHistory(JsonUtils.toJsonList(new ArrayList<>(cachedHistory)));
            }
            Intent intent = new Intent();
            intent.putExtra("requestMode", 0);
            // platform follows the selected tab; locale follows the language toggle, "0" when the
            // original toggle is selected and "1" otherwise.
            intent.putExtra("platform", tabLayout.getSelectedTabPosition() == 0 ? "0" : "5");
            intent.putExtra("locale", searchOriginal.isSelected() ? "0" : "1");
            intent.putExtra("searchKey", searchEdit.getText().toString());
            PlatformIntentRouter.routeIntent(this, intent);
        } else {
            SimpleToast.showResource(R.string.search_content_not_null);
        }
    }

    @OnClick({R.id.search_return, R.id.search_original, R.id.search_chinese, R.id.search_btn, R.id.history_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_return:
                UiUtils.hideKeyboard(this);
                // The activity closes only when redirectToMainIfNeeded returns true;
                // finishAfterTransition exists only from API 21, so older devices call finish.
                if (UiUtils.redirectToMainIfNeeded(this)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        finishAfterTransition();
                    } else {
                        finish();
                    }
                }
                break;
            case R.id.search_original:
                searchOriginal.setSelected(true);
                searchChinese.setSelected(false);
                break;
            case R.id.search_chinese:
                searchOriginal.setSelected(false);
                searchChinese.setSelected(true);
                break;
            case R.id.search_btn:
                // The keyboard is hidden before the search runs and routes to the next screen.
                UiUtils.hideKeyboard(this);
                performSearch();
                break;
            case R.id.history_delete:
                clearHistory();
                break;
            default:
                break;
        }
    }
}
