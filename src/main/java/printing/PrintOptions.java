/*
 * Carries a nesting depth and decides from it whether output collapses. fieldStatus gives a field
 * a FieldStatus one level deeper, and that status's child gives the options for the nested
 * message, so the depth grows by one per nesting level.
 */
package printing;

import presets.PrintDefaults;

/**
 * How a message is printed. A message nested deeper than MAX_DEPTH prints as "Name{..}", and a
 * field whose value would be deeper prints as "name={..}". The callers ask it under several names
 * (isCollapsed, isCompact, ...).
 */
public class PrintOptions {
    public static final int MAX_DEPTH = 4;
    public static final PrintDefaults defaults = new PrintDefaults();
    /** The options of a top-level message: depth 0. */
    public static final PrintDefaults DEFAULT = defaults;

    public final int depth;

    public PrintOptions(int depth) {
        this.depth = depth;
    }

    /**
     * The test is strictly greater, so depths 0 through 4 print in full and depth 5 collapses.
     * Every alias below returns this same answer.
     */
    public boolean isCollapsed() { return depth > MAX_DEPTH; }
    public boolean isCompact() { return isCollapsed(); }
    public boolean isLimitReached() { return isCollapsed(); }
    public boolean isDepthExceeded() { return isCollapsed(); }
    public boolean isDepthLimitReached() { return isCollapsed(); }
    public boolean isTruncated() { return isCollapsed(); }
    public boolean isTooDeep() { return isCollapsed(); }
    public boolean shouldAbbreviate() { return isCollapsed(); }
    public boolean isShort() { return isCollapsed(); }

    /** How the field with this tag is printed: in full, or as {..} when its value would be too deep. */
    public FieldStatus fieldStatus(int tag) {
        // The tag is not consulted and hidden is always false here. Options at depth 4 give status
        // depth 5, which FieldStatus reports as collapsed.
        return new FieldStatus(depth + 1, false);
    }

    public FieldStatus field(int tag) {
        return fieldStatus(tag);
    }
}
