/*
 * Opens AwardActivity and inspects the coupon lists in its tab pages, using the row and list
 * helpers of HelpServiceTest and MessageNoticeTest. A click on a row toggles its instructions
 * panel, and the left view is marked selected while the panel is open.
 */
package com.jalrevio.global.shaogood.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.ServerTestBase;
import com.jalrevio.global.shaogood.ui.activities.AwardActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Awards have no server source: each tab shows the coupon row of its layout, which expands and collapses. */
public class AwardTest extends ServerTestBase {

    @Test
    public void awardRowsExpandAndCollapse() {
        AwardActivity activity = HelpServiceTest.launch(AwardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AwardActivity.class));
        // Page index 0 is the first tab; its list holds a single row.
        RecyclerView valid = MessageNoticeTest.list(activity, 0);
        assertEquals(1, valid.getAdapter().getItemCount());
        View row = HelpServiceTest.row(valid, 0);
        assertEquals(View.GONE, row.findViewById(R.id.instructions).getVisibility());
        row.performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.instructions).getVisibility());
        assertTrue(row.findViewById(R.id.left_view).isSelected());
        row.performClick();
        assertEquals(View.GONE, row.findViewById(R.id.instructions).getVisibility());

        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // After the third tab (index 2) is selected, its expired list shows one row that expands
        // the same way.
        RecyclerView expired = MessageNoticeTest.list(activity, 2);
        assertEquals(1, expired.getAdapter().getItemCount());
        HelpServiceTest.row(expired, 0).performClick();
        assertEquals(View.VISIBLE, HelpServiceTest.row(expired, 0).findViewById(R.id.instructions).getVisibility());
    }
}
