/*
 * Contract whose observable() method returns a Maybe of T.
 */
package app.rx.queue;

import io.reactivex.rxjava3.core.Maybe;

public interface ObservableProvider<T> {
    Maybe<T> observable();
}
