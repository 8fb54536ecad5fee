/*
 * Looks the view up once, at construction, by id in the activity's content; findViewById gives
 * null when the id is absent.
 */
package app.view;

import android.app.Activity;
import android.view.View;

/**
 * A view of the activity's content found by its id (a page's back button).
 */
public final class AvatarView {
    public final View view;

    public AvatarView(Activity activity, int id) {
        this.view = activity.findViewById(id);
    }
}
