/*
 * Function whose kind picks one of several unrelated mappings over the captured first and second
 * values. The mappings build a completable that may wait for a missed-call confirmation, build a
 * pending-order item, apply payment accounts, choose the fee for an order, or compute a calculated
 * fee from a rule. Each kind casts first, second and the input to fixed types, so a mismatched
 * construction throws ClassCastException.
 */
package app.phoneverification;

import account.User;
import adapter.PendingOrderItem;
import app.api.ApiFee;
import app.api.FeeValue;
import app.api.UpdatePaymentAccountsMessage;
import checkout.PendingOrder;
import comparators.SwitchComparator;
import app.ui.event.PhoneEvent;
import fees.FeeState;
import functional.SwitchConsumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import listeners.PaymentAccountsListener;
import app.locale.LocalizedStrings;

import messages.CodeChannel;
import messages.Money;
import messages.PaymentType;

import navigation.SwitchLambda;

import orders.CalculatedFee;
import app.messages2.Order;

import payments.PaymentAccountsManager;
import presenter.PhoneCodeRequestHandler;
import pricing.FeeCalculator;
import collections.CollectionUtils;

public final class SwitchFunction implements Function {

    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchFunction(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object apply(Object item) {
        switch (kind) {
            case 0:
                PhoneCodeRequestHandler handler = (PhoneCodeRequestHandler) first;
                String filter = (String) second;
                CodeChannel response = (CodeChannel) item;
                io.reactivex.rxjava3.core.a_2 ret = io.reactivex.rxjava3.internal.operators.completable.i_2.t;
                // Only a request without a filter whose channel is SERVER_MISSED_CALL posts the
                // call warning and waits on the presenter's callSubject. Every other combination
                // returns the initial value of ret.
                if (filter == null) {
                    PhoneVerificationPresenter cView = (PhoneVerificationPresenter) handler.owner;
                    if (response == CodeChannel.SERVER_MISSED_CALL) {
                        cView.postEvent(PhoneEvent.SHOW_CALL_WARNING);
                        io.reactivex.rxjava3.subjects.h_2 request = cView.callSubject;
                        ret = new io.reactivex.rxjava3.internal.operators.completable.a_2(
                                new io.reactivex.rxjava3.internal.operators.observable.w_2(request), 6,
                                new SwitchLambda(7));
                    }
                }
                return ret;
            case 1:
                LocalizedStrings messages = (LocalizedStrings) first;
                PendingOrder pendingOrder = (PendingOrder) second;
                User user = (User) item;
                return new PendingOrderItem(pendingOrder, user, messages);
            case 2:
                PaymentAccountsManager customer = (PaymentAccountsManager) first;
                PaymentAccountsListener delegate = (PaymentAccountsListener) second;
                UpdatePaymentAccountsMessage accounts = (UpdatePaymentAccountsMessage) item;
                ArrayList paymentAccounts = accounts.paymentAccounts;
                // A null list only logs a message; true is returned either way.
                if (paymentAccounts != null) {
                    paymentAccounts.forEach(new SwitchConsumer(customer, 9, delegate));
                } else {
                    PaymentAccountsManager.logger.info("There are not payment accounts.");
                }
                return true;
            case 3:
                Order visualOrder = (Order) first;
                List paymentTypes = (List) second;
                FeeState checkout = (FeeState) item;
                Money fee = null;
                Money baseAmount = checkout.amount;
                // Without a base amount the fee stays null, and subtotal, discount, tax and total
                // are still copied into the new FeeState.
                if (baseAmount != null) {
                    // Null or empty payment types give one fee computed with a null type.
                    // Otherwise each type is tried, null results are dropped and the rest are
                    // sorted by SwitchComparator(17); the first is kept, or null if none remain.
                    if (CollectionUtils.isNullOrEmpty(paymentTypes)) {
                        fee = FeeCalculator.calculateFee(visualOrder, baseAmount, null);
                    } else {
                        ArrayList fees = new ArrayList<>();
                        for (PaymentType paymentType : (List<PaymentType>) paymentTypes) {
                            Money candidate = FeeCalculator.calculateFee(visualOrder, baseAmount, paymentType);
                            if (candidate != null) {
                                fees.add(candidate);
                            }
                        }
                        Collections.sort(fees, new SwitchComparator(17));
                        if (fees.size() > 0) {
                            fee = (Money) fees.get(0);
                        }
                    }
                }
                return new FeeState(fee, checkout.subtotal, checkout.discount, checkout.tax, checkout.total);
            default:
                // Remaining kinds compute a CalculatedFee from the rule in item.
                ApiFee transactional = (ApiFee) first;
                Money orderTotal = (Money) second;
                return calculateFee(transactional, orderTotal, (FeeValue) item);
        }
    }

    private CalculatedFee calculateFee(ApiFee fee, Money orderTotal, FeeValue order) {
        CalculatedFee transactionalFee = null;
        // The result is the rule's fixed amount plus the clamped percentage of the order total,
        // rounded. For example, amount 200, percent 10 and total 1000 give 200 + round(1000 × 0.1)
        // = 300. A percent of 150 clamps to 100 and adds the whole total.
        long orderFeeValue = order.amount;
        // the percentage is clamped to 0..100
        double share = Math.max(0.0, Math.min(100.0, order.percent)) / 100.0;
        // After the clamp, this check fails only for a NaN share, which then adds nothing.
        if (share >= 0.0) {
            double total = orderTotal.amount.longValue();
            orderFeeValue += Math.round(total * share);
        }
        // A negative sum, such as a negative fixed amount with a small percentage, yields null
        // instead of a fee.
        if (orderFeeValue >= 0) {
            // Uses the order total's currency and records the rule and the fee's name on the
            // result.
            transactionalFee = new CalculatedFee(fee.type, new Money(Long.valueOf(orderFeeValue), orderTotal.currency));
            transactionalFee.rule = order;
            transactionalFee.label = fee.name;
        }
        return transactionalFee;
    }
}
