/*
 * The error code is kept for callers to read, while the service number only goes into the message;
 * for example, (-1, 2) gives "Play service 2 failed with error code -1".
 */
package app.playerrors;

/**
 * A Play service call that failed with an error code (-1: the Play Store is missing).
 */
public final class PlayServiceException extends RuntimeException {

    public final int errorCode;

    public PlayServiceException(int errorCode, int service) {
        super("Play service " + service + " failed with error code " + errorCode);
        this.errorCode = errorCode;
    }
}
