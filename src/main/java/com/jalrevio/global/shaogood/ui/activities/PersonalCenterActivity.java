/*
 * Shows the personal center screen, where the user opens profile, security and version screens,
 * shares the app, toggles SMS notification and signs out. It reads and updates the global
 * ShaogoodApplication.currentUser. The SMS toggle and sign-out send requests through UserApi and
 * show loadingDialog until the callback arrives. One click handler serves all seven bound ids.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.Group;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.api.AppUpdate;
import com.jalrevio.global.shaogood.api.UserApi;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.entity.BasicsEntity;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.jalrevio.global.shaogood.util.WeChatShare;
import com.jalrevio.global.shaogood.view.dialog.ShaogoodDialogs;
import com.gyf.immersionbar.ImmersionBar;

public class PersonalCenterActivity extends BaseActivity {
    @BindView(R.id.share_app)
    TextView shareApp;
    @BindView(R.id.sms_switch)
    Switch smsSwitch;
    @BindView(R.id.new_versions_group)
    Group versionsGroup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_center;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // The same check, a version above 24, also picks the action for the version entry in
        // onViewClicked, so the group is visible exactly when that entry starts an update check.
        if (ShaogoodApplication.currentUser.getVersion() > 24) {
            versionsGroup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The switch starts from the stored user flag; the sms_switch case keeps that flag in step
        // after each toggle.
        smsSwitch.setChecked(ShaogoodApplication.currentUser.isMessage());
    }

    @OnClick({R.id.toolbar_return, R.id.personal_information, R.id.account_security, R.id.version_information, R.id.share_app, R.id.sms_switch, R.id.sign_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_return:
                finish();
                break;
            case R.id.personal_information:
                startActivity(new Intent(this, PersonalInformationActivity.class));
                break;
            case R.id.account_security:
                startActivity(new Intent(this, AccountSecurityActivity.class));
                break;
            case R.id.version_information:
                if (ShaogoodApplication.currentUser.getVersion() > 24) {
                    AppUpdate.getInstance().checkUpdate(this);
                } else {
                    Intent intent = new Intent(this, VersionsActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.share_app:
                // The dialog returns the id of the chosen target: a session share passes 0 to
                // shareAppLink, a timeline share passes 1, and any other id does nothing.
                ShaogoodDialogs.showShareDialog(this, new ValueCallback<Integer>() {
                    @Override
                    public void onValue(Integer value) {
                        switch (value) {
                            case R.id.wechat_session:
                                WeChatShare.shareAppLink(PersonalCenterActivity.this, 0);
                                break;
                            case R.id.wechat_timeline:
                                WeChatShare.shareAppLink(PersonalCenterActivity.this, 1);
                                break;
                            default:
                                break;
                        }
                    }
                });
                break;
            case R.id.sms_switch:
                // By the time the click arrives, the switch has already flipped, so isChecked() is
                // the requested new state. It is sent as "1" for on and "0" for off.
                loadingDialog.show();
                UserApi.getInstance().submitFeedback(ShaogoodApplication.currentUser.getId(), smsSwitch.isChecked() ? "1" : "0", new ValueCallback<BasicsEntity>() {
                    @Override
                    public void onValue(BasicsEntity entity) {
                        // The dialog is closed first so that it goes away on success, on failure
                        // and on a null response alike.
                        loadingDialog.dismissImmediately();
                        // Revert the switch when the server did not accept the change
                        if (entity != null) {
                            if (!PersonalCenterActivity.isSuccess(entity.getCode())) {
                                smsSwitch.setChecked(!smsSwitch.isChecked());
                            }
                        } else {
                            smsSwitch.setChecked(!smsSwitch.isChecked());
                        }
                        // Runs after any revert, so the stored flag matches what the switch now
                        // shows, not what was requested.
                        ShaogoodApplication.currentUser.setMessage(smsSwitch.isChecked());
                    }
                });
                break;
            case R.id.sign_out:
                loadingDialog.show();
                // The local session is cleared and the screen closed whatever the response is; a
                // non-null response only adds a toast with its message.
                UserApi.getInstance().logout(ShaogoodApplication.currentUser.getId(), new ValueCallback<BasicsEntity>() {
                    @Override
                    public void onValue(BasicsEntity entity) {
                        loadingDialog.dismissImmediately();
                        if (entity != null) {
                            SimpleToast.show(entity.getMsg());
                        }
                        ShaogoodApplication.logout();
                        finish();
                    }
                });
                break;
            default:
                break;
        }
    }
}
