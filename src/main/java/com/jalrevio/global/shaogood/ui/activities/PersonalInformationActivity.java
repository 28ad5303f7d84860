/*
 * Shows and edits the signed-in user's profile, which is held in ShaogoodApplication.currentUser.
 * initData copies the masked mobile, name, sex, birthday and portrait into the form. The picture
 * chooser and the date picker write back only into the form, and other rows open separate
 * activities. saveUserInfo sends the form and any newly chosen portrait path through UserApi. On a
 * success code it copies the same values into currentUser and broadcasts REFRESH_USER_INFORMATION
 * locally. onAction listens for that action and refreshes the displayed mobile number.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.api.UserApi;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.entity.BasicsEntity;
import com.jalrevio.global.shaogood.money.ApiUrlConfig;
import com.jalrevio.global.shaogood.receiver.ActionListener;
import com.jalrevio.global.shaogood.util.DialogCallback;
import com.jalrevio.global.shaogood.util.ImageLoader;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.UiUtils;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.jalrevio.global.shaogood.view.dialog.ShaogoodDialogs;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 个人信息
 */

public class PersonalInformationActivity extends BaseActivity implements ActionListener {
    /**
     * Bound by ButterKnife from the layout before initView runs, as the binding class sets each
     * field.
     */
    @BindView(R.id.portrait)
    ImageView portrait;
    @BindView(R.id.account_number)
    TextView accountNumber;
    @BindView(R.id.username_et)
    EditText usernameEt;
    @BindView(R.id.man)
    RadioButton manBtn;
    @BindView(R.id.woman)
    RadioButton womanBtn;
    @BindView(R.id.birth_tv)
    TextView birthTv;
    @BindView(R.id.red_drop)
    ImageView redDrop;
    /**
     * Local path picked in the chooser. It stays null until a picture is chosen, and saveUserInfo
     * passes it unchanged, so a save without a new picture sends null.
     */
    private String portraitPath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_information;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Lets onAction receive the local broadcast, including the one saveUserInfo sends after a
        // successful save.
        registerActions("REFRESH_USER_INFORMATION");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        accountNumber.setText(UiUtils.maskPhone(ShaogoodApplication.currentUser.getMobile()));
        usernameEt.setText(ShaogoodApplication.currentUser.getName());
        // Sex "1" checks the man button. Any other value, including null, checks the woman button,
        // because TextUtils.equals(null, "1") is false.
        if (TextUtils.equals(ShaogoodApplication.currentUser.getSex(), "1"))
            manBtn.setChecked(true);
        else womanBtn.setChecked(true);
        birthTv.setText(ShaogoodApplication.currentUser.getBirthday());
        ImageLoader.displayWithSize(portrait, R.drawable.ic_img_personal_portrait, ShaogoodApplication.currentUser.getPortrait());
        // Places the cursor after the existing name so typing appends. This is skipped when the
        // name is empty.
        if (!TextUtils.isEmpty(usernameEt.getText()))
            usernameEt.setSelection(usernameEt.getText().length());//设置光标位置
    }

    @OnClick({R.id.modify_portrait, R.id.birth, R.id.birth_tv, R.id.real_name_authentication
            , R.id.bind_account, R.id.classification, R.id.toolbar})
    public void onViewClicked(View view) {
        // Branches on the clicked view's id; an id that matches no case does nothing.
        switch (view.getId()) {
            case R.id.toolbar_return:
                finish();
                break;
            case R.id.toolbar_menu_tv:
                UiUtils.hideKeyboard(this);
                saveUserInfo();
                break;
            case R.id.modify_portrait:
                // 更改头像
                ShaogoodDialogs.showPictureChooser(this, new DialogCallback<String>() {
                    @Override
                    public void accept(Dialog callbackDialog, String imagePath) {
                        portraitPath = imagePath;
                        ImageLoader.displayPlain(portrait, imagePath);
                    }
                });
                break;
            // The birthday label and its row open the same picker.
            case R.id.birth_tv:
            case R.id.birth:
                // 更改生日
                ShaogoodDialogs.showDatePicker(this, birthTv.getText().toString(), new DialogCallback<String>() {
                    @Override
                    public void accept(Dialog callbackDialog, String result) {
                        birthTv.setText(result);
                    }
                });
                break;
            case R.id.real_name_authentication:
                startActivity(new Intent(PersonalInformationActivity.this, AuthenticationActivity.class));
                break;
            case R.id.bind_account:
                //账户绑定
                startActivity(new Intent(PersonalInformationActivity.this, AccountBindActivity.class));
                break;
            case R.id.classification:
                //选择感兴趣的分类
                startActivity(new Intent(PersonalInformationActivity.this, InterestedClassificationActivity.class));
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    //保存修改 -- 个人信息
    public void saveUserInfo() {
        // Hidden again in the callback on every path, whether the result is null, a success or a
        // failure.
        loadingDialog.showLoading();
        String username = usernameEt.getText().toString();
        // The checked man button maps to "1", otherwise "2". This matches the "1" test in
        // initData.
        String sex = manBtn.isChecked() ? "1" : "2";
        String birthday = birthTv.getText().toString();
        UserApi.getInstance().bindThirdParty(ShaogoodApplication.currentUser.getId(), username
                , sex, birthday, portraitPath, new ValueCallback<BasicsEntity>() {
                    @Override
                    public void onValue(BasicsEntity entity) {
                        loadingDialog.hideLoading();
                        // A null entity is treated as a failed load. A non-null one always shows
                        // its message, even on failure.
                        if (entity != null) {
                            SimpleToast.show(entity.getMsg());
                            // currentUser changes only on a success code. It receives the values
                            // captured when the save started, not what the form shows when the
                            // reply arrives.
                            if (isSuccess(entity.getCode())) {
                                ShaogoodApplication.currentUser.setSex(sex);
                                ShaogoodApplication.currentUser.setBirthday(birthday);
                                ShaogoodApplication.currentUser.setName(username);
                                // The portrait is replaced only when the server returns non-empty
                                // data, mapped through ApiUrlConfig.wwwUrl; otherwise the old
                                // portrait URL stays.
                                if (!TextUtils.isEmpty(entity.getData()))
                                    ShaogoodApplication.currentUser.setPortrait(ApiUrlConfig.wwwUrl(entity.getData()));
                                // Tells other screens to reload user data; this activity receives
                                // it too, in onAction.
                                LocalBroadcastManager.getInstance(PersonalInformationActivity.this)
                                        .sendBroadcast(new Intent("REFRESH_USER_INFORMATION"));
                            }
                        } else {
                            SimpleToast.showResource(R.string.load_fail);
                        }
                    }
                });
    }

    @Override
    public void onAction(@NonNull Intent intent, @NonNull String action) {
        // Only the mobile number is refreshed here; name, sex, birthday and portrait are not
        // re-read.
        switch (action) {
            case "REFRESH_USER_INFORMATION":
                accountNumber.setText(UiUtils.maskPhone(ShaogoodApplication.currentUser.getMobile()));//刷新电话号码
                break;
        }
    }
}
