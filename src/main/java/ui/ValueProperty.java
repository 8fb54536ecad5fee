/*
 * Keeps a property's value, visibility and enabled flag, and shows them in a widget while the
 * owning screen has a view. Each setter stores its value first and pushes it to the widget only
 * while owner.view is set. bind, called once a view is attached, replays the stored state into the
 * widget in one go. Input comes back through onEvent, which pushes it to events and then runs the
 * click listener.
 */
package ui;

import app.listener.BaseListener;

import java.util.function.Function;

import screen.BaseScreenState;

/**
 * A value, its visibility and whether it takes input, shown in the widget that the selector picks from the attached view;
 * the widget's input comes out on events.
 */
public class ValueProperty {
    public final BaseScreenState owner;
    public final Function selector;
    public final io.reactivex.rxjava3.subjects.h_2 events = new io.reactivex.rxjava3.subjects.h_2();
    public Object value;
    public boolean visible = true;
    /** Whether the widget takes input, once the screen has said so (null: as the layout has it). */
    public Boolean enabled;
    /** What a click on the widget (its input) runs as well, once one is set. */
    public final Clicks clicks = new Clicks();
    private BaseListener widget;
    private Object widgetView;

    public ValueProperty(BaseScreenState owner, Function selector) {
        this.owner = owner;
        this.selector = selector;
        // Each property joins its owner's list of properties as it is made.
        owner.properties.add(this);
    }

    public void setValue(Object value) {
        this.value = value;
        // With no view, the value is only stored; bind shows it once a view is attached.
        if (owner.view != null) {
            widget().setValue(value);
        }
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
        if (owner.view != null) {
            widget().setVisible(visible);
        }
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (owner.view != null) {
            widget().setEnabled(enabled);
        }
    }

    /**
     * The widget the selector picks from the attached view, made once per view, so the input it
     * was bound to take and the values shown go to the same widget.
     */
    public final BaseListener widget() {
        // The view is compared by reference, so attaching another view object makes the selector
        // run again and replaces the cached widget.
        if (widget == null || widgetView != owner.view) {
            widget = (BaseListener) selector.apply(owner.view);
            widgetView = owner.view;
        }
        return widget;
    }

    public final void bind() {
        BaseListener widget = widget();
        // prepare runs before the value is set, so a subclass can ready the widget for the value
        // it is about to show.
        prepare(widget);
        // A value not given yet leaves the page's own word (its layout's) in place.
        if (value != null) {
            widget.setValue(value);
        }
        widget.setVisible(visible);
        if (enabled != null) {
            widget.setEnabled(enabled);
        }
        // Only widgets that report input are told to listen, and only when takesInput is true at
        // this moment.
        if (widget instanceof EventSource && takesInput()) {
            ((EventSource) widget).listen(this);
        }
    }

    /** Readies the widget of a view just attached before the value is shown in it. */
    public void prepare(BaseListener widget) {
    }

    /**
     * Subclasses override this to refuse input; the base class always takes it.
     */
    public boolean takesInput() {
        return true;
    }

    /**
     * Input from the widget.
     */
    public final void onEvent(Object input) {
        // events gets the input before the click listener runs.
        events.onNext(input);
        if (clicks.listener != null) {
            clicks.listener.run();
        }
    }

    /** The widget's click listener. */
    public static final class Clicks {
        public Runnable listener;
    }
}
