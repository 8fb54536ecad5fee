package app.ui.event;

import app.phoneverification.VerificationStatus;
import messages.Conflict;

/**
 * Something like a two-tuples. The data are transferred through UI event and action
 * systems.
 * */
public final class ResultPair {

    /**
     * first holds the verification status and second any conflict; either may be null, as nothing
     * here checks them.
     */
    public ResultPair(VerificationStatus verificationResult, Conflict conflict) {
        this.first = verificationResult;
        this.second = conflict;
    }

    public final VerificationStatus first;
    public final Conflict second;
}
