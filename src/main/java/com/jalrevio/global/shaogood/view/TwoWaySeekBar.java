/*
 * Builds a price-range slider with two draggable thumbs, a highlighted bar between them and three
 * price labels, inflated from a layout and added as a child. Dragging a thumb or its label moves
 * the thumb with layout() calls. Each thumb's layout-change listener then stretches the bar and
 * moves that thumb's label. It also swaps the two labels for one combined label when they would
 * overlap, and maps the bar edge to an entry of the region's price list through updatePriceLabel.
 * setPriceRange works the other way, turning prices into thumb positions through priceToProgress.
 * Track geometry is measured once in a posted runnable, and on finger-up the label values go to
 * the registered listener.
 */
package com.jalrevio.global.shaogood.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.money.MoneyUtils;
import com.jalrevio.global.shaogood.util.RegionHelper;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.UiUtils;

import java.util.List;

/**
 * 自定义双向进度设置
 */
public class TwoWaySeekBar extends ConstraintLayout {

    //最大值
    private int maxPrice;
    //价格列表
    private List<String > priceList;

    //底部进度条
    private View progressView;
    /**
     * Full-width background track; its left edge is the zero point for every conversion between
     * pixel position and track fraction.
     */
    private View bgProgressView;
    //两个滑动按钮相距的距离
    private int thumbPadding = UiUtils.dpToPx(16);

    //TextView
    private TextView minPriceText, maxPriceText, allPriceText;

    //最小滑块
    private ImageView minThumb;
    //最大滑块
    private ImageView maxThumb;
    /**
     * Finger X at ACTION_DOWN, in the touched view's own coordinates. The thumb and its label move
     * by the same delta, so each later event X minus this gives the step of that move.
     */
    private int minTouchStartX;
    private int maxTouchStartX;

    //控件相关参数
    //有效长度 = 总长度 - 按钮长度
    private int trackWidth;
    //滑块半径，即边界限制时只需要总边界减去半径即可
    private int halfThumbWidth;
    //左右边界
    private int minLeftBound;
    /**
     * Both bounds are the thumbs' resting outer edges, captured once after the first layout; drag
     * moves that would cross them are dropped.
     */
    private int maxRightBound;

    /**
     * Region key handed to RegionHelper to pick the price list, the price limit and the currency.
     */
    private String shopSource = "0";
    /**
     * Range set through setPriceRange, with -1 meaning unset. A thumb's ACTION_DOWN resets its own
     * value, so the finger-up check then depends on the label text.
     */
    private long maxValue = -1, minValue = -1;

    public TwoWaySeekBar(Context context) {
        super(context);
    }

    public TwoWaySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TwoWaySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Gets the min and max parsed from the two labels on every finger-up, with -1 passed as the
     * parse fallback.
     */
    public interface OnProgressChangeListener{
        void onProgressChange(long minValue, long maxValue);
    }

    private OnProgressChangeListener progressListener;

    public void setOnProgressChangeListener(OnProgressChangeListener l){
        this.progressListener = l;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView(Context context, AttributeSet attrs){
        // Inflated without attaching, so that the whole tree is added once at the end, after every
        // listener is wired.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_goods_seekbar, this, false);
        minThumb = rootView.findViewById(R.id.min_view);
        maxThumb = rootView.findViewById(R.id.max_view);
        progressView = rootView.findViewById(R.id.progress);
        bgProgressView = rootView.findViewById(R.id.bg_progress);

        minPriceText = rootView.findViewById(R.id.min_tv);
        maxPriceText = rootView.findViewById(R.id.max_tv);
        allPriceText = rootView.findViewById(R.id.all_tv);
        // The combined label starts hidden and is shown only while the two single labels would
        // overlap.
        allPriceText.setVisibility(View.INVISIBLE);

        // Fills priceList and the min label now, because updatePriceLabel and setPriceRange index
        // into priceList.
        setShopSource(shopSource);

        // Widths and positions read 0 until the first layout, so they are read in a posted
        // runnable. Until it runs, trackWidth stays 0 and the layout listeners skip the price
        // update.
        post(new Runnable() {
            @Override
            public void run() {
                //计算边界使用有进度条长度
                trackWidth = (int) MoneyUtils.subtract(bgProgressView.getWidth(), thumbPadding);
                halfThumbWidth = minThumb.getWidth() / 2;
                // The resting positions of the two thumbs mark the two ends of the usable range.
                minLeftBound = minThumb.getLeft();
                maxRightBound = maxThumb.getRight();
            }
        });

        View.OnTouchListener minThumbTouch = new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int startX = (int) event.getX();
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        minTouchStartX = startX;
                        //重置最大最小价格，防止触发保护机制
                        minValue = -1;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //手指拖动偏移
                        int deltaX = startX - minTouchStartX;
                        int copyLeft = minThumb.getLeft();
                        int copyTop = minThumb.getTop();
                        //向左边移动保护
                        //向右边移动保护
                        //拖动范围
                        if (minThumb.getLeft() + deltaX >= minLeftBound) {
                            //拖动时保护处理
                            if (deltaX >= 0
                                    && minThumb.getRight() + deltaX > maxThumb.getRight() - thumbPadding) {
                                // A rightward move into the gap snaps the min thumb so its right
                                // edge sits thumbPadding before the max thumb's right edge. For
                                // example, a max thumb at 300–340 with a 48 px gap puts the min
                                // thumb at 252–292.
                                minThumb.layout(maxThumb.getLeft() - thumbPadding, copyTop, maxThumb.getRight() - thumbPadding, minThumb.getBottom());
                            } else {
                                minThumb.layout(copyLeft + deltaX, copyTop, minThumb.getRight() + deltaX, minThumb.getBottom());
                            }
                        }
                        break;
                    // On release, the label values go to the listener first. Then, if neither
                    // label holds a number and no range was set programmatically, the min thumb
                    // returns to its left bound and a hint toast is shown.
                    case MotionEvent.ACTION_UP:
                        //各种保护处理 未输入价格 / 未拖动
                        progressListener.onProgressChange(MoneyUtils.parseLong(minPriceText.getText().toString(), -1),
                                MoneyUtils.parseLong(maxPriceText.getText().toString(), -1));

                        long minPrice = MoneyUtils.parseLong(minPriceText.getText().toString(), -1);
                        long maxPrice = MoneyUtils.parseLong(maxPriceText.getText().toString(), -1);
                        if (minPrice < 0 && maxPrice < 0 && minValue < 0 && maxValue < 0) {
                            minThumb.layout(minLeftBound, minThumb.getTop(), minLeftBound + minThumb.getWidth(), minThumb.getBottom());
                            SimpleToast.showResource(R.string.screen_price_hint);
                        }
                        break;
                }
                // Consuming every event keeps the gesture on this view, so MOVE and UP events keep
                // arriving.
                return true;
            }
        };
        minThumb.setOnTouchListener(minThumbTouch);
        // The min label shares the thumb's listener, so dragging the label moves the thumb.
        minPriceText.setOnTouchListener(minThumbTouch);
        // Runs on every change of the min thumb's frame, whether it comes from dragging or from
        // setPriceRange.
        minThumb.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //处理进度条
                progressView.layout(left + UiUtils.dpToPx(20), progressView.getTop(), progressView.getRight(), progressView.getBottom());
                //出现文本重叠，还原重叠部分
                int deltaX = right - oldRight;
                // The label follows the thumb by the change in the thumb's right edge.
                minPriceText.layout(minPriceText.getLeft() + deltaX, minPriceText.getTop(), minPriceText.getRight() + deltaX, minPriceText.getBottom());

                //上下重叠相交规则 当任意一个边界处于另外一个矩形内时，就相交。
                if (maxPriceText.getLeft() + UiUtils.dpToPx(2) < minPriceText.getRight()) {
                    if (minPriceText.getVisibility() == View.VISIBLE) {
                        minPriceText.setVisibility(View.INVISIBLE);
                    }
                    if (maxPriceText.getVisibility() == View.VISIBLE){
                        maxPriceText.setVisibility(View.INVISIBLE);
                    }
                    if (allPriceText.getVisibility() == View.INVISIBLE){
                        allPriceText.setVisibility(View.VISIBLE);
                    }
                    //中点位置
                    int mid = minPriceText.getLeft() + (maxPriceText.getRight() - minPriceText.getLeft()) / 2;
                    // Centres the combined label on the midpoint between the min label's left and
                    // the max label's right, or pins it to the edge it would spill past. For
                    // example, width 1000, label 200 and mid 950 give 800–1000. If it fits on
                    // neither side, it keeps its last position.
                    if (mid + allPriceText.getWidth() / 2 <= getWidth() && mid - allPriceText.getWidth() / 2 >= 0){
                        allPriceText.layout(mid - allPriceText.getWidth() / 2, allPriceText.getTop(), mid + allPriceText.getWidth() / 2, allPriceText.getBottom());
                    }else{
                        if (mid + allPriceText.getWidth() / 2 <= getWidth()){
                            allPriceText.layout(0, allPriceText.getTop(), allPriceText.getWidth(), allPriceText.getBottom());
                        }else if (mid - allPriceText.getWidth() / 2 >= 0){
                            allPriceText.layout(getWidth() - allPriceText.getWidth(), allPriceText.getTop(), getWidth(), allPriceText.getBottom());
                        }
                    }
                } else {
                    // With no overlap, the two single labels come back and the combined one is
                    // hidden.
                    if (minPriceText.getVisibility() == View.INVISIBLE) {
                        minPriceText.setVisibility(View.VISIBLE);
                    }
                    if (maxPriceText.getVisibility() == View.INVISIBLE) {
                        maxPriceText.setVisibility(View.VISIBLE);
                    }
                    if (allPriceText.getVisibility() == View.VISIBLE) {
                        allPriceText.setVisibility(View.INVISIBLE);
                    }
                }

                //获取文本，保护为零时异常
                if (trackWidth != 0) {
                    //移动到边界之外
                    double tempWidth = MoneyUtils.subtract(progressView.getLeft(), bgProgressView.getLeft());
                    // Clamped at 0 when the bar's left edge lies before the track's left edge.
                    if (tempWidth < 0){
                        tempWidth = 0;
                    }
                    // Fraction of the track left of the bar; for example, bar left 120, track left
                    // 100 and trackWidth 800 give 0.025.
                    double per = MoneyUtils.divide(tempWidth, trackWidth);
                    updatePriceLabel(minPriceText, per);
                }
            }
        });

        View.OnTouchListener maxThumbTouch = new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int startX = (int) event.getX();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        maxTouchStartX = startX;
                        //重置最大最小价格，防止触发保护机制
                        maxValue = -1;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int deltaX = startX - maxTouchStartX;
                        //向左边移动保护
                        //向右边移动保护
                        //拖动范围
                        if (maxThumb.getRight() + deltaX <= maxRightBound) {
                            // Mirrors the min thumb: moves past maxRightBound are dropped, and a
                            // leftward move into the gap snaps the max thumb to thumbPadding right
                            // of the min thumb.
                            if (deltaX <= 0
                                    && maxThumb.getLeft() + deltaX < minThumb.getLeft() + thumbPadding) {
                                maxThumb.layout(minThumb.getLeft() + thumbPadding, maxThumb.getTop(), minThumb.getRight() + thumbPadding, maxThumb.getBottom());
                            } else {
                                maxThumb.layout(maxThumb.getLeft() + deltaX, maxThumb.getTop(), maxThumb.getRight() + deltaX, maxThumb.getBottom());
                            }
                        }
                        break;
                    // Same finger-up handling as the min thumb, except that the max thumb is reset
                    // to its right bound.
                    case MotionEvent.ACTION_UP:
                        //各种保护处理 未输入价格 / 未拖动
                        progressListener.onProgressChange(MoneyUtils.parseLong(minPriceText.getText().toString(), -1),
                                MoneyUtils.parseLong(maxPriceText.getText().toString(), -1));

                        long minPrice = MoneyUtils.parseLong(minPriceText.getText().toString(), -1);
                        long maxPrice = MoneyUtils.parseLong(maxPriceText.getText().toString(), -1);
                        if (minPrice < 0 && maxPrice < 0 && minValue < 0 && maxValue < 0){
                            maxThumb.layout(maxRightBound - maxThumb.getWidth(), maxThumb.getTop(), maxRightBound, maxThumb.getBottom());
                            SimpleToast.showResource(R.string.screen_price_hint);
                        }
                        break;
                }
                return true;
            }
        };
        maxThumb.setOnTouchListener(maxThumbTouch);
        // The max label shares the thumb's listener, so dragging the label moves the max thumb.
        maxPriceText.setOnTouchListener(maxThumbTouch);
        maxThumb.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //处理进度条
                progressView.layout(progressView.getLeft(), progressView.getTop(), right - UiUtils.dpToPx(20), progressView.getBottom());
                //出现文本重叠，还原重叠部分
                int deltaX = right - oldRight;
                // The max label follows the thumb by the change in the thumb's right edge.
                maxPriceText.layout(maxPriceText.getLeft() + deltaX, maxPriceText.getTop(), maxPriceText.getRight() + deltaX, maxPriceText.getBottom());

                //上下重叠相交规则 当任意一个边界处于另外一个矩形内时，就相交。
                if (maxPriceText.getLeft() + UiUtils.dpToPx(2) < minPriceText.getRight()) {
                    if (minPriceText.getVisibility() == View.VISIBLE) {
                        minPriceText.setVisibility(View.INVISIBLE);
                    }
                    if (maxPriceText.getVisibility() == View.VISIBLE){
                        maxPriceText.setVisibility(View.INVISIBLE);
                    }
                    if (allPriceText.getVisibility() == View.INVISIBLE){
                        allPriceText.setVisibility(View.VISIBLE);
                    }
                    //中点位置
                    int mid = minPriceText.getLeft() + (maxPriceText.getRight() - minPriceText.getLeft()) / 2;
                    // Same combined-label placement as in the min thumb's listener.
                    if (mid + allPriceText.getWidth() / 2 <= getWidth() && mid - allPriceText.getWidth() / 2 >= 0){
                        allPriceText.layout(mid - allPriceText.getWidth() / 2, allPriceText.getTop(), mid + allPriceText.getWidth() / 2, allPriceText.getBottom());
                    }else{
                        if (mid + allPriceText.getWidth() / 2 <= getWidth()){
                            allPriceText.layout(0, allPriceText.getTop(), allPriceText.getWidth(), allPriceText.getBottom());
                        }else if (mid - allPriceText.getWidth() / 2 >= 0){
                            allPriceText.layout(getWidth() - allPriceText.getWidth(), allPriceText.getTop(), getWidth(), allPriceText.getBottom());
                        }
                    }
                } else {
                    if (minPriceText.getVisibility() == View.INVISIBLE) {
                        minPriceText.setVisibility(View.VISIBLE);
                    }
                    if (maxPriceText.getVisibility() == View.INVISIBLE) {
                        maxPriceText.setVisibility(View.VISIBLE);
                    }
                    if (allPriceText.getVisibility() == View.VISIBLE) {
                        allPriceText.setVisibility(View.INVISIBLE);
                    }
                }

                //获取文本，保护为零时异常
                if (trackWidth != 0) {
                    // Distance of the bar's right end from the track's left edge. thumbPadding is
                    // taken off next because the max thumb's range is shifted right by that
                    // amount.
                    double tempWidth = MoneyUtils.subtract(progressView.getRight(), bgProgressView.getLeft());
                    // For example, bar right 748, track left 100, padding 48 and trackWidth 800
                    // give (648 − 48) / 800 = 0.75.
                    double per = MoneyUtils.divide(MoneyUtils.subtract(tempWidth, thumbPadding), trackWidth);
                    updatePriceLabel(maxPriceText, per);
                }
            }
        });
        // Added last, after all listeners are attached.
        addView(rootView);
    }

    /**
     * Maps a track fraction to a price-list entry, writes it into the given label, then rebuilds
     * the combined text from both labels.
     */
    private void updatePriceLabel(TextView tv, double per){
        // Fractions above 1 are cut to 1, so the index cannot pass the last entry.
        if (per > 1){
            per = 1;
        }
        //只有用double类型总数才是对的
        int curIndex = (int) Math.round(MoneyUtils.multiply(per, priceList.size() - 1));
        // The index is round(per × (size − 1)); for example, 11 entries and per 0.43 give
        // round(4.3) = 4.
        tv.setText(priceList.get(curIndex));

        //更新合并显示的价格文本
        long minPrice = MoneyUtils.parseLong(minPriceText.getText().toString(), -1);
        long maxPrice = MoneyUtils.parseLong(maxPriceText.getText().toString(), -1);
        // The combined text is a single price when both labels agree, or the no-setting text when
        // both are negative. A negative max gives the open-ended format, anything else the min–max
        // format, and a negative min is shown as the no-setting text.
        if (minPrice == maxPrice){
            //相等时设置为单一价格
            if (minPrice < 0 ){
                allPriceText.setText(getResources().getString(R.string.no_setting));
            }else{
                allPriceText.setText(MoneyUtils.formatCurrency(minPrice, RegionHelper.currencyOf(shopSource)));
            }
        }else{
            if (maxPrice < 0){
                allPriceText.setText(String.format(getResources().getString(R.string.screen_price_all_null_max)
                        ,MoneyUtils.formatCurrencyUnit(minPrice < 0 ? getResources().getString(R.string.no_setting) : String.valueOf(minPrice), RegionHelper.currencyOf(shopSource))));
            }else {
                allPriceText.setText(MoneyUtils.formatCurrencyUnit(String.format(getResources().getString(R.string.screen_price_all)
                                , minPrice < 0 ? getResources().getString(R.string.no_setting) : String.valueOf(minPrice), String.valueOf(maxPrice))
                                , RegionHelper.currencyOf(shopSource)));
            }
        }
    }

    /**
     * Switches region by reloading the price list and price limit and resetting the min label to
     * the first option. It needs minPriceText, so it works only after initView has found the
     * views, and the list needs at least one entry.
     */
    public void setShopSource(String shopSource){
        this.shopSource = shopSource;
        priceList = RegionHelper.regionOptions(shopSource);
        maxPrice = RegionHelper.priceLimit(shopSource);
        minPriceText.setText(priceList.get(0));
    }

    /**
     * Places both thumbs and labels for a price range, where -1 as max means no upper limit.
     * Positions use trackWidth and halfThumbWidth, which are 0 until the posted measurement has
     * run.
     */
    public void setPriceRange(long minValue, long maxValue){
        // Inverted ranges are ignored, unless max is -1.
        if (minValue > maxValue && maxValue != -1){
            return;
        }

        //最低金额不低于价格列表首项
        if (minValue < MoneyUtils.parseLong(priceList.get(0))){
            minValue = MoneyUtils.parseLong(priceList.get(0));
        }
        this.maxValue = maxValue;
        this.minValue = minValue;

        //最低金额进度值 1、准备好进度值 2、拓展拖动边界 3、按拓展边界拖动
        double minValuePro = priceToProgress(minValue);
        // The min price's pixel offset along the track, pushed 2% further out. For example,
        // trackWidth 800 and progress 0.25 give 200, then 204, and the thumb is centred at track
        // left + 204.
        double minStart = MoneyUtils.multiply(trackWidth, minValuePro);
        double minRight = MoneyUtils.add(minStart, MoneyUtils.multiply(minStart, 0.02));
        //更新到真实位置
        minThumb.layout((int) Math.round(MoneyUtils.add(MoneyUtils.subtract(minRight, halfThumbWidth), bgProgressView.getLeft()))
                , minThumb.getTop(), (int) Math.round(MoneyUtils.add(MoneyUtils.add(minRight, halfThumbWidth), bgProgressView.getLeft()))
                , minThumb.getBottom());

        //最低金额处理
        String tempStr = MoneyUtils.formatCurrency(minValue, RegionHelper.currencyOf(shopSource));
        // Written after layout(), because moving the thumb runs its layout-change listener, which
        // puts a price-list entry into this label. Setting it here keeps the exact formatted
        // value.
        minPriceText.setText(tempStr);

        //最高金额进度值 1、准备好进度值 2、拓展拖动边界 3、按拓展边界拖动
        double maxValuePro = priceToProgress(maxValue);
        double maxStart = MoneyUtils.multiply(trackWidth, maxValuePro);
        // No 2% push at full progress, so an open or over-limit max lands exactly at the track
        // end.
        if (maxValuePro != 1){
            maxStart = MoneyUtils.add(maxStart, MoneyUtils.multiply(maxStart, 0.02));
        }
        // For the same offset, the max thumb is centred thumbPadding further right than the min
        // thumb, matching the padding taken off in the max listener.
        maxThumb.layout((int) Math.round(MoneyUtils.add(MoneyUtils.subtract(maxStart, halfThumbWidth), MoneyUtils.add(bgProgressView.getLeft(), thumbPadding)))
                , maxThumb.getTop(), (int) Math.round(MoneyUtils.add(MoneyUtils.add(maxStart, halfThumbWidth), MoneyUtils.add(bgProgressView.getLeft(), thumbPadding)))
                , maxThumb.getBottom());
        // A max of zero or below shows the no-setting text.
        if (maxValue > 0){
            maxPriceText.setText(MoneyUtils.formatCurrency(maxValue, RegionHelper.currencyOf(shopSource)));
        }else{
            maxPriceText.setText(getResources().getString(R.string.no_setting));
        }
        // The combined label follows the same rules as in updatePriceLabel, but uses the given
        // values instead of the label text.
        if (minValue == maxValue){
            //当设置相等时
            if (minValue < 0){
                allPriceText.setText(getResources().getString(R.string.no_setting));
            }else{
                allPriceText.setText(MoneyUtils.formatCurrency(minValue, RegionHelper.currencyOf(shopSource)));
            }
        }else{
            if (maxValue < 0 ){
                allPriceText.setText(String.format(getResources().getString(R.string.screen_price_all_null_max)
                        ,MoneyUtils.formatCurrencyUnit(minValue < 0 ? getResources().getString(R.string.no_setting) : String.valueOf(minValue), RegionHelper.currencyOf(shopSource))));
            }else {
                allPriceText.setText(MoneyUtils.formatCurrencyUnit(String.format(getResources().getString(R.string.screen_price_all)
                                , minValue < 0 ? getResources().getString(R.string.no_setting) : String.valueOf(minValue), String.valueOf(maxValue))
                                , RegionHelper.currencyOf(shopSource)));
            }
        }
    }

    /**
     * Turns a price into a track fraction. Each gap between neighbouring list entries gets 1/size
     * of the track, and the price is placed linearly inside its gap. Prices above maxPrice, and
     * negative ones (open max), map to 1.
     */
    private double priceToProgress(long price){
        if (price > maxPrice){
            return 1;
        }
        if (price < 0){
            return 1;
        }
        // If no entry is above the price, preIndex stays 0 and the first gap is used.
        int preIndex = 0;
        for (int x = 0;x < priceList.size();x++){
            // maxPrice + 100 is passed as the fallback for entries that don't parse, which is
            // above every price that passed the checks at the top.
            if (price < MoneyUtils.parseDouble(priceList.get(x), maxPrice + 100)){
                preIndex = x - 1;
                break;
            }
        }

        double prePer = MoneyUtils.divide(preIndex, priceList.size());
        double diff = MoneyUtils.subtract(MoneyUtils.parseDouble(priceList.get(preIndex + 1), maxPrice + 100), MoneyUtils.parseDouble(priceList.get(preIndex)));
        double endDiff = MoneyUtils.subtract(price, MoneyUtils.parseDouble(priceList.get(preIndex)));

        // For example, with the list 0, 100, 200, 500 and price 150, the first higher entry is
        // index 2, so preIndex is 1, prePer 0.25, diff 100 and endDiff 50. The result is 0.25 +
        // 0.25 × 0.5 = 0.375.
        return prePer + MoneyUtils.multiply(MoneyUtils.divide(1., priceList.size()), MoneyUtils.divide(endDiff, diff));
    }

    /**
     * Returns the list held by the bar itself.
     */
    public List<String> getList(){
        return this.priceList;
    }
}
