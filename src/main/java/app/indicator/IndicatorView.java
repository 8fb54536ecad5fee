/*
 * One call turns a view's indicator on or off.
 */
package app.indicator;

/**
 * A view that shows or hides its indicator.
 */
public interface IndicatorView {
    void setIndicatorEnabled(boolean enabled);
}
