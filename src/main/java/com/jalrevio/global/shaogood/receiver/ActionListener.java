/*
 * Callback for a broadcast action string together with the Intent that carried it.
 */
package com.jalrevio.global.shaogood.receiver;

import android.content.Intent;
import android.support.annotation.NonNull;

public interface ActionListener {
    void onAction(@NonNull Intent intent, @NonNull String action);
}
