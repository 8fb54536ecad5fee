/*
 * Stores a check outcome as a state: kind 0 writes true or false as EmulatorState.YES or NO under
 * IS_EMULATOR_KEY, and any other kind writes RootState.YES or NO under IS_ROOTED_KEY. UNKNOWN is
 * never written here; TimeoutHandler writes it.
 */
package app.device.check

import android.content.SharedPreferences
import io.reactivex.rxjava3.functions.Consumer
import prefs.PreferenceStore
import root.RootState

class PrefBooleanSaver constructor(val preferences: SharedPreferences, val kind: Int) : Consumer<Boolean> {
    override fun accept(value: Boolean) {
        when (kind) {
            0 -> PreferenceStore.putState(
                preferences,
                "IS_EMULATOR_KEY",
                when (value) {
                    true -> EmulatorState.YES
                    else -> EmulatorState.NO
                }
            )
            else -> PreferenceStore.putState(
                preferences,
                "IS_ROOTED_KEY",
                when (value) {
                    true -> RootState.YES
                    else -> RootState.NO
                }
            )
        }
    }
}
