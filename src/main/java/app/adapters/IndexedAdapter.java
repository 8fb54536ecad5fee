/*
 * Provider that delegates by kind; only kind 12, a CardRepository's cards, is handled.
 */
package app.adapters;

import app.cards.CardRepository;

import inject.Provider;

/**
 * Hands on what its target holds; kind picks the target. 12: the cards of a CardRepository.
 */
public final class IndexedAdapter implements Provider {
    public final int kind;
    public final Object target;

    public IndexedAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 12:
                // cards() is called on every get, and its result is not cached here.
                return ((CardRepository) target).cards();
        }
        // Any other kind returns null instead of throwing.
        return null;
    }
}
