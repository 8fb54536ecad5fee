package widgets;

import android.view.View;
import android.widget.TextView;

import app.listener.BaseListener;

/**
 * A text view as a property widget: the value is its text.
 */
public final class TextView2 implements BaseListener {
    public final TextView view;

    public TextView2(TextView view) {
        this.view = view;
    }

    @Override
    public final void setMessage(String message) {
    }

    @Override
    public final void setValue(Object value) {
        view.setText((CharSequence) value);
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
