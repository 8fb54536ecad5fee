/*
 * Creates a flow's controller from the app state, the API settings and one string argument.
 */
package flows;

import app.api.ApiSettings;
import app.handlers.BaseController;

import state.AppState;

/**
 * Makes the controller of a flow for an app state.
 */
public interface ControllerFlows {

    BaseController createController(AppState state, ApiSettings settings, String argument);
}
