/*
 * Builds the account screen: a header with the signed-in user's name, email, portrait and account
 * figures, plus four button grids generated at runtime from parallel arrays of text, icon and tag
 * resources. initView fills the header when a user is logged in and builds the grids. The
 * order-status request then fills the count badges collected in buttonNumberViews, stores the
 * figures on the shared current user and rebroadcasts them as REFRESH_STATE_NUMBER. Login, logout,
 * count and profile broadcasts reach onAction, which redraws the matching parts. Clicks on bound
 * header views and on generated buttons all go to onViewClicked, which opens a page, usually with
 * a "position" extra.
 */
package com.jalrevio.global.shaogood.ui.fragments;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.api.FootprintApi;
import com.jalrevio.global.shaogood.api.OrderApi;
import com.jalrevio.global.shaogood.base.BaseFragment;
import com.jalrevio.global.shaogood.storage.ConfigStore;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.entity.OrderStatusNumber;
import com.jalrevio.global.shaogood.money.MoneyUtils;
import com.jalrevio.global.shaogood.receiver.ActionListener;
import com.jalrevio.global.shaogood.ui.activities.AccountBindActivity;
import com.jalrevio.global.shaogood.ui.activities.BondActivity;
import com.jalrevio.global.shaogood.ui.activities.CaseHandlingActivity;
import com.jalrevio.global.shaogood.ui.activities.CollectActivity;
import com.jalrevio.global.shaogood.ui.activities.FootprintActivity;
import com.jalrevio.global.shaogood.ui.activities.LoginActivity;
import com.jalrevio.global.shaogood.ui.activities.PaymentBeforeBiddingActivity;
import com.jalrevio.global.shaogood.ui.activities.PersonalCenterActivity;
import com.jalrevio.global.shaogood.ui.activities.ServiceActivity;
import com.jalrevio.global.shaogood.ui.activities.ShaoShaoLeActivity;
import com.jalrevio.global.shaogood.ui.activities.address.AddressActivity;
import com.jalrevio.global.shaogood.ui.activities.help.HelpAndServiceActivity;
import com.jalrevio.global.shaogood.ui.activities.pay.BalanceActivity;
import com.jalrevio.global.shaogood.ui.activities.pay.BiddingBeforePaymentActivity;
import com.jalrevio.global.shaogood.util.ImageLoader;
import com.jalrevio.global.shaogood.util.UiUtils;
import com.jalrevio.global.shaogood.util.ValueCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing ActionListener is how the actions registered in initData are delivered to onAction.
 */
public class MineFragment extends BaseFragment implements ActionListener {
    @BindView(R.id.vis_portrait)
    ImageView visPortrait;
    @BindView(R.id.portrait)
    ImageView gonePortrait;
    @BindView(R.id.login_or_register)
    TextView loginOrRegister;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.user_rank)
    TextView userRank;
    @BindView(R.id.deposit_number)
    TextView depositNumber;
    @BindView(R.id.balance_number)
    TextView balanceNumber;
    @BindView(R.id.collect_number)
    TextView collectNumber;
    @BindView(R.id.message)
    ImageView message;
    @BindView(R.id.b_grid_layout)
    GridLayout bGridLayout;
    @BindView(R.id.a_grid_layout)
    GridLayout aGridLayout;
    @BindView(R.id.case_grid_layout)
    GridLayout caseGridLayout;
    @BindView(R.id.service_grid_layout)
    GridLayout serviceGridLayout;
    @BindView(R.id.login_group)
    Group loginGroup;
    @BindView(R.id.experience_hint)
    TextView experienceHint;
    @BindView(R.id.to_recharge)
    TextView toRecharge;
    @BindView(R.id.vip_title)
    TextView vipTitle;
    @BindView(R.id.vip_subtitle)
    TextView vipSubtitle;
    /**
     * The icon, tag and text arrays of one grid are read at the same index, so one index describes
     * one button. Index 0, 1 and 2 here match the positions 0, 1 and 2 that onViewClicked passes
     * to BiddingBeforePaymentActivity.
     */
    private int[] biddingStatusIcons = {
            R.drawable.ic_img_bidding_auction_progress,
            R.drawable.ic_img_bidding_auction_completed,
            R.drawable.ic_img_bidding_auction_failed
    };
    /**
     * Each tag is the key that loadOrderNumbers reads from the order-status JSON to fill the badge
     * of the button at the same index.
     */
    private String[] biddingStatusTags = {"auction-b", "close-b", "loss-b"};
    private int[] paymentStatusIcons = {
            R.drawable.ic_img_payment_auction_progress,
            R.drawable.ic_img_payment_auction_completed,
            R.drawable.ic_img_payment_auction_failed
    };
    private String[] paymentStatusTags = {"auction-a", "close-a", "loss-a"};
    /**
     * These texts are used by both the bidding grid and the payment grid, so both grids need three
     * entries in the same order.
     */
    private int[] biddingStatusTexts = {
            R.string.auction_process,
            R.string.auction_completed,
            R.string.auction_failed
    };
    /**
     * There are five case entries, kept parallel with caseStatusTexts and caseStatusTags. Index i
     * opens CaseHandlingActivity at position i.
     */
    private int[] caseStatusIcons = {
            R.drawable.ic_img_mine_processing_0,
            R.drawable.ic_img_mine_processing_1,
            R.drawable.ic_img_notify_delivery,
            R.drawable.ic_img_mine_processing_2,
            R.drawable.ic_img_mine_processing_3
    };

    private int[] caseStatusTexts = {
            R.string.bidding_processing,
            R.string.delivery_processing,
            R.string.notification_of_delivery,
            R.string.shipped,
            R.string.case_handling_bid_closed
    };
    /**
     * The third tag names two keys, so that badge shows the total of both counts.
     */
    private String[] caseStatusTags = {"storage", "send", "notice-j,notice-u", "sent", "finish"};
    /**
     * Holds only the badge views of grids built with showNumber true, in build order: 3 bidding, 3
     * payment and 5 case, so 11 views. Each view's tag carries its JSON keys.
     */
    private List<TextView> buttonNumberViews;

    /**
     * The six service buttons have no tags and no badges. Their icons still serve as view ids for
     * the click switch.
     */
    private int[] serviceIcons = {
            R.drawable.ic_img_mine_service,
            R.drawable.ic_img_mine_service_and_help,
            R.drawable.ic_img_mine_address,
            R.drawable.ic_img_mine_collect,
            R.drawable.ic_img_mine_footprint,
            R.drawable.ic_img_mine_game
    };
    private int[] serviceTexts = {
            R.string.after_sale_service,
            R.string.service_and_help,
            R.string.address,
            R.string.collect,
            R.string.footprint,
            R.string.shaogood_game
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Each of these action names has a case in onAction. Other actions fall through to its
        // default branch.
        registerActions("LOGIN_SUCCESS", "LOGOUT_SUCCESS", "UPDATE_STATE_NUMBER",
                "REFRESH_USER_INFORMATION");
        UiUtils.addStatusBarMargin(message);
        UiUtils.setTitleBarMargin(gonePortrait);
        UiUtils.setTitleBarMargin(visPortrait);
        // addButtonGrid appends to this list, so it has to exist before the grids are built.
        buttonNumberViews = new ArrayList<>();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The header and counts are loaded only for a logged-in user. Otherwise they are filled
        // later, when LOGIN_SUCCESS reaches onAction.
        if (ShaogoodApplication.isLoggedIn()) {
            refreshUserInfo();
        }
        // The order of these calls fixes the order of buttonNumberViews. The service grid passes
        // null tags with showNumber false, so its tags are never read.
        addButtonGrid(bGridLayout, biddingStatusTexts, biddingStatusIcons, biddingStatusTags, true);
        addButtonGrid(aGridLayout, biddingStatusTexts, paymentStatusIcons, paymentStatusTags, true);
        addButtonGrid(caseGridLayout, caseStatusTexts, caseStatusIcons, caseStatusTags, true);
        addButtonGrid(serviceGridLayout, serviceTexts, serviceIcons, null, false);
    }

    /**
     * Adds one button per entry in titles. icons, and tags when showNumber is true, must be at
     * least as long as titles, or the loop goes out of bounds.
     */
    private void addButtonGrid(GridLayout gridLayout, int[] titles, int[] icons, String[] tags,
                               boolean showNumber) {
        for (int i = 0; i < titles.length; i++) {
            ConstraintLayout header = (ConstraintLayout)
                    LayoutInflater.from(getActivity()).inflate(R.layout.item_mine_button,
                            bGridLayout, false);
            // A weight of 1 on both the row and column specs lets the buttons share the grid's
            // width and height evenly.
            header.setLayoutParams(new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f)));
            // The icon resource doubles as the button's view id, matched in onViewClicked
            header.setId(icons[i]);
            // Forwarding to onViewClicked lets generated buttons use the same id switch as the
            // views bound by annotation.
            header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onViewClicked(v);
                }
            });

            TextView mTitle = (TextView) header.findViewById(R.id.tv_mine_button);
            mTitle.setText(titles[i]);
            Drawable drawable = getResources().getDrawable(icons[i]);
            // setCompoundDrawables draws a drawable using its bounds, so the bounds are set to the
            // drawable's minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTitle.setCompoundDrawables(null, drawable, null, null);
            TextView mNumber = (TextView) header.findViewById(R.id.tv_mine_number);
            // The badge is kept and tagged with its keys when counts are wanted. Otherwise it is
            // removed from the button entirely.
            if (showNumber) {
                mNumber.setTag(tags[i]);
                buttonNumberViews.add(mNumber);
            } else {
                header.removeView(mNumber);
            }
            gridLayout.addView(header);
        }
    }

    /**
     * Requests counts and account figures for the current user's id, then updates badges, the
     * header figures and the shared user in the callback. It reads currentUser, so it is only
     * called on login-related paths.
     */
    private void loadOrderNumbers() {
        OrderApi.getInstance().getOrderStatusNumber(
                ShaogoodApplication.currentUser.getId(),
                new ValueCallback<OrderStatusNumber>() {
                    @Override
                    public void onValue(OrderStatusNumber value) {
                        // A null result changes nothing, so the previous figures stay on screen.
                        if (value != null) {
                            try {
                                // optInt returns 0 for a missing key. For example, the tag
                                // "notice-j,notice-u" with data {"notice-j":2,"notice-u":3} gives
                                // a badge of 5, and with neither key present the badge is hidden.
                                JSONObject user = new JSONObject(value.getDataJson());
                                for (int i = 0; i < buttonNumberViews.size(); i++) {
                                    // A tag may list several comma-separated keys whose counts are summed
                                    String tag = (String) buttonNumberViews.get(i).getTag();
                                    String[] tags = tag.split(",");
                                    int sum = 0;
                                    for (int j = 0; j < tags.length; j++) {
                                        sum += user.optInt(tags[j]);
                                    }
                                    setBadgeNumber(buttonNumberViews.get(i), sum);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            collectNumber.setText(value.getData().getGoods());

                            // An empty coin value is shown and stored as "0.00", so the zero check
                            // below treats it as no deposit.
                            String coin = TextUtils.isEmpty(value.getData().getCoin()) ? "0.00" :
                                    value.getData().getCoin();
                            depositNumber.setText(coin);
                            // A deposit of zero marks an experience user and shows the hint that
                            // opens BondActivity. Any other amount, such as "10.00", shows the
                            // formal-user rank and hides the hint.
                            if (MoneyUtils.parseDouble(coin).doubleValue() == 0.0) {
                                experienceHint.setVisibility(View.VISIBLE);
                                userRank.setText(R.string.experience_users);
                            } else {
                                experienceHint.setVisibility(View.GONE);
                                userRank.setText(R.string.formal_user);
                            }

                            // The balance is shown only when remainappear is exactly "1". Any
                            // other value, including null, masks it as "****".
                            boolean isRemainAppear = TextUtils.equals(value.getData().getRemainappear(), "1");
                            if (isRemainAppear) {
                                balanceNumber.setText(value.getData().getRemain());
                            } else {
                                balanceNumber.setText("****");
                            }

                            // These values are stored on the shared current user, so other code
                            // can read them without another request.
                            ShaogoodApplication.currentUser.setNoticeUsa(value.getData().getNoticeu());
                            ShaogoodApplication.currentUser.setNoticeJpn(value.getData().getNoticej());
                            ShaogoodApplication.currentUser.setRemainappear(isRemainAppear);
                            ShaogoodApplication.currentUser.setBalance(value.getData().getRemain());
                            ShaogoodApplication.currentUser.setCoin(coin);

                            // The same notice counts and coin are sent as an in-process local
                            // broadcast for any receiver registered for REFRESH_STATE_NUMBER.
                            Intent intent = new Intent("REFRESH_STATE_NUMBER");
                            intent.putExtra("noticeUsa", value.getData().getNoticeu());
                            intent.putExtra("noticeJpn", value.getData().getNoticej());
                            intent.putExtra("coin", coin);
                            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                        }
                    }
                });
    }

    /**
     * Zero or negative counts hide the badge, 1 to 99 are shown as digits, and larger counts show
     * three middle dots. For example, 150 shows "···" and 7 shows "7".
     */
    private void setBadgeNumber(TextView textView, int number) {
        if (number <= 0) {
            textView.setVisibility(View.GONE);
        } else if (number > 99) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("\u00b7\u00b7\u00b7");
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(String.valueOf(number));
        }
    }

    /**
     * Butter Knife binds this method to the views in this id list. Generated grid buttons reach it
     * through their own listeners, identified by their icon resource ids.
     */
    @OnClick({2131296865, 2131297296, 2131296581, 2131296367, 2131296530, 2131296475, 2131296364, 2131296529,
            2131296474, 2131296381, 2131297306, 2131297305, 2131297226, 2131296835, 2131297307, 2131296820, 2131296615,
            2131297163, 2131297167, 2131296447, 2131297232})
    public void onViewClicked(View view) {
        // Bound header views are matched by view id, and grid buttons by the icon ids set in
        // addButtonGrid.
        switch (view.getId()) {
            case R.id.login_or_register:
            case R.id.vis_portrait:
            case R.id.name:
            case R.id.email:
                // The portrait, name, email and login prompt all open the personal center for a
                // logged-in user, or the login page otherwise.
                startActivity(new Intent(getActivity(),
                        ShaogoodApplication.isLoggedIn() ? PersonalCenterActivity.class : LoginActivity.class));
                break;
            case R.id.deposit:
            case R.id.deposit_number:
                // Header and service pages get -1, unlike the 0-based indexes used by the status
                // grids.
                startActivityWithPosition(-1, BondActivity.class);
                break;
            case R.id.balance:
            case R.id.balance_number:
                startActivityWithPosition(-1, BalanceActivity.class);
                break;
            case R.id.collect:
            case R.id.collect_number:
                startActivityWithPosition(-1, CollectActivity.class);
                break;
            case R.id.message:
                startActivity(new Intent(getActivity(), ServiceActivity.class));
                break;
            // The start-bidding header view and the first bidding button both open position 0.
            case R.id.start_bidding:
            case R.drawable.ic_img_bidding_auction_progress:
                startActivityWithPosition(0, BiddingBeforePaymentActivity.class);
                break;
            case R.drawable.ic_img_bidding_auction_completed:
                startActivityWithPosition(1, BiddingBeforePaymentActivity.class);
                break;
            case R.drawable.ic_img_bidding_auction_failed:
                startActivityWithPosition(2, BiddingBeforePaymentActivity.class);
                break;
            case R.id.start_payment:
            case R.drawable.ic_img_payment_auction_progress:
                startActivityWithPosition(0, PaymentBeforeBiddingActivity.class);
                break;
            case R.drawable.ic_img_payment_auction_completed:
                startActivityWithPosition(1, PaymentBeforeBiddingActivity.class);
                break;
            case R.drawable.ic_img_payment_auction_failed:
                startActivityWithPosition(2, PaymentBeforeBiddingActivity.class);
                break;
            case R.id.case_processing:
            case R.drawable.ic_img_mine_processing_0:
                startActivityWithPosition(0, CaseHandlingActivity.class);
                break;
            case R.drawable.ic_img_mine_processing_1:
                startActivityWithPosition(1, CaseHandlingActivity.class);
                break;
            case R.drawable.ic_img_notify_delivery:
                startActivityWithPosition(2, CaseHandlingActivity.class);
                break;
            case R.drawable.ic_img_mine_processing_2:
                startActivityWithPosition(3, CaseHandlingActivity.class);
                break;
            case R.drawable.ic_img_mine_processing_3:
                startActivityWithPosition(4, CaseHandlingActivity.class);
                break;
            // The service button and the message icon open the same ServiceActivity.
            case R.drawable.ic_img_mine_service:
                startActivity(new Intent(getActivity(), ServiceActivity.class));
                break;
            case R.drawable.ic_img_mine_service_and_help:
                startActivity(new Intent(getActivity(), HelpAndServiceActivity.class));
                break;
            case R.drawable.ic_img_mine_address:
                startActivityWithPosition(-1, AddressActivity.class);
                break;
            case R.drawable.ic_img_mine_collect:
                startActivityWithPosition(-1, CollectActivity.class);
                break;
            case R.drawable.ic_img_mine_footprint:
                startActivityWithPosition(-1, FootprintActivity.class);
                break;
            case R.drawable.ic_img_mine_game:
                startActivityWithPosition(-1, ShaoShaoLeActivity.class);
                break;
            // The experience hint leads to the same page as the deposit figure.
            case R.id.experience_hint:
                startActivityWithPosition(-1, BondActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Returns without doing anything when the fragment has no activity. Otherwise it passes the
     * index under the "position" key.
     */
    private void startActivityWithPosition(int position, Class targetClass) {
        if (getActivity() == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        UiUtils.startPageWithExtras(getActivity(), targetClass, bundle);
    }

    /**
     * Swaps the login prompt for the user group and draws the stored name, email and portrait. It
     * then requests counts and runs the footprint check.
     */
    private void refreshUserInfo() {
        loginOrRegister.setVisibility(View.GONE);
        loginGroup.setVisibility(View.VISIBLE);
        name.setText(ShaogoodApplication.currentUser.getName());
        email.setText(ShaogoodApplication.currentUser.getEmail());
        ImageLoader.displayWithSize(visPortrait, R.drawable.ic_img_mine_portrait, ShaogoodApplication.currentUser.getPortrait());

        loadOrderNumbers();

        uploadPushToken();
    }

    /**
     * Runs only when a footprint from the logged-out session is stored, sending it with the user's
     * email.
     */
    private void uploadPushToken() {
        if (!TextUtils.isEmpty(ConfigStore.getInstance().getNotLoginFootprint())) {
            FootprintApi.getInstance().checkFootprintStatus(ShaogoodApplication.currentUser.getEmail(),
                    ConfigStore.getInstance().getNotLoginFootprint(), new ValueCallback<String>() {
                        @Override
                        public void onValue(String response) {
                            // The stored footprint is cleared only on a non-empty response, so an
                            // empty reply leaves it for the next refresh to send again.
                            if (!TextUtils.isEmpty(response)) {
                                ConfigStore.getInstance().setNotLoginFootprint("");
                            }
                        }
                    });
        }
    }

    @Override
    public void onAction(@NonNull Intent intent, @NonNull String action) {
        switch (action) {
            case "LOGIN_SUCCESS":
                refreshUserInfo();
                // After the header is refreshed, the login sender can set "startBindAccount" to
                // open the account-binding page.
                if (intent.getBooleanExtra("startBindAccount", false)) {
                    startActivity(new Intent(getActivity(), AccountBindActivity.class));
                }
                break;
            case "LOGOUT_SUCCESS":
                // Restores the logged-out header and blanks the figures. Every badge is hidden, so
                // counts from the previous user do not linger.
                loginOrRegister.setVisibility(View.VISIBLE);
                loginGroup.setVisibility(View.GONE);
                ImageLoader.displayResource(visPortrait, R.drawable.ic_img_mine_portrait);
                experienceHint.setVisibility(View.GONE);
                depositNumber.setText("");
                balanceNumber.setText("");
                collectNumber.setText("");
                for (TextView buttonNumberView : buttonNumberViews) {
                    buttonNumberView.setVisibility(View.GONE);
                }
                break;
            case "UPDATE_STATE_NUMBER":
                // Re-requests counts on demand, which also refreshes the figures and sends
                // REFRESH_STATE_NUMBER again.
                loadOrderNumbers();
                break;
            case "REFRESH_USER_INFORMATION":
                // Redraws only the name, email and portrait from the current user, without a
                // network request.
                name.setText(ShaogoodApplication.currentUser.getName());
                email.setText(ShaogoodApplication.currentUser.getEmail());
                ImageLoader.displayWithSize(visPortrait, R.drawable.ic_img_mine_portrait,
                        ShaogoodApplication.currentUser.getPortrait());
                break;
            default:
                break;
        }
    }

}
