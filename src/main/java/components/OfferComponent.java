/*
 * Keeps the offer screen's favourite flag and hands it out as an Optional: Optional.ofNullable
 * turns a flag that is still null into an empty Optional.
 */
package components;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.i_2;

import java.util.Optional;

/**
 * The offer screen's own state: whether the offer's passenger is one of the driver's favourites
 * (null while not known).
 */
public final class OfferComponent {
    public Boolean favorite;

    /** The favourite state once: an Optional of the flag, empty while it is not known. */
    public i_2 favoriteState() {
        return Maybe.m(Optional.ofNullable(favorite));
    }
}
