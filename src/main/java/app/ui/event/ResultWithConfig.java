/*
 * Pairs a verification status with the result of a code request, exposed as the fields first and
 * second.
 */
package app.ui.event;

import app.phoneverification.VerificationStatus;
import messages.VerificationResult;

public final class ResultWithConfig {

    public ResultWithConfig(VerificationStatus verificationResult, VerificationResult requestCodeResult) {
        this.first = verificationResult;
        this.second = requestCodeResult;
    }

    public final VerificationStatus first;
    public final VerificationResult second;
}
