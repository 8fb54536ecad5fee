/*
 * Holds the print depth and hidden flag of one field, as made by PrintOptions.fieldStatus. A depth
 * above PrintOptions.MAX_DEPTH collapses the value, and child turns this depth into the options
 * that print the nested message.
 */
package printing;

/** How one field of a message is printed; see PrintOptions.fieldStatus. */
public final class FieldStatus {
    /** The depth of the field's value. */
    public final int depth;
    public final boolean hidden;

    public FieldStatus(int depth, boolean hidden) {
        this.depth = depth;
        this.hidden = hidden;
    }

    /** Whether the field is left out. */
    public boolean isHidden() { return hidden; }
    /**
     * Same answer as isHidden.
     */
    public boolean isEmpty() { return hidden; }

    /** Whether the value is printed as {..}. */
    public boolean isCollapsed() { return depth > PrintOptions.MAX_DEPTH; }
    public boolean isTruncated() { return isCollapsed(); }
    public boolean isTooDeep() { return isCollapsed(); }

    /** The options that the field's message value is printed with; the tag is the caller's. */
    public PrintOptions child(int tag) {
        // The tag is ignored and the depth is passed on unchanged, so a field at depth 5 gives
        // options whose isCollapsed is true.
        return new PrintOptions(depth);
    }
}
