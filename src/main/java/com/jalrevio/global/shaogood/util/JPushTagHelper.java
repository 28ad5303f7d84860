/*
 * Sends the given tags to JPush as one set for this device. The LinkedHashSet drops duplicates and
 * keeps the order in which each tag first appears.
 */
package com.jalrevio.global.shaogood.util;

import cn.jpush.android.api.JPushInterface;

import com.jalrevio.global.shaogood.config.ShaogoodApplication;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushTagHelper {
    public static void setTags(String... tags) {
        Set<String> tagSet = new LinkedHashSet<>(Arrays.asList(tags));
        JPushInterface.setTags(ShaogoodApplication.getAppContext(), 10000, tagSet);
    }
}
