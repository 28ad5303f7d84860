/*
 * Adds a delete mode to the refresh-and-load list fragment: a flag, a bound view group that is
 * shown only while the flag is on, and a hook that subclasses implement to react whenever the mode
 * is switched.
 */
package com.jalrevio.global.shaogood.base;

import android.support.constraint.Group;
import android.view.View;

import butterknife.BindView;

import com.jalrevio.global.shaogood.R;

/**
 * 可管理(删除)的列表基类
 */
public abstract class AdminBaseFragment<T> extends RefreshLoadBaseFragment<T> {

    @BindView(R.id.delete_group)
    protected Group deleteGroup;

    private boolean deleteMode = false;

    public boolean getDeleteMode() {
        return deleteMode;
    }

    /**
     * 设置删除状态
     *
     * @param deleteMode 删除模式
     */
    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
        deleteGroup.setVisibility(deleteMode ? View.VISIBLE : View.GONE);
        // Called after the group's visibility is updated, so the subclass already sees the new
        // layout state.
        onDeleteModeChanged(deleteMode);
    }

    /**
     * 删除模式变化
     *
     * @param deleteMode true-删除模式 false-浏览模式
     */
    protected abstract void onDeleteModeChanged(boolean deleteMode);
}
