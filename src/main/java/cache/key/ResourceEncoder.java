/*
 * Encoder for Glide Resource objects that also reports, given the current GlideOptions, which
 * EncodeStrategy applies.
 */
package cache.key;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceEncoder<T> extends Encoder<Resource<T>> {

  @NonNull
  EncodeStrategy getEncodeStrategy(@NonNull GlideOptions options);
}
