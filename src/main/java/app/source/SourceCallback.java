package app.source;

/**
 * The callback a presenter hands its source with a request (Source.execute): the source it is of,
 * and which callback it is (7: the time selection's).
 */
public final class SourceCallback {
    public final Source source;
    public final int kind;

    public SourceCallback(Source source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
