/*
 * Collects a delivery address in a form, optionally prefilled from intent extras for editing, and
 * submits it through AddressApi.saveAddress. A field watcher and the region picker keep
 * regionSelected up to date, and the toolbar save action is refused until that flag is true.
 * Identity data, two photo paths and an auth value, comes back from AddressSelectIdActivity
 * through onActivityResult and is sent along with the address. On a successful save the screen
 * sends the ADD_ADDRESS_SUCCESS local broadcast and closes, and AddressActivity reloads its list
 * on that broadcast.
 */
package com.jalrevio.global.shaogood.ui.activities.address;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.api.AddressApi;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.util.DialogCallback;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.UiUtils;
import com.jalrevio.global.shaogood.entity.BasicsEntity;
import com.jalrevio.global.shaogood.view.dialog.ShaogoodBottomSheetsDialog;
import com.jalrevio.global.shaogood.view.dialog.ShaogoodDialogs;
import com.gyf.immersionbar.ImmersionBar;

public class AddAddressActivity extends BaseActivity {

    @BindView(R.id.address_name)
    EditText addressName;
    @BindView(R.id.address_mobile_phone)
    EditText addressMobilePhone;
    @BindView(R.id.address_detailed)
    EditText addressDetailed;
    @BindView(R.id.address_postal)
    EditText addressPostal;
    @BindView(R.id.address_remarks)
    EditText remarks;
    @BindView(R.id.address_region)
    TextView addressRegion;

    /**
     * Built on the first region tap and kept, so later taps only call show() on the same dialog
     * instead of creating a new one.
     */
    private ShaogoodBottomSheetsDialog regionDialog;
    /**
     * True only when every watched field is non-empty and the region text is set. It is the only
     * check done before saveAddress, so the remarks field is optional.
     */
    private boolean regionSelected;
    /**
     * These three identity values stay null until AddressSelectIdActivity returns RESULT_OK, and
     * they are passed to saveAddress as they are, null included.
     */
    private String idCardBackPath;
    private String idCardFrontPath;
    private String authData;


    /**
     * Request code for the id selection screen; onActivityResult compares against it before
     * reading the result extras.
     */
    private int requestCode = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // The form counts as complete only when all watched fields are filled and a region is chosen
        UiUtils.watchFilled(complete -> {
            if (complete) {
                if (!TextUtils.isEmpty(addressRegion.getText())) {
                    regionSelected = true;
                } else {
                    regionSelected = false;
                }
            } else {
                regionSelected = false;
            }
        }, addressName, addressMobilePhone, addressDetailed, addressPostal);

        // Extras are absent for a new address, and setText(null) leaves a field empty, so the same
        // code serves both adding and editing. The region is filled before the watched fields so
        // that, if setting them fires the watcher, it already sees a region.
        addressRegion.setText(getIntent().getStringExtra("address"));
        remarks.setText(getIntent().getStringExtra("remarks"));
        addressName.setText(getIntent().getStringExtra("name"));
        addressMobilePhone.setText(getIntent().getStringExtra("mobile"));
        addressDetailed.setText(getIntent().getStringExtra("address_detail"));
        addressPostal.setText(getIntent().getStringExtra("postal"));

        loadingDialog.setBackCancelable(false);
    }

    public void saveAddress() {
        loadingDialog.showLoading();

        // Requires ShaogoodApplication.currentUser to be set. The id extra is null when adding,
        // and the API receives it unchanged. Empty remarks are sent as an empty string.
        AddressApi.getInstance()
                .saveAddress(ShaogoodApplication.currentUser.getId(),
                        getIntent().getStringExtra("id"),
                        addressName.getText().toString(),
                        addressMobilePhone.getText().toString(),
                        addressRegion.getText().toString(),
                        addressDetailed.getText().toString(),
                        addressPostal.getText().toString(),
                        TextUtils.isEmpty(remarks.getText()) ? "" : remarks.getText().toString(),
                        idCardFrontPath,
                        idCardBackPath,
                        authData,
                        new ValueCallback<BasicsEntity>() {
                            @Override
                            public void onValue(BasicsEntity entity) {
                                loadingDialog.hideLoading();

                                if (entity != null) {
                                    // The server message is shown whether or not the code counts
                                    // as success. On failure the form stays open with its input.
                                    SimpleToast.show(entity.getMsg());
                                    if (isSuccess(entity.getCode())) {
                                        // AddressActivity listens for this action and reloads its
                                        // address list when it arrives.
                                        LocalBroadcastManager.getInstance(
                                                AddAddressActivity.this
                                        ).sendBroadcast(new Intent("ADD_ADDRESS_SUCCESS"));
                                        finish();
                                    }
                                } else {
                                    // A null entity means there is no usable response, so a
                                    // generic load failure is shown and the form stays open.
                                    SimpleToast.showResource(R.string.load_fail);
                                }
                            }
                        });
    }


    @OnClick({R.id.toolbar, R.id.address_region, R.id.address_user_id})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_return:
                finish();
                break;

            case R.id.toolbar_menu_tv:
                // Blocks saving until the form is complete; see regionSelected.
                if (!regionSelected) {
                    SimpleToast.showResource(R.string.incomplete_information);
                    return;
                }
                saveAddress();
                break;
            case R.id.address_user_id:
                // Forwards every extra this screen received, including the id and any front and
                // back photo URLs put by AddressActivity, so the next screen gets the existing
                // data. The result comes back in onActivityResult.
                Intent intent = new Intent(this, AddressSelectIdActivity.class);
                intent.putExtras(getIntent());
                startActivityForResult(intent, requestCode);
                break;

            case R.id.address_region:
                if (regionDialog == null) {
                    regionDialog = ShaogoodDialogs.showSelectRegion(this,
                            new DialogCallback<String>() {
                                @Override
                                public void accept(Dialog dialog, String regionCode) {
                                    // The picked value is shown as the region text and is later
                                    // sent as the address argument of saveAddress.
                                    addressRegion.setText(regionCode);
                                    // Re-set the name so the field watcher re-evaluates completeness
                                    addressName.setText(addressName.getText());
                                }
                            });
                } else {
                    regionDialog.show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(
            int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled screen or missing data keeps any identity values set earlier.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        if (requestCode == this.requestCode) {
            // Each extra missing from the result sets its field to null, replacing an earlier
            // value.
            idCardBackPath = data.getStringExtra("idCardPhotoBackPath");
            idCardFrontPath = data.getStringExtra("idCardPhotoFrontPath");
            authData = data.getStringExtra("auth");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }
}
