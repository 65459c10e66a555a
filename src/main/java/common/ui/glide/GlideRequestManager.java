/*
 * Makes request builders from this manager GlideRequestBuilder objects. as constructs one
 * directly, while j, k and both load overloads call the superclass and cast its result. Those
 * casts succeed only if the superclass builds its builders through the overridden as. v converts
 * incoming options to GlideRequestOptions before storing them.
 */
package common.ui.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager extends RequestManager {
  public GlideRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @NonNull
  @CheckResult
  @Override
  public <ResourceType> GlideRequestBuilder<ResourceType> as(
      @NonNull Class<ResourceType> resourceClass) {
    // Passes this manager as the builder's request manager, so builders created here stay tied to
    // it.
    return new GlideRequestBuilder<>(c, this, resourceClass, g);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<Bitmap> j() {
    return (GlideRequestBuilder<Bitmap>) super.j();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<Drawable> k() {
    return (GlideRequestBuilder<Drawable>) super.k();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<Drawable> load(@Nullable Uri uri) {
    return (GlideRequestBuilder<Drawable>) super.load(uri);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<Drawable> load(@Nullable String str) {
    return (GlideRequestBuilder<Drawable>) super.load(str);
  }

  @Override
  protected void v(@NonNull RequestOptions requestOptions) {
    // Options that are already GlideRequestOptions pass through unchanged. Anything else is
    // applied onto a fresh GlideRequestOptions, so the superclass always receives an instance of
    // that class.
    if (requestOptions instanceof GlideRequestOptions) {
      super.v(requestOptions);
    } else {
      super.v(new GlideRequestOptions().apply(requestOptions));
    }
  }
}
