package diagnostics

import android.os.Bundle
import android.util.Log
import app.crash2.CrashReporter
import availability.ServiceAvailability
import com.google.android.gms.internal.measurement.MeasurementFlagProvider
import com.google.android.gms.internal.measurement.MeasurementFlagValues
import completion.CompletionSources
import flags.FlagRegistry
import flags.FlagValueSource
import models.ModelRunner
import models.ModelTask
import taskutil.TaskResults
import app.tasks.PendingResult
import tasks.SuccessTransform
import tasks.TaskContinuation

/**
 * Writes log messages to logcat under the "FirebaseCrashlytics" tag.
 * The same class also acts as a task continuation, a success transform and a flag value source.
 */
@Suppress("SpellCheckingInspection")
class CrashlyticsLogger : TaskContinuation, SuccessTransform, FlagValueSource {
    /* ============================== "Static" Members ======================================== */
    companion object Factory {
        @JvmField
        val defaultLogger = CrashlyticsLogger()

        @JvmField
        val integrityLogger = CrashlyticsLogger()

        @JvmField
        val warningLogger = CrashlyticsLogger()

        @JvmField
        val errorLogger = CrashlyticsLogger()

        @JvmField
        val infoLogger = CrashlyticsLogger()

        @JvmField
        var verboseEnabled = false

        @JvmField
        var debugEnabled = false
    }
    /* ======================================================================================== */

    /** @return Whether a message of the passed [priority] should be logged. */
    fun isLoggable(priority: Int) =
        priority >= Log.INFO || Log.isLoggable("FirebaseCrashlytics", priority)

    /**
     * @return Whether the integrity model classifies [logLevel] as anything other than "none".
     * Crashes are passed to [CrashReporter]; a class already tracked by it returns `false`.
     */
    fun checkIntegrity(logLevel: String): Boolean {
        // Returns false without running the model once CrashReporter tracks this instance.
        if (CrashReporter.isTracked(this)) return false
        return try {
            var integrityType: String? = null
            if (!CrashReporter.isTracked(this)) {
                try {
                    // The feature vector is 30 zeros, so only the logLevel text varies between
                    // calls.
                    val vec = FloatArray(30) { 0F }
                    val t = ModelRunner.predict(ModelTask.MTML_INTEGRITY_DETECT, arrayOf(vec), arrayOf(logLevel))
                    // A null result or null first element counts as "none" and gives false.
                    integrityType = t?.get(0) ?: "none"
                } catch (error: Throwable) {
                    // On a model failure integrityType stays null, which differs from "none", so
                    // the method then returns true.
                    CrashReporter.reportCrash(this, error)
                }
            }
            "none" != integrityType
        } catch (error: Throwable) {
            CrashReporter.reportCrash(this, error)
            false
        }
    }

    fun logDebug(msg: String) {
        if (isLoggable(Log.DEBUG))
            Log.d("FirebaseCrashlytics", msg, null)
    }

    fun logVerbose(msg: String) {
        if (isLoggable(Log.VERBOSE))
            Log.v("FirebaseCrashlytics", msg, null)
    }

    fun logWarning(msg: String, tr: Exception) {
        if (isLoggable(Log.WARN))
            Log.w("FirebaseCrashlytics", msg, tr)
    }

    /* ============================ FlagValueSource =========================================== */
    override fun currentValue(): Any? {
        FlagRegistry.registeredFlags
        (MeasurementFlagProvider.instance.get() as MeasurementFlagValues)
        // The cast fails unless the flag holds a non-null Long.
        return MeasurementFlagValues.longFlag.value() as Long
    }

    /* ============================ SuccessTransform ========================================== */
    /**
     * Completes with `null` for a bundle that carries "google.messenger", otherwise with the bundle itself.
     */
    override fun convertMessage(message: Any?): PendingResult? {
        val b = message as Bundle?
        ServiceAvailability.minimumVersion

        // A null message also completes with null.
        return TaskResults.completedWith(if ((b?.containsKey("google.messenger") == true)) null else b)
    }

    /* ============================ TaskContinuation ========================================== */
    override fun processResult(m: PendingResult): Any? {
        CompletionSources.shared
        // Always null, whatever m holds.
        return null
    }
}
