/*
 * Narrows the return type of the inherited builder calls so that chained calls keep the
 * GlideRequest type. Each override passes its arguments unchanged to the superclass method of the
 * same name and casts the returned builder back. The class declares no fields of its own.
 * Instances come from one of two constructors: the four-argument one is called by
 * GlideRequests.createRequest, and the two-argument one copies another builder under a new
 * transcode class, which asFile uses.
 */
package com.jalrevio.global.shaogood.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.e.a_2;
import com.bumptech.glide.load.b.j;
import com.bumptech.glide.load.b_2;
import com.bumptech.glide.load.d.a.k;
import com.bumptech.glide.load.h;
import com.bumptech.glide.load.l;

import java.io.File;

/**
 * {@link RequestBuilder} whose chained calls return this type instead of the base builder.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

  /**
   * Builds from an existing builder while switching the transcode class; asFile passes this
   * builder here to derive a File request.
   */
  GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
    super(transcodeClass, other);
  }

  /**
   * Called by GlideRequests.createRequest, which passes itself as the request manager along with
   * the requested class.
   */
  GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> a(@FloatRange(from = 0.0, to = 1.0) float value) {
    // The cast is checked against GlideRequest at run time, so it throws ClassCastException if the
    // superclass returns a builder of another class; the generic argument is not checked. The same
    // cast pattern recurs in the overrides that follow.
    return (GlideRequest<TranscodeType>) super.a(value);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> a(boolean flag) {
    // a(boolean) and b(boolean) differ only by name, so each must forward to the superclass method
    // of its own name.
    return (GlideRequest<TranscodeType>) super.a(flag);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> b(boolean flag) {
    return (GlideRequest<TranscodeType>) super.b(flag);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> a(@NonNull j diskCacheStrategy) {
    // The NonNull annotation only documents the expectation for lint and is not enforced at run
    // time, so the argument is forwarded as is.
    return (GlideRequest<TranscodeType>) super.a(diskCacheStrategy);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> a(@NonNull Priority priority) {
    return (GlideRequest<TranscodeType>) super.a(priority);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> a(@DrawableRes int resourceId) {
    // a(int) and b(int) both take a drawable resource id; as with the boolean pair, each forwards
    // to the superclass method of the same name.
    return (GlideRequest<TranscodeType>) super.a(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> b(@DrawableRes int resourceId) {
    return (GlideRequest<TranscodeType>) super.b(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> a(int width, int height) {
    // Width and height are forwarded in that order, and this class does not check their range.
    return (GlideRequest<TranscodeType>) super.a(width, height);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> a(@NonNull b_2 format) {
    return (GlideRequest<TranscodeType>) super.a(format);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> a(@NonNull Class<?> resourceClass) {
    // Whatever resourceClass is passed, the returned builder keeps its TranscodeType static type.
    return (GlideRequest<TranscodeType>) super.a(resourceClass);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> a(@NonNull k strategy) {
    return (GlideRequest<TranscodeType>) super.a(strategy);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> f() {
    // The no-argument overrides f, g, h and i have nothing to forward, so they differ only in
    // which superclass method they reach.
    return (GlideRequest<TranscodeType>) super.f();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> g() {
    return (GlideRequest<TranscodeType>) super.g();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> h() {
    return (GlideRequest<TranscodeType>) super.h();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> i() {
    return (GlideRequest<TranscodeType>) super.i();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> a(@NonNull com.bumptech.glide.load.g value) {
    return (GlideRequest<TranscodeType>) super.a(value);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> a(@NonNull l<Bitmap> transformation) {
    // The parameter type admits only Bitmap transformations, matching the superclass signature
    // this overrides.
    return (GlideRequest<TranscodeType>) super.a(transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public <Y> GlideRequest<TranscodeType> a(@NonNull h<Y> option, @NonNull Y value) {
    // The type parameter Y ties value to option, so the compiler rejects a value whose type does
    // not match the option's type argument.
    return (GlideRequest<TranscodeType>) super.a(option, value);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> a(@NonNull a_2<?> requestOptions) {
    return (GlideRequest<TranscodeType>) super.a(requestOptions);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> a(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
    return (GlideRequest<TranscodeType>) super.a(transitionOptions);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> a(@Nullable com.bumptech.glide.e.e<TranscodeType> listener) {
    // The annotation allows null here, and a null listener is forwarded as is.
    return (GlideRequest<TranscodeType>) super.a(listener);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> a(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
    // The thumbnail builder must share this builder's TranscodeType, and a null thumbnail is
    // forwarded unchanged.
    return (GlideRequest<TranscodeType>) super.a(thumbnailRequest);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> a(@Nullable Object model) {
    // Java picks the most specific overload by static type, so String or Integer arguments go to
    // the dedicated overloads below rather than this one; a bare null literal is ambiguous among
    // them and needs a cast.
    return (GlideRequest<TranscodeType>) super.a(model);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> a(@Nullable String string) {
    return (GlideRequest<TranscodeType>) super.a(string);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> a(@DrawableRes @Nullable @RawRes Integer resourceId) {
    return (GlideRequest<TranscodeType>) super.a(resourceId);
  }

  @Override
  @NonNull
  @CheckResult
  protected RequestBuilder<File> b() {
    // Routes the superclass's b() to asFile, so callers that go through the base type still
    // receive a GlideRequest object.
    return asFile();
  }

  @NonNull
  @CheckResult
  protected GlideRequest<File> asFile() {
    // Makes a new builder with File as its transcode class, seeded from this one. It then passes
    // the inherited a_5 to the a overload matching its type and returns that result.
    return new GlideRequest<>(File.class, this).a(a_5);
  }

  @CheckResult
  @Override
  public GlideRequest<TranscodeType> clone() {
    // Returns the superclass's no-argument a() cast to this type; @CheckResult lets lint flag
    // callers that discard the returned copy.
    return (GlideRequest<TranscodeType>) super.a();
  }

}
