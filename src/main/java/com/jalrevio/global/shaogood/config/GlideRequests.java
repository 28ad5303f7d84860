/*
 * Makes a request manager that hands out GlideRequest builders and normalizes the options it
 * receives. Class-typed requests go through createRequest. The bitmap, drawable, String and
 * Integer entry points call the superclass and cast its builder. Incoming options are wrapped in
 * GlideOptions unless they already are one.
 */
package com.jalrevio.global.shaogood.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.h;
import com.bumptech.glide.manager.m;

/**
 * {@link RequestManager} that hands out {@link GlideRequest} builders.
 */
public class GlideRequests extends RequestManager {
  public GlideRequests(@NonNull Glide glide, @NonNull h requestTracker,
      @NonNull m treeNode, @NonNull Context context) {
    super(glide, requestTracker, treeNode, context);
  }

  @Override
  @NonNull
  @CheckResult
  public <ResourceType> RequestBuilder<ResourceType> a(@NonNull Class<ResourceType> resourceClass) {
    // Because this overrides the superclass entry point, the builder returned here is a
    // GlideRequest even though its declared type is the base builder.
    return createRequest(resourceClass);
  }

  @Override
  @NonNull
  @CheckResult
  public RequestBuilder<Bitmap> f() {
    return asBitmap();
  }

  @Override
  @NonNull
  @CheckResult
  public RequestBuilder<Drawable> g() {
    return drawableRequest();
  }

  @NonNull
  @CheckResult
  public <ResourceType> GlideRequest<ResourceType> createRequest(
      @NonNull Class<ResourceType> resourceClass) {
    // Passes this manager as the request manager, together with the inherited fields a and b, to
    // the four-argument GlideRequest constructor.
    return new GlideRequest<>(a, this, resourceClass, b);
  }

  @NonNull
  @CheckResult
  public GlideRequest<Bitmap> asBitmap() {
    // This must call super.f() explicitly: f() is overridden to return asBitmap(), so an
    // unqualified call would recurse without end.
    return (GlideRequest<Bitmap>) super.f();
  }

  @NonNull
  @CheckResult
  public GlideRequest<Drawable> drawableRequest() {
    // As with asBitmap, calling g() here instead of super.g() would recurse.
    return (GlideRequest<Drawable>) super.g();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> a(@Nullable String value) {
    return (GlideRequest<Drawable>) super.a(value);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> a(@DrawableRes @Nullable @RawRes Integer value) {
    return (GlideRequest<Drawable>) super.a(value);
  }

  @Override
  protected void a(@NonNull com.bumptech.glide.e.f requestOptions) {
    if (requestOptions instanceof GlideOptions) {
      super.a(requestOptions);
    } else {
      // A GlideOptions argument is passed up without copying. Any other options are applied onto a
      // fresh GlideOptions before reaching the superclass.
      super.a(new GlideOptions().applyRequestOptions(requestOptions));
    }
  }
}
