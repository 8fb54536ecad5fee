package presenter;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

/**
 * Presents the contact details editor; email and phone are editable only with their own flags.
 */
public class ContactPresenter {
    public BiConsumer<Enum, Object> view;
    public boolean alwaysEditable;
    public boolean emailEditable;
    public boolean phoneEditable;
    public final Map<Enum, Boolean> enabledActions = new HashMap<>();

    public void setActionEnabled(Enum action, boolean enabled) {
        enabledActions.put(action, enabled);
    }

    public void emit(Enum action, Object value) {
        if (view != null) {
            view.accept(action, value);
        }
    }
}
