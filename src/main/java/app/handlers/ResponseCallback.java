/*
 * Holds a gateway's answer to a card submission. get wraps the payment account in a CardResult.
 * retry looks up that gateway's info in the owner's state and submits the same cards again with
 * the gateway's id and public key.
 */
package app.handlers;

import app.api.ApiPayGateAddPaymentAccountInfo;
import app.api.ApiPaymentAccount;
import app.payment2.CardSyncService;

import card.CardResult;

import io.reactivex.rxjava3.core.ObservableSource;

import java.util.Map;
import java.util.function.Supplier;

/**
 * What a card submission to one gateway gives (case 3): the server's payment account as the
 * card's result, or the same card fields submitted again with the gateway's key.
 */
public final class ResponseCallback implements Supplier {
    public final CardSyncService owner;
    public final ApiPaymentAccount response;
    public final Map cards;
    public final int kind;

    public ResponseCallback(CardSyncService owner, ApiPaymentAccount response, Map cards, int kind) {
        this.owner = owner;
        this.response = response;
        this.cards = cards;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Each call wraps the same response in a new CardResult.
        return new CardResult(response);
    }

    public final ObservableSource retry() {
        ApiPayGateAddPaymentAccountInfo info =
                (ApiPayGateAddPaymentAccountInfo) owner.state.infoById.get(response.paymentGatewayId);
        return owner.submitCards(info.paymentGatewayId, info.publicKey, cards);
    }
}
