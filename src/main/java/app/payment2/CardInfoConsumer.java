package app.payment2;

import app.api.ApiAddPaymentAccountInfo;

import app.api.PaymentGatewayType;

import app.order.AccountInfoState;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * A consumer that stores the received account info state, or warns about add-card info for an
 * unsupported payment gateway.
 */
public final class CardInfoConsumer implements Consumer {

    public final int mode;

    public final CardSyncService owner;

    /**
     * Constructor.
     *
     * @param owner the underlying service.
     */
    public CardInfoConsumer(CardSyncService owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void accept(Object data) {
        // Mode 0 replaces the owner's last account info state, so the most recent emission wins;
        // other modes only inspect add-card info.
        switch (mode) {
            case 0:
                owner.state = (AccountInfoState) data;
                return;
            default: {
                ApiAddPaymentAccountInfo apiAddPaymentAccountInfo = (ApiAddPaymentAccountInfo) data;
                // Any gateway other than PAY_GATE is logged as a warning and otherwise ignored;
                // nothing is thrown.
                if (apiAddPaymentAccountInfo.paymentGateway != PaymentGatewayType.PAY_GATE) {
                    String message = "Received unknown AddCardInfo: " + apiAddPaymentAccountInfo;
                    owner.log.warn(message);
                }
                return;
            }
        }
    }
}
