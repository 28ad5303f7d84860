/*
 * Drives the category picker for two platforms by tapping rows and counting the rows that result.
 * Each tap changes the adapter's item count, so tap waits for the expected count before the next
 * step. Confirming is checked twice: once with nothing chosen, when the picker stays open, and
 * once after a category is chosen, when it returns that category's id and name.
 */
package com.jalrevio.global.shaogood.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.ServerTestBase;
import com.jalrevio.global.shaogood.ui.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The category picker of the goods list's drawer. */
public class SelectClassifyActivityTest extends ServerTestBase {

    /**
     * Set by each test before name or tap is used.
     */
    private RecyclerView rows;

    private String name(int position) {
        // Reads the name text of the row that Screens.row gives for that adapter position.
        return ((TextView) Screens.row(rows, position).findViewById(R.id.name)).getText().toString();
    }

    /** Taps the row and waits for the list to hold that many rows. */
    private void tap(int position, int then) {
        Screens.row(rows, position).performClick();
        waitUntil(() -> rows.getAdapter().getItemCount() == then);
    }

    @Test
    public void drillingDownAndConfirmingHandsTheCategoryBack() {
        SelectClassifyActivity picker = Robolectric.buildActivity(SelectClassifyActivity.class,
                new Intent().putExtra("platform", "0")).setup().get();
        rows = picker.findViewById(R.id.rv_classify);
        // Platform 0 starts with three rows at the top level.
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("相机", name(1));
        // Opening 相机 grows the list from 3 to 4 rows, and opening 数码相机 grows it to 5.
        tap(1, 4);
        assertEquals("数码相机", name(2));
        tap(2, 5);
        assertEquals("单反相机", name(3));
        // The opened level stays marked as selected while its children are shown.
        assertTrue(Screens.row(rows, 2).findViewById(R.id.name).isSelected());

        // tapping the chosen level again unselects it and drops the rows below it
        tap(2, 3);
        assertEquals("数码相机", name(2));
        Screens.frame();
        // With the deeper level unselected, confirming does not close the picker.
        picker.findViewById(R.id.determine).performClick();
        assertFalse(picker.isFinishing());

        // "All" goes back to the top level
        tap(0, 3);
        assertEquals("手表", name(2));
        tap(2, 4);
        assertEquals("男士手表", name(2));
        Screens.frame();
        picker.findViewById(R.id.determine).performClick();
        // Confirming now closes the picker with RESULT_OK, and its result intent carries
        // classifyId y2 and classifyName 手表.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("y2", result.getStringExtra("classifyId"));
        assertEquals("手表", result.getStringExtra("classifyName"));
    }

    @Test
    public void closeLeavesWithoutAResult() {
        SelectClassifyActivity picker = Robolectric.buildActivity(SelectClassifyActivity.class,
                new Intent().putExtra("platform", "5")).setup().get();
        rows = picker.findViewById(R.id.rv_classify);
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("电子产品", name(1));
        Screens.frame();
        picker.findViewById(R.id.toolbar_close).performClick();
        assertTrue(picker.isFinishing());
        // Closing finishes the picker without setting a result intent.
        assertNull(shadowOf(picker).getResultIntent());
    }
}
