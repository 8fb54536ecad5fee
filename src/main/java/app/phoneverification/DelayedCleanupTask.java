/*
 * Run for a ProgressStep. Kind 0 closes the progress screen and completes the step, but first
 * honours a two-second minimum display time when keepMinimumDuration is set. Any other kind only
 * forgets the screen and resets its shown time.
 */
package app.phoneverification;

import io.reactivex.rxjava3.functions.Action;

public final class DelayedCleanupTask implements Action {
    public final int kind;
    public final ProgressStep owner;

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        switch (this.kind) {
            case 0:
                // keeps the progress screen visible for at least two seconds
                if (this.owner.keepMinimumDuration) {
                    if (this.owner.progressScreen == null) {
                        // With the minimum duration on and no screen, this returns without
                        // completing the step.
                        return;
                    }
                    long elapsed = System.currentTimeMillis() - this.owner.shownAt;
                    // Example: a screen shown 500 ms ago posts a delayed task for the remaining
                    // 1500 ms and returns without completing the step.
                    if (elapsed < 2000) {
                        this.owner.host.env.uiHandler().postDelayed(new androidx.activity.PhoneVerificationDelayedStep(25, this.owner), 2000 - elapsed);
                        return;
                    }
                }
                if (this.owner.progressScreen != null) {
                    this.owner.progressScreen.dismiss();
                    // Cleared after dismissal, so a later run does not dismiss it again.
                    this.owner.progressScreen = null;
                }
                this.owner.complete();
                return;
            default:
                this.owner.progressScreen = null;
                // A shown time of 0 goes with having no screen.
                this.owner.shownAt = 0;
                return;
        }
    }

    public DelayedCleanupTask(ProgressStep progressStep, int i) {
        this.kind = i;
        this.owner = progressStep;
    }
}
