/*
 * Converts, rounds, parses and formats money amounts for display. The arithmetic helpers route
 * doubles through BigDecimal and round the result to five decimals. The parse helpers turn loose
 * strings into numbers, falling back to a default. The formatting methods pick a string resource
 * by currency code (CNY, JPY, USD or TWD) and fill in the amount. The conversion path reads the
 * user's currency from ConfigStore and an exchange rate from CacheStore, multiplies, then formats
 * to two decimals. Empty or unknown codes fall back to CNY, or to JPY for the add-price hint.
 * Every resource lookup goes through the application context.
 */
package com.jalrevio.global.shaogood.money;

import android.text.TextUtils;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.storage.CacheStore;
import com.jalrevio.global.shaogood.storage.ConfigStore;
import com.jalrevio.global.shaogood.util.Logger;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Holds no state; every member is static, so results depend only on the arguments, the cached
 * rates and the stored user currency.
 */
public class MoneyUtils {

    public static double add(double d1, double d2) {
        // new BigDecimal(double) keeps the exact binary value, so 0.1 becomes
        // 0.1000000000000000055…; the setScale(5) below trims such noise, e.g. add(0.1, 0.2) gives
        // 0.30000 and returns 0.3.
        BigDecimal bigDecimal1 = new BigDecimal(d1);
        BigDecimal bigDecimal2 = new BigDecimal(d2);
        return bigDecimal1.add(bigDecimal2).setScale(5, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double subtract(double d1, double d2) {
        BigDecimal bigDecimal1 = new BigDecimal(d1);
        BigDecimal bigDecimal2 = new BigDecimal(d2);
        return bigDecimal1.subtract(bigDecimal2).setScale(5, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double multiply(double d1, double d2) {
        BigDecimal bigDecimal1 = new BigDecimal(d1);
        BigDecimal bigDecimal2 = new BigDecimal(d2);
        return bigDecimal1.multiply(bigDecimal2).setScale(5, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double divide(double d1, double d2) {
        BigDecimal bigDecimal1 = new BigDecimal(d1);
        BigDecimal bigDecimal2 = new BigDecimal(d2);
        // Rounds the quotient to five places half-up, e.g. divide(1, 3) gives 0.33333; a zero
        // divisor throws ArithmeticException instead of returning infinity.
        return bigDecimal1.divide(bigDecimal2, 5, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static String formatPrice(String price) {
        // The pattern keeps at least one integer digit and exactly two decimals without grouping,
        // so 3 becomes "3.00" and 0.5 becomes "0.50"; DecimalFormat rounds half-even by default
        // and uses the default locale's decimal separator.
        DecimalFormat df = new DecimalFormat("#0.00");
        // Unparseable or empty input formats as "0.00" because parseDouble falls back to 0.
        return df.format(parseDouble(price));
    }

    public static String formatPrice(double price) {
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(price);
    }

    public static String toPlainString(String integer) {
        // Unlike the parse helpers, this does not strip or default, so empty or non-numeric text
        // throws NumberFormatException; "1E+3" returns "1000".
        BigDecimal price = new BigDecimal(integer);
        return price.toPlainString();
    }

    public static String getAddPriceHint(String currencyType, String newPrice, String countMultiPrice) {
        // The emptiness check must come first because a switch on a null String throws
        // NullPointerException.
        if (TextUtils.isEmpty(currencyType)) {
            return String.format(ShaogoodApplication.getAppContext().getString(R.string.JPY_add_price_hint_2_s), newPrice, countMultiPrice);
        }
        // Only JPY and USD have their own hint template; every other code reuses the JPY one.
        switch (currencyType) {
            case "JPY":
                return String.format(ShaogoodApplication.getAppContext().getString(R.string.JPY_add_price_hint_2_s), newPrice, countMultiPrice);
            case "USD":
                return String.format(ShaogoodApplication.getAppContext().getString(R.string.USD_add_price_hint_2_s), newPrice, countMultiPrice);
        }
        return String.format(ShaogoodApplication.getAppContext().getString(R.string.JPY_add_price_hint_2_s), newPrice, countMultiPrice);
    }

    public static String getCurrencySymbol(String currencyType) {
        String symbol = "";

        // Null or empty codes return the CNY symbol, the same as the default branch for unknown
        // codes.
        if (TextUtils.isEmpty(currencyType)) {
            symbol = ShaogoodApplication.getAppContext().getString(R.string.CNY_about_symbol);
            return symbol;
        }

        switch (currencyType) {
            case "CNY":
                symbol = ShaogoodApplication.getAppContext().getString(R.string.CNY_about_symbol);
                break;
            case "JPY":
                symbol = ShaogoodApplication.getAppContext().getString(R.string.JPY_about_symbol);
                break;
            case "TWD":
                symbol = ShaogoodApplication.getAppContext().getString(R.string.TWD_about_symbol);
                break;
            case "USD":
                symbol = ShaogoodApplication.getAppContext().getString(R.string.USD_about_symbol);
                break;
            default:
                symbol = ShaogoodApplication.getAppContext().getString(R.string.CNY_about_symbol);
                break;
        }

        return symbol;
    }

    public static String getCurrencyUnit(String currencyType) {
        String unit = "";

        // Same fallback rule as the symbol lookup: null, empty or unknown codes yield the CNY
        // unit.
        if (TextUtils.isEmpty(currencyType)) {
            unit = ShaogoodApplication.getAppContext().getString(R.string.CNY_yuan);
            return unit;
        }

        switch (currencyType) {
            case "CNY":
                unit = ShaogoodApplication.getAppContext().getString(R.string.CNY_yuan);
                break;
            case "JPY":
                unit = ShaogoodApplication.getAppContext().getString(R.string.JPY_yuan);
                break;
            case "TWD":
                unit = ShaogoodApplication.getAppContext().getString(R.string.TWD_yuan);
                break;
            case "USD":
                unit = ShaogoodApplication.getAppContext().getString(R.string.USD_yuan);
                break;
            default:
                unit = ShaogoodApplication.getAppContext().getString(R.string.CNY_yuan);
                break;
        }

        return unit;
    }

    public static String formatApproxYuan(String price, String currencyType) {
        return formatApproxYuan(parseDouble(price), currencyType);
    }

    /**
     * Only formats the amount to two decimals and picks a template by currencyType; no exchange
     * rate is applied.
     */
    public static String formatApproxYuan(double price, String currencyType) {
        if (TextUtils.isEmpty(currencyType)) {
            return String.format(ShaogoodApplication.getAppContext().getString(R.string.CNY_yuan_about_1_s_unit), MoneyUtils.formatPrice(price));
        }

        switch (currencyType) {
            case "CNY":
                return String.format(ShaogoodApplication.getAppContext().getString(R.string.CNY_yuan_about_1_s_unit), MoneyUtils.formatPrice(price));
            case "JPY":
                return String.format(ShaogoodApplication.getAppContext().getString(R.string.JPY_yuan_about_1_s_unit), MoneyUtils.formatPrice(price));
            case "USD":
                return String.format(ShaogoodApplication.getAppContext().getString(R.string.USD_yuan_about_1_s_unit), MoneyUtils.formatPrice(price));
            case "TWD":
                return String.format(ShaogoodApplication.getAppContext().getString(R.string.TWD_yuan_about_1_s_unit), MoneyUtils.formatPrice(price));
        }

        return String.format(ShaogoodApplication.getAppContext().getString(R.string.CNY_yuan_about_1_s_unit), MoneyUtils.formatPrice(price));
    }

    /**
     * The price string is inserted as given, with no parsing or rounding.
     */
    public static String formatYuan(String price, String currencyType) {
        if (TextUtils.isEmpty(currencyType)) {
            return String.format(ShaogoodApplication.getAppContext().getString(R.string.CNY_yuan_1_s_unit), price);
        }

        switch (currencyType) {
            case "CNY":
                return String.format(ShaogoodApplication.getAppContext().getString(R.string.CNY_yuan_1_s_unit), price);
            case "JPY":
                return String.format(ShaogoodApplication.getAppContext().getString(R.string.JPY_yuan_1_s_unit), price);
            case "USD":
                return String.format(ShaogoodApplication.getAppContext().getString(R.string.USD_yuan_1_s_unit), price);
            case "TWD":
                return String.format(ShaogoodApplication.getAppContext().getString(R.string.TWD_yuan_1_s_unit), price);
        }

        return String.format(ShaogoodApplication.getAppContext().getString(R.string.CNY_yuan_1_s_unit), price);
    }

    public static String formatCurrency(double price, String currencyType) {
        return formatCurrencyUnit(formatPrice(price), currencyType);
    }

    public static String formatCurrency(long price, String currencyType) {
        // String.valueOf keeps the whole number with no decimal places, e.g. 1500 becomes "1500".
        return formatCurrencyUnit(String.valueOf(price), currencyType);
    }

    public static String formatCurrencyUnit(String price, String currencyType) {
        if (TextUtils.isEmpty(currencyType)) {
            return String.format(ShaogoodApplication.getAppContext().getString(R.string.CNY_1_s_unit), price);
        }

        switch (currencyType) {
            case "CNY":
                return String.format(ShaogoodApplication.getAppContext().getString(R.string.CNY_1_s_unit), price);
            case "JPY":
                return String.format(ShaogoodApplication.getAppContext().getString(R.string.JPY_1_s_unit), price);
            case "USD":
                return String.format(ShaogoodApplication.getAppContext().getString(R.string.USD_1_s_unit), price);
            case "TWD":
                return String.format(ShaogoodApplication.getAppContext().getString(R.string.TWD_1_s_unit), price);
        }

        return String.format(ShaogoodApplication.getAppContext().getString(R.string.CNY_1_s_unit), price);
    }

    public static String formatCurrencyUnit2(String price, String currencyType) {
        return formatTotalYuan(parseDouble(price), currencyType);
    }

    /**
     * The amount is converted from currencyType into the user's currency, so the template below is
     * chosen by that user currency, not by currencyType, to match the converted number.
     */
    public static String formatTotalYuan(double price, String currencyType) {
        if (TextUtils.isEmpty(currencyType)) {
            return String.format(ShaogoodApplication.getAppContext().getString(R.string.CNY_yuan_total_1_s_unit), formatConverted(price, currencyType));
        }

        // getUserCurrency must not return null here, since a switch on a null String throws
        // NullPointerException.
        switch (ConfigStore.getInstance().getUserCurrency()) {
            case "CNY":
                return String.format(ShaogoodApplication.getAppContext().getString(R.string.CNY_yuan_total_1_s_unit), formatConverted(price, currencyType));
            case "JPY":
                return String.format(ShaogoodApplication.getAppContext().getString(R.string.JPY_yuan_total_1_s_unit), formatConverted(price, currencyType));
            case "USD":
                return String.format(ShaogoodApplication.getAppContext().getString(R.string.USD_yuan_total_1_s_unit), formatConverted(price, currencyType));
            case "TWD":
                return String.format(ShaogoodApplication.getAppContext().getString(R.string.TWD_yuan_total_1_s_unit), formatConverted(price, currencyType));
        }

        return String.format(ShaogoodApplication.getAppContext().getString(R.string.CNY_yuan_total_1_s_unit), formatConverted(price, currencyType));
    }

    public static String formatCurrencyUnit3(String price, String currencyType) {
        return formatCurrencyUnit(parseDouble(price), currencyType);
    }

    /**
     * Same selection rule as formatTotalYuan, with the plain unit template: the user's currency
     * picks the template and currencyType is only the source of the conversion.
     */
    public static String formatCurrencyUnit(double price, String currencyType) {
        if (TextUtils.isEmpty(currencyType)) {
            return String.format(ShaogoodApplication.getAppContext().getString(R.string.CNY_1_s_unit), formatConverted(price, currencyType));
        }

        switch (ConfigStore.getInstance().getUserCurrency()) {
            case "CNY":
                return String.format(ShaogoodApplication.getAppContext().getString(R.string.CNY_1_s_unit), formatConverted(price, currencyType));
            case "JPY":
                return String.format(ShaogoodApplication.getAppContext().getString(R.string.JPY_1_s_unit), formatConverted(price, currencyType));
            case "USD":
                return String.format(ShaogoodApplication.getAppContext().getString(R.string.USD_1_s_unit), formatConverted(price, currencyType));
            case "TWD":
                return String.format(ShaogoodApplication.getAppContext().getString(R.string.TWD_1_s_unit), formatConverted(price, currencyType));
        }

        return String.format(ShaogoodApplication.getAppContext().getString(R.string.CNY_1_s_unit), formatConverted(price, currencyType));
    }

    public static double convertCnyToJpy(double cny) {
        String exchange = CacheStore.getInstance().getRate("JPY", "CNY");

        // An empty or unparseable cached rate becomes 0 here, and divide then throws
        // ArithmeticException, so a nonzero JPY/CNY rate must be cached first.
        double price = parseDouble(exchange);

        // With a cached rate of "0.05", 100 CNY gives divide(100, 0.05) = 2000.0.
        return divide(cny, price);
    }

    public static String formatConverted(String price, String currencyType) {
        return convertAndFormat(parseDouble(price), currencyType, ConfigStore.getInstance().getUserCurrency());
    }

    public static String formatConverted(double price, String currencyType) {
        return convertAndFormat(price, currencyType, ConfigStore.getInstance().getUserCurrency());
    }

    public static String convertAndFormat(double price, String currencyType, String targetCurrency) {
        // The rate is looked up as a string keyed by source and target currency; if it is missing
        // or unparseable, parseDouble yields 0 and the result formats as "0.00".
        String exchange = CacheStore.getInstance().getRate(currencyType, targetCurrency);

        // multiply rounds to five places first, and formatPrice then rounds to two, e.g. price 100
        // with rate "20.5" gives 2050.0 and "2050.00".
        double result = multiply(price, parseDouble(exchange));
        return formatPrice(result);
    }

    /**
     * Returns a boxed Long; the default of 0 also covers empty, malformed and overflowing input.
     */
    public static Long parseLong(String obj) {
        return parseLong(obj, 0L);
    }

    // Strips every character that is not a digit or minus sign before parsing
    public static Long parseLong(String obj, long defaultVal) {
        try {
            if (TextUtils.isEmpty(obj)) {
                return defaultVal;
            }
            // Dropping the dot as well means "12.5" parses as 125. "-12-3" keeps both minus signs
            // and throws, so the default is returned. A value past the long range also throws and
            // falls back.
            String destStr = obj.replaceAll("[^\\d-]+", "");
            return Long.valueOf(destStr);
        } catch (NumberFormatException e) {
            Logger.logError("stringToLong() error = " + obj);
        }
        return defaultVal;
    }

    public static int parseInt(String obj) {
        return parseInt(obj, 0);
    }

    /**
     * Follows the same stripping rules as parseLong, with a narrower range: "3000000000" exceeds
     * int and yields the default.
     */
    public static int parseInt(String obj, int defaultVal) {
        try {
            if (TextUtils.isEmpty(obj)) {
                return defaultVal;
            }
            // "1,234 pcs" becomes "1234". A blank string such as " " passes the emptiness check
            // but is reduced to "", which throws and returns the default.
            String destStr = obj.replaceAll("[^\\d-]+", "");
            return Integer.valueOf(destStr);
        } catch (NumberFormatException e) {
            Logger.logError("stringToInt() error = " + obj);
        }
        return defaultVal;
    }

    public static Double parseDouble(String obj) {
        return parseDouble(obj, (double) 0);
    }

    public static Double parseDouble(String obj, double defaultVal) {
        try {
            if (TextUtils.isEmpty(obj)) {
                return defaultVal;
            }
            // Keeps digits, minus signs and dots, so "¥1,234.50" becomes 1234.5. Exponent letters
            // are stripped, so "1e5" reads as 15. "1.2.3" throws and returns the default.
            String destStr = obj.replaceAll("[^\\d-.]+", "");
            return Double.valueOf(destStr);
        } catch (NumberFormatException e) {
            // Failures here are logged at info level, unlike the integer parsers, which log them
            // as errors.
            Logger.logInfo("stringToDouble() error = " + obj);
        }
        return defaultVal;
    }

}
