package app.recentorder;

/**
 * A row holder of a recent job's waypoint list.
 */
public interface WaypointItem {
}
