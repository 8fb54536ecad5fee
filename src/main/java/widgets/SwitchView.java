/*
 * Links a CompoundButton's checked state to a Boolean property. setValue sets the state, and a
 * toggle by the user is sent as an event.
 */
package widgets;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;

import app.listener.BaseListener;
import ui.EventSource;
import ui.ValueProperty;

/**
 * A switch as a property widget: the value is whether it is on; the user's toggles are its events.
 */
public final class SwitchView implements BaseListener, EventSource {
    public final CompoundButton view;

    public SwitchView(Activity activity, int id) {
        this.view = (CompoundButton) activity.findViewById(id);
    }

    @Override
    public final void listen(ValueProperty property) {
        // A change that only shows the property's own value is no input.
        view.setOnCheckedChangeListener((button, checked) -> {
            // setValue's setChecked also fires this listener. When the new state equals
            // property.value, the change is that echo and is dropped. For example, a value of TRUE
            // checks the switch, and since true equals TRUE no event is sent.
            if (!Boolean.valueOf(checked).equals(property.value)) {
                property.onEvent(checked);
            }
        });
    }

    @Override
    public final void setMessage(String message) {
    }

    @Override
    public final void setValue(Object value) {
        // Anything but Boolean.TRUE, including null, unchecks the switch.
        view.setChecked(Boolean.TRUE.equals(value));
    }

    @Override
    public final void setEnabled(boolean value) {
        view.setEnabled(value);
    }

    @Override
    public final void setVisible(boolean value) {
        view.setVisibility(value ? View.VISIBLE : View.GONE);
    }
}
