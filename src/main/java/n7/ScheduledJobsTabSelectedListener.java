/*
 * A tab-selected listener whose kind chooses what it does. Only kind 1 is handled, with target
 * cast to ScheduledJobsTabListener. The selection is recorded first and only then may the callback
 * run, so the stored value is current even when no callback runs.
 */
package n7;

import com.google.android.material.tabs.TabLayout;

import java.util.function.Consumer;

import app.driver.ui.ScheduledJobsTabListener;

/**
 * The app's merged lambdas of this name; the number picks the case. 1: the scheduled jobs tabs'
 * own listener: keeps the picked tab's index and, unless the tab is being selected again
 * (restoring), hands the index to the tabs' pendingCallback.
 */
public final class ScheduledJobsTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final int kind;
    public final Object target;

    public ScheduledJobsTabSelectedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onTabSelected(g_2 tab) {
        switch (kind) {
            case 1: {
                ScheduledJobsTabListener tabs = (ScheduledJobsTabListener) target;
                // The tab's e value is stored through setSelectedIndex even while restoring, so
                // the restored tab is still remembered.
                tabs.setSelectedIndex(tab.e);
                // The callback is read once, so the null check and the call use the same one.
                Consumer callback = tabs.getPendingCallback();
                // For example, restoring with a callback set stores the value but skips the call,
                // and not restoring with no callback also only stores it.
                if (!tabs.getRestoring() && callback != null) {
                    callback.accept(tab.e);
                }
                return;
            }
            default:
                // Any other kind throws IllegalStateException naming it.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
