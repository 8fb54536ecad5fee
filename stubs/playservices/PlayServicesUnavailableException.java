// Stand-in for Play services' not-available exception (shrunk, renamed here): the availability
// code that stopped the call.
package playservices;

public final class PlayServicesUnavailableException extends Exception {
    public final int errorCode;

    public PlayServicesUnavailableException(int errorCode) {
        this.errorCode = errorCode;
    }
}
