/*
 * Runs a card top-up of the wallet credit. onStart emits the initial screen state and subscribes
 * TopUpConsumer instances to the session's profile, top-up and balance streams. submitCvv checks
 * the CVV and sends the top-up request. handleTopUpStatus then reacts to each payment order
 * status, either by finishing after a short delay, by showing a rejection or by starting 3DS
 * verification. onStop cancels any pending dismiss.
 */
package app.wallet;

import androidx.emoji2.text.s_2;

import app.api.ApiCardPaymentOrder;
import app.api.PaymentMethodType2;
import app.api.PaymentOrder;

import binding.EventBinder;

import app.dispatch.MultiplexCallback;

import cards.PaymentCard;

import app.core.PresenterContext;

import diagnostics.LogContext;

import app.api.Currency;
import messages.EntityId;
import messages.Money;

import app.handlers.ErrorConsumer;
import functions.SwitchSupplier;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.y_2;

import java.util.ArrayList;
import java.util.regex.Pattern;

import app.log.BaseLogger;

import app.wallet.SwitchFunction;

import payments.PaymentPresenter;

import app.messages2.DriverProfile2;
import profile.PaymentStatusRequest;

import properties.SwitchRunnable;

import channel.MessageChannel;

import secure.ThreeDsCallback;
import secure.ThreeDsHelper;

import app.session4.AbstractSessionController;

import topup.TopUpAction;

import util.StringUtils;

public final class TopUpPresenter extends PaymentPresenter {

    // Nothing else sets these two: the presenter makes its 3DS helper and its top-up binder.
    public ThreeDsHelper threeDsHelper = new ThreeDsHelper();
    public EventBinder binder = new EventBinder(this, null);
    /**
     * Stays null until the first profile update; TopUpConsumer case 5 compares later lists against
     * it.
     */
    public ArrayList cardList;
    /**
     * Posted 800 milliseconds after a successful payment and removed again in onStop.
     */
    public final SwitchRunnable dismissRunnable =
            new SwitchRunnable(26, this);
    public final s_2 subscriptions =
            new s_2(this);
    /**
     * Set from the payment order created by submitCvv, and cleared when a verification result is
     * false.
     */
    public EntityId paymentRef;
    /**
     * matches() needs the whole string to be 3 or 4 digits: "123" and "1234" pass, while "12" and
     * "12a" fail.
     */
    public static final Pattern CVV_PATTERN = Pattern.compile("[0-9]{3,4}");

    /**
     * Computes the initial fee from the card info, leaving it null when the card has no fee.
     */
    public TopUpPresenter(PresenterContext presenterContext, PaymentCard paymentCard) {
        super(presenterContext);
        this.card = paymentCard;
        app.api.Money cnullable = paymentCard.info.fee;
        fee = (cnullable == null ? null : new Money(cnullable.amount, cnullable.currency));
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Removing the callback means a dismiss scheduled after success will not run once the
        // presenter has stopped.
        platform.getHandler().removeCallbacks(dismissRunnable);
        subscriptions.r();
    }

    @Override
    public final void onStart() {
        super.onStart();
        subscriptions.q();
        // A null session balance is shown as zero, as showBalance does for every caller.
        showBalance(((AbstractSessionController) getSession()).balance);
        emit(TopUpAction.SET_TOP_UP_TYPE, PaymentMethodType2.BY_CARD);
        emit(TopUpAction.SHOW_CARD, card);
        emit(TopUpAction.SHOW_BACK_AS_CROSS, false);
        emit(TopUpAction.SET_CONTINUE_BUTTON_TEXT, false);

        // The four subscriptions are collected and added to disposables together at the end.
        Disposable[] items = new Disposable[4];
        items[0] = ((AbstractSessionController) getSession()).profileSubject
                .subscribe(new TopUpConsumer(this, 1));

        io.reactivex.rxjava3.subjects.h_2 paymentUpdates = ((AbstractSessionController) getSession()).topUpSubject;
        // Top-up updates pass through MultiplexCallback 9 and StreamFunction 4 before reaching the
        // status consumer; errors go to case 3.
        y_2 filteredPayments = new y_2(paymentUpdates, new MultiplexCallback(9, this), 0);
        items[1] = new io.reactivex.rxjava3.internal.operators.observable.u0_2(filteredPayments, new StreamFunction(4), 0)
                .subscribe(new TopUpConsumer(this, 2), new TopUpConsumer(this, 3));

        items[2] = ((AbstractSessionController) getSession()).balanceSubject
                .subscribe(new TopUpConsumer(this, 4));

        io.reactivex.rxjava3.subjects.b_2 profileUpdates = ((AbstractSessionController) getSession()).profileSubject;
        // The profile stream is subscribed a second time, here through MultiplexCallback 15, so
        // that case 5 can watch the card list.
        items[3] = new io.reactivex.rxjava3.internal.operators.observable.u0_2(profileUpdates, new MultiplexCallback(15, this), 0)
                .o(new TopUpConsumer(this, 5))
                .subscribe();

        disposables.addAll(items);
    }

    public final void showBalance(Money balance) {
        // For example, a null balance shows Money(0, profile currency), so the profile must
        // already be present.
        emit(
                TopUpAction.SHOW_BALANCE,
                (balance == null
                        ? new Money(Long.valueOf(0L), ((DriverProfile2) ((AbstractSessionController) getSession()).profile).currency)
                        : balance));
    }

    public static void handleTopUpStatus(TopUpPresenter topUpPresenter, PaymentOrder paymentOrder) {
        // Status ordinals: 0 is success, 1 is processing (logged only), 2 is rejected and 7 needs
        // 3DS; all others are ignored.
        int ordinal = paymentOrder.status.ordinal();
        TopUpAction show_progress = TopUpAction.SHOW_PROGRESS;
        if (ordinal != 0) {
            BaseLogger logger = topUpPresenter.logger;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 7) {
                        String url = ((ApiCardPaymentOrder) paymentOrder).payment3dsUrl;
                        EntityId paymentId = paymentOrder.paymentOrderId;
                        // With an empty URL only a warning is logged and progress stays visible.
                        if (StringUtils.isNotEmpty(url)) {
                            ThreeDsHelper helper = topUpPresenter.threeDsHelper;
                            MessageChannel sender = (AbstractSessionController) topUpPresenter.getSession();
                            // A status request for this payment id is built and handed to the
                            // helper together with the URL.
                            io.reactivex.rxjava3.core.a_2 statusRequest = sender.sendMessage(new PaymentStatusRequest(paymentId));
                            io.reactivex.rxjava3.core.i_2 verification = helper.verify(
                                    topUpPresenter,
                                    new SwitchSupplier(helper, url, statusRequest, 4),
                                    new ThreeDsCallback(helper, 6));
                            io.reactivex.rxjava3.core.i_2 mappedVerification =
                                    new io.reactivex.rxjava3.internal.operators.maybe.o(verification, new StreamFunction(29), 1);
                            // The verification result goes to consumer 9, where false clears
                            // paymentRef; errors are logged through ErrorConsumer.
                            mappedVerification.subscribe(new TopUpConsumer(topUpPresenter, 9), new ErrorConsumer(logger, 15));
                        } else {
                            logger.warn("3DS url is empty", new LogContext(2));
                        }
                    }
                } else {
                    topUpPresenter.emit(show_progress, false);
                    topUpPresenter.signal(TopUpAction.SHOW_ERROR_REJECTED);
                }
            } else {
                logger.info(
                        "Driver receive payment, as response on TopUpRequest, in 'Processing' status. Payment = "
                                + paymentOrder);
            }
        } else {
            topUpPresenter.emit(show_progress, false);
            // Marks the top-up as completed and hides progress, then dismisses after 800
            // milliseconds through dismissRunnable.
            topUpPresenter.completed = true;
            topUpPresenter.platform.getHandler().postDelayed(topUpPresenter.dismissRunnable, 800L);
        }
    }

    public final void submitCvv(String cvv) {
        // The CVV is checked only when the card requires one; otherwise any value, including null,
        // goes through.
        if (card.info.cvvRequired && (cvv == null || !CVV_PATTERN.matcher(cvv).matches())) {
            signal(TopUpAction.REQUEST_CVV);
            return;
        }
        // Progress is shown before the request and hidden again by the status or error handling.
        emit(TopUpAction.SHOW_PROGRESS, true);
        Disposable[] items = new Disposable[1];
        EventBinder binder = this.binder;
        PaymentCard paymentCard = card;
        Money topUpAmount = amount;
        io.reactivex.rxjava3.core.v_2 topUp = binder.topUp(
                paymentCard,
                topUpAmount == null
                        ? null
                        : new app.api.Money(topUpAmount.amount, topUpAmount.currency),
                cvv);
        // Consumer 6 stores the payment order id, consumer 7 handles its status and consumer 8
        // handles a failure.
        items[0] = new io.reactivex.rxjava3.internal.operators.single.f_2(topUp, new TopUpConsumer(this, 6), 2)
                .subscribe(new TopUpConsumer(this, 7), new TopUpConsumer(this, 8));
        disposables.addAll(items);
    }

}
