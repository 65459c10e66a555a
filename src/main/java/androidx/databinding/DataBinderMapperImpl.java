/*
 * Registers the app's layout mapper in its constructor, so binding lookups by layout id reach it.
 */
package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil loads by this fixed name: it merges the app's own layout
 * mapper (which in turn names the base adapters mapper as its dependency).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new cyrevel.com.cyrevel.DataBinderMapperImpl());
    }
}
