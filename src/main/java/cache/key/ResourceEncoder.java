package cache.key;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.s_2;

/**
 * An encoder for resources that picks its encode strategy from the given options.
 */
public interface ResourceEncoder<T> extends Encoder<s_2<T>> {

  @NonNull
  EncodeStrategy getEncodeStrategy(@NonNull GlideOptions options);
}
