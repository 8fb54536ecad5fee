/*
 * A single shared instance with no state, created when the class loads.
 */
package holder;

/**
 * Process-wide holder; ConnectThread only checks that it is there.
 */
public final class Holder {

    public static final Holder instance = new Holder();
}
