/*
 * Immutable holder: the field error code and its details are set once in the constructor and
 * exposed as public final fields.
 */
package app.ui.event;

import app.validation.FieldError;
import app.validation.FieldErrorDetails;

/**
 * What the server found wrong with an account update (SHOW_UPDATE_ACCOUNT_ERROR): the field error
 * and its details.
 */
public final class ValidationError {
    public final FieldError code;
    public final FieldErrorDetails details;

    public ValidationError(FieldError code, FieldErrorDetails details) {
        this.code = code;
        this.details = details;
    }
}
