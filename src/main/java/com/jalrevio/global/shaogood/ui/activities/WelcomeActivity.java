/*
 * Splash screen that decides where the app opens. initView records screen size and density, keeps
 * any shared text link and seeds the API hosts from stored config. initData fetches the current
 * hosts, then the exchange rates, and only that second callback schedules the handler message. The
 * handler runs no earlier than one second after initData. It then opens the guide or main screen,
 * or, until the privacy policy is accepted, cycles between the agreement and confirmation dialogs.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.api.HomeApi;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.base.WeakHandler;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.entity.DomainUrlEntity;
import com.jalrevio.global.shaogood.entity.ExchangeRateEntity;
import com.jalrevio.global.shaogood.money.ApiUrlConfig;
import com.jalrevio.global.shaogood.storage.CacheStore;
import com.jalrevio.global.shaogood.storage.ConfigStore;
import com.jalrevio.global.shaogood.ui.activities.help.HelpDetailsActivity;
import com.jalrevio.global.shaogood.util.DialogCallback;
import com.jalrevio.global.shaogood.util.ImageLoader;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.jalrevio.global.shaogood.view.dialog.ShaogoodDialogs;

import java.util.Arrays;
import java.util.List;

public class WelcomeActivity extends BaseActivity {

    private Dialog agreeDialog;
    private Dialog privacyDialog;
    private WelcomeHandler handler;

    /**
     * Every message runs the same check and the message content is ignored. dispatchMessage
     * receives the activity to act on.
     */
    static class WelcomeHandler extends WeakHandler<WelcomeActivity> {
        public WelcomeHandler(WelcomeActivity referencedObject) {
            super(referencedObject);
        }

        @Override
        public void dispatchMessage(WelcomeActivity activity, Message msg) {
            super.dispatchMessage(activity, msg);
            if (CacheStore.getInstance().isPrivacyPolicy()) {
                openNextPage(activity);
            } else
                showAgreeDialog(activity);
        }

        /**
         * When isFirstGuide is set, it preloads the four guide images with the application context
         * and targets GuideActivity, and otherwise targets MainActivity. A captured share link is
         * passed along with currentPage 2, and the splash finishes so back does not return to it.
         */
        private void openNextPage(WelcomeActivity activity) {
            Intent intent = new Intent();
            if (ConfigStore.getInstance().isFirstGuide()) {
                List<Integer> ids = Arrays.asList(
                        R.drawable.ic_img_guide_9_1, R.drawable.ic_img_guide_9_2,
                        R.drawable.ic_img_guide_9_3, R.drawable.ic_img_guide_9_4);
                for (int id : ids) {
                    ImageLoader.loadResourceDrawable(ShaogoodApplication.getAppContext(), id);
                }
                intent.setClass(activity, GuideActivity.class);
            } else
                intent.setClass(activity, MainActivity.class);

            if (!TextUtils.isEmpty(activity.shareLink)) {
                intent.putExtra("shareLink", activity.shareLink);
                intent.putExtra("currentPage", 2);
            }
            activity.startActivity(intent);
            activity.finish();
        }

        /**
         * Builds the agreement dialog once and keeps it. Reopening it after the confirmation
         * dialog only calls show on the cached instance.
         */
        private void showAgreeDialog(WelcomeActivity activity) {
            if (activity.agreeDialog == null) {
                activity.agreeDialog = ShaogoodDialogs.showPermissionDescription(activity, new DialogCallback<Integer>() {
                    @Override
                    public void accept(Dialog dialog, Integer v) {
                        switch (v) {
                            // Accepting stores the flag, so later launches skip both dialogs and
                            // go straight to openNextPage.
                            case R.id.agree:
                                dialog.dismiss();
                                CacheStore.getInstance().setPrivacyPolicy(true);
                                openNextPage(activity);
                                break;
                            case R.id.cancel:
                                dialog.dismiss();
                                showPrivacyDialog(activity);
                                break;
                            // The dialog stays open while the help page is shown, so the user
                            // comes back to the same choice.
                            case R.id.privacy_policy:
                                Intent intent = new Intent(activity, HelpDetailsActivity.class);
                                intent.putExtra("id", "175");
                                activity.startActivity(intent);
                                break;
                        }
                    }
                });
            } else {
                activity.agreeDialog.show();
            }
        }

        /**
         * Cancel on the agreement dialog leads here, and every button dismisses this dialog first.
         * Cancel finishes the splash and agree returns to the agreement dialog, so the loop ends
         * only by accepting or leaving.
         */
        private void showPrivacyDialog(WelcomeActivity activity) {
            if (activity.privacyDialog == null) {
                activity.privacyDialog = ShaogoodDialogs.showConfirmDescription(activity, new DialogCallback<Integer>() {
                    @Override
                    public void accept(Dialog dialog, Integer v) {
                        dialog.dismiss();

                        switch (v) {
                            case R.id.cancel:
                                activity.finish();
                                break;
                            case R.id.agree:
                                showAgreeDialog(activity);
                                break;
                        }
                    }
                });
            } else {
                activity.privacyDialog.show();
            }
        }
    }

    /**
     * Minimum time in milliseconds between initData and the navigation check.
     */
    private long splashDelay = 1000L;

    @Override
    protected void initView(Bundle savedInstanceState) {
        handler = new WelcomeHandler(this);

        WindowManager wm = (WindowManager) getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            ConfigStore.getInstance().setScreenWidth(wm.getDefaultDisplay().getWidth());
            ConfigStore.getInstance().setScreenHeight(wm.getDefaultDisplay().getHeight());
        }

        DisplayMetrics dm = getResources().getDisplayMetrics();
        float dpi = dm.xdpi;
        ConfigStore.getInstance().setScreenDpi(dpi);
        // The bucket uses the horizontal physical dpi: 480 or more gives "3x", 320 up to below 480
        // gives "2x", and anything lower gives "1x". For example, an xdpi of 401.0 gives "2x".
        if (dpi >= 480f) {
            ConfigStore.getInstance().setScreenDrawable("3x");
        } else if (dpi >= 320f) {
            ConfigStore.getInstance().setScreenDrawable("2x");
        } else {
            ConfigStore.getInstance().setScreenDrawable("1x");
        }

        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        // Only an ACTION_SEND of type text/plain with non-null EXTRA_TEXT sets shareLink, and any
        // other launch leaves it null.
        if (Intent.ACTION_SEND.equals(action)
                && !TextUtils.isEmpty(type) && TextUtils.equals(type, "text/plain")) {
            String link = intent.getStringExtra(Intent.EXTRA_TEXT);
            if (link != null)
                shareLink = link;
        }

        // Stored hosts are applied first, so ApiUrlConfig already has values if the lookup below
        // returns null.
        ApiUrlConfig.wwwHost = ConfigStore.getInstance().getDomainNameRelease();
        ApiUrlConfig.bmsHost = ConfigStore.getInstance().getGameDomainName();
    }

    private long startTime = 0L;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Start of the splash interval that checkExchangeRate measures against.
        startTime = System.currentTimeMillis();
        HomeApi.getInstance().loadDomainUrl(new ValueCallback<DomainUrlEntity>() {
            @Override
            public void onValue(DomainUrlEntity value) {
                // On a null result the stored hosts stay in place. Otherwise both hosts go into
                // ApiUrlConfig and are saved for the next launch.
                if (value != null) {
                    ApiUrlConfig.wwwHost = value.getBase_url();
                    ApiUrlConfig.bmsHost = value.getNew_url();

                    ConfigStore.getInstance().setDomainNameRelease(value.getBase_url());
                    ConfigStore.getInstance().setGameDomainName(value.getNew_url());
                }
                // Called whether or not the lookup succeeded, so the rates request starts only
                // after any host change is applied.
                checkExchangeRate();
            }
        });
    }

    private void checkExchangeRate() {
        HomeApi.getInstance().loadExchangeRates(new ValueCallback<ExchangeRateEntity>() {
            @Override
            public void onValue(ExchangeRateEntity value) {
                // The elapsed time sets the delay. A reply after 300 ms waits another 700 ms and
                // one after 1500 ms sends at once, so the splash lasts at least splashDelay.
                long time = System.currentTimeMillis() - startTime;
                if (time > splashDelay) {
                    handler.sendEmptyMessage(0);
                } else {
                    handler.sendEmptyMessageDelayed(0, splashDelay - time);
                }
                if (value != null) {
                    // Navigation is scheduled whatever the result. A null entity or a code failing
                    // isSuccess only shows a toast.
                    if (!isSuccess(value.getCode())) {
                        SimpleToast.showResource(R.string.exchange_rate_error);
                    }
                } else {
                    SimpleToast.showResource(R.string.exchange_rate_error);
                }
            }
        });
    }

    /**
     * Set only by initView from a shared text Intent, and openNextPage forwards it when it is
     * non-empty.
     */
    private String shareLink;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

}
