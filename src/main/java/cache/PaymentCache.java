/*
 * Keeps one raw, mutable HashMap of payment methods keyed by account.
 */
package cache;

import java.util.HashMap;

/**
 * The payment methods kept on the device, by the account they belong to.
 */
public final class PaymentCache {
    public final HashMap methodsByAccount = new HashMap();
}
