/*
 * Runs one of two recurring jobs for a DialogController, chosen by kind. Kind 0 resets daily state
 * and posts controller.midnightTask for the next day boundary. Every other kind refreshes and
 * posts controller.periodicRefresh one minute later.
 */
package app.dialog;

import app.clock.ClockUtils;
import app.time.TimeConfig;

public final class DelayedTask implements Runnable {
    /**
     * 0 selects the daily reset; any other value selects the one-minute refresh.
     */
    public final int kind;
    public final DialogController owner;

    public DelayedTask(DialogController dialogController, int n) {
        this.kind = n;
        this.owner = dialogController;
    }

    @Override
    public final void run() {
        DialogController controller = this.owner;
        switch (this.kind) {
            case 0: {
                controller.resetDaily();
                int n = TimeConfig.mode;
                long now = System.currentTimeMillis();
                // time left until the next day boundary, shifted by the clock offset
                long l = 0x5265C00L - (ClockUtils.getTimeOffset() + now) % 0x5265C00L;
                controller.handler.postDelayed(controller.midnightTask, l);
                return;
            }
            default: {
                controller.refresh();
                // Kind 1 and any larger or negative kind all land here.
                controller.handler.postDelayed(controller.periodicRefresh, 60000L);
                return;
            }
        }
    }
}
