/*
 * Immutable pairing of a verification option's case index with the presenter that owns it.
 */
package app.handlers;

/**
 * The details toggle of a verification option, bound to its presenter.
 */
public final class DetailsToggleButton {

    public final int caseIndex;
    public final Object owner;

    public DetailsToggleButton(int caseIndex, Object owner) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }
}
