// Stand-in for Firebase Installations' FirebaseInstallationsException: a registration or token
// refresh the installations service did not do.
package app.installation;

/**
 * Carries no Status, unlike FirebaseInstallationsException, whose constructors each take one, such
 * as UNAVAILABLE or BAD_CONFIG.
 */
public final class InstallationException extends Exception {
    public InstallationException() {
        super("Firebase Installations Service is unavailable. Please try again later.");
    }

    public InstallationException(String message) {
        super(message);
    }
}
