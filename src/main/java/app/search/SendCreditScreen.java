package app.search;

/**
 * The send-credit screen: where the driver sends credit to another driver.
 */
public interface SendCreditScreen extends SendCreditView {
}
