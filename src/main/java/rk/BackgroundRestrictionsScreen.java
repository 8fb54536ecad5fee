package rk;

/**
 * The background restrictions screen, whose sections its view's functions read
 * (DriverBackgroundRestrictionsActivity).
 */
public interface BackgroundRestrictionsScreen {
}
