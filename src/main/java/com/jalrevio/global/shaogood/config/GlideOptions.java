/*
 * Gives the Glide request options a public fluent API whose calls return GlideOptions. Each
 * overridden one- or two-letter method forwards to a descriptively named method. Each named method
 * calls the superclass version through super and casts the result to GlideOptions, so callers keep
 * the subclass type while chaining. Because the named methods call super rather than this, an
 * override and its named method never call each other in a loop.
 */
package com.jalrevio.global.shaogood.config;

import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.e.a_2;
import com.bumptech.glide.load.b.j;
import com.bumptech.glide.load.b_2;
import com.bumptech.glide.load.d.a.k;
import com.bumptech.glide.load.h;
import com.bumptech.glide.load.l;

/**
 * 图片请求选项，链式调用都返回本类型。
 */
public final class GlideOptions extends com.bumptech.glide.e.f implements Cloneable {
    @Override
    @CheckResult
    @NonNull
    public a_2 a(@FloatRange(from = 0.0, to = 1.0) float value) {
        // Delegating to sizeMultiplier keeps both entry points on one path. The FloatRange
        // annotation states the expected 0.0 to 1.0 range, but nothing here checks it.
        return sizeMultiplier(value);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 a(@DrawableRes int resourceId) {
        return placeholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 a(int width, int height) {
        // Width comes first, then height, matching the parameter order of override.
        return override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 a(@NonNull Priority priority) {
        return priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 a(@NonNull j diskCacheStrategy) {
        return diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 a(@NonNull b_2 format) {
        return format(format);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 a(@NonNull k strategy) {
        return downsample(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 a(@NonNull com.bumptech.glide.load.g key) {
        return signature(key);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 a(@NonNull h option, @NonNull Object value) {
        return set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 a(@NonNull l transformation) {
        return bitmapTransform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 a(@NonNull Class type) {
        return decode(type);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 a(boolean flag) {
        // Overloads are told apart by name as well as parameter type: a(boolean) goes to
        // skipMemoryCache while b(boolean) goes to useAnimationPool, so swapping a and b changes
        // which option is set.
        return skipMemoryCache(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 b(@DrawableRes int resourceId) {
        // b(int) forwards to fallback, whereas a(int) forwards to placeholder; both take a
        // drawable resource id.
        return fallback(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 b(@NonNull a_2 options) {
        // Forwards to apply, which hands options to super.b unchanged.
        return apply(options);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 b(boolean flag) {
        return useAnimationPool(flag);
    }

    @Override
    @CheckResult
    public a_2 c() {
        // Both c() and clone() end in super.c() through cloneOptions, so the copy always passes
        // through the GlideOptions cast.
        return cloneOptions();
    }

    @Override
    @CheckResult
    public Object clone() {
        // Declared as Object to match Object.clone, which the Cloneable interface on this class
        // pairs with.
        return cloneOptions();
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 f() {
        return dontTransform();
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 g() {
        return centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 h() {
        return fitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 i() {
        return centerInside();
    }

    @Override
    @NonNull
    public a_2 j() {
        return optionalCenterCrop();
    }

    @Override
    @NonNull
    public a_2 k() {
        return optionalCenterInside();
    }

    @CheckResult
    @NonNull
    public GlideOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float value) {
        // The cast throws ClassCastException if super.a does not return a GlideOptions, and every
        // named method below relies on the same assumption for its super call.
        return (GlideOptions) super.a(value);
    }

    @CheckResult
    @NonNull
    public GlideOptions skipMemoryCache(boolean flag) {
        return (GlideOptions) super.a(flag);
    }

    @CheckResult
    @NonNull
    public GlideOptions diskCacheStrategy(@NonNull j diskCacheStrategy) {
        return (GlideOptions) super.a(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    public GlideOptions priority(@NonNull Priority priority) {
        return (GlideOptions) super.a(priority);
    }

    @CheckResult
    @NonNull
    public GlideOptions placeholder(@DrawableRes int resourceId) {
        return (GlideOptions) super.a(resourceId);
    }

    @CheckResult
    @NonNull
    public GlideOptions fallback(@DrawableRes int resourceId) {
        return (GlideOptions) super.b(resourceId);
    }

    @CheckResult
    @NonNull
    public GlideOptions useAnimationPool(boolean flag) {
        return (GlideOptions) super.b(flag);
    }

    @CheckResult
    @NonNull
    public GlideOptions override(int width, int height) {
        return (GlideOptions) super.a(width, height);
    }

    @CheckResult
    @NonNull
    public GlideOptions signature(@NonNull com.bumptech.glide.load.g key) {
        return (GlideOptions) super.a(key);
    }

    @CheckResult
    public GlideOptions cloneOptions() {
        return (GlideOptions) super.c();
    }

    @CheckResult
    @NonNull
    public <Y> GlideOptions set(@NonNull h<Y> option, @NonNull Y value) {
        // The type parameter Y ties value to the option's type at compile time, while the a(h,
        // Object) override above accepts any Object and passes it on.
        return (GlideOptions) super.a(option, value);
    }

    @CheckResult
    @NonNull
    public GlideOptions decode(@NonNull Class<?> type) {
        return (GlideOptions) super.a(type);
    }

    @CheckResult
    @NonNull
    public GlideOptions format(@NonNull b_2 format) {
        return (GlideOptions) super.a(format);
    }

    @CheckResult
    @NonNull
    public GlideOptions downsample(@NonNull k strategy) {
        return (GlideOptions) super.a(strategy);
    }

    @CheckResult
    @NonNull
    public GlideOptions dontTransform() {
        return (GlideOptions) super.f();
    }

    @CheckResult
    @NonNull
    public GlideOptions centerCrop() {
        return (GlideOptions) super.g();
    }

    @CheckResult
    @NonNull
    public GlideOptions fitCenter() {
        return (GlideOptions) super.h();
    }

    @CheckResult
    @NonNull
    public GlideOptions centerInside() {
        return (GlideOptions) super.i();
    }

    @CheckResult
    @NonNull
    public GlideOptions bitmapTransform(@NonNull l<Bitmap> transformation) {
        // This method declares l<Bitmap>, while the a(l) override passes a raw l, so that call is
        // an unchecked conversion.
        return (GlideOptions) super.a(transformation);
    }

    @CheckResult
    @NonNull
    public GlideOptions apply(@NonNull a_2<?> options) {
        return (GlideOptions) super.b(options);
    }

    @NonNull
    public GlideOptions optionalCenterCrop() {
        // optionalCenterCrop and optionalCenterInside carry no CheckResult, so ignoring their
        // return value draws no lint warning.
        return (GlideOptions) super.j();
    }

    @NonNull
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.k();
    }
}
