/*
 * Shows whether the phone, WeChat and email of the shared ShaogoodApplication.currentUser are
 * bound, and opens the matching screens when the rows are tapped. Tapping an unbound WeChat row
 * starts a WeChat login. Its result comes back as the WECHAT_INFO_SUCCESS action, which runs
 * verifyWeChat and then bindWeChat. Only after that does the code mark currentUser and the row as
 * bound. A REFRESH_USER_INFORMATION action redraws the masked phone number after it changes
 * elsewhere.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.api.CommonApi;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.receiver.ActionListener;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.UiUtils;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.jalrevio.global.shaogood.util.WeChatShare;
import com.jalrevio.global.shaogood.entity.BasicsEntity;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Account binding page
 */

public class AccountBindActivity extends BaseActivity implements ActionListener {
    @BindView(R.id.bind_phone_title)
    TextView bindPhoneTitle;
    @BindView(R.id.wechat_bind_end)
    TextView wechatBindEnd;
    @BindView(R.id.email_bind_end)
    TextView emailBindEnd;
    @BindView(R.id.wechat_group)
    Group weChatGroup;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // These strings must match the case labels in onAction; an action registered under a
        // different spelling reaches the default branch and is ignored.
        registerActions(new String[]{"REFRESH_USER_INFORMATION", "WECHAT_INFO_SUCCESS"});
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        bindPhoneTitle.setText(UiUtils.maskPhone(ShaogoodApplication.currentUser.getMobile()));
        // Only the WeChat row is set from user data here. The email row keeps its layout state
        // until setBindStatus is called for it in onViewClicked.
        setBindStatus(wechatBindEnd, ShaogoodApplication.currentUser.isWeChatBind());
    }

    @OnClick({R.id.bind_phone_end, R.id.bind_phone_title, R.id.wechat_bind_end, R.id.wechat_bind_title, R.id.toolbar_return,
            R.id.email_bind_end, R.id.email_bind_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bind_phone_end:
            case R.id.bind_phone_title:
                startActivity(new Intent(this, ModifyPhoneNumberStartActivity.class));
                break;
            case R.id.wechat_bind_end:
            case R.id.wechat_bind_title:
                // A user who is already bound gets no action on tap, so this screen never starts a
                // second WeChat login.
                if (!ShaogoodApplication.currentUser.isWeChatBind()) {
                    WeChatShare.requestWeChatLogin(this);
                }
                break;
            case R.id.email_bind_end:
            case R.id.email_bind_title:
                // This passes the row's current selected state back in, so it redraws the text and
                // arrow without flipping the state.
                setBindStatus(emailBindEnd, emailBindEnd.isSelected());
                startActivity(new Intent(this, EmailBindActivity.class));
                break;
            case R.id.toolbar_return:
                finish();
                break;
        }
    }

    /**
     * First step of binding. When isSuccess(code) is false, binding goes ahead and the loading
     * dialog stays open until bindWeChat's callback closes it. Otherwise the flow stops here and
     * shows the message.
     */
    private void verifyWeChat(final String openid, final String unionid) {
        loadingDialog.showLoading();
        CommonApi.getInstance().queryBasicsById(openid, unionid, new ValueCallback<BasicsEntity>() {
            @Override
            public void onValue(BasicsEntity basic) {
                if (!isSuccess(basic.getCode())) {
                    bindWeChat(openid, unionid);
                } else {
                    loadingDialog.dismissLoading();
                    SimpleToast.show(basic.getMsg());
                }
            }
        });
    }

    private void bindWeChat(final String openid, final String unionid) {
        // Sends the current user's id together with the WeChat identifiers, so the account on the
        // server is tied to this login.
        CommonApi.getInstance().queryBasicsByKeys(ShaogoodApplication.currentUser.getId(), openid, unionid, new ValueCallback<BasicsEntity>() {
            @Override
            public void onValue(BasicsEntity basics) {
                // Runs first in both branches, because this callback is the only place the dialog
                // opened in verifyWeChat gets closed on the binding path.
                loadingDialog.dismissLoading();
                if (isSuccess(basics.getCode())) {
                    // Updating the shared currentUser lets later reads, such as the next tap on
                    // this row, see the account as bound.
                    ShaogoodApplication.currentUser.setWeChatBind(true);
                    setBindStatus(wechatBindEnd, ShaogoodApplication.currentUser.isWeChatBind());
                } else {
                    SimpleToast.show(basics.getMsg());
                }
            }
        });
    }

    /**
     * A selected state means bound or verified: the arrow is removed and the bound text is shown.
     * Otherwise the arrow is restored with the unbound text. The email row uses verified and
     * unverified strings, while every other row uses the bind strings.
     */
    private void setBindStatus(TextView view, boolean isSelected) {
        view.setSelected(isSelected);
        if (view.isSelected()) {
            view.setCompoundDrawables(null, null, null, null);
            view.setText(view.getId() == R.id.email_bind_end ? R.string.verified : R.string.bind_already);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_img_classification_right);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            view.setCompoundDrawables(null, null, drawable, null);
            view.setText(view.getId() == R.id.email_bind_end ? R.string.unverified : R.string.no_bind);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_bind;
    }

    @Override
    public void onAction(@NonNull Intent intent, @NonNull String action) {
        switch (action) {
            case "REFRESH_USER_INFORMATION":
                bindPhoneTitle.setText(UiUtils.maskPhone(ShaogoodApplication.currentUser.getMobile()));
                break;
            case "WECHAT_INFO_SUCCESS":
                // getStringExtra returns null for a missing extra, and that null is passed on
                // unchanged into the server query.
                verifyWeChat(intent.getStringExtra("openid"), intent.getStringExtra("unionid"));
                break;
            default:
                break;
        }
    }
}
