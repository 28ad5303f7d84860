// Stands in for com.github.chrisbanes.photoview.PhotoView (PhotoView 2.x, not served here): the same zoomable
// ImageView as the served PhotoView 1.2.4 (package uk.co.senab.photoview), under the newer package name.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends uk.co.senab.photoview.PhotoView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
