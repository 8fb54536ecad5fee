/*
 * Passes the action and its minutes to Action's constructor unchanged; minutes may be null.
 */
package app.driver;

import app.core.Action;

/**
 * A time selection action with its minutes (for SELECT; null for another time).
 */
public final class TimeSelectActionEvent extends Action {
    public TimeSelectActionEvent(TimeSelectAction action, Integer minutes) {
        super(action, minutes);
    }
}
