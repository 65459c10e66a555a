/*
 * Narrows the return type of RequestOptions' chainable methods to GlideRequestOptions so that
 * chained calls keep this type. Each override calls the superclass and casts the result.
 * GlideRequestManager.v converts other options into this class by calling apply on a new instance.
 */
package common.ui.glide;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Declared final, so no subclass can change what these overrides return.
 */
public final class GlideRequestOptions extends RequestOptions {
  @Override
  @NonNull
  @CheckResult
  public GlideRequestOptions R() {
    // Each cast holds only while the superclass returns this instance or an object of the same
    // runtime class; otherwise it throws ClassCastException.
    return (GlideRequestOptions) super.R();
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequestOptions S() {
    return (GlideRequestOptions) super.S();
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequestOptions T() {
    return (GlideRequestOptions) super.T();
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequestOptions override(int width, int height) {
    return (GlideRequestOptions) super.override(width, height);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequestOptions X(@DrawableRes int resourceId) {
    return (GlideRequestOptions) super.X(resourceId);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequestOptions priority(@NonNull Priority priority) {
    return (GlideRequestOptions) super.priority(priority);
  }

  @Override
  @NonNull
  @CheckResult
  public <Y> GlideRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
    // Y binds the value's type to the option's type, so a mismatched pair fails to compile.
    return (GlideRequestOptions) super.set(option, value);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequestOptions format(@NonNull DecodeFormat format) {
    return (GlideRequestOptions) super.format(format);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequestOptions sizeMultiplier(@FloatRange(from = 0.0d, to = 1.0d) float multiplier) {
    // FloatRange is only a lint hint. Values outside 0 to 1 reach the superclass unchecked here.
    return (GlideRequestOptions) super.sizeMultiplier(multiplier);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequestOptions g0(boolean value) {
    return (GlideRequestOptions) super.g0(value);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequestOptions j0(@NonNull Transformation<Bitmap> transformation) {
    return (GlideRequestOptions) super.j0(transformation);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequestOptions l0(boolean value) {
    return (GlideRequestOptions) super.l0(value);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequestOptions apply(@NonNull BaseRequestOptions<?> options) {
    // GlideRequestManager.v calls this on a fresh instance to merge in the given options. The
    // merged result must still be of this class for the cast to pass.
    return (GlideRequestOptions) super.apply(options);
  }

  @Override
  @NonNull
  public GlideRequestOptions c() {
    // c and Q have no @CheckResult, unlike the other overrides, so lint does not flag a call whose
    // result is dropped.
    return (GlideRequestOptions) super.c();
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequestOptions e() {
    return (GlideRequestOptions) super.e();
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequestOptions decode(@NonNull Class<?> resourceClass) {
    return (GlideRequestOptions) super.decode(resourceClass);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (GlideRequestOptions) super.diskCacheStrategy(strategy);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
    return (GlideRequestOptions) super.downsample(downsampleStrategy);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequestOptions j() {
    return (GlideRequestOptions) super.j();
  }

  @Override
  @CheckResult
  public GlideRequestOptions clone() {
    // The copy comes from the superclass clone and is cast back, so it must keep this runtime
    // class.
    return (GlideRequestOptions) super.clone();
  }

  @Override
  @NonNull
  public GlideRequestOptions Q() {
    return (GlideRequestOptions) super.Q();
  }
}
