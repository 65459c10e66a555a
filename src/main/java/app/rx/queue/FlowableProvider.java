/*
 * Contract for anything that can hand out a Flowable of T.
 */
package app.rx.queue;

public interface FlowableProvider<T> {
    io.reactivex.rxjava3.core.Flowable<T> flowable();
}
