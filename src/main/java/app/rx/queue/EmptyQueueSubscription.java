/*
 * Base for a subscription that always stays empty: offer throws, poll returns null, isEmpty is
 * true, and clear and request do nothing. Subclasses may override only dispose and isDisposed.
 */
package app.rx.queue;

public abstract class EmptyQueueSubscription<T> implements FuseableQueue<T>, org.reactivestreams.Subscription, QueueDisposable<T> {

    @Override
    public final boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final T poll() throws Throwable {
        return null;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final void clear() {

    }

    @Override
    public final void request(long n) {

    }

    @Override
    public final int requestFusion(int mode) {
        // Keeps only bit 2 of the requested mode, so a mode of 3 gives 2 and a mode of 1 gives 0.
        return mode & 2;
    }

    @Override
    public void dispose() {

    }

    @Override
    public boolean isDisposed() {
        return false;
    }
}
