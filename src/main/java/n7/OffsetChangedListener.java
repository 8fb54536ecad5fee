/*
 * A tab-selected listener whose kind chooses what it does. Only kind 2 is handled, and for it
 * target is cast to DriverScheduledJobsActivity.
 */
package n7;

import com.google.android.material.tabs.TabLayout;
import com.lanviren.taxi.newdriver.view.DriverScheduledJobsActivity;

/**
 * The app's merged lambdas of this name; the number picks the case. 2: the scheduled jobs list's
 * tab-selected listener (added with the tabs' add-listener call, removed while a tab is selected
 * again): a tab picked expands the app bar, so the new tab's list shows from its top.
 */
public final class OffsetChangedListener implements TabLayout.OnTabSelectedListener {
    public final int kind;
    public final Object target;

    public OffsetChangedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onTabSelected(g_2 tab) {
        switch (kind) {
            // setExpanded(true) opens the activity's app bar fully on every tab selection.
            case 2:
                ((DriverScheduledJobsActivity) target).getAppBarLayout().setExpanded(true);
                return;
            default:
                // Any other kind throws IllegalStateException naming it, so a wrong kind fails on
                // the first tab selection.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
