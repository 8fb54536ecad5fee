package debug;

/**
 * The options of the debug menu; the menu picks by ordinal (0 to 6) and the code names none of
 * them.
 */
public enum DebugOption {
}
