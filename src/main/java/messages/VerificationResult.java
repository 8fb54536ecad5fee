/*
 * Six verification outcomes, each holding a fixed int code from 1 through 6.
 */
package messages;

public enum VerificationResult {

    SUCCEEDED(1),
    CODE_DOES_NOT_MATCH(2),
    CODE_IS_EXPIRED(3),
    TOO_MANY_ATTEMPTS(4),
    CODE_NOT_FOUND(5),
    INVALID_IDENTITY(6);

    public final int value;

    VerificationResult(int value) {
        this.value = value;
    }

}
