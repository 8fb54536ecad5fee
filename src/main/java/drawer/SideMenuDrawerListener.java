/*
 * Handles drawer events by kind: only the slide event does anything, and the owner is cast to the
 * main screen only when a slide arrives.
 */
package drawer;

import android.view.View;
import androidx.drawerlayout.widget.DrawerLayout;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;

/**
 * The side menu drawer's listeners, by kind: 1 keeps the main screen's toolbar toggle at the
 * drawer's slide offset.
 */
public final class SideMenuDrawerListener implements DrawerLayout.DrawerListener {
    public final int kind;
    public final Object owner;

    public SideMenuDrawerListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // Any kind other than 1 throws on the first slide; for kind 1, slideOffset runs from 0
        // (closed) to 1 (open), so the toggle follows the drawer, and an owner that is not a
        // DriverMainActivity throws ClassCastException.
        if (kind != 1) {
            throw new IllegalStateException("no listener " + kind);
        }
        ((DriverMainActivity) owner).drawerToggle.setProgress(slideOffset);
    }

    /**
     * Opened, closed and state change events are ignored for every kind, without any kind check.
     */
    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
