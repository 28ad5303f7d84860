/*
 * Shows the current user's viewed goods as date sections in a virtual-layout list, with a calendar
 * that marks the days that have entries and can narrow the list to one clicked day. initView wires
 * the list, calendar and month pager, and initData and onRefresh start the first page load and the
 * calendar-range load. Scrolling near the bottom pulls further pages while hasMore stays true.
 * Each new day becomes a time header adapter plus a goods grid adapter, kept at the same index in
 * timeAdapters and goodsAdapters, behind one handle adapter at the top of the DelegateAdapter.
 * Deletions go to the server first, and adapters and calendar marks are pruned only after it
 * confirms.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.constraint.Group;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.FixLayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.adapter.FootprintGoodsAdapter;
import com.jalrevio.global.shaogood.adapter.FootprintTimeAdapter;
import com.jalrevio.global.shaogood.adapter.FootprintVpAdapter;
import com.jalrevio.global.shaogood.api.CollectApi;
import com.jalrevio.global.shaogood.api.FootprintApi;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.base.BaseVLayoutAdapter;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.entity.BasicsEntity;
import com.jalrevio.global.shaogood.entity.FootprintDateEntity;
import com.jalrevio.global.shaogood.entity.FootprintFormatListEntity;
import com.jalrevio.global.shaogood.entity.FootprintHttpListEntity;
import com.jalrevio.global.shaogood.money.MoneyUtils;
import com.jalrevio.global.shaogood.util.IndexedCallback;
import com.jalrevio.global.shaogood.util.Logger;
import com.jalrevio.global.shaogood.util.RegionHelper;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.UiUtils;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.jalrevio.global.shaogood.view.BottomListenerRecyclerView;
import com.jalrevio.global.shaogood.view.NoScrollViewPager;
import com.jalrevio.global.shaogood.view.ShaogoodToolbar;
import com.jalrevio.global.shaogood.view.VpSwipeRefreshLayout;
import com.jalrevio.global.shaogood.view.dialog.ShaogoodDialogs;
import com.gyf.immersionbar.ImmersionBar;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 产品我的足迹
 */
public class FootprintActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.toolbar)
    ShaogoodToolbar toolbar;
    @BindView(R.id.recycler_view)
    BottomListenerRecyclerView recyclerView;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.calendar_view)
    CalendarView calendarView;
    @BindView(R.id.calendar_layout)
    CalendarLayout calendarLayout;
    @BindView(R.id.vp)
    NoScrollViewPager viewPager;
    @BindView(R.id.before)
    ImageView before;
    @BindView(R.id.next)
    ImageView next;
    @BindView(R.id.vp_group)
    Group vpGroup;
    @BindView(R.id.refresh_layout)
    VpSwipeRefreshLayout refreshLayout;

    /**
     * Owns the whole list: the handle adapter first, then each header and grid pair in display
     * order.
     */
    private DelegateAdapter delegateAdapter;
    private FootprintVpAdapter viewPagerAdapter;
    private List<FootprintFormatListEntity> footprintList;
    /**
     * Passed to every FootprintGoodsAdapter built here, so the adapters and onDestroy work on the
     * same list of timers.
     */
    private List<CountDownTimer> countDownTimers;
    /**
     * timeAdapters and goodsAdapters are parallel: index i of each belongs to the same day, and
     * refreshAdapterItems, setAllEditMode and the delete paths all rely on that pairing.
     */
    private List<FootprintTimeAdapter> timeAdapters;
    private List<FootprintGoodsAdapter> goodsAdapters;
    /**
     * Single-item adapter for the calendar handle; its Boolean item sets the handle icon's
     * selected state.
     */
    private BaseVLayoutAdapter<Boolean> handleAdapter;
    /**
     * Holds a zero-padded year-month-day string once a day is clicked. It is null before that, so
     * initial and refresh loads pass null as the date.
     */
    private String selectedDate;
    /**
     * The three view types also key the RecycledViewPool limits set in initView.
     */
    private final int timeViewType = 0;
    private final int goodsViewType = 1;
    private final int handleViewType = 2;
    /**
     * 1-based number of the next page to request. It is reset to 1 on day selection and refresh,
     * and incremented after every non-null response.
     */
    private int pageIndex = 1;
    /**
     * Becomes false once a page comes back empty, which stops onNearBottom from requesting more
     * until a reset.
     */
    private boolean hasMore = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_footprint;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        refreshLayout.setOnRefreshListener(this);
        toolbar.setMenuTvVisibility(View.GONE);
        footprintList = new ArrayList<>();
        goodsAdapters = new ArrayList<>();
        timeAdapters = new ArrayList<>();
        countDownTimers = new ArrayList<>();
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        // The true flag lets sub-adapters with the same view type share view holders, which the
        // shared pool below assumes.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Per-type reuse limits: up to 4 date headers, 15 goods cells and 1 handle.
        viewPool.setMaxRecycledViews(timeViewType, 4);
        viewPool.setMaxRecycledViews(goodsViewType, 15);
        viewPool.setMaxRecycledViews(handleViewType, 1);
        // the tag is true while a page request is in progress
        recyclerView.setTag(false);
        recyclerView.setRecycledViewPool(viewPool);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(delegateAdapter);
        recyclerView.setOnScrollBottomListener(new BottomListenerRecyclerView.OnScrollBottomListener() {
            @Override
            public void onReachBottom() {
                // Reaching the bottom while a page is still loading shows the loading dialog; the
                // response callback dismisses it.
                if ((boolean) recyclerView.getTag()) {
                    loadingDialog.showLoading();
                }
            }

            @Override
            public void onNearBottom() {
                // Allows one page request at a time, and none after the server has returned an
                // empty page.
                if (!(boolean) recyclerView.getTag() && hasMore) {
                    try {
                        loadFootprints(selectedDate);
                    } catch (NullPointerException e) {
                        Logger.logError(e.getMessage());
                    }
                }
            }
        });
        addHandleAdapter();
        calendarView.setOnViewChangeListener(new CalendarView.OnViewChangeListener() {
            @Override
            public void onViewChange(boolean isMonthView) {
                // The month view shows the pager arrows and marks the handle selected; the week
                // view hides them and clears the mark.
                if (isMonthView) {
                    vpGroup.setVisibility(View.VISIBLE);
                    handleAdapter.setItems(Collections.singletonList(true));
                } else {
                    vpGroup.setVisibility(View.GONE);
                    handleAdapter.setItems(Collections.singletonList(false));
                }
            }
        });
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // Keeps the month pager on the same month the calendar scrolled to.
                viewPager.setCurrentItem(viewPagerAdapter.getPositionForPage(month));
            }
        });
        calendarView.setOnCalendarInterceptListener(new CalendarView.OnCalendarInterceptListener() {
            @Override
            public boolean onCalendarIntercept(Calendar calendar) {
                // Returning false intercepts no day here; the hint toast below is for days the
                // calendar reports as intercepted.
                return false;
            }

            @Override
            public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
                SimpleToast.showResource(R.string.footprint_hint);
            }
        });
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Only user clicks start a load, not selections made in code.
                if (isClick) {
                    loadingDialog.showLoading();
                    // Restarting at page 1 makes loadFootprints clear every section before the new
                    // day's first page.
                    pageIndex = 1;
                    hasMore = true;
                    // Zero-pads month and day: month 3 and day 12 become "03" and "12", joined
                    // with the year by dashes.
                    selectedDate = calendar.getYear() + "-" +
                            (calendar.getMonth() > 9 ?
                                    calendar.getMonth() :
                                    "0" + calendar.getMonth()) + "-" +
                            (calendar.getDay() > 9 ?
                                    calendar.getDay() :
                                    "0" + calendar.getDay());
                    loadFootprints(selectedDate);
                }
            }
        });
        List<String> dates = new ArrayList<>();
        // The month before the current one (December of last year in January) and the current month.
        java.util.Calendar previousMonth = java.util.Calendar.getInstance();
        previousMonth.add(java.util.Calendar.MONTH, -1);
        // Calendar.MONTH is 0-based, so +1 gives 1–12, and the label is the year, a dash and the
        // unpadded month.
        dates.add(previousMonth.get(java.util.Calendar.YEAR) + "-" + (previousMonth.get(java.util.Calendar.MONTH) + 1));
        dates.add(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + "-" + (java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1));
        viewPagerAdapter = new FootprintVpAdapter(this, dates);
        viewPager.setAdapter(viewPagerAdapter);
        // Opens on the current month, which is the last page, so next starts disabled.
        viewPager.setCurrentItem(1);
        next.setEnabled(false);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Disables next on the last page and before on the first.
                next.setEnabled(i != viewPagerAdapter.getCount() - 1);
                before.setEnabled(i != 0);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Builds the handle adapter once and reuses it afterwards. Every call appends it to
     * delegateAdapter, so callers clear the delegate first to keep it the first entry.
     */
    private void addHandleAdapter() {
        if (handleAdapter == null) {
            // FixLayoutHelper with offsets 0,0 pins the handle at the top-left of the list instead
            // of letting it scroll with the items.
            handleAdapter = new BaseVLayoutAdapter<Boolean>(new FixLayoutHelper(0, 0), handleViewType) {

                @Override
                protected void convert(BaseVLayoutViewHolder holder, Boolean item, int position) {
                    holder.getImageView(R.id.iv_handle).setSelected(item);
                    holder.getImageView(R.id.iv_handle).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Toggles the calendar and mirrors the new state on the icon without
                            // changing the adapter's item.
                            if (calendarLayout.isExpand()) {
                                calendarLayout.shrink();
                                v.setSelected(false);
                            } else {
                                calendarLayout.expand();
                                v.setSelected(true);
                            }
                        }
                    });
                }

                @Override
                protected int getItemLayoutId() {
                    return R.layout.item_footprint_handle;
                }
            };
            // Starts selected when the calendar is expanded.
            handleAdapter.setItems(Collections.singletonList(calendarLayout.isExpand()));
        }
        delegateAdapter.addAdapter(handleAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // First load: selectedDate is still null, so the request carries no date.
        loadingDialog.showLoading();
        loadFootprints(selectedDate);
        loadCalendarDates();
    }

    private void loadFootprints(String date) {
        // Marked busy before the request so onNearBottom cannot start a second one.
        recyclerView.setTag(true);
        // On the first page, every section is dropped and the handle re-added, so only the handle
        // shows until results arrive.
        if (pageIndex == 1) {
            delegateAdapter.clear();
            timeAdapters.clear();
            goodsAdapters.clear();
            addHandleAdapter();
            delegateAdapter.notifyDataSetChanged();
            footprintList.clear();
        }
        FootprintApi.getInstance().getFootprintList(String.valueOf(pageIndex), date, ShaogoodApplication.currentUser.getEmail(), new ValueCallback<List<FootprintFormatListEntity>>() {
            @Override
            public void onValue(List<FootprintFormatListEntity> value) {
                // Clears the busy flag, the pull-to-refresh spinner and the dialog on every
                // response, including failures.
                recyclerView.setTag(false);
                refreshLayout.setRefreshing(false);
                loadingDialog.dismissLoading();
                // Null means the request failed. pageIndex is left as is, so the next near-bottom
                // scroll asks for the same page again.
                if (value != null) {
                    // The page counter advances even when the page is empty.
                    pageIndex++;
                    if (value.size() > 0) {
                        for (int i = 0; i < value.size(); i++) {
                            addDateSection(value.get(i));
                        }
                        // One notify after all of the page's sections are added.
                        delegateAdapter.notifyDataSetChanged();
                    } else {
                        // An empty page ends paging until a new day or a refresh resets hasMore.
                        hasMore = false;
                        SimpleToast.showResource(R.string.no_more);
                    }
                } else {
                    SimpleToast.showResource(R.string.load_fail);
                }
            }
        });
    }

    private void loadCalendarDates() {
        FootprintApi.getInstance().getFootprintDates(ShaogoodApplication.currentUser.getEmail(), new ValueCallback<FootprintDateEntity>() {

            @Override
            public void onValue(FootprintDateEntity footprintDateEntity) {
                // A failed request gives null: the calendar stays as it is.
                if (footprintDateEntity == null) return;
                // The range runs from day 1 of the earliest month to today's day-of-month in the
                // latest month: with a latest month of 5 and today the 20th, it ends on day 20 of
                // month 5.
                calendarView.setRange(MoneyUtils.parseInt(footprintDateEntity.getMinYear()),
                        MoneyUtils.parseInt(footprintDateEntity.getMinMonth()),
                        1,
                        MoneyUtils.parseInt(footprintDateEntity.getMaxYear()),
                        MoneyUtils.parseInt(footprintDateEntity.getMaxMonth()),
                        calendarView.getCurDay());
                // Jumps to the latest month that has entries.
                calendarView.scrollToCalendar(MoneyUtils.parseInt(footprintDateEntity.getMaxYear()),
                        MoneyUtils.parseInt(footprintDateEntity.getMaxMonth()),
                        calendarView.getCurDay());
                calendarView.clearSingleSelect();
                if (footprintDateEntity.getList() != null) {
                    Map<String, Calendar> map = new HashMap<>();
                    for (String date : footprintDateEntity.getList()) {
                        // Keys each marked day by its Calendar's toString, the key format the
                        // calendar's scheme map uses; duplicate dates overwrite one entry.
                        map.put(toCalendar(date).toString(), toCalendar(date));
                    }
                    calendarView.setSchemeDate(map);
                }
            }
        });
    }

    /**
     * Splits a year-month-day string on '-' and parses each part, so leading zeros drop ("03"
     * becomes 3). Fewer than three parts throws ArrayIndexOutOfBoundsException, and non-digit
     * parts throw NumberFormatException.
     */
    private Calendar toCalendar(String date) {
        Calendar calendar = new Calendar();
        String[] item = date.split("-");
        calendar.setYear(Integer.valueOf(item[0]));
        calendar.setMonth(Integer.valueOf(item[1]));
        calendar.setDay(Integer.valueOf(item[2]));
        return calendar;
    }

    /**
     * When the last adapter is a goods grid whose first read time equals this entity's date, the
     * entity's items join that grid and no header is added. Otherwise a new header and a 3-column
     * grid are created and appended as a pair.
     */
    private void addDateSection(final FootprintFormatListEntity entity) {
        // entries of the same date as the last section are appended to it
        if (delegateAdapter.findAdapterByIndex(delegateAdapter.getAdaptersCount() - 1) instanceof FootprintGoodsAdapter &&
                TextUtils.equals(((FootprintGoodsAdapter) delegateAdapter.findAdapterByIndex(delegateAdapter.getAdaptersCount() - 1)).getFirstReadTime(), entity.getDate())) {
            ((FootprintGoodsAdapter) delegateAdapter.findAdapterByIndex(delegateAdapter.getAdaptersCount() - 1)).addItems(entity.getList());
        } else {
            SingleLayoutHelper timeLayoutHelper = new SingleLayoutHelper();
            final FootprintTimeAdapter timeAdapter = new FootprintTimeAdapter(timeLayoutHelper, timeViewType);
            // Three columns without auto-expand, so a short last row keeps normal cell widths;
            // cells are 3dp apart.
            final GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
            gridLayoutHelper.setAutoExpand(false);
            gridLayoutHelper.setGap(UiUtils.dpToPx(3));
            // Receiving the shared timer list lets onDestroy cancel whatever timers this adapter
            // starts.
            final FootprintGoodsAdapter goodsAdapter = new FootprintGoodsAdapter(gridLayoutHelper, goodsViewType, countDownTimers);
            goodsAdapter.setListener(new FootprintGoodsAdapter.FootprintGoodsListener() {
                @Override
                public void onAllCheckedChanged(boolean allChecked) {
                    // The header's check box follows whether every item in this grid is checked.
                    timeAdapter.setFirstChecked(allChecked);
                }

                @Override
                public void onItem(final FootprintHttpListEntity.DataBeanX.DataBean data, final int position, int viewId) {
                    // The more button opens the action dialog; any other item view opens the goods
                    // details.
                    if (viewId == R.id.tv_more) {
                        ShaogoodDialogs.showFootprintMoreDialog(FootprintActivity.this, new ValueCallback<Integer>() {
                            @Override
                            public void onValue(Integer value) {
                                switch (value) {
                                    case R.id.tv_delete:
                                        loadingDialog.showLoading();
                                        FootprintApi.getInstance().removeFootprint(String.valueOf(data.getId()), ShaogoodApplication.currentUser.getEmail(), new ValueCallback<String>() {
                                            @Override
                                            public void onValue(String value) {
                                                loadingDialog.dismissLoading();
                                                if (!TextUtils.isEmpty(value)) {
                                                    if (FootprintApi.getInstance().isStatusOk(value)) {
                                                        // The item is removed only after the server
                                                        // confirms. If the grid is then empty, its calendar
                                                        // mark and both members of its pair are dropped, and
                                                        // the list is rebuilt.
                                                        goodsAdapter.removeItem(position);
                                                        if (goodsAdapter.getItems().size() == 0) {
                                                            // goodsAdapters.indexOf finds the paired header, so
                                                            // this lookup must run before either list is
                                                            // changed.
                                                            calendarView.removeSchemeDate(toCalendar(timeAdapters.get(goodsAdapters.indexOf(goodsAdapter)).getItems().get(0).getDate()));
                                                            timeAdapters.remove(goodsAdapters.indexOf(goodsAdapter));
                                                            goodsAdapters.remove(goodsAdapter);
                                                            refreshAdapterItems();
                                                        }
                                                    } else {
                                                        SimpleToast.show(FootprintApi.getInstance().getErrorMessage(value));
                                                    }
                                                } else {
                                                    SimpleToast.showResource(R.string.load_fail);
                                                }
                                            }
                                        });
                                        break;
                                    case R.id.tv_collect:
                                        loadingDialog.showLoading();
                                        CollectApi.getInstance().addFootprintCollect(data, new ValueCallback<BasicsEntity>() {
                                            @Override
                                            public void onValue(BasicsEntity value) {
                                                loadingDialog.dismissLoading();
                                                if (value != null) {
                                                    SimpleToast.show(value.getMsg());
                                                    // A success code sends a local "UPDATE_STATE_NUMBER"
                                                    // broadcast for receivers in this app.
                                                    if (isSuccess(value.getCode()))
                                                        LocalBroadcastManager.getInstance(FootprintActivity.this).sendBroadcast(new Intent("UPDATE_STATE_NUMBER"));
                                                } else {
                                                    SimpleToast.showResource(R.string.load_fail);
                                                }
                                            }
                                        });
                                        break;
                                }
                            }
                        });
                    } else {
                        Intent intent = new Intent(FootprintActivity.this, CommodityDetailsActivity.class);
                        // The details screen gets a platform code derived from the item's source
                        // and the item's auction id.
                        intent.putExtra("platform", RegionHelper.platformCode(data.getSource()));
                        intent.putExtra("item", data.getAuction_id());
                        startActivity(intent);
                    }
                }
            });
            // The header's single item is the whole day entity; delete paths read its date back
            // through getItems().get(0).
            goodsAdapter.setItems(entity.getList());
            timeAdapter.setItems(Collections.singletonList(entity));
            timeAdapter.setListener(new IndexedCallback<FootprintFormatListEntity>() {
                @Override
                public void onItem(FootprintFormatListEntity item, int position, int checkedNum) {
                    // Checking or unchecking the header applies the same state to every goods item
                    // in this grid.
                    goodsAdapter.setAllChecked(item.isCheck());
                }
            });
            // Added to both lists and the delegate in the same order, which keeps the index
            // pairing.
            timeAdapters.add(timeAdapter);
            goodsAdapters.add(goodsAdapter);
            delegateAdapter.addAdapter(timeAdapter);
            delegateAdapter.addAdapter(goodsAdapter);
        }
    }

    /**
     * Runs after the server confirms a batch delete. It removes the checked items from every grid
     * and drops each emptied pair with its calendar mark, and it rebuilds the delegate only if
     * some grid reported removing items.
     */
    private void removeEmptySections() {
        boolean needRefresh = false;
        for (int i = 0; i < goodsAdapters.size(); i++) {
            FootprintGoodsAdapter adapter = goodsAdapters.get(i);
            if (adapter.removeCheckedItems() && !needRefresh) {
                needRefresh = true;
            }
            if (adapter.getItems().size() == 0) {
                // Decrementing i revisits the slot the next pair shifted into: with empty grids at
                // 0 and 1, removing 0 moves the second grid to 0, and i-- then i++ checks index 0
                // again.
                goodsAdapters.remove(i);
                // timeAdapters still holds the pair at index i here, because it is removed only on
                // the next line.
                calendarView.removeSchemeDate(toCalendar(timeAdapters.get(i).getItems().get(0).getDate()));
                timeAdapters.remove(i);
                i--;
            }
        }
        if (needRefresh) {
            refreshAdapterItems();
        }
    }

    /**
     * Rebuilds the delegate from scratch, the handle first and then each header and grid pair, so
     * removed sections disappear. It uses a raw list because the adapter types are mixed.
     */
    private void refreshAdapterItems() {
        List list = new ArrayList<>();
        list.add(handleAdapter);
        for (int i = 0; i < timeAdapters.size(); i++) {
            list.add(timeAdapters.get(i));
            list.add(goodsAdapters.get(i));
        }
        delegateAdapter.clear();
        delegateAdapter.setAdapters(list);
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * Sets edit mode on every pair, then refreshes the list once.
     */
    private void setAllEditMode(boolean editMode) {
        for (int i = 0; i < timeAdapters.size(); i++) {
            timeAdapters.get(i).setEditMode(editMode);
            goodsAdapters.get(i).setEditMode(editMode);
        }
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * Click ids decide the action: return closes the screen, refresh enters edit mode, menu text
     * leaves it, delete sends the checked ids, and the arrows move the calendar month.
     */
    @OnClick({R.id.toolbar, R.id.btn_delete, R.id.before, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_return:
                finish();
                break;
            case R.id.toolbar_refresh:
                // Edit mode shows the menu text and delete button and hides the refresh icon; the
                // next case reverses this.
                toolbar.setMenuTvVisibility(View.VISIBLE);
                toolbar.setRefreshImgVisibility(View.GONE);
                btnDelete.setVisibility(View.VISIBLE);
                setAllEditMode(true);
                break;
            case R.id.toolbar_menu_tv:
                toolbar.setRefreshImgVisibility(View.VISIBLE);
                toolbar.setMenuTvVisibility(View.GONE);
                btnDelete.setVisibility(View.GONE);
                setAllEditMode(false);
                break;
            case R.id.btn_delete:
                // Collects the checked ids of every goods grid in the delegate into one
                // comma-separated string.
                StringBuilder ids = new StringBuilder();
                for (int i = 0; i < delegateAdapter.getAdaptersCount(); i++) {
                    if (delegateAdapter.findAdapterByIndex(i) instanceof FootprintGoodsAdapter) {
                        List<Integer> idList = ((FootprintGoodsAdapter) delegateAdapter.findAdapterByIndex(i)).getCheckedIds();
                        for (int j = 0; j < idList.size(); j++) {
                            ids.append(idList.get(j));
                            ids.append(",");
                        }
                    }
                }
                // With nothing checked, no request is sent.
                if (TextUtils.isEmpty(ids)) {
                    return;
                }
                // Drops the trailing comma: ids 4 and 9 build "4,9," and send "4,9".
                ids.delete(ids.length() - 1, ids.length());
                loadingDialog.showLoading();
                FootprintApi.getInstance().removeFootprint(ids.toString(), ShaogoodApplication.currentUser.getEmail(), new ValueCallback<String>() {
                    @Override
                    public void onValue(String value) {
                        loadingDialog.dismissLoading();
                        if (!TextUtils.isEmpty(value)) {
                            if (FootprintApi.getInstance().isStatusOk(value)) {
                                // Local removal happens only after the server reports success.
                                removeEmptySections();
                            } else {
                                SimpleToast.show(FootprintApi.getInstance().getErrorMessage(value));
                            }
                        } else {
                            SimpleToast.showResource(R.string.load_fail);
                        }
                    }
                });
                break;
            case R.id.before:
                // Scrolls the calendar a month; onMonthChange then moves the pager to match.
                calendarView.scrollToPre(true);
                break;
            case R.id.next:
                calendarView.scrollToNext(true);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels every timer the goods adapters registered so none fires after the screen is
        // gone, then empties the list.
        if (countDownTimers.size() > 0) {
            for (CountDownTimer timer : countDownTimers) {
                timer.cancel();
            }
        }
        countDownTimers.clear();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads from page 1 for the current selectedDate and reloads the
        // calendar range and marks.
        pageIndex = 1;
        hasMore = true;
        loadFootprints(selectedDate);
        loadCalendarDates();
    }
}
