/*
 * Feeds literal reply strings, some malformed and some not JSON at all, straight into BaseApi and
 * JsonUtils. It then asserts the boolean, text or null that comes back. No server is involved; the
 * Robolectric runner only supplies the Android environment.
 */
package com.jalrevio.global.shaogood.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalrevio.global.shaogood.entity.BasicsEntity;
import com.jalrevio.global.shaogood.util.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How replies are read: success codes, status numbers, messages, and JSON that does not parse. */
@RunWith(RobolectricTestRunner.class)
public class BaseApiTest {
    private final BaseApi api = new BaseApi();

    @Test
    public void successIsExactlyTheCodeSuccess() {
        assertTrue(api.isSuccess("{\"code\":\"success\",\"msg\":\"\"}"));
        // The match is case-sensitive, so "Success" fails. A missing code field, an HTML error
        // page and an empty string also fail, and none of them throws.
        assertFalse(api.isSuccess("{\"code\":\"Success\"}"));
        assertFalse(api.isSuccess("{\"msg\":\"no code\"}"));
        assertFalse(api.isSuccess("<html>502</html>"));
        assertFalse(api.isSuccess(""));
    }

    @Test
    public void statusIsOkOnlyWhenOne() {
        assertTrue(api.isStatusOk("{\"status\":1}"));
        // The status counts as OK whether it arrives as the number 1 or the string "1".
        assertTrue(api.isStatusOk("{\"status\":\"1\"}"));
        assertFalse(api.isStatusOk("{\"status\":0}"));
        assertFalse(api.isStatusOk("{\"mes\":\"no status\"}"));
    }

    @Test
    public void errorTextIsMesAndMessageIsMsg() {
        String reply = "{\"status\":0,\"mes\":\"积分不足\",\"msg\":\"其他\"}";
        assertEquals("积分不足", api.getErrorMessage(reply));
        assertEquals("其他", api.getMessage(reply));
        // A missing field gives the empty string rather than null, and so does text that is not
        // JSON.
        assertEquals("", api.getErrorMessage("{\"msg\":\"x\"}"));
        assertEquals("", api.getMessage("not json"));
    }

    @Test
    public void badJsonParsesToNull() {
        assertNull(JsonUtils.fromJson("{\"code\":", BasicsEntity.class));
        // A top-level array is rejected just like a truncated object.
        assertNull(JsonUtils.fromJson("[\"a\"]", BasicsEntity.class));
        assertEquals("ok", JsonUtils.fromJson("{\"code\":\"x\",\"msg\":\"ok\"}", BasicsEntity.class).getMsg());
    }
}
