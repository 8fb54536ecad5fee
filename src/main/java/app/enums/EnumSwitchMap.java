package app.enums;

/**
 * This class contains the enum-value switchmaps
 *
 */
public abstract class EnumSwitchMap {
    /**
     * Indexed by ordinal; a zero entry means no case label, so the switch falls to its default
     * branch.
     */
    public static final int[] $SwitchMap$app$enums$ValueKind;

    static {
        // Maps each constant's ordinal to its case label in the switch.
        int[] is = new int[ValueKind.values().length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        // Assigned only after every entry is filled, during class initialization.
        $SwitchMap$app$enums$ValueKind = is;
    }
}
