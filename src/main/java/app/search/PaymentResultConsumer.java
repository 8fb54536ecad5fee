/*
 * Reacts to two streams on behalf of a SendMessagePresenter, picked by kind. Kind 0 receives the
 * outcome of a send: on SUCCESS it marks the presenter sent and shows a success state with the
 * recipient and the amount as Money, and any other status is shown as an error. Other kinds ignore
 * the emitted value and copy the currency from the session's driver profile into the presenter and
 * the view.
 */
package app.search;

import app.core.MoneyUtils;

import app.handler.OrderChannelController;

import app.messages2.DriverProfile2;
import app.messages2.SendCreditStatus;

import io.reactivex.rxjava3.functions.Consumer;

import app.api.Currency;

import se.SendSuccessState;

import vi.SendViewEvent;

public final class PaymentResultConsumer implements Consumer {
    public final int kind;
    public final SendMessagePresenter owner;

    public PaymentResultConsumer(SendMessagePresenter sendMessagePresenter, int i) {
        this.kind = i;
        this.owner = sendMessagePresenter;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                SendCreditStatus sendCreditStatus = (SendCreditStatus) obj;
                SendMessagePresenter sendMessagePresenter = this.owner;
                if (sendCreditStatus == SendCreditStatus.SUCCESS) {
                    // sent is set before updateSendEnabled, so the recomputed flag comes out false
                    // and the same amount cannot be sent again from this screen.
                    sendMessagePresenter.sent = true;
                    sendMessagePresenter.updateSendEnabled();
                    sendMessagePresenter.setProperty(SendViewEvent.SHOW_SUCCESS_STATUS, new SendSuccessState(sendMessagePresenter.recipientInfo, MoneyUtils.toMoney(sendMessagePresenter.amount, sendMessagePresenter.currency)));
                    return;
                }
                sendMessagePresenter.setProperty(SendViewEvent.SHOW_ERROR_STATUS, sendCreditStatus);
                return;
            default:
                SendMessagePresenter sendMessagePresenter2 = this.owner;
                Currency currency = ((DriverProfile2) ((OrderChannelController) sendMessagePresenter2.session()).profile).currency;
                sendMessagePresenter2.currency = currency;
                sendMessagePresenter2.setProperty(SendViewEvent.SET_CURRENCY, currency);
                return;
        }
    }
}
