/*
 * Builds the homepage head block: a rolling notice strip, an auto-turning carousel banner and a
 * row of shortcut buttons, all forwarding taps to a HomepageHeadListener. setData swaps in the
 * carousel and notice lists, raises dataChanged and asks for a rebind. convert rebuilds the views
 * only while that flag is set and then lowers it, so a rebind without new data leaves the existing
 * flipper, banner and listeners in place. setListener must be called before any tap, since every
 * click handler calls headListener directly.
 */
package com.jalrevio.global.shaogood.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseVLayoutAdapter;
import com.jalrevio.global.shaogood.entity.HomepageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页头
 */
public class HomepageHeadAdapter extends BaseVLayoutAdapter {
    /**
     * Raised by setData and lowered at the end of convert; it gates the whole rebuild.
     */
    private boolean dataChanged = false;
    /**
     * Both lists start empty and are replaced, not copied, by setData.
     */
    private List<HomepageEntity.DataBean.CarouselBean> carousels = new ArrayList<>();
    private List<HomepageEntity.DataBean.NoticeBean> notices = new ArrayList<>();
    /**
     * Kept apart from the base class's listener; it receives every head-block event.
     */
    private HomepageHeadListener headListener;

    public HomepageHeadAdapter(LayoutHelper layoutHelper, int viewTypeHead) {
        super(layoutHelper, viewTypeHead);
    }

    /**
     * The lists are stored as given, and the banner click handler reads the carousels field when
     * tapped, so it sees whatever list the last setData supplied.
     */
    public void setData(List<HomepageEntity.DataBean.CarouselBean> carousels, List<HomepageEntity.DataBean.NoticeBean> notices) {
        this.carousels = carousels;
        this.notices = notices;
        dataChanged = true;
        notifyDataSetChanged();
    }

    public void setListener(HomepageHeadListener listener) {
        this.headListener = listener;
    }

    @Override protected void convert(BaseVLayoutViewHolder baseVLayoutViewHolder, Object o, int position) {
        if (dataChanged) {
            // Old notice views are removed first; without this step each setData would append a
            // second copy of every notice.
            baseVLayoutViewHolder.getViewFlipper(R.id.homepage_notice_rnv).removeAllViews();
            baseVLayoutViewHolder.getViewFlipper(R.id.homepage_notice_rnv).setInAnimation(AnimationUtils.loadAnimation(baseVLayoutViewHolder.itemView.getContext(), R.anim.roll_notice_enter_bottom));
            baseVLayoutViewHolder.getViewFlipper(R.id.homepage_notice_rnv).setOutAnimation(AnimationUtils.loadAnimation(baseVLayoutViewHolder.itemView.getContext(), R.anim.roll_notice_out_top));
            for (int i = 0; i < notices.size(); i++) {
                final HomepageEntity.DataBean.NoticeBean notice = notices.get(i);
                // Each notice gets its own inflated text view, and the final local notice lets
                // that view's click handler report that exact notice.
                TextView textView = (TextView) LayoutInflater.from(baseVLayoutViewHolder.itemView.getContext()).inflate(R.layout.item_homepage_notice, null);
                textView.setText(notice.getW_title());
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        headListener.onNoticeClick(notice);
                    }
                });
                baseVLayoutViewHolder.getViewFlipper(R.id.homepage_notice_rnv).addView(textView);
            }
            // Flipping starts only after all notices are added; with an empty notice list the
            // flipper has no children to show.
            baseVLayoutViewHolder.getViewFlipper(R.id.homepage_notice_rnv).startFlipping();

            // Banner pages are built by HomepageBannerHolderView from item_home_banner, one page
            // per carousel entry.
            baseVLayoutViewHolder.getConvenientBanner(R.id.homepage_banner)
                    .setPages(new CBViewHolderCreator() {
                        @Override public Holder createHolder(View itemView) {
                            return new HomepageBannerHolderView(itemView);
                        }
                        @Override public int getLayoutId() {
                            return R.layout.item_home_banner;
                        }
                    }, carousels)
                    //设置循环广告
                    .setCanLoop(true)
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override public void onItemClick(int position) {
                            // The tapped page index is looked up in the current carousels field at
                            // tap time.
                            headListener.onCarouselClick(carousels.get(position));
                        }
                    });
            // Turning starts only when it is not already running, so a later setData does not
            // restart the timer; 4000 is the page interval in milliseconds.
            if (!baseVLayoutViewHolder.getConvenientBanner(R.id.homepage_banner).isTurning()) {
                baseVLayoutViewHolder.getConvenientBanner(R.id.homepage_banner).startTurning(4000);
            }

            // One handler serves every shortcut; each button's image and its text label share a
            // case, so tapping either reports the same event.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.homepage_btn_img_0:
                        case R.id.homepage_btn_tv_0:
                            headListener.onExchangeRateClick();
                            break;
                        case R.id.homepage_btn_img_1:
                        case R.id.homepage_btn_tv_1:
                            headListener.onBalanceClick();
                            break;
                        case R.id.homepage_btn_img_2:
                        case R.id.homepage_btn_tv_2:
                            headListener.onCostTrialClick();
                            break;
                        case R.id.homepage_btn_img_3:
                        case R.id.homepage_btn_tv_3:
                            headListener.onHaiTaoClick();
                            break;
                        case R.id.homepage_first_tv:
                            headListener.onGuideClick();
                            break;
                        case R.id.homepage_notice_more:
                            headListener.onNoticeMoreClick();
                            break;
                        case R.id.homepage_yahoo_img:
                            headListener.onYahooClick();
                            break;
                        case R.id.homepage_ebay_img:
                            headListener.onEbayClick();
                            break;
                        case R.id.homepage_mercari_img:
                            headListener.onMercariClick();
                            break;
                    }
                }
            };
            // The images and texts of all four buttons, the guide text, the notice-more link and
            // the three marketplace images all share the handler above.
            baseVLayoutViewHolder.getImageView(R.id.homepage_btn_img_0).setOnClickListener(onClickListener);
            baseVLayoutViewHolder.getTextView(R.id.homepage_btn_tv_0).setOnClickListener(onClickListener);
            baseVLayoutViewHolder.getImageView(R.id.homepage_btn_img_1).setOnClickListener(onClickListener);
            baseVLayoutViewHolder.getTextView(R.id.homepage_btn_tv_1).setOnClickListener(onClickListener);
            baseVLayoutViewHolder.getImageView(R.id.homepage_btn_img_2).setOnClickListener(onClickListener);
            baseVLayoutViewHolder.getTextView(R.id.homepage_btn_tv_2).setOnClickListener(onClickListener);
            baseVLayoutViewHolder.getImageView(R.id.homepage_btn_img_3).setOnClickListener(onClickListener);
            baseVLayoutViewHolder.getTextView(R.id.homepage_btn_tv_3).setOnClickListener(onClickListener);
            baseVLayoutViewHolder.getTextView(R.id.homepage_first_tv).setOnClickListener(onClickListener);
            baseVLayoutViewHolder.getTextView(R.id.homepage_notice_more).setOnClickListener(onClickListener);
            baseVLayoutViewHolder.getImageView(R.id.homepage_yahoo_img).setOnClickListener(onClickListener);
            baseVLayoutViewHolder.getImageView(R.id.homepage_ebay_img).setOnClickListener(onClickListener);
            baseVLayoutViewHolder.getImageView(R.id.homepage_mercari_img).setOnClickListener(onClickListener);

            // Lowered only after every view is wired, so the next convert without a new setData
            // skips all of the above.
            dataChanged = false;
        }
    }

    @Override protected int getItemLayoutId() {
        return R.layout.item_homepage_head;
    }

    /**
     * Callbacks the hosting screen implements for every tappable part of the head block; each one
     * is called from a view click handler on the main thread.
     */
    public interface HomepageHeadListener {
        //跳转到公告列表
        void onNoticeMoreClick();

        void onCarouselClick(HomepageEntity.DataBean.CarouselBean carousel);

        void onNoticeClick(HomepageEntity.DataBean.NoticeBean notice);

        void onExchangeRateClick();

        void onBalanceClick();

        void onCostTrialClick();

        void onHaiTaoClick();

        void onGuideClick();

        //go to yahoo page
        void onYahooClick();

        //go to ebay page
        void onEbayClick();

        //go to mercari page
        void onMercariClick();
    }
}
