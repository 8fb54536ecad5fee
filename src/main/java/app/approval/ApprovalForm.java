package app.approval;

import java.util.ArrayList;
import java.util.function.Predicate;

/**
 * The approval screen's form: each check is given whether to show its error and tells whether its
 * field is valid.
 */
public final class ApprovalForm {
    public final ArrayList<Predicate<Boolean>> checks = new ArrayList<>();

    /**
     * Runs every check (so each can show its error) and tells whether all passed.
     */
    public final boolean isValid(boolean showErrors) {
        boolean valid = true;
        for (Predicate<Boolean> check : checks) {
            valid &= check.test(showErrors);
        }
        return valid;
    }
}
