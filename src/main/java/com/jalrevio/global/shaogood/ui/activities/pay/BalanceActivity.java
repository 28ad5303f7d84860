/*
 * Shows the user's balance and a paged list of bill records that can be filtered by month and by
 * bill type, and opens the recharge, refund and bill-detail screens. initView wires the list and
 * its scroll paging. initData fills in the balance and builds the month picker before loading page
 * one, and loadBills fetches pages while the fields pageNumber, hasMore, billTypeFilter and
 * selectedMonth carry paging and filter state between calls. A filter change, or a recharge or
 * refund action, goes through resetAndReload, which empties the list and restarts at page one. The
 * month picker and the bill-type menu slide down over one shared mask view, which fades out only
 * when neither panel is open.
 */
package com.jalrevio.global.shaogood.ui.activities.pay;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.adapter.BalanceAdapter;
import com.jalrevio.global.shaogood.api.BalanceApi;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.entity.BalanceEntity;
import com.jalrevio.global.shaogood.entity.BasicsEntity;
import com.jalrevio.global.shaogood.receiver.ActionListener;
import com.jalrevio.global.shaogood.ui.activities.BillDetailsActivity;
import com.jalrevio.global.shaogood.ui.activities.SettingPayPsdCheckingActivity;
import com.jalrevio.global.shaogood.util.DialogCallback;
import com.jalrevio.global.shaogood.util.IndexedCallback;
import com.jalrevio.global.shaogood.util.JsonUtils;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.jalrevio.global.shaogood.view.BottomListenerRecyclerView;
import com.jalrevio.global.shaogood.view.dialog.ShaogoodDialogs;
import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 余额页面
 */
public class BalanceActivity extends BaseActivity implements ActionListener {

    /**
     * Its selected state mirrors whether the balance is shown, and tapping it asks the server to
     * flip that setting.
     */
    @BindView(R.id.current_balance_title)
    TextView balanceTitle;
    @BindView(R.id.current_balance)
    TextView currentBalance;
    @BindView(R.id.select_time)
    TextView selectTime;
    @BindView(R.id.select_bill_type)
    TextView selectBillType;
    /**
     * Its tag holds a Boolean busy flag: loadBills sets it true before each request and the reply
     * callback sets it false on every path, and the scroll listener reads it to decide whether to
     * load or only show the dialog.
     */
    @BindView(R.id.recycler_view)
    BottomListenerRecyclerView recyclerView;
    /**
     * Decor view that hosts the month picker; it is made visible before the picker opens and set
     * GONE only after the slide-out animation ends.
     */
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    /**
     * Dimming mask behind both the month picker and the bill-type menu; its clicks reach
     * onViewClicked, where they only close whichever panel is open.
     */
    @BindView(R.id.select_time_bg)
    View bgSelectTime;
    /**
     * Bill-type menu; other methods read its GONE or VISIBLE state to tell whether the menu is
     * open.
     */
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    private BalanceAdapter balanceAdapter;
    private TimePickerView timePicker;

    /**
     * An empty string asks for every bill; the expenditure option sets "z" and the income option
     * sets "s".
     */
    private String billTypeFilter/*账单类型过滤*/ = "";
    /**
     * Empty until a month is picked, then the picker's yyyy-MM text; it is cleared again after a
     * recharge or refund.
     */
    private String selectedMonth/*选择的时间*/ = "";

    /**
     * Next page to request, starting at 1; it advances only after a non-empty page, so a failed or
     * empty response leaves it pointing at the same page.
     */
    private int pageNumber = 1/*账单分页页码*/;
    /**
     * The first empty page sets this false, which stops scroll loading until resetAndReload sets
     * it true again.
     */
    private boolean hasMore = true/*是否有更多账单数据*/;

    @Override protected void initView(Bundle bundle) {
        // Subscribes to the three action strings that onAction switches on.
        registerActions("REFRESH_STATE_NUMBER", "RECHARGE_SUCCESS", "REFUND_SUCCESS");

        ImmersionBar.with(this).statusBarDarkFont(true).init();

        // The busy flag starts false so the scroll listener's Boolean cast has a value before any
        // request.
        recyclerView.setTag(false);
        balanceAdapter = new BalanceAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(balanceAdapter);
        recyclerView.setOnScrollBottomListener(new BottomListenerRecyclerView.OnScrollBottomListener() {
            @Override public void onReachBottom() {
                // A request is already running, so reaching the end only shows the loading dialog
                // instead of starting a second request.
                if ((Boolean) recyclerView.getTag()) {
                    loadingDialog.show();
                }
            }

            @Override public void onNearBottom() {
                // Loads the next page only when no request is running and the last page was not
                // empty; for example, after two non-empty pages pageNumber is 3, so page 3 is
                // requested.
                if ((!(Boolean) recyclerView.getTag()) && hasMore) {
                    loadBills(String.valueOf(pageNumber));
                }
            }
        });

        balanceAdapter.setListener(new IndexedCallback<BalanceEntity.DataBean>() {
            @Override
            public void onItem(BalanceEntity.DataBean data, int index, int id) {
                Intent intent = new Intent(BalanceActivity.this, BillDetailsActivity.class);
                // The whole row is serialised to JSON and passed as an extra to the detail screen.
                intent.putExtra("itemJson", JsonUtils.toJson(data));
                startActivity(intent);
            }
        });
    }

    @Override protected void initData(Bundle bundle) {
        // The balance is masked as **** when the user's visibility flag is off, and the title's
        // selected state shows the same flag.
        if (ShaogoodApplication.currentUser.isRemainappear()) {
            currentBalance.setText(ShaogoodApplication.currentUser.getBalance());
        } else {
            currentBalance.setText("****");
        }
        balanceTitle.setSelected(ShaogoodApplication.currentUser.isRemainappear());

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based; this start and the current time bound the picker's
        // range, and the current time is also the initial selection.
        startDate.set(2012, 6, 1);
        //开始时间到现在
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The format gives a four-digit year and a two-digit month. It uses the device
                // time zone so the month string matches the month chosen in the picker.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                format.setTimeZone(TimeZone.getDefault());
                selectTime.setText(format.format(date));

                // Stored for loadBills, which sends it as the month filter on this and every later
                // page request.
                selectedMonth = format.format(date);

                // A new month makes the loaded pages stale, so the list restarts at page one.
                resetAndReload();
            }
        }).setDecorView(frameLayout)
                .setOutSideColor(getResources().getColor(android.R.color.transparent))
                .setOutSideCancelable(true)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setTopAnim(true)
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .setLayoutRes(R.layout.view_pickerview_title, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                    }
                })
                .build();
        // Runs on every dismissal, including outside taps because setOutSideCancelable is true; it
        // slides the frame away and then calls returnData on the picker.
        timePicker.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                hideTimePicker();
                timePicker.returnData();

                // The mask is shared, so it fades out only if the bill-type menu is not also open.
                if (radioGroup.getVisibility() == View.GONE) {
                    setMaskVisible(false);
                }
            }
        });

        // The dialog is shown before the first page request and dismissed in that request's
        // callback.
        loadingDialog.show();
        loadBills(String.valueOf(pageNumber));
    }

    /**
     * Each click first closes any open panel: while the picker is showing, the click only
     * dismisses it, and while the menu is open, the menu is closed before the click is handled.
     */
    @OnClick({R.id.toolbar, R.id.recharge, R.id.refund, R.id.select_time, R.id.select_bill_type, R.id.current_balance_title, R.id.select_time_bg, R.id.all_btn, R.id.expenditure_btn, R.id.income_btn})
    public void onViewClicked(View view) {
        if (timePicker.isShowing()) {
            timePicker.dismiss();
            return;
        }

        if (radioGroup.getVisibility() == View.VISIBLE) {
            hideBillTypeMenu();

            // Tapping the bill-type label while its menu is open only closes the menu, so the
            // label works as a toggle.
            if (view.getId() == R.id.select_bill_type) {
                return;
            }
        }

        switch (view.getId()) {
            case R.id.toolbar_return:
                finish();
                break;
            case R.id.recharge:
                startActivity(new Intent(this, RechargeActivity.class));
                break;
            case R.id.refund:
                // Without a payment password, the user is offered the password setup screen
                // instead of the refund screen; the cancel button leads to no action here.
                if (!ShaogoodApplication.currentUser.isSetPayPwd()) {
                    ShaogoodDialogs.showSetPaymentPasswordHint(BalanceActivity.this, new DialogCallback<Integer>() {
                        @Override
                        public void accept(Dialog data, Integer buttonId) {
                            switch (buttonId) {
                                case R.id.cancel:
                                    break;
                                case R.id.determine:
                                    startActivity(new Intent(BalanceActivity.this, SettingPayPsdCheckingActivity.class));
                                    break;
                            }
                        }
                    });
                } else {
                    startActivity(new Intent(this, RefundActivity.class));
                }
                break;
            case R.id.select_time:
                showTimePicker();
                break;
            case R.id.select_bill_type:
                showBillTypeMenu();
                break;
            case R.id.current_balance_title:
                toggleBalanceVisibility();
                break;
            // Mask clicks have no action of their own; their effect is the panel closing above.
            case R.id.select_time_bg:
                break;
            // Each of the three filter options updates the label, sets billTypeFilter and restarts
            // paging from page one.
            case R.id.all_btn:
                selectBillType.setText(R.string.all_bill);
                billTypeFilter = "";
                resetAndReload();
                break;
            case R.id.expenditure_btn:
                selectBillType.setText(R.string.expenditure);
                billTypeFilter = "z";
                resetAndReload();
                break;
            case R.id.income_btn:
                selectBillType.setText(R.string.income);
                billTypeFilter = "s";
                resetAndReload();
                break;
        }
    }

    /**
     * Shows the dialog, empties the adapter and resets hasMore and pageNumber before requesting,
     * so the response starts a fresh list with the current filters.
     */
    private void resetAndReload() {
        loadingDialog.show();
        balanceAdapter.clearItems();
        hasMore = true;
        pageNumber = 1;
        loadBills(String.valueOf(pageNumber));
    }

    /**
     * Slides the menu up and sets it GONE in onAnimationEnd; at that point the mask fades only if
     * the month picker is not showing.
     */
    private void hideBillTypeMenu() {
        selectBillType.setSelected(false);

        Animation outAnim = AnimationUtils.loadAnimation(this, R.anim.pickerview_slide_out_top);
        outAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                radioGroup.setVisibility(View.GONE);

                if (!timePicker.isShowing()) {
                    setMaskVisible(false);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        radioGroup.startAnimation(outAnim);
    }

    /**
     * Requests the opposite of the user's current visibility flag: "0" when the balance is shown,
     * "1" when it is masked. On a success code, the title and balance text follow requestedState
     * and UPDATE_STATE_NUMBER is broadcast locally; a failure code shows the server message, and a
     * null reply shows the load-fail toast.
     */
    private void toggleBalanceVisibility() {
        loadingDialog.show();

        final String requestedState = ShaogoodApplication.currentUser.isRemainappear() ? "0" : "1";
        BalanceApi.getInstance().changePassword(ShaogoodApplication.currentUser.getId(), requestedState,
                new ValueCallback<BasicsEntity>() {
                    @Override
                    public void onValue(BasicsEntity data) {
                        loadingDialog.dismiss();

                        if (data != null) {
                            if (isSuccess(data.getCode())) {
                                balanceTitle.setSelected(TextUtils.equals(requestedState, "1"));
                                currentBalance.setText(TextUtils.equals(requestedState, "1") ?
                                        ShaogoodApplication.currentUser.getBalance() : "****");

                                LocalBroadcastManager.getInstance(BalanceActivity.this)
                                        .sendBroadcast(new Intent("UPDATE_STATE_NUMBER"));
                            } else {
                                SimpleToast.show(data.getMsg());
                            }
                        } else {
                            SimpleToast.showResource(R.string.load_fail);
                        }
                    }
                });
    }

    /**
     * The parameter shadows the field of the same name, so the field is advanced through
     * BalanceActivity.this.pageNumber. Each call sends the user id, page, type filter and month,
     * and the reply dismisses the dialog and clears the busy tag on every path.
     */
    public void loadBills(String pageNumber) {
        recyclerView.setTag(true);
        BalanceApi.getInstance().getBalance(ShaogoodApplication.currentUser.getId(), pageNumber, billTypeFilter, selectedMonth, new ValueCallback<BalanceEntity>() {
            @Override
            public void onValue(BalanceEntity data) {
                loadingDialog.dismiss();
                recyclerView.setTag(false);

                if (data != null) {
                    if (isSuccess(data.getCode())) {
                        // An empty page marks the end, so hasMore turns false and the no-more
                        // toast shows; otherwise the rows are appended and the page advances, for
                        // example page 1 with 10 rows makes the next request ask for page 2.
                        int noMoreDataCount = data.getData().size();//后台返回的数量，0代表没有更多数据了
                        if (noMoreDataCount == 0) {
                            hasMore = false;
                            SimpleToast.showResource(R.string.no_more);
                        } else {
                            balanceAdapter.addItems(data.getData());
                            BalanceActivity.this.pageNumber++;
                        }
                    } else {
                        SimpleToast.show(data.getMsg());
                    }
                } else {
                    SimpleToast.showResource(R.string.load_fail);
                }
            }
        });
    }

    /**
     * Shows the menu at once with a slide-in animation attached, then fades the mask in.
     */
    public void showBillTypeMenu() {
        selectBillType.setSelected(true);
        radioGroup.setVisibility(View.VISIBLE);
        radioGroup.setAnimation(AnimationUtils.loadAnimation(this, R.anim.pickerview_slide_in_top));
        setMaskVisible(true);
    }

    /**
     * Marks the label selected, makes the frame visible with a slide-in animation, shows the
     * picker inside it and fades the mask in.
     */
    public void showTimePicker() {
        selectTime.setSelected(true);
        frameLayout.setVisibility(View.VISIBLE);

        Animation inAnim = AnimationUtils.loadAnimation(this, R.anim.pickerview_slide_in_top);
        frameLayout.setAnimation(inAnim);
        timePicker.show(false);

        setMaskVisible(true);
    }

    /**
     * Unselects the label and sets the frame GONE only when the slide-out ends, so the animation
     * stays visible while it runs.
     */
    private void hideTimePicker() {
        selectTime.setSelected(false);

        Animation outAnim = AnimationUtils.loadAnimation(this, R.anim.pickerview_slide_out_top);
        outAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                frameLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        frameLayout.startAnimation(outAnim);
    }

    /**
     * Fading in sets VISIBLE first; fading out waits for the end of its animation to set GONE, so
     * the mask is drawn while it fades.
     */
    private void setMaskVisible(boolean visible) {
        if (visible) {
            bgSelectTime.setVisibility(View.VISIBLE);
            bgSelectTime.setAnimation(AnimationUtils.loadAnimation(this, R.anim.bg_dialog_gradient_in));
        } else {
            Animation outAnim = AnimationUtils.loadAnimation(this, R.anim.bg_dialog_gradient_out);
            outAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    bgSelectTime.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            bgSelectTime.startAnimation(outAnim);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the bill-type menu when it is open and otherwise finishes; the event is
        // consumed either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (radioGroup.getVisibility() == View.GONE) {
                finish();
            } else {
                hideBillTypeMenu();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance;
    }

    @Override
    public void onAction(@NonNull Intent intent, @NonNull String action) {
        switch (action) {
            // Only updates the text when the balance is shown; a masked balance keeps ****.
            case "REFRESH_STATE_NUMBER":
                if (ShaogoodApplication.currentUser.isRemainappear()) {
                    currentBalance.setText(ShaogoodApplication.currentUser.getBalance());
                }
                break;
            // After a recharge or refund, both filters and their labels are reset, so the reloaded
            // list shows every bill from page one.
            case "RECHARGE_SUCCESS":
            case "REFUND_SUCCESS":
                selectBillType.setText(R.string.all_bill);
                selectTime.setText(R.string.select_time);
                selectedMonth = "";
                billTypeFilter = "";
                resetAndReload();
                break;
        }
    }
}
