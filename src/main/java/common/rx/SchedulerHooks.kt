package common.rx

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Optional hook that can replace the computation scheduler for a given name.
 * Without a hook the computation scheduler is returned as-is.
 */
object SchedulerHooks {
    /**
     * Volatile so a hook set on one thread is seen by scheduler lookups on others.
     */
    @Volatile private var hook: ((Scheduler, String) -> Scheduler)? = null

    fun namedScheduler(name: String): Scheduler {
        val current = hook ?: return Schedulers.computation()
        // The hook gets the default computation scheduler and the name, and may return either that
        // scheduler or a replacement.
        return current(Schedulers.computation(), name)
    }
}
