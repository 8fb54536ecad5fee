/*
 * A Runnable that acts on a view or an activity chosen by kind. Kind 2 reports the activity fully
 * drawn, kind 1 fits a swipe button's label to the button, and any other kind throws.
 */
package controls;

import android.text.TextUtils;

import com.lanviren.taxi.newdriver.widget.SlideToActionView;

/**
 * What a screen runs on a view once it is laid out, by kind: 1 keeps a swipe button's label within
 * the button's real width (a longer text ends in an ellipsis); 2 tells the system that the main
 * screen (DriverMainActivity) is fully drawn.
 */
public final class DeferredAction implements Runnable {
    public final Object view;
    public final int kind;

    public DeferredAction(Object view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 2 is checked first and returns, so for it view must be an Activity.
        if (kind == 2) {
            ((android.app.Activity) view).reportFullyDrawn();
            return;
        }
        if (kind != 1) {
            throw new IllegalStateException("kind " + kind);
        }
        SlideToActionView button = (SlideToActionView) view;
        // Reads the button's width when it runs, so it must run after layout; before layout,
        // getWidth is 0.
        button.label.setMaxWidth(button.getWidth());
        button.label.setSingleLine(true);
        button.label.setEllipsize(TextUtils.TruncateAt.END);
    }
}
