package app.rx.queue;

import w8.l_2;

@FunctionalInterface
public interface ValueSupplier<T> extends l_2<T> {

    /**
     * Redeclared without a throws clause, so callers need not handle checked exceptions.
     */
    @Override
    T get() ;
}
