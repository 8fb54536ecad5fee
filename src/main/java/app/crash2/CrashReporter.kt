/*
 * Adds each object passed to reportCrash to a weakly keyed set while enabled is true. Only when
 * ReportingGate.isActive() also holds does it pass the throwable to m3_2.c and send a
 * CrashShieldReport. isTracked checks that set.
 */
package app.crash2

import com.google.android.gms.internal.measurement.m3_2
import java.util.Collections
import java.util.WeakHashMap

object CrashReporter {

    @JvmField
    var enabled: Boolean = false

    @JvmField
    val trackedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmStatic
    fun reportCrash(trackedObject: Any, throwable: Throwable?) {
        if (!enabled) return
        trackedObjects.add(trackedObject)

        // Tracking happens before this gate, so isTracked can be true even though no report was
        // sent.
        if (!ReportingGate.isActive()) return
        m3_2.c(throwable)
        CrashShieldReport(throwable, CrashType.CrashShield).send()
    }

    @JvmStatic
    fun isTracked(trackedObject: Any) = trackedObjects.contains(trackedObject)
}
