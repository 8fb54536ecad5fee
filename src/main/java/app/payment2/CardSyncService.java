package app.payment2;

import android.util.Base64;

import app.api.AddPaymentAccountRequest;

import app.api.PaymentAccountDataTuple;

import app.api.PaymentCardField;

import app.callbacks.IndexedCallback;

import app.crypto.CryptoService;

import app.handlers.CallbackDispatcher;

import app.log.BaseLogger;

import app.mapping.MappingFunction;

import md.MessageWriter;

import app.order.AccountInfoState;

import app.payments.PaymentApiImpl;

import app.responses.ResponseErrorHandler;

import app.rpc.PaymentChannel;

import app.security.DefaultCryptoService;

import util.StringUtils;

import app.transforms.ResponseTransform;

import io.reactivex.rxjava3.core.n_2;
import io.reactivex.rxjava3.core.v_2;
import io.reactivex.rxjava3.internal.operators.observable.e0_2;
import io.reactivex.rxjava3.internal.operators.observable.u0_2;
import io.reactivex.rxjava3.internal.operators.observable.y_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import messages.EntityId;

/**
 * A card sync service, responsible for submitting encrypted card data to the payment gateway.
 */
public final class CardSyncService {

    /**
     * The last received account info state.
     */
    public AccountInfoState state;

    /**
     * The core logger.
     */
    public final BaseLogger log = BaseLogger.forClass(CardSyncService.class);

    /**
     * The card list loader used to load a minimal set of card data.
     */
    public final CardListLoader cardListLoader;

    /**
     * The handler used to process the errors of service responses.
     */
    public final ResponseErrorHandler client;

    /**
     * The store that provides the payment service.
     */
    public final MessageWriter config;

    /**
     * The cryptography service responsible for the encryption of card data.
     */
    public final CryptoService cipher;

    /**
     * Constructor.
     *
     * @param cardListLoader The card list loader used to load a minimal set of card data.
     * @param client         The handler used to process the errors of service responses.
     * @param config         The store that provides the payment service.
     * @param cipher         The cryptography service responsible for the encryption of card data.
     */
    public CardSyncService(CardListLoader cardListLoader, ResponseErrorHandler client,
            MessageWriter config, CryptoService cipher) {
        this.cardListLoader = cardListLoader;
        this.client = client;
        this.config = config;
        this.cipher = cipher;
    }

    /**
     * Syncs all cards with the current server state.
     *
     * @return a flow to perform this operation.
     */
    public final v_2 syncCards(Collection types, SyncFilter predicate) {
        // Each incoming type passes through the add-card info consumer first, so unsupported
        // gateways are warned about before filtering.
        n_2 infos = n_2.v(types).o(new CardInfoConsumer(this, 1));
        com.google.firebase.messaging.n_2 filterFunction = new com.google.firebase.messaging.n_2(28);
        // The stages run in order: filter, map, keep only requests the sync filter accepts, then
        // submit each through the dispatcher.
        y_2 filtered = new y_2(infos, filterFunction, 0);
        MappingFunction mapper = new MappingFunction(20);
        u0_2 mapped = new u0_2(filtered, mapper, 0);
        IndexedCallback requestFilter = new IndexedCallback(3, predicate);
        y_2 matching = new y_2(mapped, requestFilter, 0);
        CallbackDispatcher submitter = new CallbackDispatcher(this, 11, predicate);
        // The final D() call turns the combined flow into the value returned to the caller;
        // submission happens only when that flow runs.
        return new e0_2(2, matching, submitter, false).D();
    }

    /**
     * Submits a list of card data to the server for addition.
     *
     * @param cards the card fields to encrypt and submit.
     * @return a flow used to submit [cards].
     */
    public final v_2 submitCards(EntityId gatewayId, String publicKey, Map<PaymentCardField, String> cards) {
        List<PaymentAccountDataTuple> data = new ArrayList<>();
        // Empty values become null and are skipped, as are values whose encryption yields null, so
        // the request only carries fields with encrypted content.
        for (Map.Entry<PaymentCardField, String> entry : cards.entrySet()) {
            String content = StringUtils.emptyToNull(entry.getValue());
            if (content != null) {
                // Each field is encrypted with the gateway's public key; the cipher must be a
                // DefaultCryptoService or this cast throws.
                content = ((DefaultCryptoService) cipher).encrypt(content, publicKey);
            }
            if (content != null) {
                data.add(new PaymentAccountDataTuple(entry.getKey(), content));
            }
        }
        DefaultCryptoService crypto = (DefaultCryptoService) cipher;
        // The session secret key is Base64 encoded and then encrypted with the same public key, so
        // the server can recover it only with the matching private key.
        String encryptedKey = crypto.encrypt(
                Base64.encodeToString(crypto.secretKey.get().getEncoded(), Base64.DEFAULT), publicKey);
        PaymentApiImpl api = (PaymentApiImpl) config.service;
        AddPaymentAccountRequest request = new AddPaymentAccountRequest(gatewayId);
        request.data = data;
        request.encryptionKey = encryptedKey;
        // The request carries the gateway id, the encrypted field tuples and the encrypted key;
        // config.service must be a PaymentApiImpl.
        v_2 response = ((PaymentChannel) api.channel).addPaymentAccount(request);
        io.reactivex.rxjava3.internal.operators.single.i_2 transformed =
                new io.reactivex.rxjava3.internal.operators.single.i_2(response, new ResponseTransform(11), 1);
        // The response is transformed and then passed to the mapper in mode 0, which processes its
        // errors with the original card map.
        return new io.reactivex.rxjava3.internal.operators.single.i_2(transformed,
                new CardPaymentMapper(this, cards, 0), 0);
    }
}
