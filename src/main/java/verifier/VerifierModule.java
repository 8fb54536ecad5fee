/*
 * Carries the verifier provider given at construction; the field is final, so the provider cannot
 * be swapped later.
 */
package verifier;

import inject.Provider;

/**
 * What the phone screen takes its phone verifier from.
 */
public final class VerifierModule {
    public final Provider verifierProvider;

    public VerifierModule(Provider verifierProvider) {
        this.verifierProvider = verifierProvider;
    }
}
