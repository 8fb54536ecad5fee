package app.messages2;

/**
 * A value that its owner replaces in place (the last coordinates stored, a data source's page
 * size); kind tells the holders apart.
 */
public final class ValueHolder {
    public final int kind;
    public Object value;

    public ValueHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
