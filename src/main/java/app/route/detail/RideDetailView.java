package app.route.detail;

import ui.ScreenState;

/**
 * Screen state for the ride detail view, with no added members.
 */
public interface RideDetailView extends ScreenState {
}
