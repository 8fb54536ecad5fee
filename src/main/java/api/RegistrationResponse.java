/*
 * Plain mutable holder whose fields both stay null until set; the result is untyped.
 */
package api;

/**
 * The server's answer to an installation's registration: the identifier it gave, if any, and the
 * result.
 */
public final class RegistrationResponse {
    public Identifier identifier;
    public Object result;
}
