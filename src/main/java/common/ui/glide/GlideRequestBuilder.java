/*
 * Narrows the return type of RequestBuilder's chainable methods to GlideRequestBuilder, so a chain
 * of calls keeps this type. Every override calls the superclass version and casts its result, and
 * none adds behavior of its own. Instances come from GlideRequestManager.as, which passes itself
 * as the request manager.
 */
package common.ui.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * TranscodeType is the resource type given as transcodeClass. GlideRequestManager's j and k
 * overrides return it typed as Bitmap and Drawable.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
  /**
   * The constructor is package-private, so only code in common.ui.glide, such as
   * GlideRequestManager.as, can create one.
   */
  GlideRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestBuilder<TranscodeType> m0(@Nullable RequestListener<TranscodeType> listener) {
    // The cast succeeds only while the superclass returns this object or one of the same runtime
    // class. If it returned a plain RequestBuilder, the call would throw ClassCastException.
    return (GlideRequestBuilder<TranscodeType>) super.m0(listener);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
    // Accepts any BaseRequestOptions subtype, not only GlideRequestOptions; only the returned
    // builder's type is narrowed.
    return (GlideRequestBuilder<TranscodeType>) super.apply(options);
  }

  @CheckResult
  @Override
  public GlideRequestBuilder<TranscodeType> clone() {
    // The superclass copy is cast back in the same way, so the clone must keep this runtime class
    // for the cast to pass.
    return (GlideRequestBuilder<TranscodeType>) super.clone();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestBuilder<TranscodeType> decode(@NonNull Class<?> resourceClass) {
    return (GlideRequestBuilder<TranscodeType>) super.decode(resourceClass);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestBuilder<TranscodeType> diskCacheStrategy(
      @NonNull DiskCacheStrategy strategy) {
    return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy downsampleStrategy) {
    return (GlideRequestBuilder<TranscodeType>) super.downsample(downsampleStrategy);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestBuilder<TranscodeType> z0(
      @Nullable RequestListener<TranscodeType> listener) {
    return (GlideRequestBuilder<TranscodeType>) super.z0(listener);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestBuilder<TranscodeType> load(@Nullable Uri uri) {
    return (GlideRequestBuilder<TranscodeType>) super.load(uri);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestBuilder<TranscodeType> B0(@Nullable Object model) {
    // B0 takes an arbitrary Object, while the two load overloads take a Uri or a String. All three
    // only forward to the superclass and narrow the result.
    return (GlideRequestBuilder<TranscodeType>) super.B0(model);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestBuilder<TranscodeType> load(@Nullable String str) {
    return (GlideRequestBuilder<TranscodeType>) super.load(str);
  }

  @NonNull
  @Override
  public GlideRequestBuilder<TranscodeType> Q() {
    // Unlike its neighbours, this override has no @CheckResult, so lint raises no warning when its
    // return value is ignored.
    return (GlideRequestBuilder<TranscodeType>) super.Q();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<TranscodeType> R() {
    return (GlideRequestBuilder<TranscodeType>) super.R();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<TranscodeType> S() {
    return (GlideRequestBuilder<TranscodeType>) super.S();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<TranscodeType> T() {
    return (GlideRequestBuilder<TranscodeType>) super.T();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<TranscodeType> override(int width, int height) {
    // Width and height reach the superclass unchanged; this override does no range check of its
    // own.
    return (GlideRequestBuilder<TranscodeType>) super.override(width, height);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<TranscodeType> X(@DrawableRes int resourceId) {
    return (GlideRequestBuilder<TranscodeType>) super.X(resourceId);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
    return (GlideRequestBuilder<TranscodeType>) super.priority(priority);
  }

  @NonNull
  @CheckResult
  @Override
  public <Y> GlideRequestBuilder<TranscodeType> set(@NonNull Option<Y> option,
      @NonNull Y value) {
    // Y ties the value's type to the option's type, so a mismatched pair is rejected at compile
    // time rather than at run time.
    return (GlideRequestBuilder<TranscodeType>) super.set(option, value);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<TranscodeType> format(@NonNull DecodeFormat format) {
    return (GlideRequestBuilder<TranscodeType>) super.format(format);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<TranscodeType> sizeMultiplier(
      @FloatRange(from = 0.0d, to = 1.0d) float multiplier) {
    // FloatRange only tells lint that 0 to 1 is expected. This method passes values outside that
    // interval to the superclass without rejecting them.
    return (GlideRequestBuilder<TranscodeType>) super.sizeMultiplier(multiplier);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<TranscodeType> g0(boolean value) {
    return (GlideRequestBuilder<TranscodeType>) super.g0(value);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<TranscodeType> j0(@NonNull Transformation<Bitmap> transformation) {
    return (GlideRequestBuilder<TranscodeType>) super.j0(transformation);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<TranscodeType> l0(boolean value) {
    return (GlideRequestBuilder<TranscodeType>) super.l0(value);
  }
}
