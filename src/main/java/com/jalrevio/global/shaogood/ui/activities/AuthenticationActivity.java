/*
 * Collects real-name identity details and two ID card photos, sends them to the user API, and
 * copies accepted values into the shared ShaogoodApplication.currentUser. initData reads that
 * shared user to pre-fill the form for someone already verified. The photo tiles store the chosen
 * file paths in backImagePath and frontImagePath, and the submit case checks those paths before
 * submitAuthentication makes the request. On success, the request's callback writes the entered
 * values and returned photo URLs back onto the shared user and closes the screen, so later screens
 * see the updated state.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.api.UserApi;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.entity.UpdateIdCartEntity;
import com.jalrevio.global.shaogood.money.ApiUrlConfig;
import com.jalrevio.global.shaogood.util.DialogCallback;
import com.jalrevio.global.shaogood.util.ImageLoader;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.UiUtils;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.jalrevio.global.shaogood.view.dialog.ShaogoodDialogs;
import com.gyf.immersionbar.ImmersionBar;

public class AuthenticationActivity extends BaseActivity {

    @BindView(R.id.real_name)
    EditText realName;
    @BindView(R.id.id_number)
    EditText idNumber;
    @BindView(R.id.phone_number)
    EditText phoneNumber;
    @BindView(R.id.id_card_photo_back)
    ImageView idCardPhotoBack;
    @BindView(R.id.id_card_photo_front)
    ImageView idCardPhotoFront;
    @BindView(R.id.toolbar_menu_tv)
    TextView menuTv;

    /**
     * Local file paths of photos picked in this session. Both stay null until the matching chooser
     * returns, and they are what submitAuthentication uploads.
     */
    private String backImagePath, frontImagePath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only users already marked verified get pre-filled data. The values go into hints, not
        // text, so the fields read as empty at submit unless the user retypes them.
        if (ShaogoodApplication.currentUser.isAuth()) {
            if (!TextUtils.isEmpty(ShaogoodApplication.currentUser.getIdCardName())) {
                realName.setHint(ShaogoodApplication.currentUser.getIdCardName());
            }

            if (!TextUtils.isEmpty(ShaogoodApplication.currentUser.getIdCardNumber())) {
                // The ID number and phone are shown through the UiUtils masking helpers, while the
                // name is shown as stored.
                idNumber.setHint(UiUtils.maskIdCard(ShaogoodApplication.currentUser.getIdCardNumber()));
            }

            if (!TextUtils.isEmpty(ShaogoodApplication.currentUser.getIdCardMobile())) {
                phoneNumber.setHint(UiUtils.maskPhone(ShaogoodApplication.currentUser.getIdCardMobile()));
            }

            if (!TextUtils.isEmpty(ShaogoodApplication.currentUser.getIdCardBack())) {
                ImageLoader.displayPlain(idCardPhotoBack, ShaogoodApplication.currentUser.getIdCardBack());
            }

            if (!TextUtils.isEmpty(ShaogoodApplication.currentUser.getIdCardFront())) {
                ImageLoader.displayPlain(idCardPhotoFront, ShaogoodApplication.currentUser.getIdCardFront());
            }
        }
    }


    private void submitAuthentication() {
        // The loading dialog opened here is hidden at the start of the callback, whatever the
        // result.
        loadingDialog.showLoading();
        final String realNameStr = realName.getText().toString();
        final String idNumberStr = idNumber.getText().toString();
        final String phoneNumberStr = phoneNumber.getText().toString();

        // Blank fields are sent as empty strings, and photo paths are null when no picture was
        // chosen in this session.
        UserApi.getInstance().updateIdCard(ShaogoodApplication.currentUser.getId(),
                realNameStr,
                idNumberStr,
                phoneNumberStr,
                frontImagePath,
                backImagePath,
                new ValueCallback<UpdateIdCartEntity>() {
                    @Override
                    public void onValue(UpdateIdCartEntity updateIdCartEntity) {
                        loadingDialog.hideLoading();
                        if (updateIdCartEntity != null) {
                            SimpleToast.show(updateIdCartEntity.getMsg());
                            // isSuccess decides acceptance. For any other code the message toast
                            // is the only effect and the screen stays open.
                            if (isSuccess(updateIdCartEntity.getCode())) {
                                ShaogoodApplication.currentUser.setAuth(true);
                                // Blank inputs do not overwrite stored values, so a verified user
                                // who retypes only the phone keeps the old name and ID number.
                                if (!TextUtils.isEmpty(realNameStr)) {
                                    ShaogoodApplication.currentUser.setIdCardName(realNameStr);
                                }

                                if (!TextUtils.isEmpty(idNumberStr)) {
                                    ShaogoodApplication.currentUser.setIdCardNumber(idNumberStr);
                                }

                                if (!TextUtils.isEmpty(phoneNumberStr)) {
                                    ShaogoodApplication.currentUser.setIdCardMobile(phoneNumberStr);
                                }

                                // The response list is read by position: index 0 becomes the front
                                // photo URL and index 1 the back, both passed through
                                // ApiUrlConfig.wwwUrl. Any other size leaves the stored photos
                                // unchanged.
                                if (updateIdCartEntity.getData() != null && updateIdCartEntity.getData().size() == 2) {
                                    ShaogoodApplication.currentUser.setIdCardBack(ApiUrlConfig.wwwUrl(updateIdCartEntity.getData().get(1)));
                                    ShaogoodApplication.currentUser.setIdCardFront(ApiUrlConfig.wwwUrl(updateIdCartEntity.getData().get(0)));
                                }
                                finish();
                            }
                        } else {
                            // A null response is treated as a load failure and leaves the form
                            // open with the loading dialog already hidden.
                            SimpleToast.showResource(R.string.load_fail);
                        }
                    }
                });
    }

    @OnClick({R.id.toolbar_return, R.id.id_card_photo_back, R.id.id_card_photo_front})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_return:
                finish();
                break;

            case R.id.id_card_photo_back:
                // The chosen path is kept and shown at once, but nothing is uploaded until submit.
                // Both sides use the same size arguments.
                ShaogoodDialogs.showPictureChooserWithSize(this, 67, 40, 670, 400, new DialogCallback<String>() {
                    @Override
                    public void accept(Dialog dialog, String picturePath) {
                        backImagePath = picturePath;
                        ImageLoader.displayPlain(idCardPhotoBack, picturePath);
                    }
                });
                break;
            case R.id.id_card_photo_front:
                ShaogoodDialogs.showPictureChooserWithSize(this, 67, 40, 670, 400, new DialogCallback<String>() {
                    @Override
                    public void accept(Dialog dialog, String picturePath) {
                        frontImagePath = picturePath;
                        ImageLoader.displayPlain(idCardPhotoFront, picturePath);
                    }
                });
                break;
            case R.id.toolbar_menu_tv:
                UiUtils.hideKeyboard(this);
                // Both photos must be uploaded together, or neither
                if (!TextUtils.isEmpty(backImagePath) && TextUtils.isEmpty(frontImagePath)) {
                    SimpleToast.showResource(R.string.please_upload_id_card_photo);
                    return;
                }
                if (TextUtils.isEmpty(backImagePath) && !TextUtils.isEmpty(frontImagePath)) {
                    SimpleToast.showResource(R.string.please_upload_id_card_photo);
                    return;
                }

                // Reached with both paths set or both null. In the second case only the text
                // fields carry new data.
                submitAuthentication();
                break;
        }
    }
}
