/*
 * Hosts the four main pages as fragments in one frame, with a bottom TabLayout to switch between
 * them. Tab selection, launch and new-intent extras, and the MAIN_FRAGMENT broadcast sent by
 * navigateTo all end up in showFragment. showFragment builds one transaction: it creates each
 * page's fragment the first time it is needed, hides the others, shows the chosen one and sets the
 * status bar font. A shareLink extra is kept until the bidding page is opened, then consumed. On
 * start the activity either confirms the stored login through quick auth or, if already logged in,
 * broadcasts LOGIN_SUCCESS directly.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.api.AppUpdate;
import com.jalrevio.global.shaogood.api.HomeApi;
import com.jalrevio.global.shaogood.api.UserApi;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.entity.HomeGIFShowEntity;
import com.jalrevio.global.shaogood.receiver.ActionListener;
import com.jalrevio.global.shaogood.storage.ConfigStore;
import com.jalrevio.global.shaogood.ui.fragments.BiddingOrderFragment;
import com.jalrevio.global.shaogood.ui.fragments.ClassificationFragment;
import com.jalrevio.global.shaogood.ui.fragments.HomepageFragment;
import com.jalrevio.global.shaogood.ui.fragments.MineFragment;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.jalrevio.global.shaogood.view.dialog.ShaogoodDialogs;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Objects;

public class MainActivity extends BaseActivity implements ActionListener {

    private FragmentManager fragmentManager;
    private HomepageFragment homepageFragment;
    private ClassificationFragment classificationFragment;
    private MineFragment mineFragment;
    /**
     * Each page fragment is created lazily and then reused. A null field means that page has not
     * been shown yet.
     */
    private BiddingOrderFragment biddingOrderFragment;

    /**
     * Set from the launch or newest intent. It is passed to the bidding page the next time index 2
     * is shown and then reset to "", so each link is used only once.
     */
    private String shareLink;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    /**
     * Indexed in parallel with tabTitles. Position i in both arrays defines tab i, and the loop in
     * initData runs over tabIcons.length.
     */
    private int[] tabIcons = {R.drawable.ic_img_home, R.drawable.ic_img_classification,
            R.drawable.ic_img_auction, R.drawable.ic_img_user_center};
    /**
     * Time in milliseconds of the last back press that showed the exit toast. A value of 0 means
     * no press yet.
     */
    private long lastBackPressTime = 0L;
    private int[] tabTitles = {R.string.home_page, R.string.classification, R.string.auction_order, R.string.user_center};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(false).init();

        registerActions("MAIN_FRAGMENT");

        fragmentManager = getSupportFragmentManager();

        // Only read when index 2 is first created or shown again. Other pages leave it untouched.
        shareLink = getIntent().getStringExtra("shareLink");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // tab资源准备
        for (int i = 0; i < tabIcons.length; i++) {
            // Each tab uses the custom item layout, with the icon drawn above the title text.
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(R.layout.item_home_tab);

            ((View) tab.view).setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));

            TextView textView = tab.getCustomView().findViewById(R.id.tab);

            textView.setText(tabTitles[i]);
            Drawable top = getResources().getDrawable(tabIcons[i]);//tab图标id
            // setCompoundDrawables uses the drawable's bounds as they are, so the bounds are set
            // to the drawable's minimum size first. Without this the icon would have empty bounds
            // and not show.
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
            textView.setCompoundDrawables(null, top, null, null);

            tabLayout.addTab(tab);
        }

        // tab被选中监听
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every user tab change goes through selectPage, so the visible fragment always
                // follows the selected tab.
                MainActivity.this.selectPage(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Added after the listener so the starting page goes through the same showFragment path.
        // Without a "currentPage" extra, the home page (index 0) is used.
        selectPage(getIntent().getIntExtra("currentPage", 0));

        // If not logged in, tries a quick login with the stored user id and token. If already
        // logged in, runs the update check at once and broadcasts LOGIN_SUCCESS.
        if (!ShaogoodApplication.isLoggedIn()) {
            checkLoginState();
        } else {

            AppUpdate.getInstance().checkUpdate(this);

            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("LOGIN_SUCCESS"));
        }

        HomeApi.getInstance().loadHomeGif((ValueCallback<HomeGIFShowEntity>) result -> {
            // The dialog appears only when the result, its item and the item's state of 1 are all
            // present. A null at any level shows nothing.
            if (null != result && null != result.getShaogood() && result.getShaogood().getState() == 1) {
                ShaogoodDialogs.showHomeGif(this, result.getShaogood().getPicPath());
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        shareLink = intent.getStringExtra("shareLink");
        // -1 is a sentinel for "no page requested". In that case only shareLink is updated, and it
        // waits until the bidding page is next shown.
        int index = intent.getIntExtra("currentPage", -1);
        if (index != -1) {
            selectPage(intent.getIntExtra("currentPage", 0));
        }
    }

    private void checkLoginState() {
        // A failed or null quick-login result does nothing, so the update check and LOGIN_SUCCESS
        // happen only after a confirmed login.
        UserApi.getInstance().loginByQuickAuth(ConfigStore.getInstance().getUserId(), ConfigStore.getInstance().getUserToken(), result -> {
            if (result != null && isSuccess(result.getCode())) {
                AppUpdate.getInstance().checkUpdate(this);

                LocalBroadcastManager.getInstance(MainActivity.this).sendBroadcast(new Intent("LOGIN_SUCCESS"));
            }
        });
    }

    /**
     * 选中页面
     */
    private void selectPage(int index) {
        showFragment(index, null);
    }

    /**
     * 选中页面
     */
    private void showFragment(int index, Bundle bundle) {

        // A null bundle is replaced by an empty one, so the classification branch can always read
        // from it and merge it.
        if (null == bundle) {
            bundle = new Bundle();
        }

        // select() calls onTabSelected right away, which re-enters showFragment with a null bundle
        // for the same index. That inner call does the creating and committing. When control
        // returns here the tab is already selected, so this call skips the select and continues
        // with the fragment fields already set.
        if (index < 5 && tabLayout.getSelectedTabPosition() != index) {
            Objects.requireNonNull(tabLayout.getTabAt(index)).select();
        }
        // All hides, adds and shows for this switch go into one transaction, so the user sees the
        // page change as a single step.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // MineFragment 总是先被添加
        if (null == mineFragment) {
            mineFragment = new MineFragment();
            fragmentTransaction.add(R.id.frame, mineFragment, MineFragment.class.getName());
            // Not in getFragments() until this transaction commits, so hideAllFragments misses it.
            if (index != 3) {
                fragmentTransaction.hide(mineFragment);
            }
        }
        // Hides only the fragments the manager already holds. Fragments added earlier in this
        // transaction are not in that list and must be hidden or shown by the code here.
        hideAllFragments(fragmentTransaction);
        switch (index) {
            case 1:
                ImmersionBar.with(this).statusBarDarkFont(false).init();
                if (null == classificationFragment) {
                    classificationFragment = ClassificationFragment.newInstance(bundle);
                    fragmentTransaction.add(R.id.frame, classificationFragment, ClassificationFragment.class.getName());
                } else {
                    // An existing fragment gets its sub-tab through launchTab, which receives -1
                    // when the bundle has no "classification_index". A new fragment receives the
                    // bundle in newInstance; so does one the tab listener made just now, which has no
                    // view to hear the broadcast yet.
                    classificationFragment.getArguments().putAll(bundle);
                    ClassificationFragment.launchTab(this, bundle.getInt("classification_index", -1));
                    fragmentTransaction.show(classificationFragment);
                }
                break;
            case 0:
                ImmersionBar.with(this).statusBarDarkFont(false).init();
                if (null == homepageFragment) {
                    homepageFragment = new HomepageFragment();
                    fragmentTransaction.add(R.id.frame, homepageFragment, HomepageFragment.class.getName());
                } else {
                    fragmentTransaction.show(homepageFragment);
                }
                break;
            case 2:
                ImmersionBar.with(this).statusBarDarkFont(true).init();
                if (null == biddingOrderFragment) {
                    // A new bidding fragment gets the link through newInstance. An existing one is
                    // shown and, when a link is pending, asked to search for it.
                    biddingOrderFragment = BiddingOrderFragment.newInstance(shareLink);
                    fragmentTransaction.add(R.id.frame, biddingOrderFragment, BiddingOrderFragment.class.getName());
                } else {

                    fragmentTransaction.show(biddingOrderFragment);

                    if (!TextUtils.isEmpty(shareLink)) {
                        biddingOrderFragment.searchLink(shareLink);
                    }
                }
                // Cleared whether or not it was used. For example, if onNewIntent set "x" and
                // currentPage 2, the link is searched once and a later tap on tab 2 does not
                // search it again.
                shareLink = "";
                break;
            case 3:
                ImmersionBar.with(this).statusBarDarkFont(false).init();
                if (null == mineFragment) {
                    mineFragment = new MineFragment();
                    fragmentTransaction.add(R.id.frame, mineFragment, MineFragment.class.getName());
                } else {
                    fragmentTransaction.show(mineFragment);
                }
                break;
        }
        // Allows the commit after the state has been saved, because broadcasts and intents can
        // arrive at such times. The cost is that the switch may be lost if the activity is
        // recreated.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏所有fragment
     *
     * @param fragmentTransaction FragmentTransaction
     */
    private void hideAllFragments(FragmentTransaction fragmentTransaction) {
        // Skips fragments that are already hidden, so only visible ones are added as hide
        // operations.
        for (int i = 0; i < fragmentManager.getFragments().size(); i++) {
            if (!fragmentManager.getFragments().get(i).isHidden()) {
                fragmentTransaction.hide(fragmentManager.getFragments().get(i));
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Two presses less than 2000 ms apart exit. Presses at 0 and 1500 ms finish the
                // activity. Presses at 0 and 2500 ms show the toast again and restart the window
                // at 2500.
                if (System.currentTimeMillis() - lastBackPressTime < 2000) {
                    finish();
                } else {
                    SimpleToast.showResource(R.string.click_the_exit_program_again);
                    lastBackPressTime = System.currentTimeMillis();
                }
                // The back key is always consumed, so the default back handling never runs for
                // this activity.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onAction(@NonNull Intent intent, @NonNull String action) {
        switch (action) {
            case "MAIN_FRAGMENT":
                int index = intent.getIntExtra("main_index", 0);
                Bundle bundle = intent.getBundleExtra("bundle");

                // The broadcast's bundle can be null, and showFragment replaces it with an empty
                // one.
                showFragment(index, bundle);

                // showFragment has already selected this tab, so this select only triggers the
                // reselected callback, which does nothing.
                if (index < 5) {
                    Objects.requireNonNull(tabLayout.getTabAt(index)).select();
                }
                break;
        }
    }

    /**
     * Lets any code switch the main page through a local broadcast on the MAIN_FRAGMENT action
     * registered in initView. The bundle is passed to showFragment, for example with a
     * "classification_index" entry for page 1.
     */
    public static void navigateTo(Context context, int index, Bundle bundle) {
        Intent fragment = new Intent("MAIN_FRAGMENT");
        fragment.putExtra("main_index", index);
        fragment.putExtra("bundle", bundle);
        LocalBroadcastManager.getInstance(context).sendBroadcast(fragment);
    }
}
