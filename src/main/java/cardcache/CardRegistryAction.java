/*
 * Deferred change to a CardRegistry for one CardItem, run as an RxJava Action, with the mode
 * chosen at construction selecting one of four updates. Each update keeps the token map, group map
 * and labels in step, then emits on the registry's change fields.
 */
package cardcache;

import java.util.Collection;
import java.util.Objects;

import cards.CardItem;

import io.reactivex.rxjava3.functions.Action;

import messages.EntityId;

public final class CardRegistryAction implements Action {
    public final CardItem event;
    public final CardRegistry registry;
    public final int mode;

    public CardRegistryAction(CardRegistry apiCardRegistry, CardItem cardItem, int mode) {
        this.mode=mode;
        registry=apiCardRegistry;
        event=cardItem;
    }

    @Override
    public final void run() {

        // Mode 0 drops a pending card, 1 stores or refreshes a card, 2 removes a stored card, and
        // any other value, negatives included, adds a pending card.
        switch (mode) {
            case 0:
                apiAdded();
                break;
            case 1:
                apiSelected();
                break;
            case 2:
                apiRemoved();
                break;
            default:
                apiUpdated();
                break;
        }
    }

    /**
     * Records the card as pending (label, token map and pending group), then emits it on
     * addedChanged.
     */
    private void apiUpdated() {
        registry.putCardLabel(event);
        registry.pendingByToken.put(event.card.paymentAccountId, event);
        CardRegistry.addToGroup(event, registry.pendingByGroup, registry.pendingChanged);
        registry.addedChanged.onNext(event);
    }

    private void apiSelected() {
        EntityId t = event.card.merchantId;
        boolean selected = event.card.isDefault;
        // Only a default card is stored per owner (the merchant the card belongs to); a non-default
        // card clears the owner slot only if it is the card currently there.
        if (selected) {
            registry.cardsByKey.put(t, event);
        } else {
            CardItem current = registry.cardsByKey.get(t);
            if (current != null && Objects.equals(current.card.paymentAccountId, event.card.paymentAccountId)) {
                registry.cardsByKey.remove(t);
            }
        }
        // Label, token map and group are refreshed whether or not the card is default, so
        // repeating mode 1 for one token updates it rather than duplicating it.
        registry.putCardLabel(event);
        registry.cardsByToken.put(event.card.paymentAccountId, event);
        CardRegistry.addToGroup(event, registry.keysByGroup, registry.labelsChanged);
        // Emits the live values view of cardsByToken first, then the single card.
        Collection<CardItem> cia = registry.cardsByToken.values();
        registry.cardsChanged.onNext(cia);
        registry.selectedChanged.onNext(event);
    }

    /**
     * When the token is not stored, nothing changes and nothing is emitted.
     */
    private void apiRemoved() {
        CardItem removed = registry.cardsByToken.remove(event.card.paymentAccountId);
        if (removed != null) {
            EntityId t = removed.card.merchantId;
            // Compares instances, not tokens: the merchant slot is cleared only when it holds the
            // very object just taken out of cardsByToken.
            if (removed == registry.cardsByKey.get(t)) {
                registry.cardsByKey.remove(t);
            }
            registry.labelsByToken.remove(removed.card.paymentAccountId);
            CardRegistry.removeFromGroup(removed, registry.keysByGroup, registry.labelsChanged);
            Collection<CardItem> cia = registry.cardsByToken.values();
            registry.cardsChanged.onNext(cia);
            registry.removedChanged.onNext(removed);
        }
    }

    private void apiAdded() {
        // The removed pending instance, not the argument, is what gets ungrouped and emitted on
        // updatedChanged.
        CardItem removed = registry.pendingByToken.remove(event.card.paymentAccountId);
        if (removed != null) {
            CardRegistry.removeFromGroup(removed, registry.pendingByGroup, registry.pendingChanged);
            // Because labels are shared, this also drops the label of a stored card with the same
            // token.
            registry.labelsByToken.remove(removed.card.paymentAccountId);
            registry.updatedChanged.onNext(removed);
        }
    }

}
