package lists;

import java.util.List;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.listener.BaseListener;

import ui.EventSource;
import ui.ValueProperty;

/**
 * A list of a screen as a property widget: the value is the items, one row each (its text); a
 * tapped row's item is the property's input.
 */
public class ListSection implements BaseListener, EventSource {
    public final ViewGroup view;
    public ValueProperty property;

    public ListSection(Activity activity, int id) {
        this.view = (ViewGroup) activity.findViewById(id);
    }

    public String text(Object item) {
        return String.valueOf(item);
    }

    @Override
    public final void listen(ValueProperty property) {
        this.property = property;
    }

    @Override
    public final void setValue(Object value) {
        view.removeAllViews();
        if (value == null) {
            return;
        }
        for (Object item : (List) value) {
            TextView row = new TextView(view.getContext());
            row.setText(text(item));
            row.setOnClickListener(v -> {
                if (property != null) {
                    property.onEvent(item);
                }
            });
            view.addView(row);
        }
    }

    @Override
    public final void setMessage(String message) {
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
