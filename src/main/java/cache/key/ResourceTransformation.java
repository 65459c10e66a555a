/*
 * Cache-key transformation that produces a new Resource from an input Resource and a requested
 * output width and height.
 */
package cache.key;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceTransformation<T> extends CacheKey {

  @NonNull
  Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth,
      int outHeight);
}
