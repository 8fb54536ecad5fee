/*
 * Builds deferred device checks: kind 0 runs four emulator probes and kind 1 a root probe, each
 * passed to f0_2 with a timer of timeoutMillis and a fallback Maybe. The fallback is an empty
 * Maybe whose subscription runs TimeoutHandler, which writes UNKNOWN and logs an error.
 * PrefBooleanSaver receives the boolean outcome and stores it in the given SharedPreferences. The
 * second constructor instead builds a lookup of the active trip presenter for an account.
 */
package app.device.check

import android.content.Context
import android.content.SharedPreferences
import emulator.FireTvCheck
import emulator.NasaCheck
import emulator.SetupWizardCheck
import helpers.EmulatorCheckFunctions
import helpers.EmulatorResultFunctions
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.internal.operators.completable.a_2
import io.reactivex.rxjava3.internal.operators.maybe.f0_2
import io.reactivex.rxjava3.internal.operators.maybe.g0_2
import io.reactivex.rxjava3.internal.operators.maybe.o
import io.reactivex.rxjava3.internal.operators.observable.e0_2
import io.reactivex.rxjava3.internal.operators.observable.s0_2
import io.reactivex.rxjava3.internal.operators.observable.y_2
import io.reactivex.rxjava3.schedulers.Schedulers
import app.lists.ListUtils
import messages.EntityId as AccountMask
import app.trip.ActiveTripPresenter as TripPresenter
import probes.PlayServicesCheck
import reactive.SingleMap
import root.RootDetector
import root.RootChecker
import subjects.ErrorFilter
import app.subjects.SubjectHub
import sync.IdAction
import java.util.Objects
import java.util.Optional
import java.util.concurrent.TimeUnit

class DeviceCheckTask : Supplier<Any> {

    /**
     * Fields are typed Any because their meaning depends on kind: for kinds 0 and 1 context and
     * preferences hold a Context and SharedPreferences, and for kind 2 a SubjectHub and an account
     * mask.
     */
    val kind: Int
    val timeoutMillis: Long
    val context: Any
    val preferences: Any

    constructor(
        kind: Int,
        timeoutMillis: Long,
        context: Context,
        sharedPreferences: SharedPreferences
    ) {
        this.kind = kind
        this.context = context
        this.timeoutMillis = timeoutMillis
        this.preferences = sharedPreferences
    }

    constructor(
        hub: SubjectHub,
        account: AccountMask,
        timeoutMillis: Long
    ) {
        // Fixed to 2, and get() treats every kind other than 0 and 1 as this hub lookup.
        this.kind = 2
        this.context = hub
        this.preferences = account
        this.timeoutMillis = timeoutMillis
    }

    override fun get(): Any {
        when (kind) {
            0 -> {
                val context = context as Context
                val preferences = preferences as SharedPreferences

                val checkScheduler: Scheduler = EmulatorDetector.scheduler
                // The Play Services, NASA and Fire TV probes share EmulatorDetector.scheduler,
                // while the setup wizard probe runs on Schedulers.b.
                val checks = ListUtils.listOf(
                    EmulatorDetector.runCheck(PlayServicesCheck(), checkScheduler),
                    EmulatorDetector.runCheck(SetupWizardCheck(context), Schedulers.b),
                    EmulatorDetector.runCheck(NasaCheck(context), checkScheduler),
                    EmulatorDetector.runCheck(FireTvCheck(context), checkScheduler)
                )

                // Emits nothing; its only effect is the TimeoutHandler run on subscription, which
                // stores UNKNOWN under the emulator key and logs the timeout.
                val timeoutHandler = Maybe
                    .empty<Boolean>().doOnSubscribe(TimeoutHandler(preferences, timeoutMillis, 0))

                val allChecks = Observable.v(checks)
                val checkResults = e0_2(1, allChecks, EmulatorCheckFunctions.checkResult, false)
                val positiveResults = y_2(checkResults, EmulatorResultFunctions.positiveOnly, 2)
                val firstResult = s0_2(positiveResults, 0).c(Optional.of(false))
                val unwrapped = SingleMap(firstResult, 2, EmulatorResultFunctions.unwrapOptional)
                val result = o(unwrapped, EmulatorCheckFunctions.resultValue, 1)

                val unit = TimeUnit.MILLISECONDS
                val timerScheduler: Scheduler = Schedulers.a
                Objects.requireNonNull(unit, "unit is null")
                Objects.requireNonNull(timerScheduler, "scheduler is null")
                // A negative timeout is clamped to 0, so the timer never gets a negative delay.
                val timer = g0_2(Math.max(0L, timeoutMillis), unit, timerScheduler)
                return f0_2(result, timer, timeoutHandler)
                    .i(PrefBooleanSaver(preferences, 0))
            }
            1 -> {
                val context = context as Context
                val preferences = preferences as SharedPreferences

                val timeoutHandler = Maybe
                    .empty<Boolean>().doOnSubscribe(TimeoutHandler(preferences, timeoutMillis, 1))

                // defer postpones the root check until subscription; an exception from RootChecker
                // is logged and becomes an empty Maybe instead of an error.
                val rootCheck = Maybe.defer<Boolean> {
                    try {
                        Maybe
                            .just(RootChecker(context).isRooted())
                    } catch (e: Exception) {
                        RootDetector.logger.warn("Error while check root on device: ${e.message}", e)
                        Maybe
                            .empty()
                    }
                }

                val unit = TimeUnit.MILLISECONDS
                val timerScheduler: Scheduler = Schedulers.a
                Objects.requireNonNull(unit, "unit is null")
                Objects.requireNonNull(timerScheduler, "scheduler is null")
                val timer = g0_2(Math.max(0L, timeoutMillis), unit, timerScheduler)
                return f0_2(rootCheck, timer, timeoutHandler)
                    .i(PrefBooleanSaver(preferences, 1))
            }
            else -> {
                val hub = context as SubjectHub
                val accountMask = preferences as AccountMask
                // The presenter found in the hub's node may be null and is passed to Maybe.o;
                // timeoutMillis and the hub go into IdAction(1), and a_2 gets 5 and
                // ErrorFilter(0).
                val presenter = Maybe
                    .o(hub.node.find(accountMask) as TripPresenter?)
                    .i(IdAction(1, timeoutMillis, hub))
                return a_2(presenter, 5, ErrorFilter(0))
            }
        }
    }
}
