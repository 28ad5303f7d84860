/*
 * Adds nothing to JCommonService; all of its behavior is inherited.
 */
package com.jalrevio.global.shaogood.service;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {

}
