/*
 * Wraps a single token string in a holder with one final field.
 */
package app.ui.event;

public final class Token {

    public Token(String token) {
        this.value = token;
    }

    public final String value;
}
