/*
 * Passes the activity and id straight to TextView2 and adds nothing of its own.
 */
package mg;

import android.app.Activity;

import widgets.TextView2;

/**
 * A screen's text label found by its id.
 */
public class LabelView extends TextView2 {
    public LabelView(Activity activity, int id) {
        super(activity, id);
    }
}
