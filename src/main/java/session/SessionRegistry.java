/*
 * Extends the app's message table in two ways. The constructor swaps the factory under 129 for one
 * that makes a single SessionAuthMessage and clears the flag while loginPending is set, and
 * otherwise defers to the table's own factory. It then hands each extra message factory to
 * runInTransaction. For each of them, execute binds a step that puts the factory under the id of a
 * message it creates. ClientListener raises loginPending before it writes a login, which ties the
 * two classes together.
 */
package session;

import app.data.tasks.Statement;
import app.store.BaseStatementRunner;

import protocol.MessageFactory;

/**
 * The registry that the app (ClientListener) and the stand-in read the session's messages with. It
 * is the app's message table (app.store.BaseStatementRunner, whose constructor registers every
 * message class of the app and a factory under each of the first commit's message ids: the
 * handshake, the session's state, the sign-in, the account, the orders, the wallet, ...), with
 * what the table does not give:
 * 129 is the login's answer, model.SessionAuthMessage, while a login waits for it, and the table's
 * RemoteDisconnect otherwise; and the messages that the table has no id for are added through its
 * statements (runInTransaction, each under the id of the message its factory makes): the car of the
 * driver (nested, -1), the driver's status change (401, OrderSendRequest), the identity check (180)
 * and its answer (184), the merge (182) and the answer to a change or merge (183), the credit transfer's recipient search (420), and the payment
 * messages of app.api (the accounts 1110 with 1111, 1178 and 1112, a deletion 1113 answered by
 * 1131, the default account 1109, the add-card info 1114 to 1116 and 1132, a card 1105 to 1107, the Stripe connect link 1356
 * and 1378, a card top-up 1187 with its money 1119, answered by 1140 with its order 1183).
 */
public final class SessionRegistry extends BaseStatementRunner {

    /** Set when a login goes out (session.ClientListener); the next 129 read is its answer. */
    public volatile boolean loginPending;

    public SessionRegistry() {
        // The table's own 129 factory is captured before it is replaced, so the override can fall
        // back on it.
        MessageFactory disconnect = factories.get(129);
        factories.put(129, () -> {
            // Only one 129 per raised flag becomes the login answer. If two logins go out before
            // the first answer, there is still one flag, so the second answer is made by the
            // table's factory.
            if (loginPending) {
                loginPending = false;
                return new model.SessionAuthMessage();
            }
            // With no login waiting, a 129 is made exactly as the table would make it.
            return disconnect.create();
        });
        // These registrations go through statements rather than direct puts; execute below defines
        // what each one binds.
        runInTransaction((MessageFactory) app.messages2.CarInfo::new);
        // This factory calls the two-argument constructor with both arguments null.
        runInTransaction((MessageFactory) () -> new app.messages2.OrderSendRequest(null, null));
        runInTransaction((MessageFactory) messages.IdentityCheckRequest::new);
        runInTransaction((MessageFactory) messages.IdentityCheckResponse::new);
        runInTransaction((MessageFactory) messages.MergeAccountRequest::new);
        runInTransaction((MessageFactory) messages.IdentityChangeResponse::new);
        runInTransaction((MessageFactory) app.messages2.FindRecipientRequest::new);
        runInTransaction((MessageFactory) app.api.UpdatePaymentAccountsMessage::new);
        runInTransaction((MessageFactory) app.api.ApiPaymentAccount::new);
        runInTransaction((MessageFactory) app.api.ApiCardAccount::new);
        runInTransaction((MessageFactory) app.api.ApiPaymentError::new);
        runInTransaction((MessageFactory) app.api.DeletePaymentAccountMessage::new);
        runInTransaction((MessageFactory) app.api.ApiDeletePaymentAccountResponse::new);
        runInTransaction((MessageFactory) app.api.SetDefaultPaymentAccountMessage::new);
        runInTransaction((MessageFactory) app.api.AddPaymentAccountInfoRequest::new);
        runInTransaction((MessageFactory) app.api.AddPaymentAccountInfoResponse::new);
        runInTransaction((MessageFactory) app.api.ApiAddPaymentAccountInfo::new);
        runInTransaction((MessageFactory) app.api.ApiPayGateAddPaymentAccountInfo::new);
        runInTransaction((MessageFactory) app.api.AddPaymentAccountRequest::new);
        runInTransaction((MessageFactory) app.api.AddPaymentAccountResponse::new);
        runInTransaction((MessageFactory) app.api.PaymentAccountDataTuple::new);
        runInTransaction((MessageFactory) app.api.StripeConnectLinkRequest::new);
        runInTransaction((MessageFactory) app.api.StripeConnectLinkResponse::new);
        runInTransaction((MessageFactory) app.api.CardTopUpRequest::new);
        runInTransaction((MessageFactory) app.api.Money::new);
        runInTransaction((MessageFactory) app.api.UpdateTopUpPaymentOrderMessage::new);
        runInTransaction((MessageFactory) app.api.ApiCardPaymentOrder::new);
    }

    /** Binds the step that puts the factory (the value) under the id of the message it makes. */
    @Override
    public void execute(Statement statement, Object value) {
        MessageFactory factory = (MessageFactory) value;
        // The id comes from a fresh message that the factory makes when the step runs, so each
        // factory is called once just to learn where it belongs.
        statement.bind(() -> factories.put(factory.create().getId(), factory));
    }
}
