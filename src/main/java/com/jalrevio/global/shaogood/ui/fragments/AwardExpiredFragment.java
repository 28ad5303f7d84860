package com.jalrevio.global.shaogood.ui.fragments;

import com.jalrevio.global.shaogood.adapter.AwardExpiredAdapter;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.base.RefreshLoadBaseFragment;

import java.util.ArrayList;

/**
 * One award tab. No award source exists on the server, so every page is an empty list.
 */
public class AwardExpiredFragment extends RefreshLoadBaseFragment<Boolean> {

    @Override
    protected BaseRecyclerViewAdapter<Boolean> createAdapter() {
        return new AwardExpiredAdapter();
    }

    @Override
    protected void loadPage(String page) {
        loadingDialog.dismiss();
        onDataReceived(new ArrayList<>());
    }
}
