package presenter;

import io.reactivex.rxjava3.functions.Supplier;
import verifier.PhoneVerifier;

/**
 * The app's merged suppliers of phone verifier requests, chosen by kind: 2 the phone screen's
 * hint request for its country.
 */
public final class VerifierRequest implements Supplier {
    public final PhoneVerifier verifier;
    public final String countryCode;
    public final Object presenter;
    public final int kind;

    public VerifierRequest(PhoneVerifier verifier, String countryCode, Object presenter, int kind) {
        this.verifier = verifier;
        this.countryCode = countryCode;
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return verifier.createRequest(countryCode);
    }
}
