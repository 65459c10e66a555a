package app.rx.queue;

import v8.k_2;

/**
 * Exposes this source through a single method returning k_2 of T.
 */
public interface SingleProvider<T> {
    k_2<T> single();
}
