/*
 * Shows the signed-in user's recorded ID-card name with a masked number and lets the user pick it,
 * or bind a new identity through AddAddressBindIDActivity. initData reads
 * ShaogoodApplication.currentUser, so that user must be set before this screen starts. If no name
 * is recorded, the bind screen opens right away. A pick of the existing entry, or a successful
 * result from the bind screen, is returned to the caller with RESULT_OK and this screen closes.
 */
package com.jalrevio.global.shaogood.ui.activities.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.util.UiUtils;
import com.gyf.immersionbar.ImmersionBar;

public class AddressSelectIdActivity extends BaseActivity {
    /**
     * Request code used by both launches of the bind screen and checked again in onActivityResult;
     * any value works as long as those places agree.
     */
    private int requestCode = 0;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_id_number)
    TextView userIdNumber;
    @BindView(R.id.default_check)
    TextView defaultCheck;
    /**
     * Group wrapping the existing-identity row so that it can be hidden as one unit.
     */
    @BindView(R.id.auth)
    Group group;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_select_id;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (!TextUtils.isEmpty(ShaogoodApplication.currentUser.getIdCardName())) {
            userName.setText(ShaogoodApplication.currentUser.getIdCardName());
            // Only a masked form of the number reaches the screen, produced by UiUtils.maskIdCard.
            userIdNumber.setText(UiUtils.maskIdCard(ShaogoodApplication.currentUser.getIdCardNumber()));
        } else {
            // No identity on record yet: hide the entry and go straight to binding one
            group.setVisibility(View.GONE);
            // The caller's extras are forwarded unchanged, so the bind screen sees the same inputs
            // this screen got.
            startActivityForResult(new Intent(this, AddAddressBindIDActivity.class).putExtras(getIntent()), requestCode);
        }
    }

    @OnClick({R.id.item_bg, R.id.toolbar_return, R.id.add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_return:
                finish();
                break;
            case R.id.item_bg:
                Intent intent1 = new Intent();
                // The result carries no name or number, only this auth flag.
                intent1.putExtra("auth","1");
                setResult(RESULT_OK,intent1);
                finish();
                break;
            case R.id.add_address:
                Intent intent = new Intent(this, AddAddressBindIDActivity.class);
                intent.putExtras(getIntent());
                startActivityForResult(intent, requestCode);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled bind leaves this screen open, even when it was opened automatically because
        // no identity existed, so the user is left here with the entry row hidden.
        if (resultCode == RESULT_OK) {
            if (requestCode == this.requestCode) {
                // The bind screen's data intent is passed through untouched as this screen's own
                // result.
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }
}
