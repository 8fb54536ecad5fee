/*
 * Holds payment accounts keyed by entity id in a LinkedHashMap, so anything that walks its values
 * sees the accounts in the order they were put.
 */
package payments;

import app.api.ApiPaymentAccount;
import app.log.BaseLogger;
import java.util.LinkedHashMap;
import messages.EntityId;

/** The driver's payment accounts as the server last sent them (UpdatePaymentAccountsMessage), by id. */
public final class PaymentAccountsManager {
    public static final BaseLogger logger = BaseLogger.forClass(PaymentAccountsManager.class);
    public final LinkedHashMap<EntityId, ApiPaymentAccount> accounts = new LinkedHashMap<>();
}
