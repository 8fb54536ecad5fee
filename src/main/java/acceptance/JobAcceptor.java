package acceptance;

/**
 * Accepts jobs for the driver.
 */
public class JobAcceptor {
}
