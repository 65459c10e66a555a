/*
 * ArrayMap whose hashCode is cached and then cleared by every overridden mutator before that
 * mutator runs.
 */
package util;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

/**
 * ArrayMap that keeps its hash code until the contents change, for maps used as cache keys.
 */
public final class ValuesArrayMap<K, V> extends ArrayMap<K, V> {

  /**
   * 0 means the hash has not been computed yet.
   */
  private int hashCode;

  @Override
  public void clear() {
    // Cleared before super runs, so the next hashCode reflects the new contents.
    hashCode = 0;
    super.clear();
  }

  @Override
  public V setValueAt(int index, V value) {
    hashCode = 0;
    return super.setValueAt(index, value);
  }

  @Override
  public V put(K key, V value) {
    hashCode = 0;
    return super.put(key, value);
  }

  @Override
  public void putAll(SimpleArrayMap<? extends K, ? extends V> simpleArrayMap) {
    hashCode = 0;
    super.putAll(simpleArrayMap);
  }

  @Override
  public V removeAt(int index) {
    hashCode = 0;
    return super.removeAt(index);
  }

  @Override
  public int hashCode() {
    // A map whose true hash is 0, such as an empty one, is recomputed on each call.
    if (hashCode == 0) {
      hashCode = super.hashCode();
    }
    return hashCode;
  }

  @Override
  public boolean equals(@Nullable Object object) {
    // Equality stays ArrayMap's comparison of contents.
    return super.equals(object);
  }
}
