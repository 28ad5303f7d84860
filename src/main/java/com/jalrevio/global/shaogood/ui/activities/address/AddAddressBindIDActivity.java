/*
 * Lets the user pick front and back identity card photos and returns both local paths to the
 * caller with RESULT_OK. The front and back extras only preview existing images. The paths that
 * are returned are set only by the picture chooser callbacks, so both sides must be chosen on this
 * screen before the toolbar confirm action is accepted.
 */
package com.jalrevio.global.shaogood.ui.activities.address;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.util.DialogCallback;
import com.jalrevio.global.shaogood.util.ImageLoader;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.view.dialog.ShaogoodDialogs;
import com.gyf.immersionbar.ImmersionBar;

public class AddAddressBindIDActivity extends BaseActivity {

    @BindView(R.id.id_card_photo_back)
    ImageView idCardPhotoBack;
    @BindView(R.id.id_card_photo_front)
    ImageView idCardPhotoFront;

    /**
     * Null until the matching chooser callback runs; both are checked before a result is returned.
     */
    private String backPhotoPath;
    private String frontPhotoPath;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String front = getIntent().getStringExtra("front");
        String back = getIntent().getStringExtra("back");
        // An empty or missing extra leaves the placeholder image in place.
        if (!TextUtils.isEmpty(front)) {
            ImageLoader.displayPlain(idCardPhotoFront, front);
        }
        if (!TextUtils.isEmpty(back)) {
            ImageLoader.displayPlain(idCardPhotoBack, back);
        }
    }

    @OnClick({R.id.toolbar, R.id.id_card_photo_back, R.id.id_card_photo_front})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_return:
                finish();
                break;
            case R.id.toolbar_menu_tv:
                // Confirming with either side not chosen shows a hint and keeps the screen open.
                if (TextUtils.isEmpty(backPhotoPath) || TextUtils.isEmpty(frontPhotoPath)) {
                    SimpleToast.showResource(R.string.please_upload_id_card_photo);
                    return;
                }

                Intent intent = new Intent();
                // These are the same keys that AddAddressActivity reads in onActivityResult.
                intent.putExtra("idCardPhotoBackPath", backPhotoPath);
                intent.putExtra("idCardPhotoFrontPath", frontPhotoPath);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.id_card_photo_front:
                // Both sides open the chooser with the same size arguments. The returned path is
                // stored and previewed right away, and choosing again replaces it.
                ShaogoodDialogs.showPictureChooserWithSize(this, 67, 40, 670, 400, new DialogCallback<String>() {
                    @Override
                    public void accept(Dialog dialog, String data) {
                        frontPhotoPath = data;
                        ImageLoader.displayPlain(idCardPhotoFront, data);
                    }
                });
                break;
            case R.id.id_card_photo_back:
                ShaogoodDialogs.showPictureChooserWithSize(this, 67, 40, 670, 400, new DialogCallback<String>() {
                    @Override
                    public void accept(Dialog dialog, String data) {
                        backPhotoPath = data;
                        ImageLoader.displayPlain(idCardPhotoBack, data);
                    }
                });
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address_bind_id;
    }
}
