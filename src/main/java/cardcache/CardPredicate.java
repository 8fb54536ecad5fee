/*
 * Predicate with several modes that compares payment-account map entries, Pix accounts or trip
 * records against one EntityId. The mode chosen at construction decides how the argument is cast
 * and what counts as a match.
 */
package cardcache;

import java.util.Objects;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import messages.EntityId;

import app.api.GoPayAccount;
import app.api.MtnAccount;
import app.api.PixAccount;
import trips.TripRecord;

public final class CardPredicate implements Predicate {

    public final int mode;
    public final EntityId target;

    public CardPredicate(EntityId f, int predicateSelector) {
        mode = predicateSelector;
        target = f;
    }

    @Override
    public final boolean test(Object o) {
        boolean matches = false;
        switch (mode) {
            case 0:
                // Modes 0 and 1 expect a Map.Entry whose value has a non-null paymentAccountId,
                // because equals is called on it.
                matches = ((Map.Entry<EntityId, GoPayAccount>) o).getValue().paymentAccountId.equals(target);
                break;
            case 1:
                matches = ((Map.Entry<EntityId, MtnAccount>) o).getValue().paymentAccountId.equals(target);
                break;
            case 2:
                // Mode 2 changes the entry's list in place: it removes every Pix account with the
                // target id, then matches only if the list ends up empty. For example, [A, target]
                // loses target and does not match, while [target] becomes empty and matches.
                Map.Entry<EntityId, List<PixAccount>> p = (Map.Entry<EntityId, List<PixAccount>>) o;
                List<PixAccount> pills = p.getValue();
                CardPredicate pd = new CardPredicate(target, 3);
                pills.removeIf(pd);
                boolean empty = pills.size() == 0;
                matches = empty;
                break;
            case 3:
                matches = ((PixAccount) o).paymentAccountId.equals(target);
                break;
            default:
                TripRecord tripRecord = (TripRecord) o;
                // Default mode matches trip records whose id differs from target; Objects.equals
                // tolerates null on either side.
                matches = !Objects.equals(target, tripRecord.id);
                break;
        }

        return matches;
    }

}
