/*
 * The presenter reads these by ordinal, so inserting or reordering constants changes what each
 * ordinal means.
 */
package timesetup;

/**
 * What the driver does on the time input page, in the order of the ordinals its presenter
 * (app.settings.TimeSetupPresenter) reads: CANCEL leaves it without a time, SET_TIME sets the
 * time on the picker (its minutes), DONE closes it with the time set.
 */
public enum TimeSetupEvent {
    CANCEL,
    SET_TIME,
    DONE
}
