/*
 * Static int arrays of attribute ids, grouped by use into five public tables; the five themeAttrs
 * values reappear, in the same order, at positions 2 to 6 of viewAttrs.
 */
package app.attrs;

public abstract class AttributeIds {
    public static final int[] themeAttrs = {16843091, 16843101, 16843104, 16843110, 16843296};
    public static final int[] colorAttrs = {2130904245, 2130904247};
    public static final int[] iconAttrs = {2130904244};
    public static final int[] viewAttrs = {16842766, 16843088, 16843091, 16843101, 16843104, 16843110, 16843296, 2130903587,
            2130904201};
    public static final int[] styleAttrs = {2130904198, 2130904212};
}
