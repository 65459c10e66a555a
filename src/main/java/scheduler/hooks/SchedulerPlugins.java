/*
 * Hook points for adjusting RxJava Schedulers. initScheduler builds a scheduler from a Callable,
 * either directly or through initHandler. wrapScheduler passes an existing scheduler through
 * onSchedulerHandler, and a null handler means the scheduler is returned unchanged. Both handlers
 * are volatile and are read once into a local, so the null check and the call see the same
 * handler.
 */
package scheduler.hooks;

import io.reactivex.rxjava3.exceptions.Exceptions;

import java.util.Objects;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.functions.Function;

public final class SchedulerPlugins {

  private static volatile Function<Callable<Scheduler>, Scheduler> initHandler;

  private static volatile Function<Scheduler, Scheduler> onSchedulerHandler;

  static <T, R> R applyUnchecked(Function<T, R> f, T t) {
    try {
      return f.apply(t);
    } catch (Throwable ex) {
      // Exceptions.propagate rethrows unchecked throwables as they are and wraps checked ones in a
      // RuntimeException, so callers need no throws clause.
      throw Exceptions.propagate(ex);
    }
  }

  static Scheduler applyInitHandler(
      final Function<Callable<Scheduler>, Scheduler> handler,
      final Callable<Scheduler> callable) {
    // As in callSafely, a null result fails with the same "Scheduler Callable returned null"
    // message, here through requireNonNull.
    Scheduler scheduler = applyUnchecked(handler, callable);
    Objects.requireNonNull(scheduler, "Scheduler Callable returned null");
    return scheduler;
  }

  static Scheduler callSafely(
      final Callable<Scheduler> scheduler) {
    try {
      Scheduler s = scheduler.call();
      if (s == null) {
        throw new NullPointerException("Scheduler Callable returned null");
      }
      return s;
    } catch (Throwable ex) {
      throw Exceptions.propagate(ex);
    }
  }

  public static Scheduler initScheduler(final Callable<Scheduler> scheduler) {
    Objects.requireNonNull(scheduler, "scheduler == null");
    Function<Callable<Scheduler>, Scheduler> f = initHandler;
    if (f == null) {
      return callSafely(scheduler);
    }
    return applyInitHandler(f, scheduler);
  }

  public static Scheduler wrapScheduler(final Scheduler rawScheduler) {
    Objects.requireNonNull(rawScheduler, "scheduler == null");
    Function<Scheduler, Scheduler> f = onSchedulerHandler;
    if (f == null) {
      return rawScheduler;
    }
    return applyUnchecked(f, rawScheduler);
  }

}
