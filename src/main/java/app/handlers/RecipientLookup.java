/*
 * Captures a tapped recipient and the search type current at the tap. get builds the send-credit
 * presenter from them in the repository's host.
 */
package app.handlers;

import app.trip.RecipientInfo;
import app.trip.SearchType;
import pl.RecipientRepository;

/**
 * The request of a recipient lookup that the search screen runs through its repository
 * (RecipientRepository.execute): the recipient tapped, the search type current at the tap, and
 * which request it is (5). It makes the send credit screen's presenter for the recipient, in the
 * repository's screen host.
 */
public final class RecipientLookup implements java.util.function.Supplier {
    public final RecipientRepository repository;
    public final RecipientInfo recipient;
    public final SearchType searchType;
    public final int kind;

    public RecipientLookup(RecipientRepository repository, RecipientInfo recipient, SearchType searchType, int kind) {
        this.repository = repository;
        this.recipient = recipient;
        this.searchType = searchType;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Each call builds a new presenter. The repository must be a ControllerProvider whose
        // client is a PresenterContext, or a cast throws ClassCastException.
        return new app.search.SendMessagePresenter((app.core.PresenterContext) ((controllers.ControllerProvider) repository).client,
                recipient, searchType);
    }
}
