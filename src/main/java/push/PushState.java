/*
 * A plain mutable holder with public fields and no methods; a new instance starts unregistered
 * with a null token.
 */
package push;

/**
 * The push registration of the session: whether it is registered, and with which token.
 */
public class PushState {
    public boolean registered;
    public String token;
}
