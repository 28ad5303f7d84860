package com.jalrevio.global.shaogood.ui.fragments;

import com.jalrevio.global.shaogood.adapter.AwardValidAdapter;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.base.RefreshLoadBaseFragment;

import java.util.ArrayList;
import java.util.Collections;

/**
 * One award tab. No award source exists on the server; the rows are expand/collapse flags.
 */
public class AwardValidFragment extends RefreshLoadBaseFragment<Boolean> {

    @Override
    protected BaseRecyclerViewAdapter<Boolean> createAdapter() {
        return new AwardValidAdapter();
    }

    @Override
    protected void loadPage(String page) {
        loadingDialog.dismiss();
        // Page 1 is the one coupon the row layout describes, collapsed; no further pages.
        onDataReceived("1".equals(page) ? new ArrayList<>(Collections.singletonList(Boolean.FALSE)) : new ArrayList<>());
    }
}
