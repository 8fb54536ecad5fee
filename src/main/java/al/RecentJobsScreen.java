package al;

import ui.ScreenState;

/**
 * Marker type for the recent jobs screen (DriverRecentJobsActivity).
 */
public interface RecentJobsScreen extends ScreenState { }
