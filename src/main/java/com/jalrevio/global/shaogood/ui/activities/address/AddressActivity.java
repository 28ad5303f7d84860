/*
 * Shows the current user's saved addresses in a list and handles the actions raised from each row:
 * edit or add, make default, delete, and, when opened with type SELECT, return the tapped address
 * to the caller. The list is loaded through loadAddresses on start, on a swipe refresh, and when
 * the ADD_ADDRESS_SUCCESS local broadcast from AddAddressActivity arrives. Delete and make-default
 * call AddressApi and then update the adapter and the visible check boxes in place instead of
 * reloading. A successful delete also broadcasts DELETE_ADDRESS_SUCCESS with the removed id.
 */
package com.jalrevio.global.shaogood.ui.activities.address;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.adapter.AddressAdapter;
import com.jalrevio.global.shaogood.api.AddressApi;
import com.jalrevio.global.shaogood.money.ApiUrlConfig;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.util.JsonUtils;
import com.jalrevio.global.shaogood.util.IndexedCallback;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.entity.AddressEntity;
import com.jalrevio.global.shaogood.entity.BasicsEntity;
import com.jalrevio.global.shaogood.receiver.ActionListener;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Objects;

public class AddressActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, ActionListener {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_group)
    Group emptyGroup;
    @BindView(R.id.empty_btn)
    TextView emptyBtn;

    /**
     * Holds the rows and the default position. loadAddresses replaces its items, while delete and
     * default changes edit them in place.
     */
    private AddressAdapter adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        // Routes the add screen's success broadcast to onAction, which reloads the list.
        registerActions(new String[]{"ADD_ADDRESS_SUCCESS"});

        refreshLayout.setOnRefreshListener(this);
        adapter = new AddressAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Turning off change animations stops the notifyItemChanged calls below from cross-fading
        // a row when only its check box flips. requireNonNull throws if the RecyclerView has no
        // item animator.
        Objects.requireNonNull(recyclerView.getItemAnimator()).setChangeDuration(0);
        adapter.setListener(new IndexedCallback<AddressEntity.DataBean>() {
            @Override
            public void onItem(AddressEntity.DataBean item, int position, int intent) {
                if (intent == R.id.modify || intent == R.id.add_address) {
                    Intent data = new Intent(AddressActivity.this, AddAddressActivity.class);
                    // A null item opens an empty form. Otherwise the row's fields go in under the
                    // extra names that AddAddressActivity reads.
                    if (item != null) {
                        data.putExtra("id", item.getId());
                        data.putExtra("name", item.getW_name());
                        data.putExtra("mobile", item.getW_mobile());
                        data.putExtra("address", item.getW_address());
                        data.putExtra("address_detail", item.getW_address_detail());
                        data.putExtra("remarks", item.getW_other());
                        data.putExtra("postal", item.getPostal());
                        if (item.getIdcard() != null) {
                            // AddAddressActivity does not read front and back itself but passes
                            // all its extras on to the id selection screen; both values go through
                            // ApiUrlConfig.wwwUrl first.
                            data.putExtra("front", ApiUrlConfig.wwwUrl(item.getIdcard().getFront()));
                            data.putExtra("back", ApiUrlConfig.wwwUrl(item.getIdcard().getBack()));
                        }
                    }
                    // The list is not refreshed here; it reloads when the add screen's success
                    // broadcast arrives.
                    startActivity(data);
                    return;
                }

                if (intent == R.id.checkbox_click) {
                    // These two actions call item.getId(), so they expect a real row, not a null
                    // item.
                    setDefaultAddress(item.getId(), position);
                    return;
                }

                if (intent == R.id.delete) {
                    deleteAddress(item.getId(), position);
                    return;
                }

                // A plain item click returns the address to the caller when opened for selection
                if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
                    switch (getIntent().getStringExtra("type")) {
                        case "SELECT":
                            Intent data = new Intent();
                            // The whole row is serialized to JSON under jsonData for the caller to
                            // parse back.
                            data.putExtra("jsonData", JsonUtils.toJson(item));
                            setResult(RESULT_OK, data);
                            finish();

                            break;

                        default:
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        emptyImg.setImageResource(R.drawable.ic_img_address_empty);
        emptyText.setText(R.string.empty_address_hint);
        emptyBtn.setText(R.string.empty_add_address);

        // Only this first load shows the blocking dialog; swipe refreshes rely on the layout's own
        // spinner.
        loadingDialog.showLoading();
        loadAddresses();
    }

    /**
     * Fetches the user's address list and redraws it. Every response, including a failure, stops
     * the swipe spinner and hides the loading dialog, so a caller may start either one first.
     */
    private void loadAddresses() {
        AddressApi.getInstance()
                .getAddressList(ShaogoodApplication.currentUser.getId(),
                        new ValueCallback<AddressEntity>() {
                            @Override
                            public void onValue(AddressEntity entity) {
                                refreshLayout.setRefreshing(false);
                                loadingDialog.hideLoading();

                                if (entity != null) {
                                    if (isSuccess(entity.getCode())) {
                                        // Null or empty data shows the empty view over an
                                        // invisible list. setItems below still runs, so the
                                        // adapter receives that same value, null included.
                                        if (entity.getData() == null || entity.getData().size() == 0) {
                                            emptyGroup.setVisibility(View.VISIBLE);
                                            recyclerView.setVisibility(View.INVISIBLE);
                                        } else {
                                            emptyGroup.setVisibility(View.GONE);
                                            recyclerView.setVisibility(View.VISIBLE);
                                        }

                                        adapter.setItems(entity.getData());
                                    } else {
                                        // On an error code or a missing response, the empty view
                                        // is shown but the adapter keeps whatever items it had
                                        // before.
                                        SimpleToast.show(entity.getMsg());
                                        emptyGroup.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    SimpleToast.showResource(R.string.load_fail);
                                    emptyGroup.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.INVISIBLE);
                                }
                            }
                        });
    }

    /**
     * Deletes one address on the server and, on success, removes the row at index without
     * reloading. index is the adapter position captured when the row was tapped.
     */
    private void deleteAddress(String addressId, int index) {
        loadingDialog.showLoading();
        AddressApi.getInstance()
                .deleteAddress(ShaogoodApplication.currentUser.getId(),
                        addressId,
                        new ValueCallback<BasicsEntity>() {
                            @Override
                            public void onValue(BasicsEntity entity) {
                                loadingDialog.hideLoading();

                                if (entity != null) {
                                    SimpleToast.show(entity.getMsg());

                                    if (isSuccess(entity.getCode())) {
                                        // When getItemCount() falls to getFootCount(), the list
                                        // counts as empty and the empty view replaces it.
                                        adapter.removeItem(index);
                                        if (adapter.getItemCount() == adapter.getFootCount()) {
                                            recyclerView.setVisibility(View.INVISIBLE);
                                            emptyGroup.setVisibility(View.VISIBLE);
                                        }

                                        // When the default address was removed, promote the first remaining one
                                        if (adapter.getItemCount() > adapter.getFootCount() && adapter.getDefaultPosition() == -1) {
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    adapter.setDefaultPosition(0);
                                                    // If row 0 is on screen, its check box is set
                                                    // directly. Otherwise notifyItemChanged makes the
                                                    // row rebind with the new default when it is next
                                                    // drawn.
                                                    BaseRecyclerViewAdapter.BaseRecyclerViewHolder holder = (BaseRecyclerViewAdapter.BaseRecyclerViewHolder) recyclerView.findViewHolderForAdapterPosition(adapter.getDefaultPosition());
                                                    if (holder != null) {
                                                        holder.getCheckBox(R.id.default_check).setChecked(true);
                                                    } else {
                                                        adapter.notifyItemChanged(adapter.getDefaultPosition());
                                                    }
                                                }
                                            }, 300);
                                        }

                                        // Sent on every successful delete so that listeners can
                                        // drop the address with this id.
                                        Intent intent = new Intent("DELETE_ADDRESS_SUCCESS");
                                        intent.putExtra("addressId", addressId);
                                        LocalBroadcastManager.getInstance(AddressActivity.this).sendBroadcast(intent);
                                    }
                                } else {
                                    SimpleToast.showResource(R.string.load_fail);
                                }
                            }
                        });
    }

    /**
     * Makes one address the user's default on the server and, on success, moves the check mark
     * from the old default row to the row at position. The old position must be read before
     * setDefaultPosition overwrites it. For example, with the default at 2 and a tap on row 0, row
     * 2 is unchecked, the adapter default becomes 0, and row 0 is checked.
     */
    public void setDefaultAddress(String addressId, int position) {
        loadingDialog.showLoading();
        AddressApi.getInstance()
                .setDefaultAddress(ShaogoodApplication.currentUser.getId(),
                        addressId,
                        new ValueCallback<BasicsEntity>() {
                            @Override
                            public void onValue(BasicsEntity entity) {
                                loadingDialog.hideLoading();

                                if (entity != null) {
                                    SimpleToast.show(entity.getMsg());
                                    if (isSuccess(entity.getCode())) {
                                        BaseRecyclerViewAdapter.BaseRecyclerViewHolder holder = (BaseRecyclerViewAdapter.BaseRecyclerViewHolder) recyclerView.findViewHolderForAdapterPosition(adapter.getDefaultPosition());
                                        // A visible row is updated directly; an off-screen row is
                                        // marked changed so it rebinds from the adapter's state.
                                        if (holder != null) {
                                            holder.getCheckBox(R.id.default_check).setChecked(false);
                                        } else {
                                            adapter.notifyItemChanged(adapter.getDefaultPosition());
                                        }

                                        adapter.setDefaultPosition(position);

                                        holder = (BaseRecyclerViewAdapter.BaseRecyclerViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
                                        if (holder != null) {
                                            holder.getCheckBox(R.id.default_check).setChecked(true);
                                        } else {
                                            adapter.notifyItemChanged(position);
                                        }
                                    }
                                } else {
                                    SimpleToast.showResource(R.string.load_fail);
                                }
                            }
                        });
    }

    @OnClick({R.id.toolbar, R.id.empty_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_return:
                finish();
                break;
            case R.id.empty_btn:
                // Opens a blank AddAddressActivity from the empty view, the same as adding with no
                // item.
                startActivity(new Intent(this, AddAddressActivity.class));
                break;
        }
    }

    @Override
    public void onAction(@NonNull Intent intent, @NonNull String action) {
        switch (action) {
            case "ADD_ADDRESS_SUCCESS":
                // The dialog is shown here because, unlike a swipe, this reload has no spinner of
                // its own; loadAddresses hides it.
                loadingDialog.showLoading();
                loadAddresses();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // No loading dialog here: the swipe spinner already shows progress, and loadAddresses
        // stops it.
        loadAddresses();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }
}
