/*
 * Adds to the countdown state the method of the offered retry and a variant, both fixed at
 * construction; the countdown to retryAt belongs to the base state.
 */
package app.phoneverification;

/**
 * The code page waiting until a new code may be asked for (retryAt on its clock); then it offers
 * the retry by the same method (retryType: 0 a call, 1 an SMS).
 */
public final class WaitingCodeState extends RetryCountdownState {
    public final int retryType;
    public final int variant;

    public WaitingCodeState(CodeVerificationBase presenter, long retryAt, int retryType, int variant) {
        super(presenter, retryAt);
        this.retryType = retryType;
        this.variant = variant;
    }
}
