/*
 * Bundles a settings store and a scheduler, both kept as plain Object, with a raw HashMap of
 * per-category hint states that starts empty and is shared by whoever holds this instance.
 */
package app.demo;

import java.util.HashMap;

/**
 * The swipe demo hints of the lists: whether a hint was seen is kept in the settings store, the
 * pending hint of each category is in hintStates, and the hints are timed on scheduler.
 */
public final class CommonCreditCardErrorType {
    public final Object settingsStore;
    public final Object scheduler;
    public final HashMap hintStates = new HashMap();

    public CommonCreditCardErrorType(Object settingsStore, Object scheduler) {
        this.settingsStore = settingsStore;
        this.scheduler = scheduler;
    }
}
