/*
 * Clears AccountMergeFlow's busy flag; kind 0, used by sendVerification, and kind 1, used by
 * submitCode, do the same thing.
 */
package app.phoneverification;

import io.reactivex.rxjava3.functions.Action;

public final class SendingResetTask implements Action {
    public final int kind;
    public final AccountMergeFlow presenter;

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        switch (this.kind) {
            case 0:
                this.presenter.setSending(false);
                return;
            default:
                this.presenter.setSending(false);
                return;
        }
    }

    public SendingResetTask(AccountMergeFlow accountMergeFlow, int i) {
        this.kind = i;
        this.presenter = accountMergeFlow;
    }
}
