package app.handlers;

import app.phoneverification.AccountMergeFlow;
import app.phoneverification.VerificationListener;
import app.scheduling.TaskScheduler;
import app.session4.SessionRef;

import messages.AuthenticationPasswordResponse;
import messages.ObsoleteUpdateState;

/**
 * Account-merge flow whose code length is fixed at construction and whose conflict check is
 * delegated to the owning entry.
 */
public final class BooleanFilterSubscriber extends AccountMergeFlow {
    public final PaymentGatewayEntry owner;
    public final int limit;

    public BooleanFilterSubscriber(PaymentGatewayEntry owner,
                                   TaskScheduler scheduler,
                                   VerificationListener listener,
                                   AuthenticationPasswordResponse response,
                                   SessionRef sessionRef,
                                   SessionRef sessionRef2,
                                   int limit) {
        super(scheduler, listener, response, sessionRef, sessionRef2);
        this.owner = owner;
        this.limit = limit;
    }

    @Override
    public final int getCodeLength() {
        return this.limit;
    }

    @Override
    public final Boolean checkAccountConflict(ObsoleteUpdateState state) {
        return PaymentGatewayEntry.isConflicting(this.owner, state);
    }
}
