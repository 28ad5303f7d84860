package com.jalrevio.global.shaogood.util;

/**
 * Called per item with its position and the id of the view that was tapped (a row's view type
 * where a whole row is reported).
 */
public interface IndexedCallback<T> {
    void onItem(T item, int position, int viewId);
}
