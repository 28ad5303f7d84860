/*
 * List adapter with optional multi-selection. A list of booleans runs parallel to the items, one
 * entry per item, and each add, set, clear and removal changes both lists together. When checkable
 * is on, each row shows its checkbox, restores the stored state and writes clicks back into the
 * list; the selection listener is then told whether every item is checked. Subclasses render the
 * rest of the row in convertChecked.
 */
package com.jalrevio.global.shaogood.base;

import android.view.View;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.util.ValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选基类
 *
 */
public abstract class CheckBaseAdapter<T> extends BaseRecyclerViewAdapter<T> {

    private boolean checkable = false;
    private List<Boolean> checkedStates;

    private ValueCallback<Boolean> selectionListener;

    public CheckBaseAdapter() {
        super();
        checkedStates = new ArrayList<>();
    }

    @Override
    public void addItems(List<T> items) {
        super.addItems(items);
        // An empty append changes nothing, so the listener is not called.
        if (items.size() == 0) return;
        for (int i = 0; i < items.size(); i++) {
            checkedStates.add(false);
        }
        if (selectionListener != null) {
            selectionListener.onValue(!checkedStates.contains(false));
        }
    }

    @Override
    public void setItems(List<T> items) {
        checkedStates.clear();
        super.setItems(items);
        for (int i = 0; i < items.size(); i++) {
            checkedStates.add(false);
        }
        if (selectionListener != null) {
            // An empty list reports false rather than all-checked; with 3 new items all states
            // start false, so it also reports false.
            selectionListener.onValue(checkedStates.size() != 0 && !checkedStates.contains(false));
        }
    }

    @Override
    public void clearItems() {
        checkedStates.clear();
        super.clearItems();
        if (selectionListener != null) {
            selectionListener.onValue(false);
        }
    }

    @Override
    protected void convert(final BaseRecyclerViewHolder holder, T item, int position) {
        holder.getCheckBox(R.id.checkbox).setVisibility(checkable ? View.VISIBLE : View.GONE);
        if (checkable) {
            // The listener is set again on every bind, replacing the one from the row's previous
            // item; because it listens for clicks rather than state changes, the setChecked call
            // below does not write back into the states.
            holder.getCheckBox(R.id.checkbox).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because rows may have moved since
                    // binding; a negative value means the holder is no longer in the adapter.
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition < 0) {
                        return;
                    }
                    //保存当前选择状态
                    checkedStates.set(adapterPosition, holder.getCheckBox(R.id.checkbox).isChecked());
                    //更新全选状态
                    if (selectionListener != null) {
                        selectionListener.onValue(!checkedStates.contains(false));
                    }
                }
            });
            //设置选择状态
            holder.getCheckBox(R.id.checkbox).setChecked(checkedStates.get(holder.getAdapterPosition()));
        }
        convertChecked(holder, checkable, item, position);
    }


    /**
     * 转换选择状态下的ViewHolder
     *
     * @param holder    ViewHolder
     * @param checkable 是否选择状态
     * @param item      数据项
     * @param position  位置
     */
    protected abstract void convertChecked(BaseRecyclerViewHolder holder, boolean checkable, T item, int position);

    /**
     * 设置全选
     *
     * @param check 是否全选
     */
    public void setAllChecked(boolean check) {
        for (int i = 0; i < checkedStates.size(); i++) {
            checkedStates.set(i, check);
        }
        // The whole list is redrawn so visible checkboxes pick up the new states; the selection
        // listener is not called here.
        notifyDataSetChanged();
    }

    /**
     * 获取全部选择项
     *
     * @return 选择项
     */
    public ArrayList<T> getCheckedItems() {
        ArrayList<T> checkedItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (checkedStates.get(i)) {
                checkedItems.add(items.get(i));
            }
        }
        return checkedItems;
    }

    /**
     * 移除所有选中
     */
    public void removeCheckedItems() {
        // When an item is removed, the next one shifts into index i, so i is decremented to test
        // that index again; for example, states [true, true, false] remove index 0 twice and keep
        // the third item.
        for (int i = 0; i < items.size(); i++) {
            if (checkedStates.get(i)) {
                items.remove(i);
                checkedStates.remove(i);
                notifyItemRemoved(i);
                //保证所有都移除
                i -= 1;
            }
        }
        if (items.size() == 0 && selectionListener != null) {
            //列表已空 全选无效
            selectionListener.onValue(false);
        }
    }

    /**
     * 设置是否能操作选择
     *
     * @param checkable 是否可操作
     */
    public void setCheckable(boolean checkable) {
        // Rebinding all rows shows or hides every checkbox; stored states are kept, so turning
        // checkable back on restores the earlier ticks.
        this.checkable = checkable;
        notifyDataSetChanged();
    }

    /**
     * 设置选择变化监听器 参数为是否全选
     *
     * @param listener 监听器
     */
    public void setSelectionListener(ValueCallback<Boolean> listener) {
        selectionListener = listener;
    }

}
