/*
 * Holds the app's price arithmetic and fixed selection lists. Shipping, service fee and total
 * price are built from MoneyUtils arithmetic. Intermediate sums are passed through
 * MoneyUtils.formatConverted with "USD", parsed back, and rounded up with Math.ceil. The list
 * builders turn parallel static arrays of string resource ids and keys into entity lists. They
 * read the text through ShaogoodApplication.getAppContext(), so they need the application to have
 * been created.
 */
package com.jalrevio.global.shaogood.config;

import android.text.SpannableStringBuilder;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.entity.LogisticsModeEntity;
import com.jalrevio.global.shaogood.entity.OptionEntity;
import com.jalrevio.global.shaogood.money.MoneyUtils;
import com.jalrevio.global.shaogood.util.UiUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PriceUtils {
    // UCS
    private static final int[] logisticsTitleIds = new int[]{R.string.UCS};
    // UCS
    private static final int[] maxWeights = new int[]{30};
    /**
     * logisticsTitleIds, maxWeights, estimateTimes and logisticsModeKeys are read at the same
     * index in getLogisticsModes, so each must be at least as long as logisticsTitleIds.
     */
    private static final String[] estimateTimes = new String[]{""};
    private static final String[] logisticsModeKeys = new String[]{"3"};



    // UCS
    private static final int[] deliveryTitleIds = new int[]{R.string.UCS};
    /**
     * Paired by index with deliveryTitleIds in getDeliveryModes.
     */
    private static final String[] deliveryModeKeys = new String[]{""};

    // eBay 选项
    private static final int[] optionTitleIds = new int[]{R.string.ebay_default_text, R.string.ebay_free_of_freight,
            R.string.ebay_direct_purchase,R.string.ebay_new_goods};



    /**
     * 根据物品总重量、是否特货计算运费
     */
    public static double calculateShippingFee(double totalWeight, boolean isUs) {
        // The weight is multiplied by 2.2 and rounded up, e.g. 1.3 gives 2.86, then 3. The result
        // is below 1 only when totalWeight is 0 or less.
        double currentWeight = Math.ceil(MoneyUtils.multiply(totalWeight, 2.2));
        return Math.ceil(isUs ? calculateUsTrafficFee(currentWeight) :
                calculateNormalTrafficFee(currentWeight));
    }

    /**
     * 国际运费计算
     */
    private static double calculateNormalTrafficFee(double currentWeight) {
        // Normal rate is 11 for the first unit plus 4.5 per further unit, e.g. weight 3 gives 11 +
        // 2 × 4.5 = 20 before formatConverted.
        return currentWeight < 1 ?
                MoneyUtils.parseDouble(MoneyUtils.formatConverted(11,"USD")) :
                MoneyUtils.parseDouble(MoneyUtils.formatConverted(MoneyUtils.add(11,
                        MoneyUtils.multiply((currentWeight - 1), 4.5)),"USD"));
    }

    /**
     * 特货计算
     */
    private static double calculateUsTrafficFee(double currentWeight) {
        // Special rate is 13 plus 5 per further unit, e.g. weight 3 gives 13 + 2 × 5 = 23 before
        // formatConverted.
        return currentWeight < 1 ?
                MoneyUtils.parseDouble(MoneyUtils.formatConverted(13,"USD")) :
                MoneyUtils.parseDouble(MoneyUtils.formatConverted(MoneyUtils.add(13,
                        MoneyUtils.multiply(currentWeight - 1, 5)),"USD"));
    }


    /***
     * 服务费计算：
     * USD (商品金额≤25)      20
     * USD (25<商品金额≤50)    ((商品金额)*0.12)
     * USD (50<商品金额)        ((商品金额)*0.1)，最多 300
     */
    public static double calculateFee(double price) {
        double fee;

        // Any price at or below 25, including 0 or a negative value, gets the flat fee of 20.
        if (price <= 25) {
            fee = 20;
        } else if (price > 25 && price <= 50) {
            // Example: price 40 gives 4.8, which rounds up to 5.
            fee = Math.ceil(MoneyUtils.parseDouble(MoneyUtils.formatConverted(MoneyUtils.multiply
                    (price, 0.12),"USD")));
        } else {
            fee = Math.ceil(MoneyUtils.parseDouble(MoneyUtils.formatConverted(MoneyUtils.multiply(price, 0.1),"USD")));
            // Example: price 5000 gives 500, which is capped at 300; any price above 3000 reaches
            // the cap.
            if (fee > 300)
                fee = 300;
        }
        return Math.ceil(fee);
    }

    // 商品总价（含运费、手续费及服务费）
    public static double calculateTotalPrice(boolean localDelivery, double totalPrice, double
            totalFreight, double localDeliveryForeignFee) {
        // The price is scaled by 1.08 only for local delivery. Freight, 5 and 6 are then added,
        // and the sum goes through formatConverted. After that, localDeliveryForeignFee and the
        // fee on the unscaled price are added. Example without local delivery: price 40 and
        // freight 10 give 40 + 10 + 5 + 6 = 61, then fee 5 makes 66, with localDeliveryForeignFee
        // 0 and formatConverted left aside.
        return MoneyUtils.add(MoneyUtils.add(MoneyUtils.parseDouble(MoneyUtils.formatConverted(MoneyUtils.add(MoneyUtils.add(MoneyUtils.add(MoneyUtils.multiply(totalPrice, localDelivery ? 1.08 : 1), totalFreight), 5), 6),"USD")), localDeliveryForeignFee), calculateFee(totalPrice));
    }

    public static double calculateBasePrice(double totalPrice) {
        // Works like calculateTotalPrice without freight, scaling or foreign fee: price 40 gives
        // 40 + 5 + 6 = 51, plus fee 5.
        return MoneyUtils.add(MoneyUtils.parseDouble(MoneyUtils.formatConverted(MoneyUtils.add(MoneyUtils.add(totalPrice, 5), 6),"USD")), calculateFee(totalPrice));
    }

    public static String getPriceStep(String priceText, String quantityText) {
        double totalPrice = MoneyUtils.parseDouble(priceText);
        String priceStep;
        // The first matching upper bound wins, e.g. 30 passes 24.99 and gets "1.00"; above 4999.99
        // the step is "100.00".
        if (totalPrice <= 0.99) {
            priceStep = "0.05";
        } else if (totalPrice <= 4.99) {
            priceStep = "0.25";
        } else if (totalPrice <= 24.99) {
            priceStep = "0.50";
        } else if (totalPrice <= 99.99) {
            priceStep = "1.00";
        } else if (totalPrice <= 249.99) {
            priceStep = "2.50";
        } else if (totalPrice <= 499.99) {
            priceStep = "5.00";
        } else if (totalPrice <= 999.99) {
            priceStep = "10.00";
        } else if (totalPrice <= 2499.99) {
            priceStep = "25.00";
        } else if (totalPrice <= 4999.99) {
            priceStep = "50.00";
        } else {
            priceStep = "100.00";
        }
        // A quantity of 0 overrides any tier and returns "0".
        if (MoneyUtils.parseInt(quantityText) == 0) {
            priceStep = "0";
        }
        return priceStep;
    }

    public static List<LogisticsModeEntity> getLogisticsModes() {
        List<LogisticsModeEntity> modes = new ArrayList<>();
        for (int i = 0; i < logisticsTitleIds.length; i++) {
            LogisticsModeEntity data = new LogisticsModeEntity();
            // The string resource id also serves as the entity id.
            data.setId(logisticsTitleIds[i]);
            data.setTitle(ShaogoodApplication.getAppContext().getString(logisticsTitleIds[i]));
            data.setMaxWeight(maxWeights[i]);
            data.setEstimateTime(new SpannableStringBuilder(estimateTimes[i]));
            data.setModeKey(logisticsModeKeys[i]);
            modes.add(data);
        }
        return modes;
    }

    public static List<LogisticsModeEntity> getDeliveryModes() {
        List<LogisticsModeEntity> modes = new ArrayList<>();
        for (int i = 0; i < deliveryTitleIds.length; i++) {
            LogisticsModeEntity data = new LogisticsModeEntity();
            data.setId(deliveryTitleIds[i]);
            data.setTitle(ShaogoodApplication.getAppContext().getString(deliveryTitleIds[i]));
            data.setModeKey(deliveryModeKeys[i]);
            modes.add(data);
        }
        return modes;
    }

    public static SpannableStringBuilder getDeliveryHint() {
        return UiUtils.buildHighlightSpannable(ShaogoodApplication.getAppContext().getString(R.string.ebay_deliver_hint), ShaogoodApplication.getAppContext().getResources().getColor(R.color.color_aa112d), null, "※");
    }

    public static List<OptionEntity> getOptions() {
        List<OptionEntity> optionEntities = new ArrayList<>();

        for (int i = 0; i < optionTitleIds.length; i++) {
            OptionEntity data = new OptionEntity();
            // Every option starts unchecked, with its string resource id as the option id.
            data.setCheck(false);
            data.setOptionName(ShaogoodApplication.getAppContext().getString(optionTitleIds[i]));
            data.setOptionID(optionTitleIds[i]);
            optionEntities.add(data);
        }

        return optionEntities;
    }

    /**
     * 设置处理价格选项
     */
    public static List<String> getPriceOptions() {
        List<String> priceOptions = new ArrayList<>();
        priceOptions.add(ShaogoodApplication.getAppContext().getString(R.string.no_setting));
        // The loop steps down from 1000: by 50 while above 100, by 10 while above 50, and by n (5)
        // while above 0. That gives 1000…100, 90…50 and 45…0, 34 prices in all. The loop stops
        // only when mark equals 0 exactly, so max and the steps must keep landing on 0.
        int max = 1000;
        int n = 5;
        boolean isFinish = true;
        int mark = max;
        while (isFinish) {
            priceOptions.add(MoneyUtils.formatCurrencyUnit(String.valueOf(mark),"USD"));
            if (mark == 0) {
                isFinish = false;
            } else {
                if (mark > 100) {
                    mark -= 50;
                } else if (mark > 50) {
                    mark -= 10;
                } else if (mark > 0) {
                    mark -= n;
                }
            }

        }
        // Reversing puts the prices in ascending order from 0 to 1000 and moves the "no setting"
        // entry, added first, to the end.
        Collections.reverse(priceOptions);
        return priceOptions;
    }
}
