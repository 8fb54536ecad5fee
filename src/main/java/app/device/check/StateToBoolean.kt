/*
 * Turns a stored check state back into a boolean Maybe: kind 0 reads an EmulatorState and any
 * other kind a RootState. YES and NO become true and false, and UNKNOWN becomes an empty Maybe, so
 * a state left by a timeout does not start a new check. Only an absent Optional leads to a new
 * DeviceCheckTask of the matching kind, given to f_2.
 */
package app.device.check

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.maybe.f_2
import prefs.AppPreferences
import root.RootState
import java.util.Optional

class StateToBoolean constructor(val kind: Int, val context: Context, preferences: AppPreferences) : Function<Optional<*>, Maybe<*>> {
    val preferences: SharedPreferences = preferences
    /**
     * Fixed 1000 ms timeout handed to every DeviceCheckTask built here, independent of any caller
     * setting.
     */
    val timeoutMillis: Long = 1000L

    override fun apply(stateOptional: Optional<*>): Maybe<*> {
        return if (kind == 0) {
            if (stateOptional.isPresent) {
                when (stateOptional.get() as EmulatorState) {
                    EmulatorState.YES -> {
                        Maybe
                            .just(true)
                    }
                    EmulatorState.NO -> {
                        Maybe
                            .just(false)
                    }
                    EmulatorState.UNKNOWN -> Maybe
                        .empty<Boolean>()
                }
            } else f_2(
                DeviceCheckTask(
                    0,
                    timeoutMillis,
                    context,
                    preferences
                ),
                0
            )
        } else {
            if (stateOptional.isPresent) {
                when (stateOptional.get() as RootState) {
                    RootState.YES -> {
                        Maybe
                            .just(true)
                    }
                    RootState.NO -> {
                        Maybe
                            .just(false)
                    }
                    RootState.UNKNOWN -> Maybe
                        .empty<Boolean>()
                }
            } else f_2(
                DeviceCheckTask(
                    1,
                    timeoutMillis,
                    context,
                    preferences
                ),
                0
            )
        }
    }
}
