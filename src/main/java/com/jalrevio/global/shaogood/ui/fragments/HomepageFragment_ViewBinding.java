/*
 * Connects HomepageFragment to its layout. It looks up each required view by id under the given
 * root, stores it in the matching fragment field, and gives five views a debounced click listener
 * that forwards to onViewClicked. It also keeps those five clickable views so that unbind can
 * detach their listeners later. unbind then clears the fragment's view fields and these
 * references; a second call throws because the target is already gone.
 */
package com.jalrevio.global.shaogood.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;

public class HomepageFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the bindings as cleared.
     */
    private HomepageFragment target;

    /**
     * Held only so unbind can remove the click listeners. The side view has no field on the
     * fragment, so sideView is its only reference here.
     */
    private View searchEditView;
    private View searchOriginalView;
    private View searchChineseView;
    private View messageView;
    private View sideView;

    @UiThread
    public HomepageFragment_ViewBinding(final HomepageFragment target, View source) {
        this.target = target;

        View view;
        // The description text names the field, or the field and method, in the error raised when
        // the id is missing from the layout.
        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.homepage_rv, "field 'recyclerView'", RecyclerView.class);
        // search_edit is both a field and a click target, so it is found once, cast, and then
        // given its listener on the same view.
        view = Utils.findRequiredView(source, R.id.search_edit, "field 'searchEdit' and method 'onViewClicked'");
        target.searchEdit = Utils.castView(view, R.id.search_edit, "field 'searchEdit'", EditText.class);
        searchEditView = view;
        // The debouncing listener drops repeated taps that arrive too close together, so a quick
        // double tap starts at most one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_original, "field 'searchOriginal' and method 'onViewClicked'");
        target.searchOriginal = Utils.castView(view, R.id.search_original, "field 'searchOriginal'", TextView.class);
        searchOriginalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_chinese, "field 'searchChinese' and method 'onViewClicked'");
        target.searchChinese = Utils.castView(view, R.id.search_chinese, "field 'searchChinese'", TextView.class);
        searchChineseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onViewClicked'");
        target.message = Utils.castView(view, R.id.message, "field 'message'", ImageView.class);
        messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound for its field only; the fragment registers its refresh listener itself.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.homepage_sr, "field 'refreshLayout'", SwipeRefreshLayout.class);
        // Bound for its click only, with no fragment field.
        view = Utils.findRequiredView(source, R.id.side, "method 'onViewClicked'");
        sideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        HomepageFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so a repeated call hits the guard above.
        this.target = null;

        target.statusBar = null;
        target.recyclerView = null;
        target.searchEdit = null;
        target.searchOriginal = null;
        target.searchChinese = null;
        target.message = null;
        target.refreshLayout = null;

        // Removing the listeners stops these views from holding a reference back to the fragment.
        searchEditView.setOnClickListener(null);
        searchEditView = null;
        searchOriginalView.setOnClickListener(null);
        searchOriginalView = null;
        searchChineseView.setOnClickListener(null);
        searchChineseView = null;
        messageView.setOnClickListener(null);
        messageView = null;
        sideView.setOnClickListener(null);
        sideView = null;
    }
}
