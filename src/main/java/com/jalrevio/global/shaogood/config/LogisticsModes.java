/*
 * Chooses the logistics modes and region name for origin and destination codes. getModes picks a
 * resource-id array and a country code. filterModes then keeps those entries from RegionHelper's
 * list whose id appears in the array, ordered by the array. getRegionName maps the same codes to a
 * localized string through the application context.
 */
package com.jalrevio.global.shaogood.config;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.entity.LogisticsModeEntity;
import com.jalrevio.global.shaogood.util.RegionHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 起运地和目的地下面的物流方式
 *
 */

public class LogisticsModes {
    //空港
    private static final int[] airportModes = new int[]{R.string.EMS, R.string.SAL, R.string.ship, R.string.airport};
    //普通
    private static final int[] baseModes = new int[]{R.string.EMS, R.string.SAL, R.string.ship};
    //全球优选
    private static final int[] altModes = new int[]{R.string.EMS, R.string.SAL, R.string.ship};
    /**
     * Entity ids are compared directly with these string resource ids, so matching entries must
     * carry R.string values as their id.
     */
    private static final int[] ucsModes = new int[]{R.string.UCS};

    private static List<LogisticsModeEntity> filterModes(String countryCode,
                                                         int[] modes) {
        List<LogisticsModeEntity> result = new ArrayList<>();
        List<LogisticsModeEntity> entities = RegionHelper.logisticsModes(countryCode);
        for (int i = 0; i < modes.length; i++) {
            for (int j = 0; j < entities.size(); j++) {
                // The result follows the order of modes, not of entities. With modes EMS, SAL,
                // ship and entities ship, EMS, X: the EMS pass moves EMS, the SAL pass finds
                // nothing, and the ship pass moves ship, giving EMS, ship. X is dropped.
                if (modes[i] == entities.get(j).getId()) {
                    result.add(entities.get(j));
                    // Once a match is removed from the list RegionHelper returned, a repeated id
                    // later in modes finds nothing. The j-- makes the next step re-read the index
                    // whose element just shifted down.
                    entities.remove(j);
                    j--;
                }
            }
        }
        return result;
    }

    /**
     * 根据起运地和目的地得到物流方式
     *
     * @param from 0 日本 1美国
     * @param to   0 普通 1空港 11 全球优选
     */
    public static List<LogisticsModeEntity> getModes(String from, String to) {
        // Switching on a null String throws NullPointerException, so a null from, or a null to
        // when from is 0 or 1, throws.
        switch (from) {//0 日本 1美国
            case "0":
                switch (to) {
                    case "1":
                        return filterModes("0", airportModes);
                    case "11":
                        // altModes and baseModes hold the same ids, so destination 11 and any
                        // unlisted destination under origin 0 give the same list.
                        return filterModes("0", altModes);
                }
                return filterModes("0", baseModes);
            case "1":
                switch (to) {
                    case "":
                        // Origin 1 gets the UCS list for country code 5 whatever the destination
                        // is.
                        return filterModes("5", ucsModes);
                }
                return filterModes("5", ucsModes);
            default:
                // Unknown origins fall back to the airport list for country code 0, unlike
                // getRegionName, which returns an empty string for them.
                return filterModes("0", airportModes);
        }
    }

    /**
     * 根据起运地和目的地得到地址名称
     *
     * @param from 0 日本 1美国
     * @param to   0 普通 1空港 11 全球优选
     */
    public static String getRegionName(String from, String to) {
        switch (from) {
            case "0":

                switch (to) {
                    case "0":
                        return ShaogoodApplication.getAppContext().getString(R.string.japan_fukuoka);
                    case "1":
                        return ShaogoodApplication.getAppContext().getString(R.string.japan_chiba);
                    case "11":
                        return ShaogoodApplication.getAppContext().getString(R.string.japan_hongrui);
                }
                // Any other destination under origin 0 falls through to the same string that
                // origin 1 returns.
                return ShaogoodApplication.getAppContext().getString(R.string.usa_california);
            case "1":
                // to is not examined for this origin, so a null to is accepted here.
                return ShaogoodApplication.getAppContext().getString(R.string.usa_california);
            default:
                return "";
        }
    }
}
