/*
 * Extends BaseState with one mutable settings field that stays null until set.
 */
package driver;

import base.BaseState;

/**
 * The driver's session state, with the driver's settings.
 */
public final class DriverState extends BaseState {
    public Object settings;
}
