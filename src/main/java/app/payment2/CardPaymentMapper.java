package app.payment2;

import app.api.ApiPayGateAddPaymentAccountInfo;

import app.api.ApiPaymentAccount;

import app.handlers.ResponseCallback;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;
import java.util.Map;

/**
 * A card payment mapper that either processes the errors of an add-account response or submits
 * the cards to the payment gateway described by the received info.
 */
public final class CardPaymentMapper implements Function {

    public final int mode;

    public final CardSyncService owner;

    public final Map cards;

    /**
     * Constructor.
     *
     * @param owner the underlying service.
     * @param cards the card fields to send.
     */
    public CardPaymentMapper(CardSyncService owner, Map cards, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.cards = cards;
    }

    @Override
    public final Object apply(Object data) {
        // Mode 0 routes response errors through the owner's handler with a callback that keeps the
        // original response and card fields.
        switch (mode) {
            case 0: {
                ApiPaymentAccount response = (ApiPaymentAccount) data;
                List errors = response.errors;
                return owner.client.handleErrors(errors, new ResponseCallback(owner, response, cards, 3), response);
            }
            default: {
                // Other modes expect pay-gate info and submit the same card map using that
                // gateway's id and public key.
                ApiPayGateAddPaymentAccountInfo card = (ApiPayGateAddPaymentAccountInfo) data;
                return owner.submitCards(card.paymentGatewayId, card.publicKey, cards);
            }
        }
    }
}
