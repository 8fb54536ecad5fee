package presenter;

import app.envimpl.AppEnvironment;
import app.messages2.DriverProfile2;

/**
 * The environment that the order channel's controller is built with; it holds the driver's profile
 * once the controller has taken it in.
 */
public class ControllerState extends AppEnvironment {
    public DriverProfile2 profile;
}
