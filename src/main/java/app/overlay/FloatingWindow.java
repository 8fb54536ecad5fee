/*
 * Shows one inflated layout above other apps through the WindowManager, wrapped in a FrameLayout
 * root that is the unit added and removed. The constructor builds the window's layout params,
 * inflates the content into the root and hooks a layout-change listener on the root. show and hide
 * then attach or detach that root, with state keeping the two calls paired. calculatePosition
 * turns a display frame into the top-left offsets that the window's gravity expects.
 */
package app.overlay;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.driver.ui.LayoutChangeListener;

import kotlin.Pair;

/**
 * A window of the app over the other apps (an overlay of the window manager): its root container
 * holds the content made from a layout. While shown it keeps its place on the display: when the
 * display's frame changes size (LayoutChangeListener 1) it is placed again (calculatePosition).
 */
public class FloatingWindow {
    public final Context context;
    public final WindowManager windowManager;
    public final WindowManager.LayoutParams layoutParams;
    public final FrameLayout root;
    public final View content;
    public FloatingWindowState state = FloatingWindowState.HIDDEN;
    /** The size of the display's frame the window was last placed in. */
    public int displayWidth;
    public int displayHeight;

    public FloatingWindow(Context context, int layoutId) {
        this.context = context;
        this.windowManager = context.getSystemService(WindowManager.class);
        // WRAP_CONTENT sizes the window to its content; FLAG_NOT_FOCUSABLE leaves key input with
        // the app behind it; TRANSLUCENT gives the window a pixel format with transparency.
        this.layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // TOP | START makes layoutParams.x and y offsets from the top-left corner, the same origin
        // calculatePosition works from.
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        this.root = new FrameLayout(context);
        // Inflating with root as parent but attachToRoot false gives the content the FrameLayout's
        // layout params without adding it; the next line adds it.
        this.content = LayoutInflater.from(context).inflate(layoutId, root, false);
        root.addView(content);
        root.addOnLayoutChangeListener(new LayoutChangeListener(1, this));
    }

    public final View contentView() {
        return content;
    }

    public final View rootContainer() {
        return root;
    }

    public final void readDisplayFrame(Rect rect) {
        root.getWindowVisibleDisplayFrame(rect);
    }

    /** The window's place in the frame: centred across it, an eighth of its height from its top. */
    public Pair<Integer, Integer> calculatePosition(Rect frame) {
        // Example: frame left 0 and width 1080 with content 600 wide gives x = 0 + 240 = 240.
        // Content wider than the frame clamps to the frame's left edge, and before the first
        // layout getWidth is 0, so x lands at the frame's midpoint.
        int x = frame.left + Math.max(0, (frame.width() - content.getWidth()) / 2);
        // Frame top 50 and height 1920 give y = 50 + 240 = 290.
        int y = frame.top + frame.height() / 8;
        return new Pair<>(x, y);
    }

    public final void show() {
        // The window manager rejects a root it already holds, so a shown window returns early.
        if (state == FloatingWindowState.SHOWN) {
            return;
        }
        windowManager.addView(root, layoutParams);
        state = FloatingWindowState.SHOWN;
    }

    public final void hide() {
        // Likewise removeView fails for a root that is not attached, so a hidden window is left
        // alone.
        if (state == FloatingWindowState.HIDDEN) {
            return;
        }
        windowManager.removeView(root);
        state = FloatingWindowState.HIDDEN;
    }
}
