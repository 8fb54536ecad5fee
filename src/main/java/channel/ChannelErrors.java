/*
 * Classifies a failure as a connection error by walking its chain of causes for an I/O exception.
 */
package channel;

import java.io.IOException;

/**
 * Tells the errors of the server connection from other failures.
 */
public final class ChannelErrors {
    private ChannelErrors() {
    }

    /**
     * Whether the error, or one of its causes, is the connection's: an I/O failure.
     */
    public static boolean isConnectionError(Throwable error) {
        // Example: a RuntimeException whose cause is a SocketException gives true, since
        // SocketException extends IOException; a null error gives false.
        for (Throwable e = error; e != null; e = e.getCause()) {
            if (e instanceof IOException) {
                return true;
            }
        }
        return false;
    }
}
