/*
 * Maps a region or platform key to per-market settings: currency, codes, time zones, string and
 * drawable resources, URLs, limits, and lists or texts taken from ShippingConfig or PriceUtils.
 * Most region methods take "0" or "5". currencyForCode, parseTime, toPlatformCode, regionNameRes,
 * bidIncrement and formatActionCost take "0" or "1" instead, and codeOf converts between the two.
 * The platform methods take "yahoo" or "ebay". Every switch sends unknown keys to the "0" or
 * "yahoo" branch. A null key throws NullPointerException, because switching on a String
 * dereferences it.
 */
package com.jalrevio.global.shaogood.util;

import android.text.SpannableStringBuilder;
import android.view.View;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.config.PriceUtils;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.config.ShippingConfig;
import com.jalrevio.global.shaogood.entity.LogisticsModeEntity;
import com.jalrevio.global.shaogood.entity.OptionEntity;
import com.jalrevio.global.shaogood.money.ApiUrlConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

public class RegionHelper {
    /**
     * Region "5" maps to USD, while "0" and every other key map to JPY.
     */
    public static String currencyOf(String region) {
        switch (region) {
            case "0":
                return "JPY";
            case "5":
                return "USD";
            default:
                return "JPY";
        }
    }

    /**
     * Converts a "0"/"5" region into the "0"/"1" code that currencyForCode and the other "0"/"1"
     * methods expect; toPlatformCode converts it back. For example, "5" becomes "1".
     */
    public static String codeOf(String region) {
        switch (region) {
            case "0":
                return "0";
            case "5":
                return "1";
            default:
                return "0";
        }
    }

    public static String currencyForCode(String code) {
        switch (code) {
            case "0":
                return "JPY";
            case "1":
                return "USD";
            default:
                return "JPY";
        }
    }

    public static long parseTime(String region, String timeString) throws ParseException {
        // A new format is made on each call, so no instance is shared between threads, which
        // SimpleDateFormat does not support.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The text is read as wall-clock time at a fixed offset. "09:00:00" under code "0"
        // (+09:00) is 00:00 UTC, so the same text under "1" (+08:00) yields 3,600,000 ms more.
        switch (region) {
            case "0":
                dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+09:00"));
                break;
            case "1":
                dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
                break;
            default:
                dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+09:00"));
                break;
        }
        // Unparseable text raises ParseException to the caller; the result is epoch milliseconds.
        return dateFormat.parse(timeString).getTime();
    }

    /**
     * Takes "0"/"5" keys, unlike parseTime, which takes "0"/"1". Both give +09:00 for "0" and
     * +08:00 for the other market.
     */
    public static TimeZone timeZoneOf(String region) {
        switch (region) {
            case "0":
                return TimeZone.getTimeZone("GMT+09:00");
            case "5":
                return TimeZone.getTimeZone("GMT+08:00");
            default:
                return TimeZone.getTimeZone("GMT+09:00");
        }
    }

    /**
     * The inverse of codeOf: code "1" becomes region "5". Every branch assigns, so the result is
     * never null.
     */
    public static String toPlatformCode(String region) {
        String code = null;
        switch (region) {
            case "0":
                code = "0";
                break;
            case "1":
                code = "5";
                break;
            default:
                code = "0";
                break;
        }
        return code;
    }

    public static int regionNameRes(String region) {
        // The -1 start value is always overwritten, so a valid string resource id is returned for
        // any non-null key.
        int nameRes = -1;
        switch (region) {
            case "0":
                nameRes = R.string.JPN_region;
                break;
            case "1":
                nameRes = R.string.USD_region;
                break;
            default:
                nameRes = R.string.JPN_region;
                break;
        }

        return nameRes;
    }

    /**
     * area picks the source: "0" or unknown uses ShippingConfig, "1" uses PriceUtils. quantity is
     * used only for "1".
     */
    public static String bidIncrement(String area, String price, String quantity) {
        String increment = null;
        switch (area) {
            case "0":
                increment = ShippingConfig.getPriceTier(price);
                break;
            case "1":
                increment = PriceUtils.getPriceStep(price, quantity);
                break;
            default:
                increment = ShippingConfig.getPriceTier(price);
                break;
        }
        return increment;
    }

    /**
     * "5" takes its list from PriceUtils and every other key from ShippingConfig; the list is
     * returned as those classes give it.
     */
    public static List<LogisticsModeEntity> logisticsModes(String region) {
        List<LogisticsModeEntity> list = null;
        switch (region) {
            case "0":
                list = ShippingConfig.getLogisticsModes();
                break;
            case "5":
                list = PriceUtils.getLogisticsModes();
                break;
            default:
                list = ShippingConfig.getLogisticsModes();
                break;
        }
        return list;
    }

    /**
     * Uses the same source split as logisticsModes, but returns warehouse modes for "0" and
     * delivery modes for "5".
     */
    public static List<LogisticsModeEntity> shippingModes(String region) {
        List<LogisticsModeEntity> list = null;
        switch (region) {
            case "0":
                list = ShippingConfig.getWarehouseModes();
                break;
            case "5":
                list = PriceUtils.getDeliveryModes();
                break;
            default:
                list = ShippingConfig.getWarehouseModes();
                break;
        }
        return list;
    }


    /**
     * listener reaches only the ShippingConfig hint; the "5" hint is built without it.
     */
    public static SpannableStringBuilder buildAgreementText(String region, View.OnClickListener listener) {
        SpannableStringBuilder spannableStringBuilder = null;
        switch (region) {
            case "0":
                spannableStringBuilder = ShippingConfig.buildDeliverHint(listener);
                break;
            case "5":
                spannableStringBuilder = PriceUtils.getDeliveryHint();
                break;
            default:
                spannableStringBuilder = ShippingConfig.buildDeliverHint(listener);
                break;
        }
        return spannableStringBuilder;
    }

    public static List<OptionEntity> optionsOf(String region) {
        List<OptionEntity> list = null;
        switch (region) {
            case "0":
                list = ShippingConfig.getOptions();
                break;
            case "5":
                list = PriceUtils.getOptions();
                break;
            default:
                list = ShippingConfig.getOptions();
                break;
        }
        return list;
    }

    /**
     * Joins the page path built by ApiUrlConfig.wwwUrl with idCode appended as given. For example,
     * region "5" and idCode 123 end in "mobile-goodsdetail-ebay.php?ItemID=123".
     */
    public static String detailUrl(String region, String idCode) {
        String url = null;
        switch (region) {
            case "0":
                url = ApiUrlConfig.wwwUrl("/shaogood/mobile-goodsdetail.php?auctionID=") + idCode;
                break;
            case "5":
                url = ApiUrlConfig.wwwUrl("/shaogood/mobile-goodsdetail-ebay.php?ItemID=") + idCode;
                break;
            default:
                url = ApiUrlConfig.wwwUrl("/shaogood/mobile-goodsdetail.php?auctionID=") + idCode;
                break;
        }
        return url;
    }

    /**
     * Region "5" selects the hint keyed to "ebay", and every other key selects the one keyed to
     * "yahoo".
     */
    public static int parametersHintRes(String region) {
        int nRes = -1;
        switch (region) {
            case "0":
                nRes = R.string.parameters_yahoo_hint;
                break;
            case "5":
                nRes = R.string.parameters_ebay_hint;
                break;
            default:
                nRes = R.string.parameters_yahoo_hint;
                break;
        }
        return nRes;
    }

    /**
     * Returns the price-range choice strings: PriceUtils' for "5", and ShippingConfig's for every
     * other key.
     */
    public static List<String> regionOptions(String region) {
        List<String> regionList = null;
        switch (region) {
            case "0":
                regionList = ShippingConfig.getPriceRangeOptions();
                break;
            case "5":
                regionList = PriceUtils.getPriceOptions();
                break;
            default:
                regionList = ShippingConfig.getPriceRangeOptions();
                break;
        }
        return regionList;
    }

    public static int priceLimit(String region) {
        // Gives 100000 for "0" and unknown keys and 1000 for "5"; the -1 start value is never
        // returned.
        int nPriceLimit = -1;
        switch (region) {
            case "0":
                nPriceLimit = 100000;
                break;
            case "5":
                nPriceLimit = 1000;
                break;
            default:
                nPriceLimit = 100000;
                break;
        }
        return nPriceLimit;
    }

    /**
     * Produces the "yahoo"/"ebay" key used by the platform methods below. Region "5" gives "ebay",
     * and platformCode maps "ebay" back to "5".
     */
    public static String platformName(String region) {
        String nameString = null;
        switch (region) {
            case "0":
                nameString = "yahoo";
                break;
            case "5":
                nameString = "ebay";
                break;
            default:
                nameString = "yahoo";
                break;
        }
        return nameString;
    }

    /**
     * An unknown platform falls back to the "yahoo" footprint icon.
     */
    public static int footprintIconRes(String platform) {
        int iconRes = -1;
        switch (platform) {
            case "yahoo":
                iconRes = R.drawable.ic_img_footprint_yahoo;
                break;
            case "ebay":
                iconRes = R.drawable.ic_img_footprint_eaby;
                break;
            default:
                iconRes = R.drawable.ic_img_footprint_yahoo;
                break;
        }
        return iconRes;
    }

    public static String platformCode(String platform) {
        String platformCode = null;
        switch (platform) {
            case "yahoo":
                platformCode = "0";
                break;
            case "ebay":
                platformCode = "5";
                break;
            default:
                platformCode = "0";
                break;
        }
        return platformCode;
    }

    /**
     * Agrees with currencyOf after platformCode: "ebay" gives "5", which gives USD.
     */
    public static String platformCurrency(String platform) {
        String currencyString = null;
        switch (platform) {
            case "yahoo":
                currencyString = "JPY";
                break;
            case "ebay":
                currencyString = "USD";
                break;
            default:
                currencyString = "JPY";
                break;
        }
        return currencyString;
    }

    /**
     * Agrees with timeZoneOf for the matching region key, so "ebay" and region "5" both give
     * +08:00.
     */
    public static TimeZone platformTimeZone(String platform) {
        TimeZone timeZone = null;
        switch (platform) {
            case "yahoo":
                timeZone = TimeZone.getTimeZone("GMT+09:00");
                break;
            case "ebay":
                timeZone = TimeZone.getTimeZone("GMT+08:00");
                break;
            default:
                timeZone = TimeZone.getTimeZone("GMT+09:00");
                break;
        }
        return timeZone;
    }

    /**
     * The label is resolved through the application context, so it uses that context's resources.
     */
    public static String freightLabel(String region) {
        String label = null;
        switch (region) {
            case "0":
                label = ShaogoodApplication.getAppContext().getString(R.string.japan_freight);
                break;
            case "5":
                label = ShaogoodApplication.getAppContext().getString(R.string.america_freight);
                break;
            default:
                label = ShaogoodApplication.getAppContext().getString(R.string.japan_freight);
                break;
        }
        return label;
    }

    /**
     * Takes the "0"/"1" code; String.format fills the localized pattern's placeholder with
     * actionCost.
     */
    public static String formatActionCost(String region, String actionCost) {
        String result = null;
        switch (region) {
            case "0":
                result = String.format(ShaogoodApplication.getAppContext()
                        .getString(R.string.japan_action_cost_exchange_1_s), actionCost);
                break;
            case "1":
                result = String.format(ShaogoodApplication.getAppContext()
                        .getString(R.string.usa_action_cost_exchange_1_s), actionCost);
                break;
            default:
                result = String.format(ShaogoodApplication.getAppContext()
                        .getString(R.string.japan_action_cost_exchange_1_s), actionCost);
                break;
        }
        return result;
    }
}
