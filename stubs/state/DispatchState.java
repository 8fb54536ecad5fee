// Stand-in for a library's pausable dispatch state: the last event dispatched and whether
// dispatching is paused.
package state;

import base.Event;

public final class DispatchState {
    public Event lastEvent;
    public boolean paused;
}
