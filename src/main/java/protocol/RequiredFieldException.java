/*
 * An IOException that keeps the message name and the field name separately, so a caller can tell
 * which field was missing; for message M and field f the text reads "Required field M.f is not
 * set".
 */
package protocol;

import java.io.IOException;

/** Thrown when a message is written without one of its required fields. */
public final class RequiredFieldException extends IOException {
    public final String messageName;
    public final String fieldName;

    public RequiredFieldException(String messageName, String fieldName) {
        super("Required field " + messageName + "." + fieldName + " is not set");
        this.messageName = messageName;
        this.fieldName = fieldName;
    }
}
