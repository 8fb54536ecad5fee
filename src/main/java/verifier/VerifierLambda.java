/*
 * Adapts a PhoneVerifier to an RxJava Function so it can be passed as verify's readNumber
 * argument. apply forwards each answer to the verifier's readNumber.
 */
package verifier;

import io.reactivex.rxjava3.functions.Function;

/**
 * The app's merged functions on the phone verifier, chosen by kind: 5 reads the number from the
 * hint's answer.
 */
public final class VerifierLambda implements Function {
    public final PhoneVerifier verifier;
    public final int kind;

    public VerifierLambda(PhoneVerifier verifier, int kind) {
        this.verifier = verifier;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object answer) {
        return verifier.readNumber(answer);
    }
}
