/*
 * Abstracts the main-thread and I/O schedulers so callers can substitute them.
 */
package common.rx

import io.reactivex.rxjava3.core.Scheduler

interface SchedulerProvider {
    fun mainThread(): Scheduler

    fun io(): Scheduler
}
