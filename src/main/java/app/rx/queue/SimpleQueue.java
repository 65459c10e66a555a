package app.rx.queue;

public interface SimpleQueue<T> extends BaseQueue<T> {
    /**
     * Retrieves and removes the head of this queue.
     *
     * @return the head of this queue
     */
    @Override
    T poll();
}
