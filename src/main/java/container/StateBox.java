/*
 * An immutable wrapper that fixes one BaseState at construction.
 */
package container;

import base.BaseState;

/**
 * Holds one state of the session.
 */
public final class StateBox {
    public final BaseState state;

    public StateBox(BaseState state) {
        this.state = state;
    }
}
