/*
 * One class covers several small suppliers and service wrappers, chosen by kind. get() hands out
 * either a new SHA-256 digest (kind 2) or the service passed at construction, and now() reads the
 * clock. load, find and send reach the server through the wrapped service. load expects service to
 * be a PaymentApiImpl. find and send expect service to be another MessageWriter whose own service
 * is a SessionHolder; they map the store's reply into their result with a lambda.
 */
package md;

import app.flow.SessionHolder;
import app.listeners.ContentListener;
import app.messages2.SendCreditRequest;
import app.messages2.SendCreditResponse;
import messages.EntityId;
import messages.Money;

import app.api.AddPaymentAccountInfoRequest;
import app.payments.PaymentApiImpl;
import app.rpc.PaymentChannel;

import io.reactivex.rxjava3.core.i_2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.function.Supplier;

/**
 * The app's merged lambdas that its callers name MessageWriter; the number picks the case:
 * 2 the digest that the session's user-property hash uses, 6 the add-card form's clock,
 * 8, 9, 11, 13 and 17 keep one service for their callers (8 the location client, 9 the payment
 * settings store, 11 the search screens' session holder, 13 case 11's writer, 17 the API bridge);
 * the card loader's store loads the gateways' add-card info from the payment API it keeps.
 */
public final class MessageWriter implements Supplier {
    /**
     * Only get() looks at kind, and there only 2 behaves differently.
     */
    public final int kind;
    /**
     * The wrapped object. The one-argument constructor leaves it null, which suits kinds that need
     * no service, such as 2 and 6.
     */
    public final Object service;

    public MessageWriter(int kind) {
        this(kind, null);
    }

    public MessageWriter(int kind, Object service) {
        this.kind = kind;
        this.service = service;
    }

    /** Case 6: the current time in milliseconds since the epoch. */
    public long now() {
        return System.currentTimeMillis();
    }

    /** Case 2: a new SHA-256 digest; the other cases hand out their service. */
    @Override
    public Object get() {
        // Every kind but 2 returns service unchanged, even when it is null.
        if (kind != 2) {
            return service;
        }
        try {
            // A new MessageDigest is made on each call because digest objects keep internal state.
            // A JVM without SHA-256 turns the checked exception into an IllegalStateException.
            return MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The add-card info of the payment gateways with these ids (of all of them when null). */
    public i_2 load(List ids) {
        AddPaymentAccountInfoRequest request = new AddPaymentAccountInfoRequest();
        // The ids list goes into the request unchanged, null included.
        request.paymentGatewayIds = ids;
        // service must be a PaymentApiImpl whose channel is a PaymentChannel; anything else throws
        // a ClassCastException.
        return ((PaymentChannel) ((PaymentApiImpl) service).channel).addPaymentAccountInfo(request).s();
    }

    /**
     * Case 13: the recipients a search names (the driver with this phone or car number), through
     * case 11's session holder: the server's answer (FindRecipientResponse, 417) as a list of none
     * or one recipient.
     */
    public i_2 find(String query, app.trip.SearchType searchType) {
        // The service is unwrapped twice: this writer's service is case 11's MessageWriter, and
        // that writer's service is the SessionHolder whose store sends the request.
        ContentListener api = ((SessionHolder) ((MessageWriter) service).service).store;
        return new io.reactivex.rxjava3.internal.operators.maybe.o(
                api.request(new app.messages2.FindRecipientRequest(query, searchType), app.messages2.FindRecipientResponse.ID),
                response -> {
                    app.messages2.FindRecipientResponse found = (app.messages2.FindRecipientResponse) response;
                    List recipients = new java.util.ArrayList();
                    // A null recipientId means no driver matched, which gives an empty list
                    // instead of an error.
                    if (found.recipientId != null) {
                        recipients.add(new app.trip.RecipientInfo(found.recipientId, found.name, found.phone));
                    }
                    return recipients;
                }, 1);
    }

    /**
     * Case 13: sends credit to a recipient with a message through case 11's session holder, and
     * gives the status the server answers with (SendCreditResponse, 415).
     */
    public i_2 send(EntityId recipientId, Money amount, String message) {
        ContentListener api = ((SessionHolder) ((MessageWriter) service).service).store;
        // The store is reached the same way as in find, and the reply's status is returned as is.
        return new io.reactivex.rxjava3.internal.operators.maybe.o(
                api.request(new SendCreditRequest(recipientId, amount, message), SendCreditResponse.MESSAGE_ID),
                response -> ((SendCreditResponse) response).sendCreditStatus, 1);
    }
}
