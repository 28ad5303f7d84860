/*
 * Static helpers for Android screens: form-field watchers that report through BoolCallback, a
 * resend countdown on a TextView, status bar and title bar sizing, masking of phone and ID
 * numbers, span builders for colored or clickable text, readers for bundled asset files, countdown
 * and clock formatting, keyboard control, and login-aware navigation. startPageWithExtras sends a
 * user who is not logged in to LoginActivity and stores the intended page's class name under
 * "targetClass"; startTargetActivity reads that extra back and opens the page. The only shared
 * state is the public password pattern. Resource strings are fetched through the given Context or
 * the application context from ShaogoodApplication.
 */
package com.jalrevio.global.shaogood.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.entity.ShaogoodCityEntity;
import com.jalrevio.global.shaogood.entity.ShaogoodHotCityEntity;
import com.jalrevio.global.shaogood.ui.activities.LoginActivity;
import com.jalrevio.global.shaogood.ui.activities.MainActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class UiUtils {
    /**
     * Accepts 8 to 16 characters drawn from digits, ASCII letters and the listed symbols. The two
     * lookaheads reject a string made only of digits or only of letters: "12345678" fails, while
     * "abc12345" and "abcdefg!" pass.
     */
    public static String passwordPattern = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z~!@#$%^&*()_+\\-=?/]{8,16}$";

    /**
     * Disables tv at once and returns the started timer so the caller can cancel it. The timer
     * runs countMs plus 1500 ms with a tick every 1000 ms, and each tick shows whole seconds left
     * minus one. For countMs 60000 the timer runs 61500 ms and the first tick shows 61 - 1 = 60.
     * The text is formatted from R.string.resend_s.
     */
    public static CountDownTimer startCountdown(Context context, int countMs, TextView tv) {
        tv.setEnabled(false);
        return new CountDownTimer(countMs + 1500, 1000) {
            public void onTick(long millisUntilFinished) {
                tv.setText(String.format(context.getString(R.string.resend_s), millisUntilFinished / 1000 - 1));
            }

            // When the timer ends, the view is enabled again and shows the plain resend text.
            public void onFinish() {
                tv.setEnabled(true);
                tv.setText(context.getString(R.string.resend));
            }
        }.start();
    }

    /**
     * One watcher is shared by all the given fields. After any edit it tells the callback whether
     * every field holds text. Nothing is reported until the first edit, so the callback never
     * learns the state at registration.
     */
    public static void watchFilled(final BoolCallback callback, EditText... ets) {
        TextWatcher watcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Starts as true and stops checking at the first empty field, so a single empty
                // field gives false.
                boolean ret = true;
                for (int i = 0; i < ets.length; i++) {
                    if (TextUtils.isEmpty((ets[i]).getText())) {
                        ret = false;
                        break;
                    }
                }
                callback.onResult(ret);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };


        for (int i = 0; i < ets.length; i++) {
            (ets[i]).addTextChangedListener(watcher);
        }
    }

    /**
     * Registers one shared watcher on every given field. On each edit the callback receives
     * whether the edited text matches pattern in full. The pattern is compiled again on every
     * change.
     */
    public static void watchPattern(final String pattern, final BoolCallback callback, EditText... ets) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean ret = true;
                for (int i = 0; i < ets.length; i++) {
                    if (!Pattern.compile(pattern).matcher(s).matches()) {
                        ret = false;
                        break;
                    }
                }
                callback.onResult(ret);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        for (int i = 0; i < ets.length; i++) {
            (ets[i]).addTextChangedListener(watcher);
        }
    }

    /**
     * Receives a single yes or no result from the field watchers above.
     */
    public interface BoolCallback {
        void onResult(boolean isOK);
    }


    /**
     * 判断MainActivity是否为当前任务栈的根Activity
     */
    public static boolean isMainActivityRunning(Activity activity) {
        // Looks only at the topmost task (getRunningTasks(1)), so the loop runs at most once.
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        boolean running = false;
        for (int i = 0; i < am.getRunningTasks(1).size(); i++) {
            if (TextUtils.equals(am.getRunningTasks(1).get(i).baseActivity.getClassName(), MainActivity.class.getCanonicalName())) {
                running = true;
                break;
            }
        }
        return running;
    }

    /**
     * Uses the same topmost-task test as isMainActivityRunning. When MainActivity is not the base
     * of that task, it starts MainActivity and finishes the given activity 500 ms later. The delay
     * runs on a Handler tied to the calling thread's looper, so this must be called from a thread
     * with a looper, such as the main thread. The return value is the state before any redirect.
     */
    public static boolean redirectToMainIfNeeded(final Activity activity) {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        boolean running = false;
        for (int i = 0; i < am.getRunningTasks(1).size(); i++) {
            if (TextUtils.equals(am.getRunningTasks(1).get(i).baseActivity.getClassName(), MainActivity.class.getCanonicalName())) {
                running = true;
                break;
            }
        }
        if (!running) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                }
            }, 500);
        }
        return running;
    }

    /**
     * Only ASCII digits count, so "-1", "1.5" and "" all return false. Leading zeros are accepted.
     */
    public static boolean isNumeric(@NonNull String str) {
        if (TextUtils.isEmpty(str)) return false;
        Pattern pattern = Pattern.compile("[0-9]+");
        return pattern.matcher(str).matches();
    }

    public static int dpToPx(int dp) {
        // Uses the system display density and adds 0.5 before truncating, which rounds to the
        // nearest pixel. For example, 50 dp at density 2.75 gives 137.5 + 0.5, truncated to 138.
        int px = (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        return px;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Reads the platform's status_bar_height dimension by name and returns 0 when the platform
        // does not define it.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Adds a 50 dp bar to the status bar height. At density 3 with a 72 px status bar the result
     * is 150 + 72 = 222 px.
     */
    public static int getTitleBarHeight(Context context) {
        int result = 0;
        int status_bar_height = 0;

        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            status_bar_height = context.getResources().getDimensionPixelSize(resourceId);
        }

        result = dpToPx(50) + status_bar_height;
        return result;
    }

    public static void addStatusBarMargin(View view) {
        // The layout params must be MarginLayoutParams, otherwise the cast throws. The margin is
        // added to the current value, so each call adds another status bar height.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.topMargin += getStatusBarHeight(view.getContext());
        view.setLayoutParams(lp);
    }

    public static void setTitleBarMargin(View view) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Replaces the top margin rather than adding to it, so calling this more than once gives
        // the same result.
        lp.topMargin = getTitleBarHeight(view.getContext());
        view.setLayoutParams(lp);
    }

    public static void setHeightToStatusBar(View view) {
        // The view must already have layout params, because only their height is changed.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = getStatusBarHeight(view.getContext());
        view.setLayoutParams(lp);
    }

    public static void setHeightToTitleBar(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = getTitleBarHeight(view.getContext());
        view.setLayoutParams(lp);
    }

    public static void setPaddingTopToStatusBar(View view) {
        // Keeps the left, right and bottom padding and replaces only the top.
        view.setPadding(view.getPaddingLeft(), getStatusBarHeight(view.getContext()), view.getPaddingRight(), view.getPaddingBottom());
    }


    /**
     * Keeps the first three characters and everything from index 7 onward, with four asterisks in
     * between. "13812345678" becomes "138****5678". A value of seven or fewer characters, or null,
     * is returned unchanged.
     */
    public static String maskPhone(String phone) {
        if (!TextUtils.isEmpty(phone) && phone.length() > 7)
            return phone.substring(0, 3) + "****" + phone.substring(7);
        return phone;
    }

    /**
     * Keeps the first three characters and everything from index 14 onward, with eleven asterisks
     * in between. An 18-character value keeps its length: 3 + 11 + 4. A value of 14 or fewer
     * characters is returned unchanged.
     */
    public static String maskIdCard(String idCard) {
        if (!TextUtils.isEmpty(idCard) && idCard.length() > 14)
            return idCard.substring(0, 3) + "***********" + idCard.substring(14);
        return idCard;
    }

    /**
     * Appends the second string to the first and styles only the appended part. It uses
     * ColorClickableSpan when a listener is given, otherwise just a foreground color.
     */
    public static SpannableStringBuilder buildColoredLink(String text, String appended, @ColorInt int color, View.OnClickListener onClickListener) {
        SpannableStringBuilder ssb;
        if (onClickListener != null) {
            ssb = buildSpannable(new ColorClickableSpan(color, onClickListener), text, appended);
        } else {
            ssb = buildSpannable(new ForegroundColorSpan(color), text, appended);
        }
        return ssb;
    }


    public static SpannableStringBuilder buildSpannable(Object span, String text, String appended) {
        // An empty text gives an empty result even when appended is not empty. An empty appended
        // gives the text without any styling.
        if (TextUtils.isEmpty(text)) {
            return new SpannableStringBuilder("");
        }
        if (TextUtils.isEmpty(appended)) {
            return new SpannableStringBuilder(text);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        SpannableString styled = new SpannableString(appended);
        // Text inserted at the span start joins the span, text at its end does not.
        styled.setSpan(span, 0, appended.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(styled);
        return builder;
    }

    public static SpannableStringBuilder buildStringResSpannable(@StringRes int textRes, @StringRes int highlightRes,
                                                                 @ColorInt int color, View.OnClickListener onClickListener) {
        // Both strings come from the application context, so no Activity is needed. Every
        // occurrence of the highlight string inside the text is styled.
        String text = ShaogoodApplication.getAppContext().getString(textRes);
        String highlight = ShaogoodApplication.getAppContext().getString(highlightRes);
        return buildHighlightSpannable(text, color, onClickListener, highlight);
    }

    public static SpannableStringBuilder buildHighlightSpannable(String text, @ColorInt int color,
                                                                 View.OnClickListener onClickListener, String... targets) {
        // A listener chooses a clickable colored span; without one the matches are only recolored.
        SpannableStringBuilder ssb;
        if (onClickListener != null) {
            ColorClickableSpan span = new ColorClickableSpan(color, onClickListener);
            ssb = applyHighlight(span, text, targets);
        } else {
            ForegroundColorSpan span = new ForegroundColorSpan(color);
            ssb = applyHighlight(span, text, targets);
        }
        return ssb;
    }

    public static SpannableStringBuilder applyHighlight(CharacterStyle cs, String text, String... targets) {
        // Empty text gives an empty builder, whatever the targets are.
        if (TextUtils.isEmpty(text)) {
            return new SpannableStringBuilder("");
        }
        // Every target is checked before any styling. One empty or null target, or one longer than
        // the text, returns the whole text unstyled, even when the other targets are valid.
        for (int i = 0; i < targets.length; i++) {
            if (TextUtils.isEmpty(targets[i])) {
                //如果要高亮的字符串为空,那么直接返回全文,不做处理
                return new SpannableStringBuilder(text);
            }
            if (text.length() < targets[i].length()) {
                //如果要高亮的字符串长度大于全文长度,那么直接返回全文,不做处理
                return new SpannableStringBuilder(text);
            }
        }
        //所有的参数都合法之后再进行初始化
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (int i = 0; i < targets.length; i++) {
            List<Integer> starts = new ArrayList<>();
            int j = text.indexOf(targets[i]);
            while (j != -1) {
                starts.add(j);
                // The next search starts one character after the last match, so overlapping
                // matches are all found: target "aa" in "aaa" matches at 0 and 1.
                j = text.indexOf(targets[i], j + 1);
            }
            for (int k = 0; k < starts.size(); k++) {
                // Each match gets its own span object, either a ColorClickableSpan copy or a
                // CharacterStyle.wrap. Setting the same span object twice on one Spannable moves
                // it instead of adding a second one, so only the last match would be styled.
                if (cs instanceof ColorClickableSpan)
                    builder.setSpan(ColorClickableSpan.copy((ColorClickableSpan) cs), starts.get(k), starts.get(k) + targets[i].length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                else
                    builder.setSpan(CharacterStyle.wrap(cs), starts.get(k), starts.get(k) + targets[i].length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    public static ArrayList<ShaogoodCityEntity> loadCities(Context context) {
        ArrayList<ShaogoodCityEntity> values = new ArrayList<>();
        InputStream inputStream = null;
        try {
            // The whole asset is read in one call, into a buffer sized by available(). Any failure
            // is swallowed and the list made before the try is returned, so callers get an empty
            // list rather than an exception.
            inputStream = context.getResources().getAssets().open("shaogood_city.json");
            int length = inputStream.available();
            byte[] buffer = new byte[length];
            inputStream.read(buffer);
            String json = new String(buffer, "UTF-8");
            values = JsonUtils.fromJsonList(json, ShaogoodCityEntity.class);
        } catch (Exception e) {
        } finally {
            if (inputStream != null) {
                try {
                    // The stream is closed in finally so it is released even when parsing fails. A
                    // failure on close is ignored.
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
        return values;
    }

    /**
     * Works the same way as loadCities, but reads the hot-city asset into ShaogoodHotCityEntity
     * items.
     */
    public static ArrayList<ShaogoodHotCityEntity> loadHotCities(Context context) {
        ArrayList<ShaogoodHotCityEntity> values = new ArrayList<>();
        InputStream inputStream = null;
        try {
            inputStream = context.getResources().getAssets().open("shaogood_hot_city.json");
            int length = inputStream.available();
            byte[] buffer = new byte[length];
            inputStream.read(buffer);
            String json = new String(buffer, "UTF-8");
            values = JsonUtils.fromJsonList(json, ShaogoodHotCityEntity.class);
        } catch (Exception e) {
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
        return values;
    }

    public static String formatDownTime(Context ctx, long totalSeconds) {
        String result = "";
        // Splits the total into days, hours, minutes and seconds with remainders. Hours, minutes
        // and seconds are padded to two digits, and days are not padded. For 90061 seconds this
        // gives "1", "01", "01", "01".
        long day = totalSeconds / (24 * 60 * 60);
        long hour = (totalSeconds % (24 * 60 * 60)) / (60 * 60);
        long minute = (totalSeconds % (60 * 60)) / 60;
        long second = totalSeconds % 60;
        result = String.format(ctx.getString(R.string.down_time_s),
                String.valueOf(day),
                hour >= 10 ? hour : "0" + hour,
                minute >= 10 ? minute : "0" + minute,
                second >= 10 ? second : "0" + second);
        return result;
    }


    public static String formatHms(Context ctx, long totalSeconds) {
        String result = "";

        // Hours are not wrapped at 24, so 90061 seconds gives "25:01:01". Hours of 100 or more are
        // shown in full.
        long hour = totalSeconds / 3600;
        long minute = (totalSeconds % 3600) / 60;
        long second = totalSeconds % 60;
        result = (hour >= 10 ? hour : "0" + hour) + ":" + (minute >= 10 ? minute : "0" + minute) + ":" + (second >= 10 ? second : "0" + second);
        return result;
    }

    public static String formatBiddingDownTime(Context ctx, long totalSeconds) {
        String result = "";
        // Same split as formatDownTime but without seconds, which are truncated rather than
        // rounded: 90119 seconds gives 1 day, 01 hour and 01 minute, and the 59 seconds are
        // dropped.
        long day = totalSeconds / (24 * 60 * 60);
        long hour = (totalSeconds % (24 * 60 * 60)) / (60 * 60);
        long minute = (totalSeconds % (60 * 60)) / 60;
        result = String.format(ctx.getString(R.string.bidding_down_time_s),
                String.valueOf(day),
                hour >= 10 ? hour : "0" + hour,
                minute >= 10 ? minute : "0" + minute);
        return result;
    }

    public static void focusAndShowKeyboard(Activity activity, EditText editText) {
        // Focus comes first because the input method shows the keyboard for the focused view.
        // SHOW_IMPLICIT marks the request as not explicitly asked for by the user.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null before the window's decor exists. In that case there is no
        // window token and nothing is hidden.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isSuccess(String result) {
        if (!TextUtils.isEmpty(result)) {
            // Only the exact, case-sensitive string "success" counts. Null or empty gives false.
            return TextUtils.equals(result, "success");
        }
        return false;
    }

    /**
     * Reads an asset as text and joins its lines with "\n", so the result has no trailing newline
     * and any line endings are turned into "\n". On an IOException the stack trace is printed and
     * whatever was read so far is returned, which may be empty.
     */
    public static String readAssetText(String file) {
        AssetManager am = ShaogoodApplication.getAppContext().getAssets();//获得该应用的AssetManager
        StringBuilder result = new StringBuilder();
        InputStream is = null;
        InputStreamReader reader = null;
        BufferedReader reads = null;
        try {
            is = am.open(file);
            reader = new InputStreamReader(is);
            reads = new BufferedReader(reader);
            String first = reads.readLine();
            if (first != null) result.append(first);
            String read = null;
            while ((read = reads.readLine()) != null) {
                result.append("\n");
                result.append(read);
            }
            reads.close();
            reader.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // These closes run only when an exception skipped the ones in the try block.
                if (reads != null) reads.close();
                if (reader != null) reader.close();
                if (is != null) is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result.toString();
    }

    public static String currentDateTime() {
        // Formats the current time in the default time zone as a 24-hour "yyyy-MM-dd HH:mm:ss"
        // string.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String dateTime = formatter.format(curDate);
        return dateTime;
    }

    public static String getLocaleCode() {
        String locale_code = "";
        String country = Locale.getDefault().getCountry();
        String language = Locale.getDefault().getLanguage();
        // Returns "zh_TW" only for language zh with country TW, HK or MO. Every other combination,
        // including non-Chinese languages, gives "zh_CN".
        if (country.equals("CN") && language.equals("zh")) {
            locale_code = "zh_CN";
        } else {
            if ((country.equals("TW") || country.equals("HK") || country.equals("MO"))
                    && language.equals("zh")) {
                locale_code = "zh_TW";
            } else {
                locale_code = "zh_CN";
            }
        }

        return locale_code;
    }

    /**
     * Reads the class name that startPageWithExtras stores under "targetClass" and starts that
     * class in the activity's own package. All extras are copied, the "targetClass" key included.
     * Returns false when the extra is absent, and nothing is started.
     */
    public static boolean startTargetActivity(Activity activity, Intent intent) {
        String targetClass = intent.getStringExtra("targetClass");
        if (!TextUtils.isEmpty(targetClass)) {
            Intent newIntent = new Intent();
            ComponentName componentName = new ComponentName(activity, targetClass);
            newIntent.setComponent(componentName);
            newIntent.putExtras(intent);
            activity.startActivity(newIntent);
            return true;
        }
        return false;
    }

    public static void startPage(Context ctx, Class clz) {
        startPageWithExtras(ctx, clz, null);
    }

    /**
     * The extras are added before the login check, so they also travel through LoginActivity. When
     * the user is not logged in, the real destination is carried as the class's full name.
     */
    public static void startPageWithExtras(Context ctx, Class clz, Bundle extras) {
        Intent intent = new Intent();
        if (extras != null) intent.putExtras(extras);
        if (ShaogoodApplication.isLoggedIn()) {
            intent.setClass(ctx, clz);
        } else {
            intent.putExtra("targetClass", clz.getName());
            intent.setClass(ctx, LoginActivity.class);
        }
        ctx.startActivity(intent);
    }

    /**
     * Maps the known auction state codes to strings. A code that is empty or not listed falls back
     * to defaultStr.
     */
    public static String getOrderStateText(String auction_state, @StringRes int defaultStr) {
        if (TextUtils.isEmpty(auction_state)) {
            return ShaogoodApplication.getAppContext().getString(defaultStr);
        }
        switch (auction_state) {
            case "0":
                return ShaogoodApplication.getAppContext().getString(R.string.order_state_be_overtaken);
            case "1":
                return ShaogoodApplication.getAppContext().getString(R.string.order_state_auction);
            case "2":
                return ShaogoodApplication.getAppContext().getString(R.string.order_state_winning_bid);
            case "13":
                return ShaogoodApplication.getAppContext().getString(R.string.order_state_unable_to_bid);
            case "14":
                return ShaogoodApplication.getAppContext().getString(R.string.order_state_early_termination);
            case "15":
                return ShaogoodApplication.getAppContext().getString(R.string.order_state_direct_purchase);
            case "16":
                return ShaogoodApplication.getAppContext().getString(R.string.order_state_cancel_offer);
        }
        return ShaogoodApplication.getAppContext().getString(defaultStr);
    }

}
