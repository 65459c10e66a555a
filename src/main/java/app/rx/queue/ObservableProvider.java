package app.rx.queue;

import v8.h_2;

/**
 * Exposes this source through a single method returning h_2 of T.
 */
public interface ObservableProvider<T> {
    h_2<T> observable();
}
