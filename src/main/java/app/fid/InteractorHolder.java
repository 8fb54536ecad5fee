/*
 * Bundles two interactors with the kind that selects how they are used; all three are fixed at
 * construction.
 */
package app.fid;

/**
 * The interactors of a screen, chosen by kind: 0 is the profile deletion's (the request source and
 * the location writer).
 */
public final class InteractorHolder {
    public final Object source;
    public final Object location;
    public final int kind;

    public InteractorHolder(Object source, Object location, int kind) {
        this.source = source;
        this.location = location;
        this.kind = kind;
    }
}
