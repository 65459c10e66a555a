/*
 * Combines fuseable-queue operations with RxJava Disposable, adding no members of its own.
 */
package app.rx.queue;

public interface QueueDisposable<T> extends FuseableQueue<T>, io.reactivex.rxjava3.disposables.Disposable {
}
