// Stand-in for the Facebook SDK's exception (shrunk, renamed here).
package sdk;

public class SdkException extends RuntimeException {
    public SdkException(String message) {
        super(message);
    }
}
