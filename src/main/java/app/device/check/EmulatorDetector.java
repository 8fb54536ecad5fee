/*
 * Static helpers for the emulator check: a shared logger, a default scheduler, and runCheck, which
 * wraps one EmulatorCheck call as a v_2 of Optional<Boolean> on the scheduler it is given.
 */
package app.device.check;

import java.util.Optional;

import app.log.BaseLogger;
import emulator.EmulatorCheck;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.v_2;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The emulator check's logger, the scheduler its checks run on, and one check as a Single: the
 * check's answer, or empty (logged) when the check failed.
 */
public final class EmulatorDetector {
    public static final BaseLogger logger = BaseLogger.forClass(EmulatorDetector.class);
    public static final Scheduler scheduler = Schedulers.a;

    private EmulatorDetector() {
    }

    public static v_2<Optional<Boolean>> runCheck(EmulatorCheck check, Scheduler on) {
        // Building the callable does not call isEmulator; the check runs only when the callable is
        // run, and its answer is wrapped with Optional.of.
        ObservableSource<Optional<Boolean>> answer = ObservableSource.fromCallable(() -> Optional.of(check.isEmulator()));
        return v_2.c(answer).p(Optional.empty()).r(on);
    }
}
