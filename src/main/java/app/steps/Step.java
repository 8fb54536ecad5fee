/*
 * A base step with empty hooks. start, stop and resume are final and only delegate to enter, exit
 * and proceed, so subclasses override the hooks while callers always use the fixed entry points.
 * The class also keeps one shared PhoneNumberUtil, created on first use.
 */
package app.steps;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

/**
 * One step of a page's primary action (the code page's no-code button): a presenter runs one at a
 * time, stopping the current one (exit) before it starts the next (enter); resume hands on to what
 * the step leads to (proceed). The plain step does nothing on any of them.
 */
public class Step {
    private static PhoneNumberUtil phoneUtil;
    public final StepOwner owner;

    public Step(StepOwner owner) {
        this.owner = owner;
    }

    /** The phone number utility the code page formats the phone with. */
    public static PhoneNumberUtil phoneUtil() {
        // Fetched on the first call and cached in the static field for every later call.
        if (phoneUtil == null) {
            phoneUtil = PhoneNumberUtil.getInstance();
        }
        return phoneUtil;
    }

    public final void start() {
        enter();
    }

    public final void stop() {
        exit();
    }

    public final void resume() {
        proceed();
    }

    public void enter() {
    }

    public void exit() {
    }

    public void proceed() {
    }
}
