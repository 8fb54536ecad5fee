package app.common;

/**
 * A cache of one value under one key, kept for its owner (DistanceFormatProvider's formats, kind
 * 0).
 */
public final class CommonCreditCardErrorType {
    public final Object owner;
    public final int kind;
    public Object key;
    public Object value;

    public CommonCreditCardErrorType(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
