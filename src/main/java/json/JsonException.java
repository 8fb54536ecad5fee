/*
 * A checked exception that carries only a message.
 */
package json;

/**
 * A JSON value that is missing, of another type, or can't be written.
 */
public final class JsonException extends Exception {

    public JsonException(String message) {
        super(message);
    }
}
