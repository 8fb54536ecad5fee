/*
 * Contract for a view bound to a BaseState that takes a value and can be hidden, disabled or given
 * an error text.
 */
package bindable;

import base.BaseState;

/**
 * A view that shows a state and a value, and can be shown, enabled or given an error.
 */
public interface BindableView {
    void bind(BaseState state);

    void setValue(Object value);

    void setVisible(boolean visible);

    void setEnabled(boolean enabled);

    void setError(String errorText);
}
