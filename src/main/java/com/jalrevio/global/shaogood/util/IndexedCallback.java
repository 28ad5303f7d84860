package com.jalrevio.global.shaogood.util;

/**
 * Called per item with two positions, index and originalIndex.
 */
public interface IndexedCallback<T> {
    void onItem(T item, int index, int originalIndex);
}
