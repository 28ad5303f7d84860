/*
 * Generic RecyclerView adapter that keeps its own list of items, inflates one layout per view type
 * chosen by the subclass, wraps each row in a caching view holder, and hands holder, item and
 * position to convert. The adapter owns its list: setItems copies the given elements into it,
 * addItems appends and announces only the new range, and clearItems empties it. listener is stored
 * for subclasses to use.
 */
package com.jalrevio.global.shaogood.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevio.global.shaogood.util.IndexedCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 适配器基类
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter {

    protected IndexedCallback<T> listener;
    protected List<T> items;

    public BaseRecyclerViewAdapter() {
        items = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast relies on every holder having come from createItemViewHolder.
        bindItem((BaseRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    protected abstract int getItemLayoutId(int viewType);

    protected abstract void convert(BaseRecyclerViewHolder holder, T item, int position);

    public BaseRecyclerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(getItemLayoutId(viewType), parent, false);
        return new BaseRecyclerViewHolder(itemView);
    }

    public void bindItem(@NonNull BaseRecyclerViewHolder holder, int position) {
        // The item is looked up by the position argument, not by the holder's current adapter
        // position.
        convert(holder, getItem(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(IndexedCallback<T> listener) {
        this.listener = listener;
    }

    /**
     * 设置列表元素
     *
     * @param items 元素
     */
    public void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * 追加列表元素
     *
     * @param items 元素
     */
    public void addItems(List<T> items) {
        this.items.addAll(items);
        // The inserted range starts at the old size: appending 3 items to 5 makes the list 8 long
        // and notifies positions 5 to 7.
        notifyItemRangeInserted(this.items.size() - items.size(), items.size());
    }

    /**
     * 清空列表
     */
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * 获取元素
     *
     * @param position 元素位置
     * @return 对应位置的元素
     */
    public T getItem(int position) {
        // A position at or past the end yields null instead of throwing, so convert may receive a
        // null item.
        if (items.size() > position) {
            return items.get(position);
        }
        return null;
    }


    /**
     * ViewHolder基类
     */
    public static class BaseRecyclerViewHolder extends BaseViewHolder {

        public BaseRecyclerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
