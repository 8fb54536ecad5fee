package app.ui.screens;

/**
 * The driver profile screen, whose sections its view's functions read (DriverProfileActivity).
 */
public interface ProfileScreen {
}
