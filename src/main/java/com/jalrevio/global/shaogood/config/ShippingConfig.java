/*
 * Shipping and pricing rules for orders, together with the UI lists and texts that go with them.
 * calcShippingFee looks up weight tiers by a string resource id, and the same ids become the ids
 * of the entries that getLogisticsModes builds. Those entries also carry a mode key, which
 * getTrackingUrl and getTranslateScript switch on. The cost helpers add tax, fixed charges and
 * commission, then add calcInsuranceFee's clamped fee. The only state is a set of static arrays,
 * read in index order by the list builders, and all text is resolved through
 * ShaogoodApplication.getAppContext().
 */
package com.jalrevio.global.shaogood.config;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.entity.LogisticsModeEntity;
import com.jalrevio.global.shaogood.entity.OptionEntity;
import com.jalrevio.global.shaogood.money.MoneyUtils;
import com.jalrevio.global.shaogood.util.ColorClickableSpan;
import com.jalrevio.global.shaogood.util.OffsetImageSpan;
import com.jalrevio.global.shaogood.util.UiUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShippingConfig {

    /**
     * The four arrays from here to modeKeys are parallel and read at the same index i by
     * getLogisticsModes. Any of them shorter than modeIds makes that loop throw
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] modeIds = new int[]{
            R.string.EMS,
            R.string.SAL,
            R.string.ship,
            R.string.airport
    };

    /**
     * Each cap matches the last tier of calcShippingFee for the same mode: 30 for EMS, ship and
     * airport, and 29 for SAL, whose table returns 0 above 29.
     */
    private static final int[] maxWeights = new int[]{
            30,
            29,
            30,
            30
    };

    /**
     * Filled when the class is loaded, so the first use of any member already resolves the last
     * entry through the application context.
     */
    private static final String[] estimateTimes = new String[]{
            "3~7",
            "7~14",
            "25~40",
            ShaogoodApplication.getAppContext().getString(R.string.yahoo_airport_time)
    };

    /**
     * The keys are not in numeric order. The key at index i belongs to the mode at index i, so
     * ship gets "2" and SAL gets "3".
     */
    private static final String[] modeKeys = new String[]{
            "1",
            "3",
            "2",
            "4"
    };

    /**
     * Parallel with warehouseKeys and read by index in getWarehouseModes.
     */
    private static final int[] warehouseIds = new int[]{
            R.string.japan_warehouse_hongrui
    };

    private static final String[] warehouseKeys = new String[]{
            "11"
    };

    /**
     * getOptions uses each resource id both as the display string and as the option ID.
     */
    private static final int[] optionIds = new int[]{
            R.string.yahoo_default_text,
            R.string.yahoo_free_of_freight,
            R.string.yahoo_bidding,
            R.string.yahoo_one_price,
            R.string.yahoo_brand_new,
            R.string.yahoo_second_hand,
            R.string.yahoo_all_sellers,
            R.string.yahoo_business,
            R.string.yahoo_individual_seller
    };

    // Weight-tiered shipping fee for the given logistics mode; 0 when the weight is out of range
    public static double calcShippingFee(int id, double weight) {
        // id must be one of the resource ids in modeIds. Any other value reaches default and
        // returns 0, the same result as an empty or overweight parcel, so a 0 fee cannot tell
        // these cases apart.
        switch (id) {
            case R.string.EMS:
                // A NaN weight fails every comparison in the chain and falls through to the final
                // else, which returns 0.
                if (weight <= 0) {
                    return 0;
                } else if (weight <= 0.5) {
                    return 1400;
                } else if (weight <= 0.6) {
                    return 1540;
                } else if (weight <= 0.7) {
                    return 1680;
                } else if (weight <= 0.8) {
                    return 1820;
                } else if (weight <= 0.9) {
                    return 1960;
                } else if (weight <= 1) {
                    return 2100;
                } else if (weight <= 1.25) {
                    return 2400;
                } else if (weight <= 1.5) {
                    return 2700;
                } else if (weight <= 1.75) {
                    return 3000;
                } else if (weight <= 2) {
                    return 3300;
                } else if (weight <= 2.5) {
                    return 3800;
                } else if (weight <= 3) {
                    return 4300;
                } else if (weight <= 3.5) {
                    return 4800;
                } else if (weight <= 4) {
                    return 5300;
                } else if (weight <= 4.5) {
                    return 5800;
                } else if (weight <= 5) {
                    return 6300;
                } else if (weight <= 5.5) {
                    return 6800;
                } else if (weight <= 6) {
                    return 7300;
                } else if (weight <= 7) {
                    return 8100;
                } else if (weight <= 8) {
                    return 8900;
                } else if (weight <= 9) {
                    return 9700;
                } else if (weight <= 10) {
                    return 10500;
                } else if (weight <= 11) {
                    return 11300;
                } else if (weight <= 12) {
                    return 12100;
                } else if (weight <= 13) {
                    return 12900;
                } else if (weight <= 14) {
                    return 13700;
                } else if (weight <= 15) {
                    return 14500;
                } else if (weight <= 16) {
                    return 15300;
                } else if (weight <= 17) {
                    return 16100;
                } else if (weight <= 18) {
                    return 16900;
                } else if (weight <= 19) {
                    return 17700;
                } else if (weight <= 20) {
                    return 18500;
                } else if (weight <= 21) {
                    return 19300;
                } else if (weight <= 22) {
                    return 20100;
                } else if (weight <= 23) {
                    return 20900;
                } else if (weight <= 24) {
                    return 21700;
                } else if (weight <= 25) {
                    return 22500;
                } else if (weight <= 26) {
                    return 23300;
                } else if (weight <= 27) {
                    return 24100;
                } else if (weight <= 28) {
                    return 24900;
                } else if (weight <= 29) {
                    return 25700;
                } else if (weight <= 30) {
                    return 26500;
                } else {
                    return 0;
                }

            // SAL uses whole-number steps up to 29, so 2.0 gives 2400 and 2.01 gives 3000.
            case R.string.SAL:
                if (weight <= 0) {
                    return 0;
                } else if (weight <= 1) {
                    return 1800;
                } else if (weight <= 2) {
                    return 2400;
                } else if (weight <= 3) {
                    return 3000;
                } else if (weight <= 4) {
                    return 3600;
                } else if (weight <= 5) {
                    return 4200;
                } else if (weight <= 6) {
                    return 4700;
                } else if (weight <= 7) {
                    return 5200;
                } else if (weight <= 8) {
                    return 5700;
                } else if (weight <= 9) {
                    return 6200;
                } else if (weight <= 10) {
                    return 6700;
                } else if (weight <= 11) {
                    return 7000;
                } else if (weight <= 12) {
                    return 7300;
                } else if (weight <= 13) {
                    return 7600;
                } else if (weight <= 14) {
                    return 7900;
                } else if (weight <= 15) {
                    return 8200;
                } else if (weight <= 16) {
                    return 8500;
                } else if (weight <= 17) {
                    return 8800;
                } else if (weight <= 18) {
                    return 9100;
                } else if (weight <= 19) {
                    return 9400;
                } else if (weight <= 20) {
                    return 9700;
                } else if (weight <= 21) {
                    return 10000;
                } else if (weight <= 22) {
                    return 10300;
                } else if (weight <= 23) {
                    return 10600;
                } else if (weight <= 24) {
                    return 10900;
                } else if (weight <= 25) {
                    return 11200;
                } else if (weight <= 26) {
                    return 11500;
                } else if (weight <= 27) {
                    return 11800;
                } else if (weight <= 28) {
                    return 12100;
                } else if (weight <= 29) {
                    return 12400;
                } else {
                    return 0;
                }

            // Same whole-number stepping as SAL but continuing to 30. For example, 10.5 is within
            // 11, giving 4550.
            case R.string.ship:
                if (weight <= 0) {
                    return 0;
                } else if (weight <= 1) {
                    return 1600;
                } else if (weight <= 2) {
                    return 1900;
                } else if (weight <= 3) {
                    return 2200;
                } else if (weight <= 4) {
                    return 2500;
                } else if (weight <= 5) {
                    return 2800;
                } else if (weight <= 6) {
                    return 3100;
                } else if (weight <= 7) {
                    return 3400;
                } else if (weight <= 8) {
                    return 3700;
                } else if (weight <= 9) {
                    return 4000;
                } else if (weight <= 10) {
                    return 4300;
                } else if (weight <= 11) {
                    return 4550;
                } else if (weight <= 12) {
                    return 4800;
                } else if (weight <= 13) {
                    return 5050;
                } else if (weight <= 14) {
                    return 5300;
                } else if (weight <= 15) {
                    return 5550;
                } else if (weight <= 16) {
                    return 5800;
                } else if (weight <= 17) {
                    return 6050;
                } else if (weight <= 18) {
                    return 6300;
                } else if (weight <= 19) {
                    return 6550;
                } else if (weight <= 20) {
                    return 6800;
                } else if (weight <= 21) {
                    return 7050;
                } else if (weight <= 22) {
                    return 7300;
                } else if (weight <= 23) {
                    return 7550;
                } else if (weight <= 24) {
                    return 7800;
                } else if (weight <= 25) {
                    return 8050;
                } else if (weight <= 26) {
                    return 8300;
                } else if (weight <= 27) {
                    return 8550;
                } else if (weight <= 28) {
                    return 8800;
                } else if (weight <= 29) {
                    return 9050;
                } else if (weight <= 30) {
                    return 9300;
                } else {
                    return 0;
                }

            case R.string.airport:
                if (weight <= 0) {
                    return 0;
                } else if (weight <= 0.5) {
                    // The airport tiers are CNY amounts converted at call time, so the result
                    // follows MoneyUtils' current rate. Math.ceil rounds each converted amount up
                    // to a whole number.
                    return Math.ceil(MoneyUtils.convertCnyToJpy(51));
                } else if (weight <= 1) {
                    return Math.ceil(MoneyUtils.convertCnyToJpy(81));
                } else if (weight <= 1.5) {
                    return Math.ceil(MoneyUtils.convertCnyToJpy(112));
                } else if (weight <= 2) {
                    return Math.ceil(MoneyUtils.convertCnyToJpy(143));
                } else if (weight <= 2.5) {
                    return Math.ceil(MoneyUtils.convertCnyToJpy(174));
                } else if (weight <= 3) {
                    return Math.ceil(MoneyUtils.convertCnyToJpy(205));
                } else if (weight <= 3.5) {
                    return Math.ceil(MoneyUtils.convertCnyToJpy(235));
                } else if (weight <= 4) {
                    return Math.ceil(MoneyUtils.convertCnyToJpy(266));
                } else if (weight <= 4.5) {
                    return Math.ceil(MoneyUtils.convertCnyToJpy(297));
                } else if (weight <= 5) {
                    return Math.ceil(MoneyUtils.convertCnyToJpy(328));
                } else if (weight <= 5.5) {
                    return Math.ceil(MoneyUtils.convertCnyToJpy(359));
                } else if (weight <= 6) {
                    return Math.ceil(MoneyUtils.convertCnyToJpy(389));
                } else if (weight <= 6.5) {
                    return Math.ceil(MoneyUtils.convertCnyToJpy(420));
                } else if (weight <= 7) {
                    return Math.ceil(MoneyUtils.convertCnyToJpy(451));
                } else if (weight <= 7.5) {
                    return Math.ceil(MoneyUtils.convertCnyToJpy(482));
                } else if (weight <= 8) {
                    return Math.ceil(MoneyUtils.convertCnyToJpy(512));
                } else if (weight <= 8.5) {
                    return Math.ceil(MoneyUtils.convertCnyToJpy(543));
                } else if (weight <= 9) {
                    return Math.ceil(MoneyUtils.convertCnyToJpy(574));
                } else if (weight <= 9.5) {
                    return Math.ceil(MoneyUtils.convertCnyToJpy(605));
                } else if (weight <= 10) {
                    return Math.ceil(MoneyUtils.convertCnyToJpy(636));
                } else if (weight <= 11) {
                    return Math.ceil(MoneyUtils.convertCnyToJpy(697));
                } else if (weight <= 12) {
                    return Math.ceil(MoneyUtils.convertCnyToJpy(759));
                } else if (weight <= 13) {
                    return Math.ceil(MoneyUtils.convertCnyToJpy(820));
                } else if (weight <= 14) {
                    return Math.ceil(MoneyUtils.convertCnyToJpy(882));
                } else if (weight <= 15) {
                    return Math.ceil(MoneyUtils.convertCnyToJpy(943));
                } else if (weight <= 16) {
                    return Math.ceil(MoneyUtils.convertCnyToJpy(1005));
                } else if (weight <= 17) {
                    return Math.ceil(MoneyUtils.convertCnyToJpy(1066));
                } else if (weight <= 18) {
                    return Math.ceil(MoneyUtils.convertCnyToJpy(1128));
                } else if (weight <= 19) {
                    return Math.ceil(MoneyUtils.convertCnyToJpy(1190));
                } else if (weight <= 20) {
                    return Math.ceil(MoneyUtils.convertCnyToJpy(1251));
                } else if (weight <= 21) {
                    return Math.ceil(MoneyUtils.convertCnyToJpy(1313));
                } else if (weight <= 22) {
                    return Math.ceil(MoneyUtils.convertCnyToJpy(1374));
                } else if (weight <= 23) {
                    return Math.ceil(MoneyUtils.convertCnyToJpy(1436));
                } else if (weight <= 24) {
                    return Math.ceil(MoneyUtils.convertCnyToJpy(1497));
                } else if (weight <= 25) {
                    return Math.ceil(MoneyUtils.convertCnyToJpy(1559));
                } else if (weight <= 26) {
                    return Math.ceil(MoneyUtils.convertCnyToJpy(1620));
                } else if (weight <= 27) {
                    return Math.ceil(MoneyUtils.convertCnyToJpy(1682));
                } else if (weight <= 28) {
                    return Math.ceil(MoneyUtils.convertCnyToJpy(1744));
                } else if (weight <= 29) {
                    return Math.ceil(MoneyUtils.convertCnyToJpy(1805));
                } else if (weight <= 30) {
                    return Math.ceil(MoneyUtils.convertCnyToJpy(1867));
                } else {
                    return 0;
                }

            default:
                return 0;
        }
    }

    // 3% of the price, clamped to 10..50 and rounded up
    public static double calcInsuranceFee(double price) {
        // For example, price 200 gives 6, raised to 10; price 1000 gives 30, kept; price 5000
        // gives 150, cut to 50. A negative price also ends at 10.
        double fee = MoneyUtils.multiply(price, 0.03);

        // The fee goes through the JPY formatter and is parsed back, so the clamp below sees the
        // value with that formatter's rounding.
        fee = MoneyUtils.parseDouble(MoneyUtils.formatConverted(fee, "JPY"));

        if (fee < 10) {
            fee = 10;
        } else if (fee > 50) {
            fee = 50;
        }

        return Math.ceil(fee);
    }

    public static double calcTotalCost(
            double taxFlag,
            double price,
            double fee,
            double auctionCommission) {
        // The result is price, times 1.1 when taxFlag is non-zero, plus fee, 350, 500 and the
        // commission. For example, taxFlag 1, price 1000, fee 1400 and commission 0 give 1100 +
        // 1400 + 350 + 500 = 3350.
        double totalCost = MoneyUtils.add(MoneyUtils.add(MoneyUtils.add(MoneyUtils.add(
                MoneyUtils.multiply(price, taxFlag != 0 ? 1.1 : 1), fee), 350), 500), auctionCommission);

        totalCost = MoneyUtils.parseDouble(MoneyUtils.formatConverted(totalCost, "JPY"));

        // Insurance is added after the JPY round trip and is based on the untaxed price. The
        // example above then gets 30 added, giving 3380 if the round trip leaves 3350 unchanged.
        totalCost = MoneyUtils.add(totalCost, calcInsuranceFee(price));
        return totalCost;
    }

    public static double calcPriceWithTax(
            double taxFlag,
            double price) {
        // Same as calcTotalCost without the shipping fee and commission. For example, price 1000
        // without tax gives 1000 + 350 + 500 = 1850, then 30 insurance is added after formatting.
        double totalCost = MoneyUtils.add(MoneyUtils.add(
                MoneyUtils.multiply(price, taxFlag != 0 ? 1.1 : 1), 350), 500);

        totalCost = MoneyUtils.parseDouble(MoneyUtils.formatConverted(totalCost, "JPY"));

        totalCost = MoneyUtils.add(totalCost, calcInsuranceFee(price));
        return totalCost;
    }

    public static String getPriceTier(String price) {
        double money = MoneyUtils.parseDouble(price);

        // Bounds are inclusive, so "999" gives "10" and "5000" gives "250". A fractional value
        // just past a bound, such as 999.5, moves to the next tier ("100").
        if (money <= 999) {
            return "10";
        } else if (money <= 4999) {
            return "100";
        } else if (money <= 9999) {
            return "250";
        } else if (money <= 49999) {
            return "500";
        } else {
            return "1000";
        }
    }

    /**
     * Builds a fresh list on every call, in modeIds order, so callers may change the entries
     * freely.
     */
    public static List<LogisticsModeEntity> getLogisticsModes() {
        List<LogisticsModeEntity> modes = new ArrayList<>();
        for (int i = 0; i < modeIds.length; i++) {
            LogisticsModeEntity entity = new LogisticsModeEntity();
            entity.setId(modeIds[i]);
            entity.setTitle(ShaogoodApplication.getAppContext().getString(modeIds[i]));
            entity.setMaxWeight(maxWeights[i]);
            // Entries that contain "~" are formatted into the hint string with the range
            // highlighted in the accent color and no click listener. Any other entry, such as the
            // resource text at index 3, is shown plain.
            if (estimateTimes[i].contains("~")) {
                entity.setEstimateTime(UiUtils.buildHighlightSpannable(
                        String.format(ShaogoodApplication.getAppContext().getString(R.string.japan_case_shipping_hint_1_s_end), estimateTimes[i]),
                        ShaogoodApplication.getAppContext().getResources().getColor(R.color.color_aa112d),
                        null,
                        estimateTimes[i]));
            } else {
                entity.setEstimateTime(new SpannableStringBuilder(estimateTimes[i]));
            }

            entity.setModeKey(modeKeys[i]);
            modes.add(entity);
        }
        return modes;
    }

    /**
     * Only id, title and key are set. Warehouse entries carry no max weight or estimate time.
     */
    public static List<LogisticsModeEntity> getWarehouseModes() {
        List<LogisticsModeEntity> modes = new ArrayList<>();
        for (int i = 0; i < warehouseIds.length; i++) {
            LogisticsModeEntity entity = new LogisticsModeEntity();
            entity.setId(warehouseIds[i]);
            entity.setTitle(ShaogoodApplication.getAppContext().getString(warehouseIds[i]));
            entity.setModeKey(warehouseKeys[i]);
            modes.add(entity);
        }
        return modes;
    }

    /**
     * The hint string must be at least two characters long; a shorter string gives negative span
     * offsets and SpannableStringBuilder throws.
     */
    public static SpannableStringBuilder buildDeliverHint(View.OnClickListener listener) {
        SpannableStringBuilder hint = UiUtils.buildHighlightSpannable(
                ShaogoodApplication.getAppContext().getString(R.string.yahoo_deliver_hint),
                ShaogoodApplication.getAppContext().getResources().getColor(R.color.color_aa112d),
                listener,
                "※",
                ShaogoodApplication.getAppContext().getString(R.string.view_details));
        // The icon replaces the second-to-last character of the hint.
        hint.setSpan(new OffsetImageSpan(ShaogoodApplication.getAppContext(), R.drawable.ic_img_order_form_shop_hint, UiUtils.dpToPx(5)),
                hint.length() - 2,
                hint.length() - 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // A transparent clickable span over the icon character lets a tap on the icon call the
        // same listener as the highlighted text.
        hint.setSpan(new ColorClickableSpan(ShaogoodApplication.getAppContext().getResources().getColor(android.R.color.transparent), listener),
                hint.length() - 2,
                hint.length() - 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The last character is given a transparent color, so it is laid out but not visible.
        hint.setSpan(new ForegroundColorSpan(ShaogoodApplication.getAppContext().getResources().getColor(android.R.color.transparent)),
                hint.length() - 1,
                hint.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return hint;
    }

    /**
     * Every call returns new entries that all start unchecked.
     */
    public static List<OptionEntity> getOptions() {
        List<OptionEntity> options = new ArrayList<>();
        for (int i = 0; i < optionIds.length; i++) {
            OptionEntity option = new OptionEntity();
            option.setCheck(false);
            option.setOptionName(ShaogoodApplication.getAppContext().getString(optionIds[i]));
            option.setOptionID(optionIds[i]);
            options.add(option);
        }
        return options;
    }

    /**
     * With steps of 5000 above 10000, 1000 down to 5000 and 500 down to 0, the list gets 34
     * amounts plus the no_setting entry, 35 in all.
     */
    public static List<String> getPriceRangeOptions() {
        List<String> options = new ArrayList<>();

        options.add(ShaogoodApplication.getAppContext().getString(R.string.no_setting));
        boolean flag = true;
        int money = 100000;

        // Steps down from 100000 to 0; the last entry shows 1 instead of 0
        while (flag) {
            options.add(MoneyUtils.formatCurrencyUnit(String.valueOf(money > 0 ? money : 1), "JPY"));

            // flag is taken before the decrement, so the pass that adds the 0 (shown as 1) entry
            // is also the last. At 0 no branch changes money, so the loop could not otherwise end.
            flag = money != 0;
            if (money > 10000) {
                money -= 5000;
            } else if (money > 5000) {
                money -= 1000;
            } else if (money > 0) {
                money -= 500;
            }
        }

        // Reversing puts the amounts in ascending order from 1 up to 100000 and moves the
        // no_setting entry, added first, to the end.
        Collections.reverse(options);
        return options;
    }

    public static String getTranslateScript(String modeKey, String trackingCode) {
        String script = "";

        // A null modeKey makes this String switch throw NullPointerException. Unknown keys return
        // the empty string.
        switch (modeKey) {
            case "1":
            case "2":
            case "3":
                // Keys 1 to 3 ignore trackingCode. The script adds a hidden container element and
                // loads an external translation widget script into the page.
                script = "var translateDiv = document.createElement(\"div\");" +
                        "translateDiv.id = \"ytWidget\";" +
                        "translateDiv.style = \"display:none;height:auto;\";" +
                        "document.body.appendChild(translateDiv);" +
                        "var translateScript = document.createElement(\"script\");" +
                        "translateScript.src = " +
                        "\"https://translate.yandex.net/website-widget/v1/widget.js?widgetId=ytWidget&pageLang=auto&widgetTheme=light&autoMode=true\";" +
                        "document.body.appendChild(translateScript);";
                break;

            // Backslashes are doubled before quotes and line breaks are escaped, so the
            // backslashes added by the later replacements are not doubled again. A null code stays
            // null, and String.format then writes the text null into the field.
            case "4":
                // Escape the code so it stays inside the JavaScript string literal
                String escapedCode = trackingCode == null ? null : trackingCode
                        .replace("\\", "\\\\")
                        .replace("\"", "\\\"")
                        .replace("\n", "\\n")
                        .replace("\r", "\\r");
                // Puts the code into the textInfo element and clicks the buttonSub element, in
                // that order, so the submit sees the filled value.
                script = String.format("document.getElementById(\"textInfo\").value = \"%1$s\";" +
                        "document.getElementById(\"buttonSub\").click();", escapedCode);
                break;

            default:
                break;
        }

        return script;
    }

    public static String getTrackingUrl(String modeKey, String trackingNo) {
        // A null modeKey throws NullPointerException here too, and unknown keys give the empty
        // string.
        switch (modeKey) {
            case "1":
            case "2":
            case "3":
                // Keys 1 to 3 share a search URL with trackingNo placed as the request code.
                return String.format("https://trackings.post.japanpost.jp/services/sp/srv/search/direct?reqCodeNo=%1$s&locale=ja", trackingNo);

            case "4":
                // This fixed address carries no tracking number. For key 4 the number appears only
                // in getTranslateScript's output.
                return "http://yjcx.ems.com.cn/qps/yjcx";

            default:
                return "";
        }
    }

}
