/*
 * Gives the user page what it needs from the activity list of the ActivityScreenNavigator: a
 * PermissionRequester built on the top activity, and a way to close the page and open the side
 * menu's drawer. navigator is the page itself.
 */
package screens;

import android.app.Activity;
import android.content.Context;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.host.ActivityScreenNavigator;

import base.SideMenuActivity;

import iq.com.amin.karbala.driver.R;

import permissions.PermissionRequester;

/**
 * What the user page runs with: its navigator (the page itself, whose exit closes it), runtime
 * permissions asked from the screen shown, and the side menu of the screen beneath it.
 */
public final class ProfileServices {
    public final ProfileScreen screen;
    public final ActivityScreenNavigator activities;
    public final Object navigator;

    public ProfileServices(ProfileScreen screen, ActivityScreenNavigator activities) {
        this.screen = screen;
        this.activities = activities;
        this.navigator = screen;
    }

    /** Permissions asked from the activity shown (the application while none is). */
    public final PermissionRequester permissions() {
        // The last activity in the list is taken as the one shown; with an empty list the
        // application context is used.
        Context context = activities.activities.isEmpty()
                ? activities.application : activities.activities.get(activities.activities.size() - 1);
        return new PermissionRequester(context);
    }

    /** Leaves the page for the side menu: the page closes and the menu's drawer beneath it opens. */
    public final void openMenu() {
        SideMenuActivity menu = null;
        // Later matches overwrite earlier ones, so the last unfinished SideMenuActivity in the
        // list is chosen.
        for (Activity activity : activities.activities) {
            if (activity instanceof SideMenuActivity && !activity.isFinishing()) {
                menu = (SideMenuActivity) activity;
            }
        }
        // The page closes before the drawer is looked up; with no menu activity or no drawer view,
        // only the close happens.
        screen.exit();
        DrawerLayout drawer = menu != null ? (DrawerLayout) menu.findViewById(R.id.side_menu_drawer_layout) : null;
        if (drawer != null) {
            drawer.openDrawer(GravityCompat.START);
        }
    }
}
