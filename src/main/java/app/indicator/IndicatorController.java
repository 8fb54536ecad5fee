/*
 * Holds a single IndicatorView, fixed at construction.
 */
package app.indicator;

/**
 * Holds the view whose indicator IndicatorVisibilityBinder switches on and off.
 */
public final class IndicatorController {

    public final IndicatorView view;

    public IndicatorController(IndicatorView view) {
        this.view = view;
    }
}
