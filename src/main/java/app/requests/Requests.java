package app.requests;

/**
 * A request a presenter runs through its source (app.source.Source.execute): who asks, the source
 * it goes to, and which request it is (1: a time that is not in the list).
 */
public final class Requests {
    public final Object owner;
    public final Object source;
    public final int kind;

    private Requests(Object owner, Object source, int kind) {
        this.owner = owner;
        this.source = source;
        this.kind = kind;
    }

    public static Requests create(Object owner, Object source, int kind) {
        return new Requests(owner, source, kind);
    }
}
