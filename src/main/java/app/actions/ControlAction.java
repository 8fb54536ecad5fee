/*
 * Runnable that, whatever its kind, syncs the taximeter notice with the control's ready flag: the
 * notice is visible while the control is not ready and hidden once it is.
 */
package app.actions;

import app.controller.ControllerBundle;
import app.screen.TaximeterControl;

/**
 * The screens' merged click actions; the number picks the case. 27: a click on the taximeter
 * (app.screen.TaximeterControl) shows its notice again (why the amount is in error) while the
 * connection is not ready, and hides it once it is.
 */
public final class ControlAction implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object target;

    public ControlAction(Object owner, int kind, Object target) {
        this.owner = owner;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Only a default branch exists, so every kind, not just 27, casts owner to
            // TaximeterControl and target to ControllerBundle.
            default:
                TaximeterControl control = (TaximeterControl) owner;
                ((ControllerBundle) target).notice.setVisible(!control.ready);
                break;
        }
    }
}
