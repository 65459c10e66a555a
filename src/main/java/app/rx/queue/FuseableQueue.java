/*
 * BaseQueue whose consumer can negotiate a fusion mode through requestFusion.
 */
package app.rx.queue;

public interface FuseableQueue<T> extends BaseQueue<T> {

    int requestFusion(int mode);
}
