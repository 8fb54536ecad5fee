/*
 * Action run when the manager call-back request ends or succeeds; it either clears the order
 * presenter's progress flag or marks the request and shows its notification.
 */
package app.dispatch;

import io.reactivex.rxjava3.functions.Action;

import managers.ManagerContact;

import properties.ManagerProperty;

/**
 * The manager contact screen's callbacks, chosen by kind: 0 hides the progress once the call-back
 * request has ended, 1 tells the driver that the manager will call.
 */
public final class ManagerCallback implements Action {
    public final OrderPresenter presenter;
    public final int kind;

    public ManagerCallback(OrderPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                presenter.setProperty(ManagerProperty.SHOW_PROGRESS, Boolean.FALSE);
                return;
            // Every kind other than 0 lands here: the view, which must be a ManagerContact, is
            // marked requested before the notification is shown.
            default:
                ((ManagerContact) presenter.view).requested = true;
                presenter.show(ManagerProperty.SHOW_CONTACT_MANAGER_NOTIFICATION);
        }
    }
}
