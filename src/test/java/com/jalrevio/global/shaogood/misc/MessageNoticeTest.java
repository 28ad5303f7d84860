/*
 * Checks the message centre and the notice list, two tabbed screens whose pages each hold a
 * RecyclerView with id rv. rowText reads one text view from a laid-out row. Messages are kept per
 * account on the test server. The first test seeds one message for the signed-in buyer and a copy
 * for another account, then expects only one row.
 */
package com.jalrevio.global.shaogood.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.ServerTestBase;
import com.jalrevio.global.shaogood.api.HomeApi;
import com.jalrevio.global.shaogood.entity.NoticeEntity;
import com.jalrevio.global.shaogood.ui.activities.LocalWebViewActivity;
import com.jalrevio.global.shaogood.ui.activities.MessageActivity;
import com.jalrevio.global.shaogood.ui.activities.NoticeActivity;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

public class MessageNoticeTest extends ServerTestBase {

    /** The list of the pager's tab page at index (all pages are kept alive). */
    static RecyclerView list(FragmentActivity activity, int index) {
        // This relies on the fragment manager holding exactly the tab pages, in tab order.
        Fragment page = activity.getSupportFragmentManager().getFragments().get(index);
        return page.getView().findViewById(R.id.rv);
    }

    static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) HelpServiceTest.row(list, row).findViewById(id)).getText().toString();
    }

    /**
     * The 360dp-wide qualifier and native graphics mode give real text measurement, so
     * getLineCount on the tab labels reflects actual widths.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void messageCentreShowsTheUsersMessagesPerTab() {
        signIn();
        JsonObject message = new JsonObject();
        message.addProperty("message_type", "0");
        message.addProperty("timing", "2026-12-16 08:00");
        message.addProperty("title", "出价成功");
        message.addProperty("summary", "您的出价已提交");
        message.addProperty("image", "");
        message.addProperty("image_type", 0);
        // deepCopy gives the second account its own object instead of sharing one JsonObject
        // between the two lists.
        server.store().list("messages", "buyer@example.com").add(message);
        server.store().list("messages", "other@example.com").add(message.deepCopy());

        MessageActivity activity = HelpServiceTest.launch(MessageActivity.class, null);
        waitUntil(() -> list(activity, 0).getAdapter().getItemCount() == 1);
        assertEquals("出价成功", rowText(list(activity, 0), 0, R.id.msg_title_tv));

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // The third tab's list loads its single server notice. The red dot on that tab is then
        // hidden.
        tabs.getTabAt(2).select();
        waitUntil(() -> list(activity, 2).getAdapter().getItemCount() == 1);
        assertEquals("系统维护通知", rowText(list(activity, 2), 0, R.id.msg_title_tv));
        assertEquals(View.GONE, tabs.getTabAt(2).getCustomView().findViewById(R.id.new_versions_red).getVisibility());
        // The seeded message, of type "0", appears only under tab 0, so tab 1 stays empty.
        assertEquals(0, list(activity, 1).getAdapter().getItemCount());
        // four tabs on a 360dp screen: each label keeps to one line
        for (int i = 0; i < tabs.getTabCount(); i++) {
            assertEquals(1, ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_name)).getLineCount());
        }
    }

    @Test
    public void noticeOpensInTheLocalWebView() {
        NoticeActivity activity = HelpServiceTest.launch(NoticeActivity.class, null);
        waitUntil(() -> list(activity, 0).getAdapter().getItemCount() == 1);
        assertEquals("元旦期间仓库发货安排", rowText(list(activity, 0), 0, R.id.title));
        // The click passes the notice HTML, type NOTICE and isReplaceSrc false. The default of
        // true in getBooleanExtra makes the check fail if the extra is missing.
        HelpServiceTest.row(list(activity, 0), 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocalWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("NOTICE", next.getStringExtra("type"));
        assertEquals("<p>12月31日至1月2日日本仓库暂停发货，1月3日起恢复。</p>", next.getStringExtra("content"));
        assertFalse(next.getBooleanExtra("isReplaceSrc", true));

        AtomicReference<NoticeEntity> strategy = new AtomicReference<>();
        // A second loadNotice call, with both arguments "1", returns a picture address prefixed
        // with the test server's origin.
        HomeApi.getInstance().loadNotice("1", "1", strategy::set);
        waitUntil(() -> strategy.get() != null);
        assertEquals(server.origin() + "/files/notice_strategy.png", strategy.get().getData().get(0).getPic());
    }
}
