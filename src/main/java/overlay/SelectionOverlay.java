/*
 * Shows or hides the overlay's view. Both calls do nothing while view is null, and neither changes
 * the visible flag.
 */
package overlay;

import android.view.View;

/**
 * The view shown over the map while several markers are selected.
 */
public class SelectionOverlay {
    public boolean visible;
    public View view;

    public void show() {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
