package cache.key;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.s_2;

/**
 * Transformations are cache keys, so their settings must feed the digest to keep differently
 * transformed results apart.
 */
public interface ResourceTransformation<T> extends CacheKey {

  /**
   * outWidth and outHeight are the requested target size.
   */
  @NonNull
  s_2<T> transform(@NonNull Context context, @NonNull s_2<T> resource, int outWidth,
      int outHeight);
}
