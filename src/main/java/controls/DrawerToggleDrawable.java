/*
 * A DrawerArrowDrawable built with the activity as its context, adding no behaviour of its own.
 */
package controls;

import android.app.Activity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

/**
 * The side menu's toolbar icon: a burger that turns into an arrow as the drawer opens (progress 0
 * to 1).
 */
public final class DrawerToggleDrawable extends DrawerArrowDrawable {
    public DrawerToggleDrawable(Activity activity) {
        super(activity);
    }
}
