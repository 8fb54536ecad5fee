package app.payment2;

import app.crypto.CryptoService;

import app.handlers.ErrorConsumer;

import app.loaders.LoadCallback;

import app.log.BaseLogger;

import app.mapping.MappingFunction;

import md.MessageWriter;

import java.util.List;

/**
 * Loads local card data from the data store.
 */
public final class CardListLoader {

    /**
     * The core logger
     */
    public final BaseLogger log = BaseLogger.forClass(CardListLoader.class);

    /**
     * The data store to load cards from.
     */
    public final MessageWriter store;

    /**
     * The cryptography service.
     */
    public final CryptoService crypto;

    /**
     * Constructor.
     *
     * @param store  The data store to load cards from.
     * @param crypto The cryptography service.
     */
    public CardListLoader(MessageWriter store, CryptoService crypto) {
        // Both dependencies are kept for the loader's lifetime; the crypto service is stored here
        // but is not read in this class.
        this.store = store;
        this.crypto = crypto;
    }

    /**
     * Loads the cards for the given list.
     *
     * @param predicate The list used to select cards.
     * @return A flow that retrieves the matching cards.
     */
    public final io.reactivex.rxjava3.core.i_2 loadCards(List predicate) {
        // Loaded records are mapped, then passed to the load callback together with the original
        // list, so the callback sees what was requested.
        io.reactivex.rxjava3.core.i_2 cards = store.load(predicate).n(new MappingFunction(19))
                .f(new LoadCallback(this, 19, predicate));
        // Errors are handed to the error consumer with the logger; whether the flow then continues
        // or ends depends on that consumer.
        return cards.g(new ErrorConsumer(log, 11));
    }

}
