/*
 * Runs a stored call when the action fires. The target and argument are bound at construction, and
 * run casts them and saves the upload into the document storage.
 */
package app.common;

import app.storage.DocumentStorage;
import app.uploads.DocumentUpload;

import io.reactivex.rxjava3.functions.Action;

/**
 * Action that runs the callback chosen by its case on the bound values.
 */
public final class CommonActionDispatcher implements Action {

    private final Object target;
    private final int caseIndex;
    private final Object argument;

    public CommonActionDispatcher(Object target, int caseIndex, Object argument) {
        this.target = target;
        this.caseIndex = caseIndex;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (caseIndex) {
            // Every case index comes here, so the target must be a DocumentStorage and the
            // argument a DocumentUpload, or run throws ClassCastException.
            default:
                ((DocumentStorage) target).save((DocumentUpload) argument);
        }
    }
}
