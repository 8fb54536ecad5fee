/*
 * Carries an event of the time page and its data to the presenter. The data is passed to the
 * superclass and also kept in this class.
 */
package timesetup;

import presentation.Message;

/**
 * A message of the time input page to its presenter: its event (TimeSetupEvent) and data (the
 * minutes set, for SET_TIME).
 */
public final class TimeSetupMessage extends Message {
    public final Object data;

    public TimeSetupMessage(TimeSetupEvent type, Object data) {
        super(type, data);
        this.data = data;
    }
}
