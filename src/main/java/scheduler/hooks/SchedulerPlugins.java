package scheduler.hooks;

import io.reactivex.rxjava3.exceptions.Exceptions;

import java.util.Objects;
import java.util.concurrent.Callable;

import reactive.EmptyListItem;

import functions.Transform;

/**
 * Static hooks that let a handler replace schedulers when they are created or wrapped. With no
 * handler set, values pass through unchanged.
 */
public final class SchedulerPlugins {

  private static volatile Transform<Callable<EmptyListItem>, EmptyListItem> initHandler;

  private static volatile Transform<EmptyListItem, EmptyListItem> onSchedulerHandler;

  /**
   * Checked exceptions from the handler are rethrown through Exceptions.propagate, so callers see
   * only unchecked ones.
   */
  static <T, R> R applyUnchecked(Transform<T, R> f, T t) {
    try {
      return f.apply(t);
    } catch (Throwable ex) {
      throw Exceptions.propagate(ex);
    }
  }

  /**
   * A handler that returns null fails here with a NullPointerException.
   */
  static EmptyListItem applyInitHandler(
      final Transform<Callable<EmptyListItem>, EmptyListItem> handler,
      final Callable<EmptyListItem> callable) {
    EmptyListItem scheduler = applyUnchecked(handler, callable);
    Objects.requireNonNull(scheduler, "Scheduler Callable returned null");
    return scheduler;
  }

  static EmptyListItem callSafely(
      final Callable<EmptyListItem> scheduler) {
    try {
      EmptyListItem s = scheduler.call();
      if (s == null) {
        throw new NullPointerException("Scheduler Callable returned null");
      }
      return s;
    } catch (Throwable ex) {
      throw Exceptions.propagate(ex);
    }
  }

  /**
   * The volatile handler is read once into a local, so a concurrent change cannot swap it between
   * the null check and the call.
   */
  public static EmptyListItem initScheduler(final Callable<EmptyListItem> scheduler) {
    Objects.requireNonNull(scheduler, "scheduler == null");
    Transform<Callable<EmptyListItem>, EmptyListItem> f = initHandler;
    if (f == null) {
      return callSafely(scheduler);
    }
    return applyInitHandler(f, scheduler);
  }

  /**
   * Returns the input unchanged when no handler is installed.
   */
  public static EmptyListItem wrapScheduler(final EmptyListItem rawScheduler) {
    Objects.requireNonNull(rawScheduler, "scheduler == null");
    Transform<EmptyListItem, EmptyListItem> f = onSchedulerHandler;
    if (f == null) {
      return rawScheduler;
    }
    return applyUnchecked(f, rawScheduler);
  }

}
