/*
 * Pairs a presenter, typed Object, with a case index, both fixed at construction.
 */
package app.phoneverification;

/**
 * The callback of a verification option, bound to its presenter.
 */
public final class AuthCallback {

    public final Object presenter;
    public final int caseIndex;

    public AuthCallback(Object presenter, int caseIndex) {
        this.presenter = presenter;
        this.caseIndex = caseIndex;
    }
}
