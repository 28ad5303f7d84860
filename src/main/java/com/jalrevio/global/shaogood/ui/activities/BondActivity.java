/*
 * Shows the current user's profile summary and a list of four bond tiers, marking the tier that
 * matches the user's coin value as the current one. initView wires the list adapter and its item
 * callback to the submit button. initData fills the header from ShaogoodApplication.currentUser
 * and loads the default tiers, and selectBondEntity then rebuilds the list with the user's tier
 * moved to the top. The submit button and the refund action both open the service screen.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.adapter.BondAdapter;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.entity.BondEntity;
import com.jalrevio.global.shaogood.money.MoneyUtils;
import com.jalrevio.global.shaogood.util.ImageLoader;
import com.jalrevio.global.shaogood.util.IndexedCallback;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BondActivity extends BaseActivity {

    @BindView(R.id.head_view)
    ImageView headView;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.account_hint)
    TextView accountHint;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.submit)
    Button submit;

    private BondAdapter bondAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bond;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        bondAdapter = new BondAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        // A zero change duration makes a changed row redraw in place instead of cross-fading.
        // requireNonNull throws if no item animator is installed.
        Objects.requireNonNull(recyclerView.getItemAnimator()).setChangeDuration(0);
        recyclerView.setAdapter(bondAdapter);

        bondAdapter.setListener(new IndexedCallback<BondEntity>() {
            @Override
            public void onItem(BondEntity data, int position, int viewId) {
                // Only the refund button has its own case. Any other view id from the adapter
                // enables submit unless the tapped tier is the user's current one.
                switch (viewId) {
                    default:
                        submit.setEnabled(!data.isCurrentOptions());
                        break;
                    case R.id.apply_refund:
                        startActivity(new Intent(BondActivity.this, ServiceActivity.class));
                        break;
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ImageLoader.displayWithSize(headView, R.drawable.ic_img_personal_portrait, ShaogoodApplication.currentUser.getPortrait());
        email.setText(ShaogoodApplication.currentUser.getEmail());
        accountHint.setText(R.string.bond_rank_experience_users);

        List<BondEntity> list = buildBondList();
        bondAdapter.setItems(list);


        // A tier is applied only when the coin value parses to something non-zero and is
        // non-empty; otherwise the default list and hint stay.
        if (MoneyUtils.parseDouble(ShaogoodApplication.currentUser.getCoin()).doubleValue() != 0.0 && !TextUtils.isEmpty(ShaogoodApplication.currentUser.getCoin())) {
            selectBondEntity(bondAdapter.selectByPrice(ShaogoodApplication.currentUser.getCoin()));
        }
    }

    private List<BondEntity> buildBondList() {
        // The four arrays are parallel, so index i across them describes one tier. For example,
        // index 2 gives price 399, max price 60000 and bid number 4. Only the 999 tier starts
        // checked.
        int[] price = {999, 99, 399, 699};
        int[] maxPrice = {0, 30000, 60000, 100000};
        int[] bidNumber = {6, 3, 4, 5};
        boolean[] checks = {true, false, false, false};
        List<BondEntity> list = new ArrayList<>();
        for (int i = 0; i < price.length; i++) {
            BondEntity entity = new BondEntity();
            entity.setPrice(price[i]);
            entity.setMaxPrice(maxPrice[i]);
            entity.setBidNumber(bidNumber[i]);
            entity.setCheck(checks[i]);
            list.add(entity);
        }
        return list;
    }

    @OnClick({R.id.toolbar_return, 2131296701, 2131296581, 2131296274, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_return:
                finish();
                break;

            case R.id.submit:
                startActivity(new Intent(this, ServiceActivity.class));
                break;
        }
    }


    // Moves the user's current bond to the top of the list
    private void selectBondEntity(BondEntity entity) {
        if (entity == null) {
            return;
        }
        // A fresh default list is built rather than editing the adapter's, and the entity passed
        // in replaces the tier with the same price. For a 399 match the order becomes 399, 999,
        // 99, 699.
        List<BondEntity> list = buildBondList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getPrice() == entity.getPrice()) {
                list.remove(i);
                break;
            }
        }
        entity.setCurrentOptions(true);
        entity.setCheck(false);
        list.add(0, entity);
        bondAdapter.setItems(list);
        // When the current tier is 999, submit starts disabled. For other tiers its state is left
        // to the item callback.
        if (entity.getPrice() == 999) {
            submit.setEnabled(false);
        }
        // The hint takes the tier price and an account type name: excellence for 999, general for
        // every other price.
        accountHint.setText(String.format(getString(R.string.bond_rank_1_s), entity.getPrice(), getString(entity.getPrice() == 999 ? R.string.excellence_account : R.string.general_account)));
    }
}
