/*
 * A BottomSheetDialog whose expanded flag and pixel height are applied to the design library's
 * sheet view each time the dialog starts. The setters therefore take effect only on a later show.
 */
package com.jalrevio.global.shaogood.view.dialog;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.view.ViewGroup;

/**
 * 底部弹窗：可设为打开即全部展开，或给内容一个固定高度
 */
public class ShaogoodBottomSheetsDialog extends BottomSheetDialog {
    private boolean expanded;
    private int height;

    public ShaogoodBottomSheetsDialog(Context context) {
        super(context);
    }

    public ShaogoodBottomSheetsDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Height of the sheet in pixels; 0 keeps the content's own height.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The sheet view is looked up in onStart, after super.onStart; if it isn't found, neither
        // setting is applied.
        View sheet = findViewById(android.support.design.R.id.design_bottom_sheet);
        if (sheet == null) {
            return;
        }
        if (height > 0) {
            ViewGroup.LayoutParams params = sheet.getLayoutParams();
            params.height = height;
            sheet.setLayoutParams(params);
        }
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
        if (height > 0) {
            // A peek height equal to the sheet's height lets the collapsed state show all of it.
            // For example, 800 sets both the layout height and the peek to 800px.
            behavior.setPeekHeight(height);
        }
        if (expanded) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
