package editor;

/**
 * What a profile editor's view is told to do.
 */
public enum EditorAction {
    ENABLE_SAVE
}
