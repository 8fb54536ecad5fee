package sk;

import app.fenmerix.DriverScreen;

/**
 * The screen where the driver picks the order channels to work in.
 */
public interface SelectChannelsScreen extends DriverScreen {
}
