package cache.key;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * Writes data of one type to a file.
 */
public interface Encoder<T> {

  /**
   * Returns true when the data was written to the file.
   */
  boolean encode(@NonNull T data, @NonNull File file, @NonNull GlideOptions options);
}
