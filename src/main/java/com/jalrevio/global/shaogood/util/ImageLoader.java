/*
 * Wraps Glide to load remote and resource images into views, bitmaps and drawables. Every request
 * starts from with(), which falls back to the application context when Glide rejects the given
 * context or view, so the load still runs instead of throwing. The display methods differ only in
 * the RequestOptions they apply. The private factories build those options fresh on each call.
 * display also reuses loadDrawable as a small thumbnail request.
 */
package com.jalrevio.global.shaogood.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.storage.ConfigStore;

public class ImageLoader {
    public static RequestManager with(Context context) {
        // Glide.with throws IllegalArgumentException for a destroyed activity. The message goes to
        // Logger, and the application-wide manager is used instead; that manager is not tied to
        // the page lifecycle, so such loads are not cancelled when the page closes.
        try {
            return Glide.with(context);
        } catch (IllegalArgumentException error) {
            Logger.logError(error.getMessage());
            return Glide.with(ShaogoodApplication.getAppContext());
        }
    }

    public static RequestManager with(ImageView imageView) {
        try {
            return Glide.with(imageView);
        } catch (IllegalArgumentException error) {
            Logger.logError(error.getMessage());
            return Glide.with(ShaogoodApplication.getAppContext());
        }
    }

    /**
     * Delivers the decoded bitmap through callback on success and null on failure. Both listener
     * methods return false, so Glide still runs its normal target handling, and success reaches
     * the callback through the SimpleTarget below.
     */
    public static void loadBitmap(Context context, String url, ValueCallback<Bitmap> callback) {
        with(context)
                .asBitmap()
                .load(url)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // On failure, null is passed so the caller still learns that the load has
                        // ended.
                        callback.onValue(null);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        callback.onValue(resource);
                    }
                });
    }

    /**
     * Requests the url at 50 by 50 pixels through sizeOptions; display uses this as a quick
     * low-resolution thumbnail.
     */
    public static RequestBuilder<Drawable> loadDrawable(Context context, String url) {
        return with(context)
                .load(url)
                .apply(sizeOptions());
    }

    public static RequestBuilder<Drawable> loadResourceDrawable(Context context, int imageRes) {
        return with(context).load(imageRes);
    }

    public static void display(ImageView imageView, String url) {
        // The 50x50 request is shown first, then the full image replaces it. The fallback drawable
        // appears only when url is null, so nothing is shown as a placeholder while loading.
        with(imageView).load(url).thumbnail(loadDrawable(imageView.getContext(), url)).apply(fallbackOptions()).into(imageView);
    }

    public static void displayPlain(ImageView imageView, String url) {
        with(imageView).load(url).apply(placeholderOptions()).into(imageView);
    }

    public static void displayResource(ImageView imageView, int imageRes) {
        // The resource doubles as its own placeholder, so it appears at once while Glide decodes
        // it.
        with(imageView).load(imageRes).apply(resourceOptions(imageRes)).into(imageView);
    }

    public static void displayThumbnail(ImageView imageView, int imageRes) {
        with(imageView).load(imageRes).transition(DrawableTransitionOptions.withCrossFade(200)).into(imageView);
    }

    public static void displayWithSize(ImageView imageView, int imageRes, String url) {
        // imageRes shows while url loads, and the result is fitted inside the view without
        // cropping.
        with(imageView).load(url).apply(resourceOptions(imageRes).centerInside()).into(imageView);
    }

    public static void displayCentered(ImageView imageView, String url) {
        with(imageView).load(url).apply(centerInsideOptions()).into(imageView);
    }

    private static RequestOptions centerInsideOptions() {
        return new RequestOptions()
                .centerInside()
                .placeholder(R.drawable.ic_img_loading_placeholder);
    }

    private static RequestOptions placeholderOptions() {
        return new RequestOptions()
                .placeholder(R.drawable.ic_img_loading_placeholder);
    }

    private static RequestOptions fallbackOptions() {
        return new RequestOptions()
                .fallback(R.drawable.ic_img_loading_placeholder);
    }

    public static RequestOptions sizeOptions() {
        // A fixed 50x50 target size, regardless of the view's size.
        return new RequestOptions().override(50, 50);
    }

    private static RequestOptions resourceOptions(@DrawableRes int resId) {
        return new RequestOptions().placeholder(resId);
    }

    public static float scaleFactor(int imageWidth) {
        // The ratio of screen width to imageWidth: a screen width of 1080 and an imageWidth of 540
        // give 2.0. Because this is float division, an imageWidth of 0 gives an infinite or NaN
        // result rather than an exception.
        return ConfigStore.getInstance().getScreenWidth() * 1.0f / imageWidth;
    }
}
