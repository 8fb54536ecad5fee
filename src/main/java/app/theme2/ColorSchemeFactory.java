/*
 * Builds ColorPalette instances for the colour schemes. create hands each int array to one shared
 * static IntArrayVisitor, paired with a DispatchConsumer of kind 0 or 1. Those consumers append
 * values to the new palette's primaryColors or alertColors, and create then sets the two scalar
 * fields.
 */
package app.theme2;

import messages.ColorPalette;

import scheme.SchemeVisitor;

import state.SchemeState;

public final class ColorSchemeFactory {
    /**
     * Static and shared by every create call, including those made while ColorScheme's constants
     * initialise.
     */
    public static final IntArrayVisitor builder = new IntArrayVisitor(0);
    public SchemeState state;
    public final SchemeVisitor visitor;

    public ColorSchemeFactory(SchemeVisitor schemeVisitor) {
        this.visitor = schemeVisitor;
    }

    /**
     * The visitor runs before the scalar assignments, but the two touch separate fields, so the
     * order does not affect the result.
     */
    public static ColorPalette create(int primaryBackground, int textColorPrimary, int[] primaryColors, int[] alertColors) {
        ColorPalette palette = new ColorPalette();
        IntArrayVisitor arrayVisitor = ColorSchemeFactory.builder;
        arrayVisitor.accept(primaryColors, new DispatchConsumer(palette, 0));
        arrayVisitor.accept(alertColors, new DispatchConsumer(palette, 1));
        palette.primaryBackground = primaryBackground;
        palette.textColorPrimary = textColorPrimary;
        return palette;
    }
}
