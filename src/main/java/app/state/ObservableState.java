/*
 * Holds a logger for this class, three h_2 instances named changes, additions and removals, and a
 * raw HashMap of entries.
 */
package app.state;

import app.log.BaseLogger;

import io.reactivex.rxjava3.subjects.h_2;

import java.util.HashMap;

public final class ObservableState {
    public final BaseLogger logger = BaseLogger.forClass(ObservableState.class);
    public final h_2 changes = new h_2();
    public final h_2 additions = new h_2();
    public final h_2 removals = new h_2();
    public final HashMap entries = new HashMap<>();
}
