/*
 * Gives Listener a name in this package without adding any methods.
 */
package app.screen;

import app.session4.Listener;

public interface ScreenPort extends Listener {
}
