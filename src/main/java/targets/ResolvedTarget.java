/*
 * Pairs the mapper that gives a button's result with the session target the button shows. Both are
 * set once in the constructor and never change.
 */
package targets;

import dialogs.ResultMapper;

import session.SessionTarget;

/**
 * A dialog button: what it shows (target) and what it gives (result).
 */
public final class ResolvedTarget {
    public final ResultMapper result;
    public final SessionTarget target;

    public ResolvedTarget(ResultMapper result, SessionTarget target) {
        this.result = result;
        this.target = target;
    }
}
