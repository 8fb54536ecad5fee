package app.cardrepo;

/**
 * The card list's repository: store is the app.cardstore.CardStore it reads the accounts from.
 */
public final class CardsRepository {
    public final Object store;

    public CardsRepository(Object store) {
        this.store = store;
    }
}
