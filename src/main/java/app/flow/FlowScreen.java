package app.flow;

import app.transition.TransitionDirection;

/**
 * A screen of a flow, with the direction it goes on to the next step in.
 */
public abstract class FlowScreen {
    public TransitionDirection transition = TransitionDirection.RIGHT_TO_LEFT;
}
