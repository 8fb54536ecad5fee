package mainui;

/**
 * The driver's main screen as its screen state's selectors (app.driver.offer.FieldSelectorFunction
 * 12-29) read it: DriverMainActivity, whose widgets they pick.
 */
public interface MainView {
}
