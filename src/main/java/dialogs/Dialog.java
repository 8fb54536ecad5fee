package dialogs;

import java.util.ArrayList;

/**
 * A dialog to show: its title, message, input hint, and its buttons or options, each an action
 * with its label.
 */
public class Dialog {
    public String title;
    public String message;
    public String hint;
    public Object callback;
    public final ArrayList actions = new ArrayList<>();
    public final ArrayList labels = new ArrayList<>();
}
