/*
 * Builds a one-button alert from the target: the target's result is the only action and its inner
 * target's text the only label.
 */
package dialogs;

import targets.ResolvedTarget;

/**
 * An alert with one button: its text and its result come from the target.
 */
public final class ShowRequest extends Dialog {
    public ShowRequest(String title, String message, ResolvedTarget target) {
        this.title = title;
        this.message = message;
        actions.add(target.result);
        labels.add(target.target.text);
    }
}
