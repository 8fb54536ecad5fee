/*
 * Runs one put or one remove on a card store's entries map; kind picks both the store class and
 * whether to add or to drop. The store is cast when the action runs, so a store that does not
 * match kind fails then with ClassCastException.
 */
package app.session4;

import app.api.ApiPaymentAccount;

import cardcache.CardEntryStore;
import cardcache.GroupStore;
import cardcache.KeyStore;
import cardcache.PendingStore;

import io.reactivex.rxjava3.functions.Action;

import java.util.HashMap;

/**
 * The card stores' merged actions; the number picks the store and the work: 12, 13, 15 and 17 keep
 * a payment account under its id (in the card entry, key, group and pending store), 11, 14, 16 and
 * 18 drop the account of an id from them.
 */
public final class IndexedAction implements Action {
    /**
     * Its class must match kind: 11 and 12 CardEntryStore, 13 and 14 KeyStore, 15 and 16
     * GroupStore, 17 and 18 PendingStore.
     */
    public final Object store;
    public final int kind;
    public final Object value;

    public IndexedAction(Object store, int kind, Object value) {
        this.store = store;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        HashMap entries;
        switch (kind) {
            case 11:
            case 12:
                entries = ((CardEntryStore) store).entries;
                break;
            case 13:
            case 14:
                entries = ((KeyStore) store).entries;
                break;
            case 15:
            case 16:
                entries = ((GroupStore) store).entries;
                break;
            case 17:
            case 18:
                entries = ((PendingStore) store).entries;
                break;
            default:
                throw new IllegalStateException("kind " + kind);
        }
        // The key is the account's own paymentAccountId, so storing the same account again
        // replaces the earlier entry.
        if (kind == 12 || kind == 13 || kind == 15 || kind == 17) {
            ApiPaymentAccount account = (ApiPaymentAccount) value;
            entries.put(account.paymentAccountId, account);
        } else {
            // Here value is the id itself, not an account; removing an id that is absent leaves
            // the map as it was.
            entries.remove(value);
        }
    }
}
