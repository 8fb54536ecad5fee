/*
 * One object serves as both an RxJava Function and a Consumer, and kind chooses which call is
 * allowed. apply works only for kind 5 and accept only for kind 9; any other pairing throws
 * IllegalStateException naming the kind. owner and argument are untyped and cast inside each call.
 */
package mvp;

import java.util.Map;

import app.api.PaymentAccountDeleteResult;
import app.cardrepo.CardsRepository;
import app.cardstore.CardStore;
import config.ConfigReader;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import trip.TripDetails;

/**
 * The app's merged presenter functions, by kind: 5 reads the number under a key (the argument) of
 * a remote config's values with its reader (empty when absent); 9 combines a fetched job's result
 * with the trip details (the argument) its loader fetched it for: the card list's repository
 * drops the card whose account was deleted from its store.
 */
public final class PresenterFunctions implements Function, Consumer {
    public final Object owner;
    public final int kind;
    public final Object argument;

    public PresenterFunctions(Object owner, int kind, Object argument) {
        this.owner = owner;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public Object apply(Object values) {
        if (kind != 5) {
            throw new IllegalStateException("kind " + kind);
        }
        // Casts owner to ConfigReader and argument to a String key, then reads that key from the
        // values map passed in.
        return ((ConfigReader) owner).read((Map) values, (String) argument);
    }

    @Override
    public void accept(Object result) {
        if (kind != 9) {
            throw new IllegalStateException("kind " + kind);
        }
        // Only an OK result removes anything; any other result leaves the store unchanged. The
        // entry removed is keyed by the id value in the trip details' summary.
        if (result == PaymentAccountDeleteResult.OK) {
            ((CardStore) ((CardsRepository) owner).store).remove(((TripDetails) argument).summary.id.value);
        }
    }
}
