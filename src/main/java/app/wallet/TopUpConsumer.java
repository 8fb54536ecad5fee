/*
 * Acts as one consumer class for all of TopUpPresenter's stream callbacks, with caseIndex picking
 * which callback an instance performs. The presenter subscribes separate instances to session
 * streams and to top-up results. Each case either writes presenter fields (card, fee, cardList,
 * paymentRef) or emits actions, and both status cases defer to TopUpPresenter.handleTopUpStatus.
 */
package app.wallet;

import app.session4.AbstractSessionController;

import app.api.PaymentOrder;

import cards.PaymentCard;

import app.api.Currency;
import events.Signal;

import messages.Money;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Optional;

import java.util.ArrayList;
import java.util.List;

import oe.LogLevel;

import app.messages2.DriverProfile2;

import topup.TopUpAction;

public final class TopUpConsumer implements Consumer {
    public final TopUpPresenter presenter;
    /**
     * Cases 2 and 7 handle status and cases 3 and 8 handle errors the same way; any index above 8
     * treats the event as a Boolean.
     */
    public final int caseIndex;

    public TopUpConsumer(TopUpPresenter presenter, int caseIndex) {
        this.caseIndex = caseIndex;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object event) {
        TopUpPresenter local = presenter;
        LogLevel error = LogLevel.ERROR;
        TopUpAction show_error_rejected = TopUpAction.SHOW_ERROR_REJECTED;
        TopUpAction show_progress = TopUpAction.SHOW_PROGRESS;

        switch (caseIndex) {
            case 0:
                local.card = (PaymentCard) event;
                app.api.Money cnullable = local.card.info.fee;
                // A card without a fee leaves fee null; otherwise its amount and currency are
                // copied into a message Money.
                local.fee = (cnullable == null ? null : new Money(cnullable.amount, cnullable.currency));
                local.emit(TopUpAction.SHOW_FEE, local.fee);
                local.emit(TopUpAction.SHOW_CARD, local.card);
                break;
            case 1:
                Signal accountState = (Signal) event;
                DriverProfile2 driver_profile = (DriverProfile2) ((AbstractSessionController) local.getSession()).profile;
                Currency currency = driver_profile.currency;
                // The currency comes from the session's profile, not from the event value.
                local.emit(TopUpAction.SET_CURRENCY, currency);
                break;
            case 2:
                TopUpPresenter.handleTopUpStatus(local, (PaymentOrder) event);
                break;
            case 3:
                Throwable throwable = (Throwable) event;
                // Progress is hidden before the rejected error is signalled, so the screen does
                // not stay busy behind the error.
                local.emit(show_progress, false);
                local.signal(show_error_rejected);
                Object[] os = new Object[1];
                os[0] = throwable.getMessage();
                local.logger.log(error, throwable, "Error on top up driver credit: {}", os);
                break;
            case 4:
                Optional ex = (Optional) event;
                // An empty Optional passes null, which showBalance turns into a zero balance.
                local.showBalance((Money) ex.orElse(null));
                break;
            case 5:
                DriverProfile2 driverProfile = (DriverProfile2) event;
                ArrayList list = driverProfile.cards;
                List previousList = local.cardList;
                // The first list is stored without finishing. A later list that differs finishes
                // the presenter; for example, [A] followed by [A, B] calls finish.
                if (previousList != null && !previousList.equals(list))
                    local.finish();
                local.cardList = list;
                break;
            case 6:
                PaymentOrder paymentOrder = (PaymentOrder) event;
                // Keeps the id of the payment order created by the top-up request.
                local.paymentRef = paymentOrder.paymentOrderId;
                break;
            case 7:
                TopUpPresenter.handleTopUpStatus(local, (PaymentOrder) event);
                break;
            case 8:
                throwable = (Throwable) event;
                local.emit(show_progress, false);
                local.signal(show_error_rejected);
                os = new Object[1];
                os[0] = throwable.getMessage();
                local.logger.log(error, throwable, "Error on top up driver credit: {}", os);
                break;
            default:
                Boolean booleanZ = (Boolean) event;
                // false clears the stored payment reference, and true keeps it.
                if (!booleanZ)
                    local.paymentRef = null;
                break;
        }
    }
}
