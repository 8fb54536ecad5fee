/*
 * Handles the results of AccountMergeFlow's requests by kind. Kind 0 handles a change or merge
 * response, and kind 1 its failure; kind 2 handles the identity check response, and any other kind
 * its failure. Together they take the flow from the check, through optional password or merge
 * prompts, to finishing the screen.
 */
package app.phoneverification;

import app.lists.ListUtils;
import app.ui.event.CodeEntryAction;
import app.ui.event.CodeEntryEvent;
import app.ui.event.ResultPair;
import app.ui.event.ResultWithConfig;
import io.reactivex.rxjava3.functions.Consumer;
import messages.Conflict;
import messages.IdentityChangeResponse;
import messages.IdentityCheckResponse;
import messages.ObsoleteUpdateState;
import messages.VerificationResult;

public final class ResponseHandler implements Consumer {
    public final int kind;
    public final AccountMergeFlow presenter;

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                IdentityChangeResponse response = (IdentityChangeResponse) obj;
                ObsoleteUpdateState code = response.status;
                // When the contact belongs to another account, the user is asked to confirm a
                // merge and the screen stays open.
                if (ObsoleteUpdateState.PHONE_IS_USED_BY_ANOTHER_ACCOUNT == code || ObsoleteUpdateState.EMAIL_IS_USED_BY_ANOTHER_ACCOUNT == code) {
                    this.presenter.dispatch(new CodeEntryAction(CodeEntryEvent.REQUEST_CONFIRM_MERGE));
                } else {
                    // The subclass decides every other status. A null answer keeps the screen
                    // open; true finishes right to left, and false finishes left to right.
                    Boolean merge = this.presenter.checkAccountConflict(code);
                    if (merge != null) {
                        this.presenter.rightToLeft = merge.booleanValue();
                        this.presenter.finish();
                    }
                }
                return;
            case 1:
                Throwable error = (Throwable) obj;
                // A failed change closes the screen left to right without reporting the error.
                this.presenter.rightToLeft = false;
                this.presenter.finish();
                return;
            case 2:
                IdentityCheckResponse result = (IdentityCheckResponse) obj;
                if (VerificationResult.SUCCEEDED == result.status) {
                    // Stored so that later actions 6 and 8 know whether to prompt the user before
                    // sending.
                    this.presenter.mergeReady = result.mergeAvailable;
                    if (this.presenter.mergeAllowed) {
                        this.presenter.dispatch(new CodeEntryAction(CodeEntryEvent.REQUEST_CURRENT_PASSWORD));
                    } else {
                        this.presenter.sendVerification();
                    }
                } else if (!ListUtils.isNotEmpty(result.conflicts)) {
                    ResultWithConfig params = new ResultWithConfig(this.presenter.contact, result.status);
                    this.presenter.dispatch(new CodeEntryAction(CodeEntryEvent.SHOW_PROFILE_ERROR, params));
                } else {
                    ResultPair params = new ResultPair(this.presenter.contact, (Conflict) result.conflicts.get(0));
                    this.presenter.dispatch(new CodeEntryAction(CodeEntryEvent.NOTIFY_PROFILES_CONFLICT, params));
                }
                return;
            default:
                Throwable error2 = (Throwable) obj;
                // Only a failed identity check is reported to the logger before the screen closes.
                this.presenter.logger.report(error2);
                this.presenter.rightToLeft = false;
                this.presenter.finish();
                return;
        }
    }

    public ResponseHandler(AccountMergeFlow accountMergeFlow, int i) {
        this.kind = i;
        this.presenter = accountMergeFlow;
    }
}
