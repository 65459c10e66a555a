/*
 * Typed, named setting used as a key in GlideOptions. Each Option carries a non-empty string key,
 * an optional default and an Updater that writes the key bytes and a value into a MessageDigest.
 * forKey and withDefault install the shared no-op updater, so those options add nothing to a
 * digest, while of lets callers supply their own updater.
 */
package cache.key;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;

public final class Option<T> {
	
	private static final Updater<Object> EMPTY_UPDATER = new Updater<Object>() {
		
		@Override
		public void update(@NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest messageDigest) {
		}
	};

  private final T value;

  private final String key;

  private final Updater<T> updater;

  /**
   * Lazily filled encoding of key in CacheKey.CHARSET. Because it is volatile, a value written by
   * one thread is visible to others, and a race on first use only repeats the same encoding.
   */
  private volatile byte[] keyBytes;

	private Option(@NonNull String key, @Nullable T value, @NonNull Updater<T> updater) {
		
    this.key = Preconditions.checkNotEmpty(key);
    this.value = value;
    this.updater = Preconditions.checkNotNull(updater);
  }

  @NonNull
  public static <T> Option<T> of(@NonNull String key, @Nullable T defaultValue,
      @NonNull Updater<T> updater) {
        
				return new Option<T>(key, defaultValue, updater);
      }

  @NonNull
  private static <T> Updater<T> emptyUpdater() {
    // This cast holds for any T only because EMPTY_UPDATER never touches its value argument.
    return (Updater<T>) EMPTY_UPDATER;
  }

  @NonNull
  private byte[] getKeyBytes() {
		
    if (keyBytes == null) {
      keyBytes = key.getBytes(CacheKey.CHARSET);
    }
    return keyBytes;
  }

  @NonNull
  public static <T> Option<T> forKey(@NonNull String key) {
    
		return new Option<T>(key, null, Option.<T>emptyUpdater());
  }

  @NonNull
  public static <T> Option<T> withDefault(@NonNull String key, @NonNull T defaultValue) {
		
    return new Option<T>(key, defaultValue, Option.<T>emptyUpdater());
  }

  @Nullable
  public T getValue() {
		
    return value;
  }

  @Override
  public boolean equals(Object o) {
		
      if (o instanceof Option) {
				
        final Option other = (Option) o;
        // Only the key is compared. Two options with the same key but different defaults or
        // updaters are therefore equal, so in a GlideOptions map one replaces the other.
        return key.equals(other.key);
      }
      return false;
  }

  public void update(@NonNull T value, @NonNull MessageDigest messageDigest) {
		
    updater.update(getKeyBytes(), value, messageDigest);
  }

  @Override
  public int hashCode() {
		
    return key.hashCode();
  }

  @Override
  public String toString() {
		
    return "Option{" + "key='" + key + '\'' + '}';
  }

  public interface Updater<T> {
		
    void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
  }
}
