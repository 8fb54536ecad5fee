/*
 * Groups the five taximeter properties into one value. The fields are final and set only by the
 * constructor, in the same order as its parameters.
 */
package app.controller;

import properties.TextProperty;

import ui.EditableProperty;
import ui.ValueProperty;

/**
 * The taximeter's properties on the on-the-way page (app.screen.TaximeterScreenModel makes it,
 * app.screen.TaximeterControl drives it), in the order its maker passes them: the action, the
 * distance, the secondary text, the amount and the notice.
 */
public final class ControllerBundle {
    public final ValueProperty action;
    public final EditableProperty distance;
    public final TextProperty secondary;
    public final TextProperty amount;
    public final EditableProperty notice;

    /**
     * distance and notice share one type, and so do secondary and amount, so swapping two
     * arguments of the same type still compiles; the call order matters.
     */
    public ControllerBundle(ValueProperty action, EditableProperty distance, TextProperty secondary, TextProperty amount, EditableProperty notice) {
        this.action = action;
        this.distance = distance;
        this.secondary = secondary;
        this.amount = amount;
        this.notice = notice;
    }
}
