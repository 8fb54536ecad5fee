package app.validation;

import java.util.ArrayList;
import java.util.function.Predicate;

/**
 * A settings form's checks: each is given whether to show its error and tells whether its field is
 * valid.
 */
public final class FormValidator {
    public final ArrayList<Predicate<Boolean>> checks = new ArrayList<>();

    /**
     * Runs every check (so each can show its error) and tells whether all passed.
     */
    public final boolean validate(boolean showErrors) {
        boolean valid = true;
        for (Predicate<Boolean> check : checks) {
            valid &= check.test(showErrors);
        }
        return valid;
    }
}
