/*
 * Runs when a device check's fallback Maybe is subscribed: kind 0 stores UNKNOWN under
 * IS_EMULATOR_KEY and any other kind under IS_ROOTED_KEY, then logs an error that includes
 * timeoutMillis. The Disposable it receives is not used.
 */
package app.device.check

import android.content.SharedPreferences
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import prefs.PreferenceStore
import root.RootDetector
import root.RootState

class TimeoutHandler constructor(val preferences: SharedPreferences, val timeoutMillis: Long, val kind: Int) : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        if (kind == 0) {
            PreferenceStore.putState(
                preferences,
                "IS_EMULATOR_KEY",
                EmulatorState.UNKNOWN
            )
            // The Throwable is created only to carry the message to the logger and is never
            // thrown.
            EmulatorDetector.logger.error(
                Throwable("Can't check if device is emulator, took more than $timeoutMillis ms to check, skipping...")
            )
        } else {
            PreferenceStore.putState(
                preferences,
                "IS_ROOTED_KEY",
                RootState.UNKNOWN
            )
            RootDetector.logger.error(
                Throwable("Can't check if device is rooted, took more than $timeoutMillis ms to check, skipping...")
            )
        }
    }
}
