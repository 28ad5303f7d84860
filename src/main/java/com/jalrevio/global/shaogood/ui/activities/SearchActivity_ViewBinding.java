/*
 * Connects SearchActivity's layout to the activity's fields and click handling. The constructor
 * finds each view by id in the source view and stores the typed views in the activity's fields. It
 * attaches a debouncing click listener to five views, and each listener forwards to the activity's
 * single onViewClicked method. Those five views are also kept in private fields so unbind can
 * detach their listeners later. unbind may run only once: it nulls the activity's fields and the
 * held views, and a second call throws IllegalStateException.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;
import com.google.android.flexbox.FlexboxLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind; once it is null, the binding counts as
     * cleared.
     */
    private SearchActivity target;

    /**
     * These references exist only so unbind can remove click listeners. The return and
     * history-delete views get no activity field, so this is the only handle kept on them.
     */
    private View searchOriginalView;
    private View searchChineseView;
    private View searchBtnView;
    private View searchReturnView;
    private View historyDeleteView;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field in the message, if the id is missing or
        // the view has another type. A layout mismatch therefore fails here at bind time rather
        // than as a null later on.
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
        View view;
        // The description string is used only in the failure message. The same view object becomes
        // both the activity field and the click source.
        view = Utils.findRequiredView(source, R.id.search_original, "field 'searchOriginal' and method 'onViewClicked'");
        target.searchOriginal = Utils.castView(view, R.id.search_original, "field 'searchOriginal'", TextView.class);
        searchOriginalView = view;
        // All five listeners call the same onViewClicked, so the activity has to tell the views
        // apart by their ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_chinese, "field 'searchChinese' and method 'onViewClicked'");
        target.searchChinese = Utils.castView(view, R.id.search_chinese, "field 'searchChinese'", TextView.class);
        searchChineseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.hotFlex = Utils.findRequiredViewAsType(source, R.id.hot_flex, "field 'hotFlex'", FlexboxLayout.class);
        target.historyFlex = Utils.findRequiredViewAsType(source, R.id.history_flex, "field 'historyFlex'", FlexboxLayout.class);
        view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onViewClicked'");
        target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", TextView.class);
        searchBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.parentView = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parentView'", ConstraintLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        // This view is bound only for its click and has no field on the activity.
        view = Utils.findRequiredView(source, R.id.search_return, "method 'onViewClicked'");
        searchReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.history_delete, "method 'onViewClicked'");
        historyDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        // Prevents a second unbind; a repeated call fails here before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding counts as released even if a later step throws.
        this.target = null;

        target.searchEdit = null;
        target.searchOriginal = null;
        target.searchChinese = null;
        target.hotFlex = null;
        target.historyFlex = null;
        target.searchBtn = null;
        target.parentView = null;
        target.tabLayout = null;

        // Removing each listener drops the anonymous listener's reference back to the activity.
        searchOriginalView.setOnClickListener(null);
        searchOriginalView = null;
        searchChineseView.setOnClickListener(null);
        searchChineseView = null;
        searchBtnView.setOnClickListener(null);
        searchBtnView = null;
        searchReturnView.setOnClickListener(null);
        searchReturnView = null;
        historyDeleteView.setOnClickListener(null);
        historyDeleteView = null;
    }
}
