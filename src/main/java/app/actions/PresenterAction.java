/*
 * Completion action, picked by kind, that turns off a presenter's progress indicator and then
 * leaves its current mode. Kind 8 makes an ApprovalPresenter leave edit mode; any other kind
 * closes a ProfilePresenter.
 */
package app.actions;

import app.dispatch.ApprovalPresenter;
import app.dispatch.ProfilePresenter;
import app.viewstate.DocumentCommand;
import app.viewstate.ProfileStateKey;

import io.reactivex.rxjava3.functions.Action;

/**
 * What a presenter does when its request completes: 8 the documents were submitted (progress off,
 * edit mode left), 9 the driver was logged out (progress off, the profile screen closes).
 */
public final class PresenterAction implements Action {
    public final int kind;
    public final Object presenter;

    public PresenterAction(int kind, Object presenter) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 8:
                ApprovalPresenter approval = (ApprovalPresenter) presenter;
                approval.sendCustom(DocumentCommand.SHOW_PROGRESS, Boolean.FALSE);
                approval.setEditMode(false);
                return;
            // Every kind except 8, not only 9, lands here and casts the presenter to
            // ProfilePresenter.
            default:
                ProfilePresenter profile = (ProfilePresenter) presenter;
                profile.setState(ProfileStateKey.SHOW_PROGRESS, Boolean.FALSE);
                profile.close();
                return;
        }
    }
}
