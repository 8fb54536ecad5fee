/*
 * Action whose only handled kind, 26, wipes every map in a CardRegistry and then publishes an
 * empty list on each of its three change streams.
 */
package app.actions;

import cardcache.CardRegistry;

import io.reactivex.rxjava3.functions.Action;

import java.util.Collections;

/**
 * The app's merged actions of this name; the number picks the case. Case 26: a session event
 * empties the card registry, which reports its empty lists.
 */
public final class MultiAction implements Action {
    public final int kind;
    public final Object target;

    public MultiAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 26: {
                CardRegistry registry = (CardRegistry) target;
                // All six maps are cleared before any event is sent, so a subscriber reacting to
                // an empty list never sees leftover entries.
                registry.cardsByKey.clear();
                registry.cardsByToken.clear();
                registry.pendingByToken.clear();
                registry.labelsByToken.clear();
                registry.keysByGroup.clear();
                registry.pendingByGroup.clear();
                // Collections.emptyList is immutable, so subscribers must not add to the list they
                // receive.
                registry.cardsChanged.onNext(Collections.emptyList());
                registry.labelsChanged.onNext(Collections.emptyList());
                registry.pendingChanged.onNext(Collections.emptyList());
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
