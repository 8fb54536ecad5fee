/*
 * Drives a delayed hide for a map layer from its gesture mode and its latest location state. Both
 * onStateChanged and onModeChanged go through scheduleHide, which keeps hideRunnable posted on the
 * view with a 30-second delay only while the mode is DISABLED and wantsHidden is false, and
 * removes it in every other case. The runnable's scheduled flag records whether a post is pending,
 * so posting and removing stay paired. stopAnimation marks the layer suppressed, drops its
 * subscription and disposables, and cancels a pending hide.
 */
package app.animation;

import messages.EntityId;

import registry.SubscriptionRegistry;

import schedule.HideRunnable;

import settings.Prefs;

import ui.UiHandler;

public abstract class AbstractAnimationController extends BaseMapLayer {
    public boolean wantsHidden;
    public final HideRunnable hideRunnable = new HideRunnable(this, 0);
    public final UiHandler view;

    public AbstractAnimationController(UiHandler uiHandler, Prefs prefs, EntityId entityId, LocationCallback locationCallback) {
        super(prefs, entityId, locationCallback);
        this.view = uiHandler;
    }

    @Override
    public final void onStateChanged(boolean visible, boolean ready) {
        // True only when the state is both ready and visible; visible but not ready gives false,
        // which lets a hide be scheduled in DISABLED mode.
        this.wantsHidden = ready && visible;
        this.scheduleHide();
    }

    @Override
    public final void onModeChanged() {
        this.scheduleHide();
    }

    public final void scheduleHide() {
        if (this.mode == GestureMode.DISABLED && !this.wantsHidden) {
            HideRunnable runnable = this.hideRunnable;
            // Repeated calls while a post is pending add nothing, so the 30 s delay runs from the
            // first call, not the latest.
            if (!runnable.scheduled) {
                this.view.postDelayed(runnable, 30000);
                runnable.scheduled = true;
            }
        } else {
            HideRunnable runnable = this.hideRunnable;
            if (runnable.scheduled) {
                this.view.removeCallbacks(runnable);
                runnable.scheduled = false;
            }
        }
    }

    public final void stopAnimation() {
        this.suppressed = true;
        SubscriptionRegistry.unsubscribe(this.subscription);
        this.disposables.clear();
        HideRunnable runnable = this.hideRunnable;
        if (runnable.scheduled) {
            this.view.removeCallbacks(runnable);
            runnable.scheduled = false;
        }
    }

    public abstract GestureMode resolveMode();
}
