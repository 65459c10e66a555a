/*
 * Map from Option to value that also serves as a cache key. set and putAll fill the map, and get
 * falls back to the option's default when no value was set. updateDigest feeds every entry to its
 * option's updater in map order. equals and hashCode delegate to the map, so two instances match
 * when they hold equal options with equal values.
 */
package cache.key;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.security.MessageDigest;

public final class GlideOptions implements CacheKey {

  private final ArrayMap<Option<?>, Object> values = new util.ValuesArrayMap<>();

  private static <T> void updateEntry(@NonNull Option<T> option, @NonNull Object value,
	
      @NonNull MessageDigest md) {
        
				// This cast is unchecked; only set's signature ties each stored value to its
				// option's type.
				option.update((T) value, md);
      }

  @Override
  public void updateDigest(@NonNull MessageDigest messageDigest) {
		
    for (int i = 0; i < values.size(); i++) {
      updateEntry(values.keyAt(i), values.valueAt(i), messageDigest);
    }
  }

  @Nullable
  public <T> T get(@NonNull Option<T> option) {
		
    return values.containsKey(option) ? (T) values.get(option) : option.getValue();
  }

  public void putAll(@NonNull GlideOptions other) {
		
    values.putAll((androidx.collection.SimpleArrayMap<Option<?>, Object>) other.values);
  }

  @NonNull
  public <T> GlideOptions set(@NonNull Option<T> option, @NonNull T value) {
		
    values.put(option, value);
    return this;
  }

  @Override
  public boolean equals(Object o) {
		
      if (o instanceof GlideOptions) {
				
        final GlideOptions other = (GlideOptions) o;
        return values.equals(other.values);
      }
      return false;

  }

  @Override
  public int hashCode() {
		
    return values.hashCode();
  }

  @Override
  public String toString() {
		
    return "Options{" + "values=" + values + '}';
  }
}
