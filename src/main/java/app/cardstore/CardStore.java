package app.cardstore;

import java.util.HashMap;

/**
 * The driver's stored payment accounts, grouped under their key (a collection of accounts each).
 */
public final class CardStore {
    public final HashMap cardsByKey = new HashMap();
}
