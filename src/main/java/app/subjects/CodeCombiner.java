/*
 * Combines a click with the typed code into an event that confirms the profile's deletion.
 */
package app.subjects;

import app.actions.ProfileAction;
import app.actions.ProfileActionEvent;
import io.reactivex.rxjava3.functions.c_2;

/**
 * The app's merged combiners; the number picks the case: 5 makes a confirm click of the
 * verification code screen, with the code typed so far (null when it is no number), into the
 * event that confirms the profile's deletion.
 */
public final class CodeCombiner implements c_2 {
    public final int kind;

    public CodeCombiner(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object click, Object code) {
        Integer value;
        try {
            // String.valueOf turns null into text that fails to parse, and trim removes
            // surrounding spaces. For example, " 1234 " gives 1234 and "12a" gives null.
            value = Integer.valueOf(String.valueOf(code).trim());
        } catch (NumberFormatException e) {
            value = null;
        }
        // The click itself is not read; only the parsed code goes into the event.
        return new ProfileActionEvent(ProfileAction.CONFIRM_DELETE_PROFILE, value);
    }
}
