/*
 * Base of the view model's widget bindings. Each property registers with its owner on construction
 * and keeps its own state. Setters update the widget at once when a view exists, and bind
 * reapplies everything when one attaches. The selector maps the owner's view to this property's
 * widget.
 */
package viewprops;

import android.view.View;

import java.util.function.Function;

import screens.ScreenViewModel;

/**
 * A widget's state kept by a view model: whether it is shown and takes input, applied to the
 * widget that the selector picks from the attached view, now and whenever the view attaches.
 */
public class ViewProperty {
    public final ScreenViewModel owner;
    public final Function selector;
    public boolean visible = true;
    public boolean enabled = true;

    public ViewProperty(ScreenViewModel owner, Function selector) {
        this.owner = owner;
        this.selector = selector;
        // Registering in the constructor adds every subclass instance to owner.properties without
        // any extra call.
        owner.properties.add(this);
    }

    public final View widget() {
        // Gives null while no view is attached, which is why the setters check before touching the
        // widget.
        return owner.view == null ? null : (View) selector.apply(owner.view);
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
        View widget = widget();
        if (widget != null) {
            // Hidden widgets use GONE, so they take no layout space.
            widget.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        View widget = widget();
        if (widget != null) {
            widget.setEnabled(enabled);
        }
    }

    /** Shows the kept state in the widget of the view just attached. */
    public void bind() {
        // Expects a view to be attached, because the widget is used here without a null check.
        View widget = widget();
        widget.setVisibility(visible ? View.VISIBLE : View.GONE);
        widget.setEnabled(enabled);
    }
}
