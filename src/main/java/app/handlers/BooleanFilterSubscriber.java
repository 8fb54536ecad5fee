package app.handlers;

import app.phoneverification.AccountMergeFlow;
import app.phoneverification.ContactInfo;
import app.session4.Transition;
import ui.ScreenContext;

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
                                   ScreenContext scheduler,
                                   ContactInfo listener,
                                   AuthenticationPasswordResponse response,
                                   Transition sessionRef,
                                   Transition sessionRef2,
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
