package app.rx.queue;

/**
 * Exposes this source through a single method returning f_2 of T.
 */
public interface FlowableProvider<T> {
    v8.f_2<T> flowable();
}
