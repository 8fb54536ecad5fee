/*
 * The two kinds a dialog can be: a plain alert or a choice of options.
 */
package dialogs;

/**
 * The kinds of dialog a presenter shows.
 */
public enum DialogType {
    ALERT,
    CHOICE
}
