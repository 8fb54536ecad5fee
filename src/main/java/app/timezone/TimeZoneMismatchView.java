/*
 * Marker view type for the timezone mismatch screen, adding nothing to ScreenView.
 */
package app.timezone;

import app.screen.ScreenView;

public interface TimeZoneMismatchView extends ScreenView {
}
