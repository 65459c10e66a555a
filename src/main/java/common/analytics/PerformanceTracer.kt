/*
 * Declares named performance traces and gives a Firebase Performance implementation. It tracks
 * each trace object, and whether it is running, in two maps keyed by name. Starting a running
 * trace counts a restart instead of starting it again. Stopping acts only on running traces.
 * Attribute keys are chosen from the value.
 */
package common.analytics

import com.google.firebase.perf.metrics.Trace
import javax.inject.Inject
import com.google.firebase.perf.FirebasePerformance

interface PerformanceTracer {
    fun stopTrace(trace: String)
    fun startTrace(trace: String)
    fun putAttribute(trace: String, value: String)

    class FirebasePerformanceTracer @Inject constructor() : PerformanceTracer {
        private val traces: MutableMap<String, Trace> = mutableMapOf()
        // A missing entry counts as not started, because every check compares it with true.
        private val started: MutableMap<String, Boolean> = mutableMapOf()

        override fun stopTrace(traceName: String) {
            if (started[traceName] == true) {
                traces[traceName]?.stop()
                started[traceName] = false
            }
        }

        override fun startTrace(traceName: String) {
            // A stopped trace stays in the map and is replaced by a new one on the next start
            // under the same name.
            val trace = traces[traceName]?.takeIf { started[traceName] == true }
                ?: FirebasePerformance.getInstance().newTrace(traceName)
            traces[traceName] = trace

            // A trace started again while running counts as a restart
            if (started[traceName] == true) {
                trace.incrementMetric("restarts", 1L)
            } else {
                trace.start()
                started[traceName] = true
            }
        }

        override fun putAttribute(traceName: String, value: String) {
            // Only the three known values map to a key; any other value throws, even when no trace
            // has that name.
            val key: String = when (value) {
                "automatic", "manual" -> "login_type"
                "aborted" -> "trace_termination_type"
                else -> throw IllegalStateException("No key exists for performance attribute $value")
            }
            // An unknown trace name is ignored after the key lookup.
            traces[traceName]?.putAttribute(key, value)
        }
    }
}
