/*
 * Sub-adapter for vlayout's DelegateAdapter. It pairs a fixed LayoutHelper and a single view type
 * with a list of items, inflates one layout for every row, and passes holder, item and position to
 * convert. Unlike the plain adapter base, setItems keeps the given list itself instead of copying
 * it, and every change calls notifyDataSetChanged.
 */
package com.jalrevio.global.shaogood.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.jalrevio.global.shaogood.util.IndexedCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * VLayoutAdapter基类
 */
public abstract class BaseVLayoutAdapter<T> extends DelegateAdapter.Adapter {

    private LayoutHelper layoutHelper;
    protected IndexedCallback<T> listener;
    protected List<T> items;
    private int viewType;


    public BaseVLayoutAdapter(LayoutHelper layoutHelper, int viewType) {
        this.layoutHelper = layoutHelper;
        this.viewType = viewType;
        items = new ArrayList<>();
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseVLayoutViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    protected abstract int getItemLayoutId();

    protected abstract void convert(BaseVLayoutViewHolder holder, T item, int position);

    public BaseVLayoutViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(getItemLayoutId(), parent, false);
        return new BaseVLayoutViewHolder(itemView);
    }

    public void bindItem(@NonNull BaseVLayoutViewHolder holder, int position) {
        convert(holder, getItem(position), position);
    }

    @Override
    public int getItemCount() {
        // With no items, the count falls back to the layout helper's own item count, so rows are
        // still laid out and convert gets null items from getItem; for example, an empty list and
        // a helper count of 4 give 4 rows.
        return items.size() == 0 ? layoutHelper.getItemCount() : items.size();
    }

    public List<T> getItems() {
        return items;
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
        // The caller's list becomes the adapter's storage, so a later addItems appends to that
        // same list object.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * 追加列表元素
     *
     * @param items 元素
     */
    public void addItems(List<T> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * 获取元素
     *
     * @param position 元素位置
     * @return 对应位置的元素
     */
    public T getItem(int position) {
        // Out-of-range positions give null, which the empty-list fallback count relies on.
        if (items.size() > position) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // The same type is returned for every position, matching the single layout from
        // getItemLayoutId.
        return viewType;
    }


    /**
     * ViewHolder基类
     */
    public static class BaseVLayoutViewHolder extends BaseViewHolder {

        public BaseVLayoutViewHolder(View itemView) {
            super(itemView);
        }
    }
}
