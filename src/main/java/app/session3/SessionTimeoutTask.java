/*
 * Runnable tasks of a SessionLifecycle, picked by kind. Kind 0 acts only while the lifecycle is
 * attached: it takes a fid token from the app strings, stores it as FidInfo on the ScreenConfig
 * view listener, tells a BaseActivity, nudges polling, and re-arms timeoutRunnable with a delay of
 * 3000. Other kinds clear the FidInfo, tell the activity it was cleared, and re-arm
 * timeoutRunnable with a delay of 60000. Both cast viewListener to ScreenConfig.
 */
package app.session3;

import android.app.Activity;

import androidx.activity.g_2;

import app.fid.FidInfo;

import locale.LocalizedStrings;

import gb.PollingHolder;
import gb.PollingTask;

import wi.ScreenConfig;

import xg.BaseActivity;

public final class SessionTimeoutTask implements Runnable {
    public final int kind;
    public final SessionLifecycle owner;

    public SessionTimeoutTask(SessionLifecycle sessionLifecycle, int i) {
        this.kind = i;
        this.owner = sessionLifecycle;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SessionLifecycle sessionLifecycle = this.owner;
                // Nothing happens once the owner is detached; the task only acts on an attached
                // lifecycle.
                if (sessionLifecycle.attached) {
                    LocalizedStrings appStrings = sessionLifecycle.settingsHolder.sessionHandler.appContext.getStrings();
                    ScreenConfig screenConfig = (ScreenConfig) sessionLifecycle.viewListener;
                    String fidToken = appStrings.getFidToken();
                    screenConfig.fidInfo = new FidInfo(fidToken, null, null, null);
                    Activity activity = screenConfig.activity;
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).onFidReceived(fidToken, null, null, null);
                    }
                    PollingHolder pollingHolder = sessionLifecycle.settingsHolder.polling;
                    if (pollingHolder.active) {
                        PollingTask pollingTask = pollingHolder.task;
                        // Polling is scheduled at once only when it is active and its task has
                        // nothing pending, so this never adds a second schedule to one already
                        // waiting.
                        if (pollingTask.pending.isEmpty()) {
                            pollingTask.schedule(0L);
                        }
                    }
                    // Removing the earlier posting first means each run restarts the delay rather
                    // than queuing another run.
                    sessionLifecycle.uiHandler.removeCallbacks(sessionLifecycle.timeoutRunnable);
                    sessionLifecycle.uiHandler.postDelayed(sessionLifecycle.timeoutRunnable, 3000L);
                    return;
                }
                return;
            default:
                SessionLifecycle sessionLifecycle2 = this.owner;
                ScreenConfig screenConfig2 = (ScreenConfig) sessionLifecycle2.viewListener;
                screenConfig2.fidInfo = null;
                Activity activity2 = screenConfig2.activity;
                if (activity2 instanceof BaseActivity) {
                    ((BaseActivity) activity2).onFidCleared();
                }
                g_2 runnable = sessionLifecycle2.timeoutRunnable;
                sessionLifecycle2.uiHandler.removeCallbacks(runnable);
                sessionLifecycle2.uiHandler.postDelayed(runnable, 60000L);
                return;
        }
    }
}
