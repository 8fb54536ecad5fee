/*
 * Runs as an RxJava Action on an OrderPresenter: mode 0 hides progress by setting SHOW_PROGRESS to
 * false, and any other mode reloads the presenter.
 */
package app.dispatch;

import io.reactivex.rxjava3.functions.Action;

import properties.ManagerProperty;

public final class DismissProgressAction implements Action {
    public final int mode;
    public final OrderPresenter target;

    public DismissProgressAction(OrderPresenter target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.target.setProperty(ManagerProperty.SHOW_PROGRESS, Boolean.FALSE);
                break;
            default:
                this.target.reload();
                break;
        }
    }
}
