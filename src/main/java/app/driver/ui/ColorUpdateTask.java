/*
 * Runs as a TintedIconBinder's enable action (variant 1) or disable action (variant 0). It sets
 * the binder's dark flag, retints the icon, then forwards to the wrapped action.
 */
package app.driver.ui;

import actions.Action;

public final class ColorUpdateTask implements Runnable {
    public final TintedIconBinder owner;
    public final Runnable action;
    public final int variant;

    public ColorUpdateTask(TintedIconBinder iconBinder, Action nextAction, int variant) {
        this.variant = variant;
        this.owner = iconBinder;
        this.action = nextAction;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0:
                owner.darkMode = false;
                owner.applyTint();
                // The wrapped action is skipped when none was given or the binder is disabled. The
                // tint is still refreshed, to the light colour when disabled.
                if (action != null && owner.enabled) {
                    action.run();
                }
                return;
            default:
                owner.darkMode = true;
                owner.applyTint();
                if (action != null && owner.enabled) {
                    action.run();
                }
        }
    }
}
