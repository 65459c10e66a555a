/*
 * Contract whose single() method returns an RxJava Observable of T.
 */
package app.rx.queue;

import io.reactivex.rxjava3.core.Observable;

public interface SingleProvider<T> {
    Observable<T> single();
}
