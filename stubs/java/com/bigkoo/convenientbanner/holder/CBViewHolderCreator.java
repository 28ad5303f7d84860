// Stands in for CBViewHolderCreator of the ConvenientBanner library (com.bigkoo.convenientbanner).
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/**
 * Makes the holder of a page whose view was inflated from getLayoutId().
 */
public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
