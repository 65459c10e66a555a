package app.rx.queue;

public interface BaseQueue<T> {
    /**
     * Inserts the specified element into this queue if possible.
     *
     * @param value the value to offer
     * @return true if successful, false if the value was rejected
     */
    boolean offer(T value);

    /**
     * Removes all of the elements from this queue.
     */
    void clear();

    /**
     * Checks if the queue is empty.
     * @return true if empty
     */
    boolean isEmpty();

    /**
     * Retrieves and removes the head of this queue.
     * @return the head of this queue
     */
    T poll() throws Throwable;
}
