/*
 * Receives one value; loadBitmap passes null here when loading fails.
 */
package com.jalrevio.global.shaogood.util;

public interface ValueCallback<T> {
    void onValue(T data);
}
