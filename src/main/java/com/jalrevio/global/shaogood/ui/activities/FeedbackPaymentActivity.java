/*
 * Month and bill-type filters over a list of entries: the month picker slides in inside
 * frameLayout, the bill-type radio group slides down from the top, and both share one dimming
 * mask, bgSelectTime. The mask fades in when either panel opens and fades out only when the last
 * open panel closes, which is why the picker's dismiss listener and the radio group's slide-out
 * each check the other panel first. onViewClicked closes an open panel before acting on the tap,
 * and the back key closes the bill-type list before it finishes the screen.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RadioButton;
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
import com.jalrevio.global.shaogood.adapter.FeedbackPaymentAdapter;
import com.jalrevio.global.shaogood.money.MoneyUtils;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.util.UiUtils;
import com.jalrevio.global.shaogood.view.BottomListenerRecyclerView;
import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class FeedbackPaymentActivity extends BaseActivity {

    @BindView(R.id.select_time)
    TextView selectTime;
    @BindView(R.id.select_bill_type)
    TextView selectBillType;
    @BindView(R.id.recycler_view)
    BottomListenerRecyclerView recyclerView;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.current_requite)
    TextView currentRequite;
    @BindView(R.id.all_btn)
    RadioButton allBtn;
    @BindView(R.id.income_btn)
    RadioButton incomeBtn;
    @BindView(R.id.expenditure_btn)
    RadioButton expenditureBtn;
    @BindView(R.id.select_time_bg)
    View bgSelectTime;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    private FeedbackPaymentAdapter paymentAdapter;
    private TimePickerView timePicker;
    private String selectedBillType = "";
    /**
     * Last month chosen in the picker, in the same year-month form as the label; empty until one
     * is chosen.
     */
    private String selectedMonth = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        recyclerView.setTag(false);
        paymentAdapter = new FeedbackPaymentAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(paymentAdapter);
        // Eighteen empty strings give the list eighteen rows; the adapter decides how each one is
        // drawn.
        paymentAdapter.setItems(Arrays.asList(new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""}));
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        // startDate is now and serves as both the initially selected month and the upper bound;
        // endDate is moved back to a fixed earlier month and, despite its name, is the lower
        // bound. Calendar months count from zero, so the month argument is one below the calendar
        // month it names.
        Calendar endDate = Calendar.getInstance();
        endDate.set(2012, 6, 1);
        // Built once and reused. The picker is placed inside frameLayout rather than over the
        // whole window, with only the year and month columns on (the first two setType flags), a
        // transparent outside area that dismisses it on tap, and a range from endDate up to now.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date is formatted as four-digit year, dash, two-digit month in the
                // GMT+8 zone, and that same text goes to the label and to selectedMonth.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                selectTime.setText(sdf.format(date));
                selectedMonth = sdf.format(date);
            }
        })
                .setDecorView(frameLayout)
                .setOutSideColor(getResources().getColor(android.R.color.transparent))
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .setType(new boolean[]{true, true, false, false, false, false})
                .setTopAnim(true)
                .setDate(startDate)
                .setRangDate(endDate, startDate)//起始终止年月日设定
                .setLayoutRes(R.layout.view_pickerview_title, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                    }
                })
                .build();
        // Every dismissal, whether from an outside tap or from onViewClicked, slides frameLayout
        // out and calls returnData, which makes the picker deliver its current wheels to the
        // select listener above, so closing also commits the month. The mask is faded only when
        // the bill-type list is gone, because an open list still needs it.
        timePicker.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                hideTimePicker();
                timePicker.returnData();
                if (radioGroup.getVisibility() == View.GONE) {
                    toggleMask(false);
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Formats 6000 with the CNY unit through MoneyUtils, then hands UiUtils.applyHighlight a
        // span that scales text to three times its size together with the substring "6000" to
        // apply it to.
        currentRequite.setText(UiUtils.applyHighlight(new RelativeSizeSpan(3.0f),
                MoneyUtils.formatCurrencyUnit("6000", "CNY"), new String[]{"6000"}));
    }

    @OnClick({R.id.toolbar_return, R.id.select_time, R.id.select_bill_type,
            R.id.all_btn, R.id.income_btn, R.id.expenditure_btn, R.id.select_time_bg})
    public void onViewClicked(View view) {
        // An open picker swallows the tap: it is only dismissed, and its dismiss listener takes
        // care of the mask.
        if (timePicker.isShowing()) {
            timePicker.dismiss();
            return;
        }
        // An open bill-type list is closed first. A tap on its own header stops here, so the
        // header toggles the list; any other tap goes on to the switch below.
        if (radioGroup.getVisibility() == View.VISIBLE) {
            hideBillTypeList();
            if (view.getId() == R.id.select_bill_type) {
                return;
            }
        }

        // A tap on the mask matches no case, so its only effect is the closing done above.
        switch (view.getId()) {
            case R.id.toolbar_return:
                finish();
                break;
            case R.id.select_time: //筛选时间
                showTimePicker();
                break;
            case R.id.select_bill_type: //显示/隐藏筛选类型列表
                showBillTypeList();
                break;
            // Option taps only set the label; the list is already sliding out, since it was open
            // when the option was tapped.
            case R.id.all_btn: //筛选全部流水
                selectBillType.setText(R.string.all_details);
                break;
            case R.id.income_btn: //筛选收入流水
                selectBillType.setText(R.string.income);
                break;
            case R.id.expenditure_btn: //筛选支出流水
                selectBillType.setText(R.string.expenditure);
                break;
        }
    }

    /**
     * radioGroup becomes GONE only when the slide-out ends, so it still reads VISIBLE while
     * animating. The mask fades then only if the picker is not showing.
     */
    private void hideBillTypeList() {
        selectBillType.setSelected(false);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.pickerview_slide_out_top);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                radioGroup.setVisibility(View.GONE);
                // Example: tapping the time label while the list is open starts this slide-out and
                // then shows the picker, so when it ends the picker is showing and the mask stays.
                if (!timePicker.isShowing()) {
                    toggleMask(false);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        radioGroup.startAnimation(animation);
    }

    public void showBillTypeList() {
        selectBillType.setSelected(true);
        radioGroup.setVisibility(View.VISIBLE);
        radioGroup.setAnimation(AnimationUtils.loadAnimation(this, R.anim.pickerview_slide_in_top));
        toggleMask(true);
    }

    public void showTimePicker() {
        selectTime.setSelected(true);
        frameLayout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.pickerview_slide_in_top);
        frameLayout.setAnimation(animation);
        timePicker.show(false);
        toggleMask(true);
    }

    /**
     * Only called from the picker's dismiss listener; frameLayout stays visible until the
     * slide-out finishes.
     */
    private void hideTimePicker() {
        selectTime.setSelected(false);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.pickerview_slide_out_top);
        animation.setAnimationListener(new Animation.AnimationListener() {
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
        frameLayout.startAnimation(animation);
    }

    /**
     * Showing is immediate with a fade-in; hiding keeps the mask visible until its fade-out ends.
     * Callers decide whether the other panel still needs it.
     */
    private void toggleMask(boolean isShow) {
        if (isShow) {
            bgSelectTime.setVisibility(View.VISIBLE);
            bgSelectTime.setAnimation(AnimationUtils.loadAnimation(this, R.anim.bg_dialog_gradient_in));
        } else {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.bg_dialog_gradient_out);
            animation.setAnimationListener(new Animation.AnimationListener() {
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
            bgSelectTime.startAnimation(animation);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed either way: it finishes the screen only when the list is gone, and
        // otherwise just closes the list.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (radioGroup.getVisibility() == View.GONE) {
                finish();
            } else {
                hideBillTypeList();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_payment;
    }
}
