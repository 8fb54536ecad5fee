/*
 * Only PRIMARY exists, so a DialogButton's style is PRIMARY or null.
 */
package app.session4;

/**
 * How a dialog's button is shown.
 */
public enum ButtonStyle {
    PRIMARY
}
