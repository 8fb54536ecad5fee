/*
 * One RxJava Function class standing in for several mappers, each chosen by the kind given at
 * construction and applied to every value.
 */
package app.wallet;

import action.BaseAction;

import app.api.UpdateTopUpPaymentOrderMessage;

import events.SelectionEvent;

import io.reactivex.rxjava3.functions.Function;

/**
 * The wallet screens' merged stream mappers, one case per kind (the view selectors are
 * SwitchFunction's).
 */
public final class StreamFunction implements Function {
    public final int kind;

    public StreamFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        // The kind is matched on every apply. An unknown kind only shows up when the first value
        // arrives, and it then throws IllegalStateException.
        switch (kind) {
            case 4:
                // TopUpPresenter: a top-up payment update gives its payment order.
                return ((UpdateTopUpPaymentOrderMessage) value).paymentOrder;
            case 9:
                // CreditInfoPresenter: an order tapped in the selection list becomes its event.
                return new BaseAction(SelectionEvent.TOGGLE, value);
            // Only Boolean.TRUE gives true; null, false or any other object gives false.
            case 29:
                // TopUpPresenter: whether the 3DS verification went through.
                return Boolean.TRUE.equals(value);
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
