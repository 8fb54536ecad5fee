/*
 * A plain mutable dialog model; the int fields default to 0 and the rest to null until a builder
 * sets them.
 */
package dialogs;

import java.util.ArrayList;

/**
 * A dialog to show: its title, message, icon, input hint and limits (length, pattern), and its
 * buttons or options, each an action with its label.
 */
public class Dialog {
    public String title;
    public String message;
    public String hint;
    public Object callback;
    public Object icon;
    public int maxLength;
    /** The input's android.text.InputType (0: a plain text field). */
    public int inputType;
    public String pattern;
    /**
     * actions and labels are parallel lists: the label at an index names the action at that same
     * index.
     */
    public final ArrayList actions = new ArrayList<>();
    public final ArrayList labels = new ArrayList<>();
}
