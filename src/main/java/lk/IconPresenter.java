/*
 * Looks up the turn-on prompt's icon view once, in the constructor, so the activity's content view
 * must already be set.
 */
package lk;

import android.app.Activity;
import android.widget.ImageView;

import iq.com.amin.karbala.driver.R;

/**
 * The icon of the turn-on prompt (TurnOnActivity), found in the activity's layout.
 */
public final class IconPresenter {
    public final ImageView icon;

    public IconPresenter(Activity activity) {
        this.icon = (ImageView) activity.findViewById(R.id.turn_on_page_icon);
    }
}
