package bindable;

import base.BaseState;

/**
 * A view that shows a state and a value.
 */
public interface BindableView {
    void bind(BaseState state);

    void setValue(Object value);
}
