/*
 * Defines a fixed set of named colour schemes, each pairing a display label with a ColorPalette
 * that is built once, when the enum initialises, by ColorSchemeFactory.create from two ints and
 * two int arrays. Callers read the public final label and palette fields directly. Every constant
 * except RESET_TO_DEFAULT passes two five-element arrays.
 */
package app.theme2;

import messages.ColorPalette;

public enum ColorScheme {
    /**
     * This constant alone passes zero for both ints and null for both arrays, so its palette gets
     * no list input from the shared visitor and keeps the zeros as its scalar values.
     */
    RESET_TO_DEFAULT("Reset to default", ColorSchemeFactory.create(0, 0, null, null)),
    /**
     * Argument order follows create: primaryBackground, textColorPrimary, then the array fed to
     * primaryColors and the array fed to alertColors.
     */
    GREEN_AND_VIOLET("Green/Violet", ColorSchemeFactory.create(-1, -1, new int[]{-16731308, -16723358, -16715920, -9109605, -5177407}, new int[]{-12379245, -11457112, -9550383, -6653461, -3294977})),
    ORANGE_AND_BROWN("Orange/Brown", ColorSchemeFactory.create(-1, -1, new int[]{-37120, -28928, -24576, -19712, -16121}, new int[]{-12703965, -11652050, -10665929, -9614271, -8825528})),
    RED_AND_WHITE("Red/White", ColorSchemeFactory.create(-1, -16777216, new int[]{-769226, -1092784, -1739917, -1074534, -12846}, new int[]{-328966, -657931, -1118482, -2039584, -4342339})),
    BLACK_AND_PINK("Black/Pink", ColorSchemeFactory.create(-1, -1, new int[]{-14606047, -12434878, -10395295, -9079435, -6381922}, new int[]{-5434281, -4056997, -2614432, -1499549, -1294214})),
    GREEN_AND_RED("Green/Red", ColorSchemeFactory.create(-1, -1, new int[]{-14983648, -13730510, -13070788, -12345273, -11751600}, new int[]{-4776932, -3790808, -2937041, -1754827, -769226})),
    DARK_YELLOW_AND_DARK_BLUE_GRAY("Dark yellow/Dark blue-gray", ColorSchemeFactory.create(-16777216, -1, new int[]{-278483, -141259, -5317, -4520, -3722}, new int[]{-12232092, -11243910, -10453621, -8875876, -7297874})),
    YELLOW_AND_PINK("Yellow/Pink", ColorSchemeFactory.create(-16777216, -16777216, new int[]{-1329152, -13030, -10425, -7819, -5213}, new int[]{-32526, -26123, -19465, -13062, -6660}));
    
    public final ColorPalette palette;
    public final String label;

    /**
     * The parameters arrive as label then palette, the reverse of the field declaration order, so
     * adding a constant must keep the label first.
     */
    ColorScheme(String str, ColorPalette colorPalette) {
        this.palette = colorPalette;
        this.label = str;
    }
}
