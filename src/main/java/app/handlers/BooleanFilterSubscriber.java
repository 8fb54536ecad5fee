/*
 * Specializes AccountMergeFlow with two caller-chosen behaviours: the code length it reports is
 * the limit fixed at construction, and the account-conflict check is handed to
 * PaymentGatewayEntry.isConflicting together with the stored owner, while the other constructor
 * arguments go straight to AccountMergeFlow.
 */
package app.handlers;

import app.phoneverification.AccountMergeFlow;
import app.phoneverification.ContactInfo;
import app.session4.Transition;
import ui.ScreenContext;

import messages.AuthenticationPasswordResponse;
import messages.ObsoleteUpdateState;

public final class BooleanFilterSubscriber extends AccountMergeFlow {
    public final PaymentGatewayEntry owner;
    /**
     * Returned unchanged by getCodeLength; nothing here checks its range, so zero or a negative
     * value is passed on as given.
     */
    public final int limit;

    public BooleanFilterSubscriber(PaymentGatewayEntry owner,
                                   ScreenContext context,
                                   ContactInfo contactInfo,
                                   AuthenticationPasswordResponse response,
                                   Transition rtlDirection,
                                   Transition ltrDirection,
                                   int limit) {
        super(context, contactInfo, response, rtlDirection, ltrDirection);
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
