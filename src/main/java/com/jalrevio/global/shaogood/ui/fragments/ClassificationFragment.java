/*
 * Hosts three category tabs (Yahoo, eBay and brands) above a frame. Each tab's child fragment is
 * created the first time the tab is chosen, and after that it is only hidden and shown. The first
 * tab comes from the classification_index argument. Later switches arrive as the local broadcast
 * "CLASSIFICATION_FRAGMENT", sent by launchTab and handled in onAction once initData has
 * registered for it. showTab hides every child fragment, then adds or shows the chosen one, all in
 * one transaction.
 */
package com.jalrevio.global.shaogood.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseFragment;
import com.jalrevio.global.shaogood.receiver.ActionListener;
import com.jalrevio.global.shaogood.ui.activities.SearchActivity;
import com.jalrevio.global.shaogood.util.UiUtils;

import java.util.Objects;

public class ClassificationFragment extends BaseFragment
        implements ActionListener {

    @BindView(R.id.toolbar)
    ConstraintLayout toolbar;
    @BindView(R.id.classification_tl)
    TabLayout tabLayout;
    @BindView(R.id.classification_fl)
    FrameLayout frameLayout;

    private FragmentManager fragmentManager;
    private YahooClassificationFragment yahooFragment;
    private EBayClassificationFragment eBayFragment;
    private BrandFragment brandFragment;
    /**
     * The array order sets the tab positions that showTab maps to fragments: 0 Yahoo, 1 eBay, 2
     * brands.
     */
    private int[] tabNames = {R.string.japan_yahoo, R.string.america_ebay, R.string.brand};

    public static ClassificationFragment newInstance(@NonNull Bundle arguments) {
        ClassificationFragment classificationFragment = new ClassificationFragment();
        classificationFragment.setArguments(arguments);
        return classificationFragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        UiUtils.setHeightToTitleBar(toolbar);
        UiUtils.setPaddingTopToStatusBar(toolbar);
        fragmentManager = getChildFragmentManager();
        // Registers the action so onAction receives the broadcasts sent by launchTab.
        registerActions("CLASSIFICATION_FRAGMENT");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Falls back to 0 when there are no arguments or no key. The value must be 0 to 2, because
        // getTabAt returns null for other values and requireNonNull then throws.
        int index = getArguments() == null ? 0 : getArguments().getInt("classification_index", 0);
        for (int i = 0; i < tabNames.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(R.layout.item_classification_tab);
            TextView tabName = tab.getCustomView().findViewById(R.id.tab_text_tv);
            tabName.setText(tabNames[i]);
            tabLayout.addTab(tab);
        }

        // The listener is set after the tabs are added, so adding them runs none of these
        // callbacks.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tabName = tab.getCustomView().findViewById(R.id.tab_text_tv);
                tabName.setSelected(true);
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabName = tab.getCustomView().findViewById(R.id.tab_text_tv);
                tabName.setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // showTab is also called directly because the first added tab is selected automatically.
        // Selecting it again only reaches the empty onTabReselected. For other indices showTab
        // runs twice, and the second call finds the fragment already made and just shows it.
        Objects.requireNonNull(tabLayout.getTabAt(index)).select();
        showTab(index);
    }

    private void showTab(int position) {
        // Hiding the others and revealing the target share one transaction, so both take effect
        // together.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        hideAllFragments(ft);
        switch (position) {
            case 0:
                // Created on first use and tagged with its class name. Later visits reuse the same
                // instance through show.
                if (yahooFragment == null) {
                    yahooFragment = new YahooClassificationFragment();
                    ft.add(R.id.classification_fl, yahooFragment,
                            YahooClassificationFragment.class.getName());
                } else {
                    ft.show(yahooFragment);
                }
                break;
            case 1:
                if (eBayFragment == null) {
                    eBayFragment = new EBayClassificationFragment();
                    ft.add(R.id.classification_fl, eBayFragment,
                            EBayClassificationFragment.class.getName());
                } else {
                    ft.show(eBayFragment);
                }
                break;
            case 2:
                if (brandFragment == null) {
                    brandFragment = new BrandFragment();
                    ft.add(R.id.classification_fl, brandFragment,
                            BrandFragment.class.getName());
                } else {
                    ft.show(brandFragment);
                }
                break;
            default:
        }
        // commitAllowingStateLoss does not throw when the state has already been saved, but this
        // change may then be lost on restore.
        ft.commitAllowingStateLoss();
    }

    /**
     * Hides every visible child fragment the manager currently knows. Fragments in a transaction
     * that has not yet been committed are not in this list.
     */
    private void hideAllFragments(FragmentTransaction transaction) {
        for (int i = 0; i < fragmentManager.getFragments().size(); i++) {
            if (!fragmentManager.getFragments().get(i).isHidden()) {
                transaction.hide(fragmentManager.getFragments().get(i));
            }
        }
    }

    @Override
    public void onAction(@NonNull Intent intent, @NonNull String action) {
        switch (action) {
            case "CLASSIFICATION_FRAGMENT":
                int index = intent.getIntExtra("classification_index", 0);
                // Indices outside 0 to 2 are ignored, unlike the unchecked startup argument.
                if (index < 3 && index > -1) {
                    Objects.requireNonNull(tabLayout.getTabAt(index)).select();
                    showTab(index);
                }
                break;
        }
    }

    /**
     * Sends the switch request as a local broadcast, so it takes effect only while a
     * ClassificationFragment is registered for the action.
     */
    public static void launchTab(Context context, int index) {
        Intent intent = new Intent("CLASSIFICATION_FRAGMENT");
        intent.putExtra("classification_index", index);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }


    @OnClick(R.id.toolbar_search)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classification;
    }
}
